/*
 * Binds the activity_test_fail layout to typed fields: two LinearLayout containers, a bottom
 * RelativeLayout, two RoundTextView views and three text views for the fail cause, back action and
 * toolbar title. inflate inflates the layout and passes its root to bind. bind finds all eight
 * children by ID in field-name order and throws a NullPointerException naming the first one
 * missing. The root must be a RelativeLayout, and only getRoot exposes it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityTestFailBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike the other fields, it is not found by lookup but cast from the
     * view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTestFaultCause;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * A child found by ID, not the root, even though it is also a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlBottomLayout;

    /**
     * The lookup result is assigned to RoundTextView, so the view with this ID must be that class
     * or a subclass, or ClassCastException is thrown.
     */
    @NonNull
    public final RoundTextView txvChargeOrderDetail;

    @NonNull
    public final RoundTextView txvOrderList;

    @NonNull
    public final TextView txvTestFailCause;

    @NonNull
    public final TextView txvTitleBack;

    @NonNull
    public final TextView txvToolbarTitle;

    private ActivityTestFailBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llTestFaultCause, @NonNull LinearLayout llTitleLayout,
            @NonNull RelativeLayout rlBottomLayout, @NonNull RoundTextView txvChargeOrderDetail,
            @NonNull RoundTextView txvOrderList, @NonNull TextView txvTestFailCause,
            @NonNull TextView txvTitleBack, @NonNull TextView txvToolbarTitle) {
        this.rootView = rootView;
        this.llTestFaultCause = llTestFaultCause;
        this.llTitleLayout = llTitleLayout;
        this.rlBottomLayout = rlBottomLayout;
        this.txvChargeOrderDetail = txvChargeOrderDetail;
        this.txvOrderList = txvOrderList;
        this.txvTestFailCause = txvTestFailCause;
        this.txvTitleBack = txvTitleBack;
        this.txvToolbarTitle = txvToolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_test_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestFailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out with id still set to its ID; the return is reached only
        // when all eight views were found.
        missingId: {
            id = R.id.llTestFaultCause;
            LinearLayout llTestFaultCause = ViewBindings.findChildViewById(rootView, id);
            if (llTestFaultCause == null) {
                break missingId;
            }

            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            id = R.id.rlBottomLayout;
            RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomLayout == null) {
                break missingId;
            }

            id = R.id.txvChargeOrderDetail;
            RoundTextView txvChargeOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (txvChargeOrderDetail == null) {
                break missingId;
            }

            id = R.id.txvOrderList;
            RoundTextView txvOrderList = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderList == null) {
                break missingId;
            }

            id = R.id.txvTestFailCause;
            TextView txvTestFailCause = ViewBindings.findChildViewById(rootView, id);
            if (txvTestFailCause == null) {
                break missingId;
            }

            id = R.id.txvTitleBack;
            TextView txvTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (txvTitleBack == null) {
                break missingId;
            }

            id = R.id.txvToolbarTitle;
            TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvToolbarTitle == null) {
                break missingId;
            }

            // The root cast happens only here, after every lookup, so a wrongly typed root gives
            // ClassCastException only when all children are present.
            return new ActivityTestFailBinding((RelativeLayout) rootView, llTestFaultCause,
                    llTitleLayout, rlBottomLayout, txvChargeOrderDetail, txvOrderList,
                    txvTestFailCause, txvTitleBack, txvToolbarTitle);
        }
        // Example: if txvOrderList and txvTitleBack are both absent, the lookups stop at
        // R.id.txvOrderList, and only that name, as package:id/txvOrderList, appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
