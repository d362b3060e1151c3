package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

/**
 * This class provides binding for the ParkingOrder dialog view in the Android app.
 */
public final class DialogParkingOrderBinding implements ViewBinding {

    /**
     * The root LinearLayout view for the ParkingOrder dialog layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ImageView view for closing the ParkingOrder dialog.
     */
    @NonNull
    public final ImageView imvCloseDialog;

    /**
     * The TextView view for displaying the activity amount in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvActivityAmount;

    /**
     * The TextView view for displaying the discount amount in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvDiscountAmount;

    /**
     * The TextView view for displaying the discount time in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvDiscountTime;

    /**
     * The TextView view for displaying the entry time in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvEntryTime;

    /**
     * The TextView view for displaying the parking time in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvParkTime;

    /**
     * The TextView view for displaying the pay time in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvPayTime;

    /**
     * The TextView view for displaying the plate number in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvPlateNumber;

    /**
     * The TextView view for displaying the real amount in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvRealAmount;

    /**
     * The TextView view for displaying the total amount in the ParkingOrder dialog.
     */
    @NonNull
    public final TextView txvTotalAmount;

    /**
     * Reached only through bind, so all ten view fields hold views already confirmed present in
     * the layout.
     */
    private DialogParkingOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imvCloseDialog, @NonNull TextView txvActivityAmount,
            @NonNull TextView txvDiscountAmount, @NonNull TextView txvDiscountTime,
            @NonNull TextView txvEntryTime, @NonNull TextView txvParkTime,
            @NonNull TextView txvPayTime, @NonNull TextView txvPlateNumber,
            @NonNull TextView txvRealAmount, @NonNull TextView txvTotalAmount) {
        this.rootView = rootView;
        this.imvCloseDialog = imvCloseDialog;
        this.txvActivityAmount = txvActivityAmount;
        this.txvDiscountAmount = txvDiscountAmount;
        this.txvDiscountTime = txvDiscountTime;
        this.txvEntryTime = txvEntryTime;
        this.txvParkTime = txvParkTime;
        this.txvPayTime = txvPayTime;
        this.txvPlateNumber = txvPlateNumber;
        this.txvRealAmount = txvRealAmount;
        this.txvTotalAmount = txvTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout so callers need no cast. This is the view passed to bind.
        return rootView;
    }

    /**
     * Inflates the ParkingOrder dialog layout and returns a DialogParkingOrderBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @return a DialogParkingOrderBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogParkingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes produce no LayoutParams until the
        // view is placed in a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ParkingOrder dialog layout and returns a DialogParkingOrderBinding object.
     *
     * @param inflater the LayoutInflater object to use to inflate the layout.
     * @param parent the ViewGroup object to use as the parent for the inflated layout.
     * @param attachToParent boolean indicating whether the inflated layout should be
     * attached to the parent ViewGroup.
     * @return a DialogParkingOrderBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogParkingOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and adds the view separately so that the returned view stays the layout
        // root rather than the parent. The parent still supplies the type of the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_parking_order, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout to a DialogParkingOrderBinding object.
     *
     * @param rootView the root View of the inflated layout.
     * @return a DialogParkingOrderBinding object bound to the inflated layout.
     */
    @NonNull
    public static DialogParkingOrderBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a break leaves the block it holds exactly the ID that
        // failed.
        int id;
        missingId: {
            id = R.id.imvCloseDialog;
            // Only descendants of rootView are searched. A root that is not a ViewGroup yields
            // null, and this ID is then reported as missing.
            ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (imvCloseDialog == null) {
                break missingId;
            }

            id = R.id.txvActivityAmount;
            TextView txvActivityAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvActivityAmount == null) {
                break missingId;
            }

            id = R.id.txvDiscountAmount;
            TextView txvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvDiscountAmount == null) {
                break missingId;
            }

            id = R.id.txvDiscountTime;
            TextView txvDiscountTime = ViewBindings.findChildViewById(rootView, id);
            if (txvDiscountTime == null) {
                break missingId;
            }

            id = R.id.txvEntryTime;
            TextView txvEntryTime = ViewBindings.findChildViewById(rootView, id);
            if (txvEntryTime == null) {
                break missingId;
            }

            id = R.id.txvParkTime;
            TextView txvParkTime = ViewBindings.findChildViewById(rootView, id);
            if (txvParkTime == null) {
                break missingId;
            }

            id = R.id.txvPayTime;
            TextView txvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (txvPayTime == null) {
                break missingId;
            }

            id = R.id.txvPlateNumber;
            TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
            if (txvPlateNumber == null) {
                break missingId;
            }

            id = R.id.txvRealAmount;
            TextView txvRealAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvRealAmount == null) {
                break missingId;
            }

            id = R.id.txvTotalAmount;
            TextView txvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalAmount == null) {
                break missingId;
            }

            // The cast comes after every lookup succeeds. A missing child is therefore reported
            // first, and a root that is not a LinearLayout then fails with ClassCastException.
            return new DialogParkingOrderBinding((LinearLayout) rootView, imvCloseDialog,
                    txvActivityAmount, txvDiscountAmount, txvDiscountTime, txvEntryTime, txvParkTime,
                    txvPayTime, txvPlateNumber, txvRealAmount, txvTotalAmount);
        }

        // Missing view
        String resourceName = rootView.getResources().getResourceName(id);
        // Names one ID only: the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
