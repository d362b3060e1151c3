/*
 * Holds direct references to the views of the recharge-card layout that carry an id, so callers
 * can use them without repeated findViewById calls. Instances come only from bind. Callers can
 * call bind on a view that is already inflated, or use either inflate overload, which inflates
 * R.layout.activity_recharge_card_re_change and hands the root to bind. bind throws a
 * NullPointerException naming the first absent id, so every binding it returns has all nineteen
 * child fields set. getRoot returns the KeyboardLayout root typed as KeyboardLayout rather than
 * plain View.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.KeyboardLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * 充值
 */
public final class ActivityRechargeCardReChangeBinding implements ViewBinding {
    @NonNull
    private final KeyboardLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView btnInfo;

    @NonNull
    public final TextView btnStation;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final ImageView imvChoiceInvoice;

    @NonNull
    public final TextView labMoney;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final RecyclerView rcList;

    @NonNull
    public final LinearLayout rlLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView txvCardName;

    @NonNull
    public final RoundTextView txvClosed;

    @NonNull
    public final TextView txvCompany;

    @NonNull
    public final RoundTextView txvLimit;

    @NonNull
    public final TextView txvLimitAccount;

    @NonNull
    public final RoundTextView txvMaster;

    @NonNull
    public final TextView txvMoney;

    @NonNull
    public final TextView txvNumber;

    /**
     * Private so that bind is the only way to get an instance; it receives views already checked
     * non-null and stores them without any lookup of its own.
     */
    private ActivityRechargeCardReChangeBinding(@NonNull KeyboardLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull TextView btnInfo,
            @NonNull TextView btnStation, @NonNull RoundTextView btnSubmit,
            @NonNull ImageView imgType, @NonNull ImageView imvChoiceInvoice,
            @NonNull TextView labMoney, @NonNull LinearLayout llLayout,
            @NonNull RecyclerView rcList, @NonNull LinearLayout rlLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvCardName,
            @NonNull RoundTextView txvClosed, @NonNull TextView txvCompany,
            @NonNull RoundTextView txvLimit, @NonNull TextView txvLimitAccount,
            @NonNull RoundTextView txvMaster, @NonNull TextView txvMoney,
            @NonNull TextView txvNumber) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnInfo = btnInfo;
        this.btnStation = btnStation;
        this.btnSubmit = btnSubmit;
        this.imgType = imgType;
        this.imvChoiceInvoice = imvChoiceInvoice;
        this.labMoney = labMoney;
        this.llLayout = llLayout;
        this.rcList = rcList;
        this.rlLayout = rlLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txvCardName = txvCardName;
        this.txvClosed = txvClosed;
        this.txvCompany = txvCompany;
        this.txvLimit = txvLimit;
        this.txvLimitAccount = txvLimitAccount;
        this.txvMaster = txvMaster;
        this.txvMoney = txvMoney;
        this.txvNumber = txvNumber;
    }

    @Override
    @NonNull
    public KeyboardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeCardReChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and its layout_* attributes from
        // XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeCardReChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so the parent only supplies the root's
        // layout parameters and attaching is done separately with addView. With attachToParent
        // true and a null parent, the next step calls addView on null and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_recharge_card_re_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing id throws with the root already added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeCardReChangeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        // The labeled block gives every failed lookup one shared exit. Its only normal way out is
        // the return at its end, so reaching the code after the block means id holds the id of the
        // view that was not found.
        missingId: {
            id = R.id.bottomLayout;
            // findChildViewById returns null when no view under rootView has this id. A view with
            // the id but a different class instead throws ClassCastException at this assignment.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btnInfo;
            TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.btnStation;
            TextView btnStation = ViewBindings.findChildViewById(rootView, id);
            if (btnStation == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.imgType;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.imvChoiceInvoice;
            ImageView imvChoiceInvoice = ViewBindings.findChildViewById(rootView, id);
            if (imvChoiceInvoice == null) {
                break missingId;
            }

            id = R.id.labMoney;
            TextView labMoney = ViewBindings.findChildViewById(rootView, id);
            if (labMoney == null) {
                break missingId;
            }

            id = R.id.llLayout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.rcList;
            RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.rlLayout;
            LinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLayout == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.txvCardName;
            TextView txvCardName = ViewBindings.findChildViewById(rootView, id);
            if (txvCardName == null) {
                break missingId;
            }

            id = R.id.txvClosed;
            RoundTextView txvClosed = ViewBindings.findChildViewById(rootView, id);
            if (txvClosed == null) {
                break missingId;
            }

            id = R.id.txvCompany;
            TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
            if (txvCompany == null) {
                break missingId;
            }

            id = R.id.txvLimit;
            RoundTextView txvLimit = ViewBindings.findChildViewById(rootView, id);
            if (txvLimit == null) {
                break missingId;
            }

            id = R.id.txvLimitAccount;
            TextView txvLimitAccount = ViewBindings.findChildViewById(rootView, id);
            if (txvLimitAccount == null) {
                break missingId;
            }

            id = R.id.txvMaster;
            RoundTextView txvMaster = ViewBindings.findChildViewById(rootView, id);
            if (txvMaster == null) {
                break missingId;
            }

            id = R.id.txvMoney;
            TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
            if (txvMoney == null) {
                break missingId;
            }

            id = R.id.txvNumber;
            TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
            if (txvNumber == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null. The argument order must
            // match the constructor: many neighbours share TextView or RoundTextView, so a swap
            // would compile but bind the wrong view.
            return new ActivityRechargeCardReChangeBinding((KeyboardLayout) rootView, bottomLayout,
                    btnInfo, btnStation, btnSubmit, imgType, imvChoiceInvoice, labMoney, llLayout,
                    rcList, rlLayout, swipeRefreshLayout, txvCardName, txvClosed, txvCompany,
                    txvLimit, txvLimitAccount, txvMaster, txvMoney, txvNumber);
        }
        // Lookups stop at the first null, so only that view is named. If both txvLimit and
        // txvMoney are absent, the message names txvLimit, and txvMoney shows up only once
        // txvLimit is present. getResourceName gives the package:type/entry form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
