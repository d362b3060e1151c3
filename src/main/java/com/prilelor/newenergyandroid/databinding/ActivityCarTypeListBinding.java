/*
 * Binds the activity_car_type_list layout, whose root is a RelativeLayout holding two
 * RoundTextView buttons, two LinearLayout sections, two RecyclerViews and a NestedScrollView.
 * inflate builds the tree and bind resolves each of the seven children by id in declaration order
 * before calling the private constructor. Unlike the LinearLayout-rooted bindings nearby, no field
 * here aliases the root; getRoot() is the only way to reach it. A missing id stops the bind with a
 * NullPointerException naming that id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCarTypeListBinding implements ViewBinding {
    /**
     * The RelativeLayout at the top of the tree, reachable only through getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundTextView btnJump;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final LinearLayout llChargeBottom;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * The two RecyclerViews have separate ids, so each list is bound to its own field and never to
     * the other.
     */
    @NonNull
    public final RecyclerView rcListCommercial;

    @NonNull
    public final RecyclerView rcListNonCommercial;

    /**
     * Looked up like any other child; the lists may sit inside it, but bind searches the whole
     * subtree either way.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Receives references that bind has checked for null; it performs no checks itself.
     */
    private ActivityCarTypeListBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundTextView btnJump, @NonNull RoundTextView btnSubmit,
            @NonNull LinearLayout llChargeBottom, @NonNull LinearLayout llTitleLayout,
            @NonNull RecyclerView rcListCommercial, @NonNull RecyclerView rcListNonCommercial,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.btnJump = btnJump;
        this.btnSubmit = btnSubmit;
        this.llChargeBottom = llChargeBottom;
        this.llTitleLayout = llTitleLayout;
        this.rcListCommercial = rcListCommercial;
        this.rcListNonCommercial = rcListNonCommercial;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed to RelativeLayout, so callers can use RelativeLayout API
        // without casting.
        return rootView;
    }

    @NonNull
    public static ActivityCarTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarTypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the returned view the layout root and uses parent only for
        // layout params.
        View root = inflater.inflate(R.layout.activity_car_type_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarTypeListBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name the first missing view.
        int id;
        missingId: {
            id = R.id.btnJump;
            // findChildViewById searches rootView's descendants and returns null when the id is
            // absent, so a view that was left out or renamed leads to the break below.
            RoundTextView btnJump = ViewBindings.findChildViewById(rootView, id);
            if (btnJump == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.llChargeBottom;
            LinearLayout llChargeBottom = ViewBindings.findChildViewById(rootView, id);
            if (llChargeBottom == null) {
                break missingId;
            }

            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            id = R.id.rcListCommercial;
            RecyclerView rcListCommercial = ViewBindings.findChildViewById(rootView, id);
            if (rcListCommercial == null) {
                break missingId;
            }

            id = R.id.rcListNonCommercial;
            RecyclerView rcListNonCommercial = ViewBindings.findChildViewById(rootView, id);
            if (rcListNonCommercial == null) {
                break missingId;
            }

            // The final lookup; reaching the return means every child id was found.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root cast to RelativeLayout throws ClassCastException if the layout's top
            // element is some other type.
            return new ActivityCarTypeListBinding((RelativeLayout) rootView, btnJump, btnSubmit,
                    llChargeBottom, llTitleLayout, rcListCommercial, rcListNonCommercial,
                    scrollView);
        }
        // Example: if rcListNonCommercial were absent, the lookups for btnJump through
        // rcListCommercial have all passed, id is R.id.rcListNonCommercial, and the message ends
        // in id/rcListNonCommercial.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
