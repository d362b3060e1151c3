/*
 * Binds the activity_test_device_traffic layout to typed fields: an image view, a title container
 * and six text views whose names refer to a SIM number, status, recharge, used and left flow, and
 * tips. inflate inflates the layout and passes its root to bind. bind finds each child by ID in
 * field-name order and builds the binding only when all eight are found. A missing child raises a
 * NullPointerException naming its ID. The root must be a RelativeLayout, exposed through both
 * getRoot and rlRoot.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityTestDeviceTrafficBinding implements ViewBinding {
    /**
     * The inflated root; bind stores this same object in rlRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The lookup result is assigned to ImageView, so the view with this ID must be an ImageView or
     * a subclass.
     */
    @NonNull
    public final ImageView imvCopyText;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * Set from the root view itself, not by lookup, so it is always the same object as getRoot.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView txvLeftFlow;

    @NonNull
    public final TextView txvSimNo;

    @NonNull
    public final TextView txvSimRecharge;

    @NonNull
    public final TextView txvSimStatus;

    @NonNull
    public final TextView txvTrafficTips;

    @NonNull
    public final TextView txvUsedFlow;

    private ActivityTestDeviceTrafficBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imvCopyText, @NonNull LinearLayout llTitleLayout,
            @NonNull RelativeLayout rlRoot, @NonNull TextView txvLeftFlow,
            @NonNull TextView txvSimNo, @NonNull TextView txvSimRecharge,
            @NonNull TextView txvSimStatus, @NonNull TextView txvTrafficTips,
            @NonNull TextView txvUsedFlow) {
        this.rootView = rootView;
        this.imvCopyText = imvCopyText;
        this.llTitleLayout = llTitleLayout;
        this.rlRoot = rlRoot;
        this.txvLeftFlow = txvLeftFlow;
        this.txvSimNo = txvSimNo;
        this.txvSimRecharge = txvSimRecharge;
        this.txvSimStatus = txvSimStatus;
        this.txvTrafficTips = txvTrafficTips;
        this.txvUsedFlow = txvUsedFlow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestDeviceTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestDeviceTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_test_device_traffic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestDeviceTrafficBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks to the code after the block with id still set to that ID; the
        // constructor runs only after all eight lookups succeed.
        missingId: {
            id = R.id.imvCopyText;
            ImageView imvCopyText = ViewBindings.findChildViewById(rootView, id);
            if (imvCopyText == null) {
                break missingId;
            }

            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            // The cast sits between lookups: if imvCopyText and llTitleLayout are found but the
            // root is not a RelativeLayout, ClassCastException is thrown before the remaining
            // views are checked.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.txvLeftFlow;
            TextView txvLeftFlow = ViewBindings.findChildViewById(rootView, id);
            if (txvLeftFlow == null) {
                break missingId;
            }

            id = R.id.txvSimNo;
            TextView txvSimNo = ViewBindings.findChildViewById(rootView, id);
            if (txvSimNo == null) {
                break missingId;
            }

            id = R.id.txvSimRecharge;
            TextView txvSimRecharge = ViewBindings.findChildViewById(rootView, id);
            if (txvSimRecharge == null) {
                break missingId;
            }

            id = R.id.txvSimStatus;
            TextView txvSimStatus = ViewBindings.findChildViewById(rootView, id);
            if (txvSimStatus == null) {
                break missingId;
            }

            id = R.id.txvTrafficTips;
            TextView txvTrafficTips = ViewBindings.findChildViewById(rootView, id);
            if (txvTrafficTips == null) {
                break missingId;
            }

            id = R.id.txvUsedFlow;
            TextView txvUsedFlow = ViewBindings.findChildViewById(rootView, id);
            if (txvUsedFlow == null) {
                break missingId;
            }

            // rootView and rlRoot receive the same object.
            return new ActivityTestDeviceTrafficBinding((RelativeLayout) rootView, imvCopyText,
                    llTitleLayout, rlRoot, txvLeftFlow, txvSimNo, txvSimRecharge, txvSimStatus,
                    txvTrafficTips, txvUsedFlow);
        }
        // Example: if txvSimStatus is the first missing view, id holds R.id.txvSimStatus here, and
        // the exception message ends with package:id/txvSimStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
