/*
 * Binds the activity_car_model_feedback layout: a multiline feedback EditText, a phone field of
 * the custom EditTextWithDel type, a RecyclerView for uploads, a submit RoundTextView and a
 * word-count TextView. The inflate overloads build the tree and delegate to bind, which looks up
 * each child by id in a fixed order and then builds the immutable binding. The root LinearLayout
 * is also exposed as llRootView. A missing id stops the bind with a NullPointerException that
 * names the first id not found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCarModelFeedbackBinding implements ViewBinding {
    /**
     * The root returned by getRoot(); it is the same object as llRootView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtFeedbackContent;

    @NonNull
    public final EditTextWithDel edtPhone;

    /**
     * Not looked up by id: bind assigns the cast root, so any id it has in the layout plays no
     * part.
     */
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final RecyclerView rvUploadFile;

    @NonNull
    public final RoundTextView txvCarModelFeedbackSubmit;

    @NonNull
    public final TextView txvWordsNum;

    /**
     * Only bind calls this, after checking every child for null.
     */
    private ActivityCarModelFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edtFeedbackContent, @NonNull EditTextWithDel edtPhone,
            @NonNull LinearLayout llRootView, @NonNull RecyclerView rvUploadFile,
            @NonNull RoundTextView txvCarModelFeedbackSubmit, @NonNull TextView txvWordsNum) {
        this.rootView = rootView;
        this.edtFeedbackContent = edtFeedbackContent;
        this.edtPhone = edtPhone;
        this.llRootView = llRootView;
        this.rvUploadFile = rvUploadFile;
        this.txvCarModelFeedbackSubmit = txvCarModelFeedbackSubmit;
        this.txvWordsNum = txvWordsNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Callers use this view as the content view or add it to a container.
        return rootView;
    }

    @NonNull
    public static ActivityCarModelFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarModelFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the return value stays the layout root; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_car_model_feedback, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarModelFeedbackBinding bind(@NonNull View rootView) {
        // The id of the most recent lookup, reported by the error path after a break.
        int id;
        missingId: {
            id = R.id.edtFeedbackContent;
            EditText edtFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (edtFeedbackContent == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            // The generic lookup casts to EditTextWithDel without a check, so the layout must
            // declare this id on that custom class.
            EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            // Placed between lookups but only casts the root, so it cannot trigger the missing-id
            // path; a non-LinearLayout root throws ClassCastException.
            LinearLayout llRootView = (LinearLayout) rootView;

            id = R.id.rvUploadFile;
            RecyclerView rvUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (rvUploadFile == null) {
                break missingId;
            }

            id = R.id.txvCarModelFeedbackSubmit;
            RoundTextView txvCarModelFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txvCarModelFeedbackSubmit == null) {
                break missingId;
            }

            id = R.id.txvWordsNum;
            TextView txvWordsNum = ViewBindings.findChildViewById(rootView, id);
            if (txvWordsNum == null) {
                break missingId;
            }

            // The root cast is repeated for the rootView field, so rootView and llRootView end up
            // as the same reference.
            return new ActivityCarModelFeedbackBinding((LinearLayout) rootView, edtFeedbackContent,
                    edtPhone, llRootView, rvUploadFile, txvCarModelFeedbackSubmit, txvWordsNum);
        }
        // Example: if txvWordsNum is absent, every earlier lookup has passed, id is
        // R.id.txvWordsNum, and the message ends with id/txvWordsNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
