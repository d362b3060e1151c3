package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

/**
 * This class provides binding for the PileOpenTime dialog view in the Android app.
 */
public final class DialogPileOpenTimeBinding implements ViewBinding {

    /**
     * The root RoundRelativeLayout view for the PileOpenTime dialog layout.
     */
    @NonNull
    private final RoundRelativeLayout rootView;

    /**
     * The ImageView view for closing the PileOpenTime dialog.
     */
    @NonNull
    public final ImageView imvCloseDialog;

    /**
     * The TextView view for displaying the open hours title text in the PileOpenTime dialog.
     */
    @NonNull
    public final TextView txvOpenTimeTitle;

    /**
     * The TextView view for displaying the open hours content text in the PileOpenTime dialog.
     */
    @NonNull
    public final TextView txvPileOpenTime;

    /**
     * Only bind calls this, so the three view fields are never null.
     */
    private DialogPileOpenTimeBinding(@NonNull RoundRelativeLayout rootView,
            @NonNull ImageView imvCloseDialog, @NonNull TextView txvOpenTimeTitle,
            @NonNull TextView txvPileOpenTime) {
        this.rootView = rootView;
        this.imvCloseDialog = imvCloseDialog;
        this.txvOpenTimeTitle = txvOpenTimeTitle;
        this.txvPileOpenTime = txvPileOpenTime;
    }

    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        // Same object as the view given to bind, typed so no cast is needed.
        return rootView;
    }

    /**
     * Inflates the PileOpenTime dialog layout and returns a DialogPileOpenTimeBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @return a DialogPileOpenTimeBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPileOpenTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout attributes create no LayoutParams until it
        // is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the PileOpenTime dialog layout and returns a DialogPileOpenTimeBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @param parent the ViewGroup object to use as the parent for the inflated layout.
     * @param attachToParent boolean indicating whether the inflated layout should be
     * attached to the parent ViewGroup.
     * @return a DialogPileOpenTimeBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPileOpenTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root. The parent, when given,
        // still sets the type of its LayoutParams.
        View root = inflater.inflate(R.layout.dialog_pile_open_time, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout to a DialogPileOpenTimeBinding object.
     *
     * @param rootView the root view of the inflated layout.
     * @return a DialogPileOpenTimeBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPileOpenTimeBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId: {
            id = R.id.imvCloseDialog;
            // Searches only below rootView. A root that is not a ViewGroup makes this first lookup
            // fail.
            ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (imvCloseDialog == null) {
                break missingId;
            }

            id = R.id.txvOpenTimeTitle;
            TextView txvOpenTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvOpenTimeTitle == null) {
                break missingId;
            }

            id = R.id.txvPileOpenTime;
            TextView txvPileOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (txvPileOpenTime == null) {
                break missingId;
            }

            // The cast follows the lookups, so a missing child is reported before a wrong root
            // type throws ClassCastException.
            return new DialogPileOpenTimeBinding((RoundRelativeLayout) rootView, imvCloseDialog,
                    txvOpenTimeTitle, txvPileOpenTime);
        }

        // Missing view
        String resourceName = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
