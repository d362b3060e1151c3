/*
 * Binds the recharge-result layout, whose root is a LinearLayout, to its three id-bearing
 * children. The inflate overloads inflate R.layout.activity_recharge_card_result and pass the root
 * to bind. bind looks up btnSubmit, reChangeTips and txvContent in that order and throws a
 * NullPointerException naming the first id it cannot find, so any returned instance has all three
 * views set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * 充值结果
 */
public final class ActivityRechargeCardResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final TextView reChangeTips;

    @NonNull
    public final TextView txvContent;

    private ActivityRechargeCardResultBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView btnSubmit, @NonNull TextView reChangeTips,
            @NonNull TextView txvContent) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.reChangeTips = reChangeTips;
        this.txvContent = txvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeCardResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeCardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the next step,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recharge_card_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeCardResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            // btnSubmit is looked up first, so if it and a later view are both missing, only
            // btnSubmit is named in the error.
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.reChangeTips;
            TextView reChangeTips = ViewBindings.findChildViewById(rootView, id);
            if (reChangeTips == null) {
                break missingId;
            }

            id = R.id.txvContent;
            TextView txvContent = ViewBindings.findChildViewById(rootView, id);
            if (txvContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityRechargeCardResultBinding((LinearLayout) rootView, btnSubmit,
                    reChangeTips, txvContent);
        }
        // id still holds the value assigned just before the failed lookup, and getResourceName
        // turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
