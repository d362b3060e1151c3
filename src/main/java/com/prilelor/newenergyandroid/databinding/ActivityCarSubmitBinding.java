/*
 * Binds the activity_car_submit layout, which needs a single child lookup: the back RoundTextView.
 * bind resolves that button by id and exposes the root LinearLayout both through getRoot() and as
 * the public llRootView. If the button is missing, bind throws a NullPointerException naming its
 * id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCarSubmitBinding implements ViewBinding {
    /**
     * Same reference as llRootView, because bind casts the root once for each field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView btnBack;

    /**
     * The layout's root itself, not a searched child.
     */
    @NonNull
    public final LinearLayout llRootView;

    private ActivityCarSubmitBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView btnBack, @NonNull LinearLayout llRootView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llRootView = llRootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no parent to resolve the root's layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_car_submit, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarSubmitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only id lookup, so btnBack is the only view that can cause the missing-id error.
            id = R.id.btnBack;
            RoundTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, before the
            // constructor runs.
            LinearLayout llRootView = (LinearLayout) rootView;

            return new ActivityCarSubmitBinding((LinearLayout) rootView, btnBack, llRootView);
        }
        // Reached only when btnBack is absent, so the message always names btnBack's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
