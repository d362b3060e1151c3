/*
 * Binds the views of the activity_open_electronic_wallet layout, whose root is a RelativeLayout,
 * to typed fields that are never null. inflate builds the view tree and passes its root to bind.
 * bind looks up eighteen children in a fixed order and builds the instance only after every one is
 * found. Otherwise it throws a NullPointerException that names the first missing id. No field
 * aliases the root here, so getRoot is the only way to reach it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Every field is final and set once, when bind builds the instance; callers read the public view
 * fields directly.
 */
public final class ActivityOpenElectronicWalletBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnAgree;

    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final RelativeLayout btnBank;

    @NonNull
    public final RelativeLayout btnPositive;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final TextView btnSupportBank;

    @NonNull
    public final EditText editBankNo;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final ImageView imvAgree;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final ImageView imvBackTake;

    @NonNull
    public final ImageView imvPositive;

    @NonNull
    public final ImageView imvPositiveTake;

    @NonNull
    public final TextView txvAgreement;

    @NonNull
    public final TextView txvArea;

    @NonNull
    public final TextView txvBankName;

    @NonNull
    public final TextView txvIDCrad;

    @NonNull
    public final TextView txvName;

    /**
     * The parameters must follow the same order as the arguments in bind; several share a type,
     * such as the five ImageViews and the TextViews, so two swapped arguments would still compile
     * but would bind the wrong views.
     */
    private ActivityOpenElectronicWalletBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnAgree, @NonNull RelativeLayout btnBack,
            @NonNull RelativeLayout btnBank, @NonNull RelativeLayout btnPositive,
            @NonNull RoundTextView btnSubmit, @NonNull TextView btnSupportBank,
            @NonNull EditText editBankNo, @NonNull EditText editPhone, @NonNull ImageView imvAgree,
            @NonNull ImageView imvBack, @NonNull ImageView imvBackTake,
            @NonNull ImageView imvPositive, @NonNull ImageView imvPositiveTake,
            @NonNull TextView txvAgreement, @NonNull TextView txvArea, @NonNull TextView txvBankName,
            @NonNull TextView txvIDCrad, @NonNull TextView txvName) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnBack = btnBack;
        this.btnBank = btnBank;
        this.btnPositive = btnPositive;
        this.btnSubmit = btnSubmit;
        this.btnSupportBank = btnSupportBank;
        this.editBankNo = editBankNo;
        this.editPhone = editPhone;
        this.imvAgree = imvAgree;
        this.imvBack = imvBack;
        this.imvBackTake = imvBackTake;
        this.imvPositive = imvPositive;
        this.imvPositiveTake = imvPositiveTake;
        this.txvAgreement = txvAgreement;
        this.txvArea = txvArea;
        this.txvBankName = txvBankName;
        this.txvIDCrad = txvIDCrad;
        this.txvName = txvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenElectronicWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without layout params from a container until
        // the root is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenElectronicWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's root, which bind needs; the parent, if there is
        // one, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_open_electronic_wallet, parent, false);
        // Attaching happens by hand after inflation, so parent must not be null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenElectronicWalletBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break skips the return at the end of this block and reaches the error path with id
        // still set to the failed lookup.
        missingId: {
            // The order of the lookups decides which id is reported when several views are
            // missing, because checking stops at the first one not found.
            id = R.id.btnAgree;
            RelativeLayout btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btnBack;
            RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBank;
            RelativeLayout btnBank = ViewBindings.findChildViewById(rootView, id);
            if (btnBank == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            RelativeLayout btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            // The result is cast to RoundTextView at this assignment, so a view with this id but
            // of another class throws ClassCastException instead of the missing-view error.
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btnSupportBank;
            TextView btnSupportBank = ViewBindings.findChildViewById(rootView, id);
            if (btnSupportBank == null) {
                break missingId;
            }

            id = R.id.editBankNo;
            EditText editBankNo = ViewBindings.findChildViewById(rootView, id);
            if (editBankNo == null) {
                break missingId;
            }

            id = R.id.editPhone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.imvAgree;
            ImageView imvAgree = ViewBindings.findChildViewById(rootView, id);
            if (imvAgree == null) {
                break missingId;
            }

            id = R.id.imvBack;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.imvBackTake;
            ImageView imvBackTake = ViewBindings.findChildViewById(rootView, id);
            if (imvBackTake == null) {
                break missingId;
            }

            id = R.id.imvPositive;
            ImageView imvPositive = ViewBindings.findChildViewById(rootView, id);
            if (imvPositive == null) {
                break missingId;
            }

            id = R.id.imvPositiveTake;
            ImageView imvPositiveTake = ViewBindings.findChildViewById(rootView, id);
            if (imvPositiveTake == null) {
                break missingId;
            }

            id = R.id.txvAgreement;
            TextView txvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (txvAgreement == null) {
                break missingId;
            }

            id = R.id.txvArea;
            TextView txvArea = ViewBindings.findChildViewById(rootView, id);
            if (txvArea == null) {
                break missingId;
            }

            id = R.id.txvBankName;
            TextView txvBankName = ViewBindings.findChildViewById(rootView, id);
            if (txvBankName == null) {
                break missingId;
            }

            id = R.id.txvIDCrad;
            TextView txvIDCrad = ViewBindings.findChildViewById(rootView, id);
            if (txvIDCrad == null) {
                break missingId;
            }

            id = R.id.txvName;
            TextView txvName = ViewBindings.findChildViewById(rootView, id);
            if (txvName == null) {
                break missingId;
            }

            // This line is reached only when all eighteen lookups succeeded; the cast of the root
            // throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityOpenElectronicWalletBinding((RelativeLayout) rootView, btnAgree,
                    btnBack, btnBank, btnPositive, btnSubmit, btnSupportBank, editBankNo, editPhone,
                    imvAgree, imvBack, imvBackTake, imvPositive, imvPositiveTake, txvAgreement,
                    txvArea, txvBankName, txvIDCrad, txvName);
        }
        // Example: if both imvBackTake and txvName are missing, the lookup stops at imvBackTake,
        // the eleventh check, so only that name appears; txvName is reported only after
        // imvBackTake is present.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, not an exception specific to layouts, so any
        // handler has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
