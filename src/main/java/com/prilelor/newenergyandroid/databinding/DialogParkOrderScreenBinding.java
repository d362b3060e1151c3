package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RadioGroupPlus;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * A view binding class for the layout representing a dialog for filtering park order data.
 */
public final class DialogParkOrderScreenBinding implements ViewBinding {

    /**
     * The root RoundLinearLayout view of the layout.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * A button to execute the query operation.
     */
    @NonNull
    public final RoundTextView btnQueryOK;

    /**
     * A button to reset all filter options.
     */
    @NonNull
    public final RoundTextView btnQueryReset;

    /**
     * A LinearLayout containing the order types.
     */
    @NonNull
    public final LinearLayout llOrderType;

    /**
     * A radio button to select all query options.
     */
    @NonNull
    public final RadioButton rbQueryAll;

    /**
     * A radio button to select the month query option.
     */
    @NonNull
    public final RadioButton rbQueryMonth;

    /**
     * A radio button to select the one-month query option.
     */
    @NonNull
    public final RadioButton rbQueryOneMonth;

    /**
     * A radio button to select the park query option.
     */
    @NonNull
    public final RadioButton rbQueryPark;

    /**
     * A radio button to select the six-month query option.
     */
    @NonNull
    public final RadioButton rbQuerySixMonth;

    /**
     * A radio button to select the three-month query option.
     */
    @NonNull
    public final RadioButton rbQueryThreeMonth;

    /**
     * A RadioGroup containing the query options for months.
     */
    @NonNull
    public final RadioGroup rgpQueryMonth;

    /**
     * A RadioGroupPlus containing the transaction types.
     */
    @NonNull
    public final RadioGroupPlus rgpTransType;

    /**
     * A RoundTextView to display the query end time.
     */
    @NonNull
    public final RoundTextView txvQueryEndTime;

    /**
     * A RoundTextView to display the query start time.
     */
    @NonNull
    public final RoundTextView txvQueryStarTime;

    /**
     * Private, so bind is the only way to build an instance, and each of the thirteen view fields
     * holds a view that bind has already found to be non-null.
     */
    private DialogParkOrderScreenBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
            @NonNull LinearLayout llOrderType, @NonNull RadioButton rbQueryAll,
            @NonNull RadioButton rbQueryMonth, @NonNull RadioButton rbQueryOneMonth,
            @NonNull RadioButton rbQueryPark, @NonNull RadioButton rbQuerySixMonth,
            @NonNull RadioButton rbQueryThreeMonth, @NonNull RadioGroup rgpQueryMonth,
            @NonNull RadioGroupPlus rgpTransType, @NonNull RoundTextView txvQueryEndTime,
            @NonNull RoundTextView txvQueryStarTime) {
        this.rootView = rootView;
        this.btnQueryOK = btnQueryOK;
        this.btnQueryReset = btnQueryReset;
        this.llOrderType = llOrderType;
        this.rbQueryAll = rbQueryAll;
        this.rbQueryMonth = rbQueryMonth;
        this.rbQueryOneMonth = rbQueryOneMonth;
        this.rbQueryPark = rbQueryPark;
        this.rbQuerySixMonth = rbQuerySixMonth;
        this.rbQueryThreeMonth = rbQueryThreeMonth;
        this.rgpQueryMonth = rgpQueryMonth;
        this.rgpTransType = rgpTransType;
        this.txvQueryEndTime = txvQueryEndTime;
        this.txvQueryStarTime = txvQueryStarTime;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of DialogParkOrderScreenBinding with the given layout inflater.
     *
     * @param inflater the layout inflater to use
     * @return the new instance of DialogParkOrderScreenBinding
     */
    @NonNull
    public static DialogParkOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater creates no LayoutParams from the root's layout
        // attributes. They take effect only when the view is later added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of DialogParkOrderScreenBinding with the given layout inflater,
     * parent view group, and attach to parent flag.
     *
     * @param inflater the layout inflater to use
     * @param parent the parent view group to attach the inflated view to
     * @param attachToParent whether to attach the inflated view to the parent view group
     * @return the new instance of DialogParkOrderScreenBinding
     */
    @NonNull
    public static DialogParkOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, because inflating with true would
        // return the parent, and bind needs the layout root itself. The parent is still passed so
        // the root's layout attributes become LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.dialog_park_order_screen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException despite the @Nullable mark.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new instance of DialogParkOrderScreenBinding to the given root view.
     *
     * @param rootView the root view to bind to
     * @return the new instance of DialogParkOrderScreenBinding
     */
    @NonNull
    public static DialogParkOrderScreenBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before every possible break, so
        // after the block it names the first view that was not found.
        int id;
        // Any failed lookup breaks out of this block, skips the return and falls through to the
        // throw below. Lookups stop at the first missing ID.
        missingId: {
            id = R.id.btnQueryOK;
            // Searches only the views below rootView, never rootView itself, and yields null when
            // rootView is not a ViewGroup. A view with this ID but another type fails the
            // assignment with ClassCastException.
            RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
            if (btnQueryOK == null) {
                break missingId;
            }

            id = R.id.btnQueryReset;
            RoundTextView btnQueryReset = ViewBindings.findChildViewById(rootView, id);
            if (btnQueryReset == null) {
                break missingId;
            }

            id = R.id.llOrderType;
            LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
            if (llOrderType == null) {
                break missingId;
            }

            id = R.id.rbQueryAll;
            RadioButton rbQueryAll = ViewBindings.findChildViewById(rootView, id);
            if (rbQueryAll == null) {
                break missingId;
            }

            id = R.id.rbQueryMonth;
            RadioButton rbQueryMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbQueryMonth == null) {
                break missingId;
            }

            id = R.id.rbQueryOneMonth;
            RadioButton rbQueryOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbQueryOneMonth == null) {
                break missingId;
            }

            id = R.id.rbQueryPark;
            RadioButton rbQueryPark = ViewBindings.findChildViewById(rootView, id);
            if (rbQueryPark == null) {
                break missingId;
            }

            id = R.id.rbQuerySixMonth;
            RadioButton rbQuerySixMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbQuerySixMonth == null) {
                break missingId;
            }

            id = R.id.rbQueryThreeMonth;
            RadioButton rbQueryThreeMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbQueryThreeMonth == null) {
                break missingId;
            }

            id = R.id.rgpQueryMonth;
            RadioGroup rgpQueryMonth = ViewBindings.findChildViewById(rootView, id);
            if (rgpQueryMonth == null) {
                break missingId;
            }

            id = R.id.rgpTransType;
            RadioGroupPlus rgpTransType = ViewBindings.findChildViewById(rootView, id);
            if (rgpTransType == null) {
                break missingId;
            }

            id = R.id.txvQueryEndTime;
            RoundTextView txvQueryEndTime = ViewBindings.findChildViewById(rootView, id);
            if (txvQueryEndTime == null) {
                break missingId;
            }

            id = R.id.txvQueryStarTime;
            RoundTextView txvQueryStarTime = ViewBindings.findChildViewById(rootView, id);
            if (txvQueryStarTime == null) {
                break missingId;
            }

            // The root is cast only after all thirteen lookups succeed, so a missing child is
            // reported before a root of the wrong type, which throws ClassCastException.
            return new DialogParkOrderScreenBinding((RoundLinearLayout) rootView, btnQueryOK,
                    btnQueryReset, llOrderType, rbQueryAll, rbQueryMonth, rbQueryOneMonth, rbQueryPark,
                    rbQuerySixMonth, rbQueryThreeMonth, rgpQueryMonth, rgpTransType, txvQueryEndTime,
                    txvQueryStarTime);
        }

        // Missing view
        String resourceName = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is named, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
