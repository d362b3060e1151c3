package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * This class provides binding for the PasswordLegal dialog view in the Android app.
 */
public final class DialogPasswordLegalBinding implements ViewBinding {

    /**
     * The root RoundLinearLayout view for the PasswordLegal dialog layout.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * The RoundLinearLayout of the PasswordLegal dialog layout; the same view as the root.
     */
    @NonNull
    public final RoundLinearLayout rLayout;

    /**
     * The txvIKwon RoundTextView in the PasswordLegal dialog.
     */
    @NonNull
    public final RoundTextView txvIKwon;

    /**
     * bind passes the same object as rootView and layout, so rLayout and getRoot() always refer to
     * one view.
     */
    private DialogPasswordLegalBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundLinearLayout layout, @NonNull RoundTextView IKwon) {
        this.rootView = rootView;
        this.rLayout = layout;
        this.txvIKwon = IKwon;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the PasswordLegal dialog layout and returns a DialogPasswordLegalBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @return a DialogPasswordLegalBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPasswordLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes create no LayoutParams until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the PasswordLegal dialog layout and returns a DialogPasswordLegalBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @param parent the ViewGroup object to use as the parent for the inflated layout.
     * @param attachToParent boolean indicating whether the inflated layout should be
     * attached to the parent ViewGroup.
     * @return a DialogPasswordLegalBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPasswordLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_password_legal, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout to a DialogPasswordLegalBinding object.
     *
     * @param rootView The root view of the inflated layout.
     * @return a DialogPasswordLegalBinding object bound to the inflated layout.
     * @throws NullPointerException if any of the required views are missing from the inflated layout.
     */
    @NonNull
    public static DialogPasswordLegalBinding bind(@NonNull View rootView) {
        // 根布局
        RoundLinearLayout rLayout = (RoundLinearLayout) rootView;

        // The root cast above runs before this lookup, so a root of another type throws
        // ClassCastException before the child is checked. The root is taken by cast because
        // findChildViewById never matches rootView itself.
        int id = R.id.txvIKwon;
        RoundTextView IKwon = ViewBindings.findChildViewById(rootView, id);
        if (IKwon == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.txvIKwon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The same root object fills both the root and the rLayout slots.
        return new DialogPasswordLegalBinding(rLayout, rLayout, IKwon);
    }
}
