/*
 * Binds the parking order detail screen's layout to 22 typed, non-null view fields. Either inflate
 * method builds the tree from activity_parking_order_detail and passes its root to bind. bind
 * looks up every required child id and stops at the first absent one to throw; otherwise it hands
 * all the found views to the private constructor. The resulting object holds only these references
 * and the root, and exposes the root through getRoot.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityParkingOrderDetailBinding implements ViewBinding {
    /**
     * Kept private so the root is read through getRoot, which returns it typed as RelativeLayout.
     * This type is guaranteed by the cast bind makes before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed TextView, so whatever the layout declares under this id must be a TextView or a
     * subclass for bind to accept it.
     */
    @NonNull
    public final TextView btnCarNo;

    @NonNull
    public final LinearLayout llCarInfo;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * The ScrollView type is enforced only when bind assigns the looked-up view. A different class
     * under this id fails there with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final ScrollView svOrderContent;

    @NonNull
    public final TextView txvActivityAmount;

    @NonNull
    public final TextView txvBreaksResult;

    @NonNull
    public final TextView txvCarMode;

    @NonNull
    public final TextView txvDiscountAmount;

    @NonNull
    public final TextView txvDiscountTime;

    @NonNull
    public final TextView txvEntryTime;

    @NonNull
    public final TextView txvFailReason;

    @NonNull
    public final TextView txvFailReasonRight;

    @NonNull
    public final RoundTextView txvOrderCopy;

    @NonNull
    public final TextView txvOrderNo;

    @NonNull
    public final TextView txvParkTime;

    /**
     * Typed RelativeLayout, so the view carrying this id must be a RelativeLayout or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final RelativeLayout txvParkingContent;

    /**
     * Held as a plain View, so this id may belong to any view class.
     */
    @NonNull
    public final View txvParkingLine;

    @NonNull
    public final TextView txvParkingTitle;

    @NonNull
    public final TextView txvPlateNumber;

    @NonNull
    public final TextView txvRealAmount;

    @NonNull
    public final TextView txvStationName;

    @NonNull
    public final TextView txvTotalAmount;

    /**
     * Takes views that bind has already confirmed are non-null and stores them without further
     * checks.
     */
    private ActivityParkingOrderDetailBinding(@NonNull RelativeLayout rootView,
                                              @NonNull TextView btnCarNo, @NonNull LinearLayout llCarInfo,
                                              @NonNull LinearLayout llTitleLayout,
                                              @NonNull ScrollView svOrderContent,
                                              @NonNull TextView txvActivityAmount,
                                              @NonNull TextView txvBreaksResult,
                                              @NonNull TextView txvCarMode,
                                              @NonNull TextView txvDiscountAmount,
                                              @NonNull TextView txvDiscountTime,
                                              @NonNull TextView txvEntryTime,
                                              @NonNull TextView txvFailReason,
                                              @NonNull TextView txvFailReasonRight,
                                              @NonNull RoundTextView txvOrderCopy,
                                              @NonNull TextView txvOrderNo, @NonNull TextView txvParkTime,
                                              @NonNull RelativeLayout txvParkingContent,
                                              @NonNull View txvParkingLine,
                                              @NonNull TextView txvParkingTitle,
                                              @NonNull TextView txvPlateNumber,
                                              @NonNull TextView txvRealAmount,
                                              @NonNull TextView txvStationName,
                                              @NonNull TextView txvTotalAmount) {
        this.rootView = rootView;
        this.btnCarNo = btnCarNo;
        this.llCarInfo = llCarInfo;
        this.llTitleLayout = llTitleLayout;
        this.svOrderContent = svOrderContent;
        this.txvActivityAmount = txvActivityAmount;
        this.txvBreaksResult = txvBreaksResult;
        this.txvCarMode = txvCarMode;
        this.txvDiscountAmount = txvDiscountAmount;
        this.txvDiscountTime = txvDiscountTime;
        this.txvEntryTime = txvEntryTime;
        this.txvFailReason = txvFailReason;
        this.txvFailReasonRight = txvFailReasonRight;
        this.txvOrderCopy = txvOrderCopy;
        this.txvOrderNo = txvOrderNo;
        this.txvParkTime = txvParkTime;
        this.txvParkingContent = txvParkingContent;
        this.txvParkingLine = txvParkingLine;
        this.txvParkingTitle = txvParkingTitle;
        this.txvPlateNumber = txvPlateNumber;
        this.txvRealAmount = txvRealAmount;
        this.txvStationName = txvStationName;
        this.txvTotalAmount = txvTotalAmount;
    }

    /**
     * Returns the view passed to bind, with no further lookup.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent and no attaching, so the root's layout_ attributes are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityParkingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: a true attachToParent needs a non-null parent, because parent is dereferenced
     * to add the view.
     */
    @NonNull
    public static ActivityParkingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false because with true the inflater would return parent rather
        // than the layout root, and bind must receive the layout root. parent is still passed so
        // the root's layout params are generated for it.
        View root = inflater.inflate(R.layout.activity_parking_order_detail, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so a failed lookup leaves it attached to parent.
            parent.addView(root);
        }
        // Any missing or wrongly typed view surfaces here as the exception bind throws.
        return bind(root);
    }

    /**
     * Works on any inflated tree whose root is a RelativeLayout holding these ids. The lookups run
     * in field-name order, and the first failure stops the rest.
     */
    @NonNull
    public static ActivityParkingOrderDetailBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        // The block only completes through its return statement. Falling out of it happens only
        // through a break, with id holding the lookup that returned null.
        missingId:
        {
            id = R.id.btnCarNo;
            // findChildViewById searches below the root, not the root itself. Its result is cast
            // to TextView at this assignment, so a different view class throws ClassCastException
            // here.
            TextView btnCarNo = ViewBindings.findChildViewById(rootView, id);
            // On null, the remaining lookups are skipped. If more than one id is missing, only
            // this earliest one is reported.
            if (btnCarNo == null) {
                break missingId;
            }

            id = R.id.llCarInfo;
            LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCarInfo == null) {
                break missingId;
            }

            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            id = R.id.svOrderContent;
            ScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (svOrderContent == null) {
                break missingId;
            }

            id = R.id.txvActivityAmount;
            TextView txvActivityAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvActivityAmount == null) {
                break missingId;
            }

            id = R.id.txvBreaksResult;
            TextView txvBreaksResult = ViewBindings.findChildViewById(rootView, id);
            if (txvBreaksResult == null) {
                break missingId;
            }

            id = R.id.txvCarMode;
            TextView txvCarMode = ViewBindings.findChildViewById(rootView, id);
            if (txvCarMode == null) {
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

            id = R.id.txvFailReason;
            TextView txvFailReason = ViewBindings.findChildViewById(rootView, id);
            if (txvFailReason == null) {
                break missingId;
            }

            id = R.id.txvFailReasonRight;
            TextView txvFailReasonRight = ViewBindings.findChildViewById(rootView, id);
            if (txvFailReasonRight == null) {
                break missingId;
            }

            id = R.id.txvOrderCopy;
            RoundTextView txvOrderCopy = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderCopy == null) {
                break missingId;
            }

            id = R.id.txvOrderNo;
            TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderNo == null) {
                break missingId;
            }

            id = R.id.txvParkTime;
            TextView txvParkTime = ViewBindings.findChildViewById(rootView, id);
            if (txvParkTime == null) {
                break missingId;
            }

            id = R.id.txvParkingContent;
            // This lookup requires a RelativeLayout under this id, matching the field type; a
            // TextView or other class here would fail the cast.
            RelativeLayout txvParkingContent = ViewBindings.findChildViewById(rootView, id);
            if (txvParkingContent == null) {
                break missingId;
            }

            id = R.id.txvParkingLine;
            View txvParkingLine = ViewBindings.findChildViewById(rootView, id);
            if (txvParkingLine == null) {
                break missingId;
            }

            id = R.id.txvParkingTitle;
            TextView txvParkingTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvParkingTitle == null) {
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

            id = R.id.txvStationName;
            TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
            if (txvStationName == null) {
                break missingId;
            }

            id = R.id.txvTotalAmount;
            TextView txvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalAmount == null) {
                break missingId;
            }

            // The argument order must match the constructor exactly. Most parameters are
            // TextViews, so a swap would compile and silently bind the wrong views to fields.
            return new ActivityParkingOrderDetailBinding((RelativeLayout) rootView, btnCarNo,
                    llCarInfo, llTitleLayout, svOrderContent, txvActivityAmount, txvBreaksResult,
                    txvCarMode, txvDiscountAmount, txvDiscountTime, txvEntryTime, txvFailReason,
                    txvFailReasonRight, txvOrderCopy, txvOrderNo, txvParkTime, txvParkingContent,
                    txvParkingLine, txvParkingTitle, txvPlateNumber, txvRealAmount, txvStationName,
                    txvTotalAmount);
        }
        // The numeric id becomes its package:type/entry name. For example, a missing txvRealAmount
        // yields a message ending in ":id/txvRealAmount".
        String missingId = rootView.getResources().getResourceName(id);
        // Not caught here, so it propagates through inflate to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
