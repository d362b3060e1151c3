package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * This class provides binding for the PayMethod dialog view in the Android app.
 */
public final class DialogPayMethodBinding implements ViewBinding {

    /**
     * The root RoundRelativeLayout view for the PayMethod dialog layout.
     */
    @NonNull
    private final RoundRelativeLayout rootView;

    /**
     * The RelativeLayout for closing the PayMethod dialog.
     */
    @NonNull
    public final RelativeLayout imvCloseDialog;

    /**
     * A separator line view in the PayMethod dialog.
     */
    @NonNull
    public final View line;

    /**
     * A LinearLayout container for the pay section of the PayMethod dialog.
     */
    @NonNull
    public final LinearLayout llPay;

    /**
     * A LinearLayout container for the title bar in the PayMethod dialog.
     */
    @NonNull
    public final LinearLayout llTitle;

    /**
     * The RelativeLayout for the integral payment section in the PayMethod dialog.
     */
    @NonNull
    public final RelativeLayout rlPayIntegral;

    /**
     * The RecyclerView for displaying payment method selection items
     * in the PaymentMethod dialog.
     */
    @NonNull
    public final RecyclerView rvPaymentList;

    /**
     * The RoundTextView for the pay action in the PayMethod dialog.
     */
    @NonNull
    public final RoundTextView txvActionPay;

    /**
     * The TextView shows the balance of the user's integral
     * in the PayMethod dialog.
     */
    @NonNull
    public final TextView txvIntegralBalance;

    /**
     * The TextView shows the integral used for payment
     * in the PayMethod dialog.
     */
    @NonNull
    public final TextView txvPayIntegral;

    /**
     * A second TextView for the integral payment in the PayMethod dialog.
     */
    @NonNull
    public final TextView txvPayIntegral2;

    /**
     * A TextView showing the payment price in the PayMethod dialog.
     */
    @NonNull
    public final TextView txvPaymentPrice;

    /**
     * Private, so only bind creates instances, after all eleven views have been found.
     */
    private DialogPayMethodBinding(@NonNull RoundRelativeLayout rootView,
            @NonNull RelativeLayout imvCloseDialog, @NonNull View line, @NonNull LinearLayout llPay,
            @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlPayIntegral,
            @NonNull RecyclerView rvPaymentList, @NonNull RoundTextView txvActionPay,
            @NonNull TextView txvIntegralBalance, @NonNull TextView txvPayIntegral,
            @NonNull TextView txvPayIntegral2, @NonNull TextView txvPaymentPrice) {
        this.rootView = rootView;
        this.imvCloseDialog = imvCloseDialog;
        this.line = line;
        this.llPay = llPay;
        this.llTitle = llTitle;
        this.rlPayIntegral = rlPayIntegral;
        this.rvPaymentList = rvPaymentList;
        this.txvActionPay = txvActionPay;
        this.txvIntegralBalance = txvIntegralBalance;
        this.txvPayIntegral = txvPayIntegral;
        this.txvPayIntegral2 = txvPayIntegral2;
        this.txvPaymentPrice = txvPaymentPrice;
    }

    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        // Returned as RoundRelativeLayout so callers get the concrete root type without casting.
        return rootView;
    }

    /**
     * Inflates the PayMethod dialog layout and returns a DialogPayMethodBinding object.
     *
     * @param inflater used to inflate the layout of the PayMethod dialog view.
     * @return a DialogPayMethodBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes yield no LayoutParams until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the PayMethod dialog layout and returns a DialogPayMethodBinding object.
     *
     * @param inflater used to inflate the layout of the PayMethod dialog view.
     * @param parent the parent view in which the dialog view is inflated.
     * @param attachToParent whether to attach the inflated view to the parent.
     * @return a DialogPayMethodBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root, as bind requires. Inflating
        // with true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_pay_method, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout to a DialogPayMethodBinding object.
     *
     * @param rootView Used to create the layout of the PayMethod dialog,
     * which is a root view element.
     * @return a DialogPayMethodBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogPayMethodBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so once a break leaves the block it still holds the ID
        // that was not found.
        int id;
        missingId: {
            id = R.id.imvCloseDialog;
            // The ID name suggests an image, but the view must be a RelativeLayout. A view of
            // another type with this ID makes the assignment throw ClassCastException.
            RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (imvCloseDialog == null) {
                break missingId;
            }

            id = R.id.line;
            // Declared as plain View, so a view of any type carrying this ID is accepted.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llPay;
            LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rlPayIntegral;
            RelativeLayout rlPayIntegral = ViewBindings.findChildViewById(rootView, id);
            if (rlPayIntegral == null) {
                break missingId;
            }

            id = R.id.rvPaymentList;
            // Only views below rootView are searched, and a non-ViewGroup root yields null here.
            RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentList == null) {
                break missingId;
            }

            id = R.id.txvActionPay;
            RoundTextView txvActionPay = ViewBindings.findChildViewById(rootView, id);
            if (txvActionPay == null) {
                break missingId;
            }

            id = R.id.txvIntegralBalance;
            TextView txvIntegralBalance = ViewBindings.findChildViewById(rootView, id);
            if (txvIntegralBalance == null) {
                break missingId;
            }

            id = R.id.txvPayIntegral;
            TextView txvPayIntegral = ViewBindings.findChildViewById(rootView, id);
            if (txvPayIntegral == null) {
                break missingId;
            }

            id = R.id.txvPayIntegral2;
            TextView txvPayIntegral2 = ViewBindings.findChildViewById(rootView, id);
            if (txvPayIntegral2 == null) {
                break missingId;
            }

            id = R.id.txvPaymentPrice;
            TextView txvPaymentPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvPaymentPrice == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A missing child is therefore
            // reported before a root that is not a RoundRelativeLayout raises ClassCastException.
            return new DialogPayMethodBinding((RoundRelativeLayout) rootView, imvCloseDialog, line,
                    llPay, llTitle, rlPayIntegral, rvPaymentList, txvActionPay, txvIntegralBalance,
                    txvPayIntegral, txvPayIntegral2, txvPaymentPrice);
        }

        // Missing view
        String resourceName = rootView.getResources().getResourceName(id);
        // Reports only the first missing ID in lookup order, even when more are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
