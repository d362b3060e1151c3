/*
 * Gives typed access to the views of the activity_customer_complaint layout. inflate inflates that
 * layout without attaching it, adds it to a parent if asked, and hands the root to bind. bind
 * finds fifteen views by id in a fixed order, reuses the root itself as llRootView, and passes
 * everything to the private constructor. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCustomerComplaintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A plain EditText, while edtPhone uses the project's EditTextWithDel widget; the layout must
     * declare each id with a matching class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText edtFeedbackContent;

    @NonNull
    public final EditTextWithDel edtPhone;

    /**
     * Typed only as View, so any view class under this id satisfies bind; the same holds for
     * line2.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llBottomLayout;

    @NonNull
    public final LinearLayout llComplaintHeader;

    /**
     * Typed as the project's RoundLinearLayout rather than LinearLayout, as is llFeedbackImage.
     */
    @NonNull
    public final RoundLinearLayout llFeedbackContent;

    @NonNull
    public final RoundLinearLayout llFeedbackImage;

    @NonNull
    public final LinearLayout llPhone;

    /**
     * The same object as rootView, set in bind by casting the root rather than by a lookup.
     */
    @NonNull
    public final RelativeLayout llRootView;

    @NonNull
    public final LinearLayout llTopLayout;

    @NonNull
    public final RecyclerView rvUploadFile;

    /**
     * Typed as the framework's android.widget.Switch; a view under this id whose class does not
     * extend it makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Switch switchDefaultCar;

    @NonNull
    public final TextView txvCompaintType;

    @NonNull
    public final RoundTextView txvSubmitCompaint;

    @NonNull
    public final TextView txvWordsNum;

    /**
     * Stores the arguments only; rootView and llRootView both receive the same RelativeLayout.
     */
    private ActivityCustomerComplaintBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edtFeedbackContent, @NonNull EditTextWithDel edtPhone,
            @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llBottomLayout,
            @NonNull LinearLayout llComplaintHeader, @NonNull RoundLinearLayout llFeedbackContent,
            @NonNull RoundLinearLayout llFeedbackImage, @NonNull LinearLayout llPhone,
            @NonNull RelativeLayout llRootView, @NonNull LinearLayout llTopLayout,
            @NonNull RecyclerView rvUploadFile, @NonNull Switch switchDefaultCar,
            @NonNull TextView txvCompaintType, @NonNull RoundTextView txvSubmitCompaint,
            @NonNull TextView txvWordsNum) {
        this.rootView = rootView;
        this.edtFeedbackContent = edtFeedbackContent;
        this.edtPhone = edtPhone;
        this.line1 = line1;
        this.line2 = line2;
        this.llBottomLayout = llBottomLayout;
        this.llComplaintHeader = llComplaintHeader;
        this.llFeedbackContent = llFeedbackContent;
        this.llFeedbackImage = llFeedbackImage;
        this.llPhone = llPhone;
        this.llRootView = llRootView;
        this.llTopLayout = llTopLayout;
        this.rvUploadFile = rvUploadFile;
        this.switchDefaultCar = switchDefaultCar;
        this.txvCompaintType = txvCompaintType;
        this.txvSubmitCompaint = txvSubmitCompaint;
        this.txvWordsNum = txvWordsNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the layout parameters of the root element are not applied to any container,
        // and the result is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches separately below, so the returned
        // root is the layout's own view; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_customer_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerComplaintBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; its id is then reported.
        int id;
        missingId: {
            id = R.id.edtFeedbackContent;
            EditText edtFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (edtFeedbackContent == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.line1;
            // Because the declared type is View, this lookup checks only that the id is present,
            // not what class the view is.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.llBottomLayout;
            LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.llComplaintHeader;
            LinearLayout llComplaintHeader = ViewBindings.findChildViewById(rootView, id);
            if (llComplaintHeader == null) {
                break missingId;
            }

            id = R.id.llFeedbackContent;
            RoundLinearLayout llFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (llFeedbackContent == null) {
                break missingId;
            }

            id = R.id.llFeedbackImage;
            RoundLinearLayout llFeedbackImage = ViewBindings.findChildViewById(rootView, id);
            if (llFeedbackImage == null) {
                break missingId;
            }

            id = R.id.llPhone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById skips the root; a root of another class
            // throws ClassCastException here, before llTopLayout and the later views are looked
            // up.
            RelativeLayout llRootView = (RelativeLayout) rootView;

            id = R.id.llTopLayout;
            LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTopLayout == null) {
                break missingId;
            }

            id = R.id.rvUploadFile;
            RecyclerView rvUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (rvUploadFile == null) {
                break missingId;
            }

            id = R.id.switchDefaultCar;
            Switch switchDefaultCar = ViewBindings.findChildViewById(rootView, id);
            if (switchDefaultCar == null) {
                break missingId;
            }

            id = R.id.txvCompaintType;
            TextView txvCompaintType = ViewBindings.findChildViewById(rootView, id);
            if (txvCompaintType == null) {
                break missingId;
            }

            id = R.id.txvSubmitCompaint;
            RoundTextView txvSubmitCompaint = ViewBindings.findChildViewById(rootView, id);
            if (txvSubmitCompaint == null) {
                break missingId;
            }

            id = R.id.txvWordsNum;
            TextView txvWordsNum = ViewBindings.findChildViewById(rootView, id);
            if (txvWordsNum == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeeded; rootView is cast a second time for
            // the constructor's first argument.
            return new ActivityCustomerComplaintBinding((RelativeLayout) rootView, edtFeedbackContent,
                    edtPhone, line1, line2, llBottomLayout, llComplaintHeader, llFeedbackContent,
                    llFeedbackImage, llPhone, llRootView, llTopLayout, rvUploadFile, switchDefaultCar,
                    txvCompaintType, txvSubmitCompaint, txvWordsNum);
        }
        // id still holds the lookup that failed; for example, a layout without txvWordsNum
        // produces a message ending in id/txvWordsNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
