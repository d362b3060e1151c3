/*
 * Binds the activity_card_charge_successful layout, whose RelativeLayout root holds two
 * RoundTextView buttons, an ImageView, two LinearLayout sections and five TextViews. The inflate
 * overloads create the tree and call bind, which looks up all ten children by id in a fixed order
 * and gives them to the private constructor. Checking each result for null before construction is
 * what lets every public field carry @NonNull. The first id not found stops the bind with a
 * NullPointerException naming that id, and nothing is returned.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCardChargeSuccessfulBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot() and not aliased by any public field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundTextView btnCard;

    @NonNull
    public final RoundTextView btnCharge;

    /**
     * Typed as a plain ImageView, so the layout element with this id must be an ImageView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView imgType;

    @NonNull
    public final LinearLayout llLayout1;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * The five TextViews are distinct views with separate ids; a maintainer setting text must pick
     * the field whose id matches the layout.
     */
    @NonNull
    public final TextView txvAmountOfMoney;

    @NonNull
    public final TextView txvCardName;

    @NonNull
    public final TextView txvCompany;

    @NonNull
    public final TextView txvMoney;

    @NonNull
    public final TextView txvNumber;

    /**
     * Private so that only bind constructs instances, after it has checked all ten children for
     * null.
     */
    private ActivityCardChargeSuccessfulBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundTextView btnCard, @NonNull RoundTextView btnCharge,
            @NonNull ImageView imgType, @NonNull LinearLayout llLayout1,
            @NonNull LinearLayout llTitleLayout, @NonNull TextView txvAmountOfMoney,
            @NonNull TextView txvCardName, @NonNull TextView txvCompany, @NonNull TextView txvMoney,
            @NonNull TextView txvNumber) {
        this.rootView = rootView;
        this.btnCard = btnCard;
        this.btnCharge = btnCharge;
        this.imgType = imgType;
        this.llLayout1 = llLayout1;
        this.llTitleLayout = llTitleLayout;
        this.txvAmountOfMoney = txvAmountOfMoney;
        this.txvCardName = txvCardName;
        this.txvCompany = txvCompany;
        this.txvMoney = txvMoney;
        this.txvNumber = txvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Callers use this to install or attach the inflated tree.
        return rootView;
    }

    @NonNull
    public static ActivityCardChargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, so nothing is attached and the root's layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardChargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the return value the layout root even when a
        // parent is given.
        View root = inflater.inflate(R.layout.activity_card_charge_successful, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardChargeSuccessfulBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up, so a break hands the error path the right id.
        int id;
        // Each break leaves the block early and skips the return, which leads straight to the
        // error below.
        missingId: {
            id = R.id.btnCard;
            // The result is cast without a check to the declared type, so a mismatched view type
            // throws ClassCastException instead of taking the missing-id path.
            RoundTextView btnCard = ViewBindings.findChildViewById(rootView, id);
            if (btnCard == null) {
                break missingId;
            }

            id = R.id.btnCharge;
            RoundTextView btnCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnCharge == null) {
                break missingId;
            }

            id = R.id.imgType;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            // Looked up by id like the other sections; unlike the LinearLayout-rooted bindings, no
            // field here is filled by casting the root.
            id = R.id.llLayout1;
            LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout1 == null) {
                break missingId;
            }

            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            id = R.id.txvAmountOfMoney;
            TextView txvAmountOfMoney = ViewBindings.findChildViewById(rootView, id);
            if (txvAmountOfMoney == null) {
                break missingId;
            }

            id = R.id.txvCardName;
            TextView txvCardName = ViewBindings.findChildViewById(rootView, id);
            if (txvCardName == null) {
                break missingId;
            }

            id = R.id.txvCompany;
            TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
            if (txvCompany == null) {
                break missingId;
            }

            id = R.id.txvMoney;
            TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
            if (txvMoney == null) {
                break missingId;
            }

            // The last of ten lookups; a null anywhere before this line would already have broken
            // out.
            id = R.id.txvNumber;
            TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
            if (txvNumber == null) {
                break missingId;
            }

            // The root parameter is cast to RelativeLayout for the private field; any other root
            // type throws ClassCastException at this point.
            return new ActivityCardChargeSuccessfulBinding((RelativeLayout) rootView, btnCard,
                    btnCharge, imgType, llLayout1, llTitleLayout, txvAmountOfMoney, txvCardName,
                    txvCompany, txvMoney, txvNumber);
        }
        // getResourceName turns the int id into package:id/name. For example, a missing txvCompany
        // leaves id set to R.id.txvCompany, and the message ends in id/txvCompany.
        String missingId = rootView.getResources().getResourceName(id);
        // The binding is never returned on this path, so callers receive either a complete binding
        // or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
