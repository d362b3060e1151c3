/*
 * Gives typed access to the views of the activity_customer_feedback layout. inflate inflates it,
 * attaches it to parent only on request, and calls bind. bind looks up nine views by id in a fixed
 * order, takes the root as llRootView, and builds the binding through the private constructor. A
 * missing id stops bind with a NullPointerException naming the first one not found, so every field
 * of a returned object is non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityCustomerFeedbackBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also exposed publicly as llRootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A plain EditText, while edtPhone below uses EditTextWithDel; each must match its declared
     * class in the layout, or bind throws ClassCastException.
     */
    @NonNull
    public final EditText edtFeedbackContent;

    @NonNull
    public final EditTextWithDel edtPhone;

    @NonNull
    public final LinearLayout llBottomLayout;

    @NonNull
    public final RoundLinearLayout llFeedbackContent;

    @NonNull
    public final RoundLinearLayout llFeedbackImage;

    /**
     * Not a separate child view: bind assigns the root here by cast.
     */
    @NonNull
    public final RelativeLayout llRootView;

    @NonNull
    public final LinearLayout llTopLayout;

    /**
     * bind only finds this RecyclerView; attaching an adapter or layout manager is left to the
     * caller.
     */
    @NonNull
    public final RecyclerView rvUploadFile;

    @NonNull
    public final RoundTextView txvSubmitFeedback;

    @NonNull
    public final TextView txvWordsNum;

    /**
     * Stores references only; rootView and llRootView both receive the same RelativeLayout.
     */
    private ActivityCustomerFeedbackBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edtFeedbackContent, @NonNull EditTextWithDel edtPhone,
            @NonNull LinearLayout llBottomLayout, @NonNull RoundLinearLayout llFeedbackContent,
            @NonNull RoundLinearLayout llFeedbackImage, @NonNull RelativeLayout llRootView,
            @NonNull LinearLayout llTopLayout, @NonNull RecyclerView rvUploadFile,
            @NonNull RoundTextView txvSubmitFeedback, @NonNull TextView txvWordsNum) {
        this.rootView = rootView;
        this.edtFeedbackContent = edtFeedbackContent;
        this.edtPhone = edtPhone;
        this.llBottomLayout = llBottomLayout;
        this.llFeedbackContent = llFeedbackContent;
        this.llFeedbackImage = llFeedbackImage;
        this.llRootView = llRootView;
        this.llTopLayout = llTopLayout;
        this.rvUploadFile = rvUploadFile;
        this.txvSubmitFeedback = txvSubmitFeedback;
        this.txvWordsNum = txvWordsNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that bind received, so every field refers to a view inside it.
        return rootView;
    }

    @NonNull
    public static ActivityCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: root layout parameters are not resolved against any container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root; parent still
        // shapes its layout parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_customer_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerFeedbackBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; its id is then reported.
        int id;
        // Nine lookups follow in field order; the first null result breaks out with id set to that
        // view's id.
        missingId: {
            id = R.id.edtFeedbackContent;
            // findChildViewById searches below rootView but never matches rootView itself, and the
            // assignment casts the result to EditText.
            EditText edtFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (edtFeedbackContent == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.llBottomLayout;
            LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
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

            // Taken by cast, since the root cannot be found by id below itself; a root that is not
            // a RelativeLayout throws ClassCastException here, before llTopLayout is looked up.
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

            id = R.id.txvSubmitFeedback;
            RoundTextView txvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
            if (txvSubmitFeedback == null) {
                break missingId;
            }

            id = R.id.txvWordsNum;
            TextView txvWordsNum = ViewBindings.findChildViewById(rootView, id);
            if (txvWordsNum == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is cast again for the first
            // constructor argument.
            return new ActivityCustomerFeedbackBinding((RelativeLayout) rootView, edtFeedbackContent,
                    edtPhone, llBottomLayout, llFeedbackContent, llFeedbackImage, llRootView,
                    llTopLayout, rvUploadFile, txvSubmitFeedback, txvWordsNum);
        }
        // id still holds the failed lookup, so the message names that view, e.g. "Missing required
        // view with ID: com.prilelor.newenergyandroid:id/rvUploadFile".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and is not caught in this class, so it passes out of bind and
        // both inflate overloads; a caller that must survive a missing view has to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
