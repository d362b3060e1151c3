package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

/**
 * This class provides binding for the ReChangeCoupons dialog view in the Android app.
 */
public final class DialogReChangeCouponsBinding implements ViewBinding {

    /**
     * The root RoundLinearLayout view for the ReChangeCoupons dialog layout.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * The RoundLinearLayout view for the background of the ReChangeCoupons dialog layout.
     */
    @NonNull
    public final RoundLinearLayout dialogBg;

    /**
     * The ImageView view for closing the ReChangeCoupons dialog.
     */
    @NonNull
    public final ImageView imvCloseDialog;

    /**
     * The RecyclerView view for displaying a list of re-change coupons.
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * The TextView view for displaying the number of comments in the ReChangeCoupons dialog.
     */
    @NonNull
    public final TextView txvCommentCount;

    /**
     * bind passes the root as both rootView and dialogBg, so the two fields always hold the same
     * view.
     */
    private DialogReChangeCouponsBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundLinearLayout dialogBg, @NonNull ImageView imvCloseDialog,
            @NonNull RecyclerView rvList, @NonNull TextView txvCommentCount) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.imvCloseDialog = imvCloseDialog;
        this.rvList = rvList;
        this.txvCommentCount = txvCommentCount;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        // Typed as RoundLinearLayout so callers need no cast.
        return rootView;
    }

    /**
     * Inflates the ReChangeCoupons dialog layout and returns a DialogReChangeCouponsBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @return a DialogReChangeCouponsBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogReChangeCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes yield no LayoutParams until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ReChangeCoupons dialog layout and returns a DialogReChangeCouponsBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @param parent the ViewGroup object to use as the parent for the inflated layout.
     * @param attachToParent boolean indicating whether the inflated layout should be
     * attached to the parent ViewGroup.
     * @return a DialogReChangeCouponsBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogReChangeCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_re_change_coupons, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout to a DialogReChangeCouponsBinding object.
     *
     * @param rootView the root View of the inflated layout.
     * @return a DialogReChangeCouponsBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogReChangeCouponsBinding bind(@NonNull View rootView) {
        int id;
        // Taken by cast rather than lookup, because findChildViewById searches only below
        // rootView. Because the cast runs first, a root of another type throws ClassCastException
        // before any child is checked.
        RoundLinearLayout dialogBg = (RoundLinearLayout) rootView;

        // Each failed lookup breaks here and skips the return, leaving id set to the missing
        // view's ID.
        missingId: {
            id = R.id.imvCloseDialog;
            ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (imvCloseDialog == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.txvCommentCount;
            TextView txvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (txvCommentCount == null) {
                break missingId;
            }

            // The same root object fills both the root and dialogBg slots.
            return new DialogReChangeCouponsBinding(dialogBg, dialogBg, imvCloseDialog, rvList,
                    txvCommentCount);
        }

        // Missing view
        String resourceName = rootView.getResources().getResourceName(id);
        // Names only the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
