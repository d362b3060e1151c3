/*
 * Binds the activity_car_owner_attributes layout, whose top LinearLayout holds an ImageView and a
 * nested LinearLayout with the id rootView. bind looks up both children, and getRoot() returns the
 * top view, which is stored as rootLayout. The nested child takes the public name rootView, so in
 * this class that field is not the layout's root.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityCarOwnerAttributesBinding implements ViewBinding {
    /**
     * The real root, named rootLayout because the public rootView field is taken by a child view
     * with that id.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView imvCar;

    /**
     * A child found under the root by R.id.rootView; it is a different object from the one
     * getRoot() returns.
     */
    @NonNull
    public final LinearLayout rootView;

    private ActivityCarOwnerAttributesBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView imvCar, @NonNull LinearLayout rootView) {
        this.rootLayout = rootLayout;
        this.imvCar = imvCar;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCarOwnerAttributesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarOwnerAttributesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, because attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_car_owner_attributes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarOwnerAttributesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imvCar;
            ImageView imvCar = ViewBindings.findChildViewById(rootView, id);
            if (imvCar == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView_ so it does not clash with the method parameter. The search covers
            // only the root's descendants, so the root can't satisfy this id; if the root itself
            // had this id, this lookup would return null.
            LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            // The parameter, the layout's top view, becomes rootLayout, and the found child
            // becomes the public rootView field.
            return new ActivityCarOwnerAttributesBinding((LinearLayout) rootView, imvCar,
                rootView_);
        }
        // Reports imvCar or rootView, whichever lookup was the first to return null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
