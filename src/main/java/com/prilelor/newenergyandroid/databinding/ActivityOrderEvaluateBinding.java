/*
 * Binds the activity_order_evaluate layout to typed fields. inflate loads the layout and hands its
 * root to bind. bind finds nine child views by id, among them two RecyclerViews and a rating bar
 * from per.wsj.library, and reuses the root itself as rlRootView. If all are found it builds an
 * immutable holder; the first id not found raises a NullPointerException naming it. rootView and
 * rlRootView reference the same RelativeLayout, so getRoot() and rlRootView give the same view.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

import per.wsj.library.AndRatingBar;

public final class ActivityOrderEvaluateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as rlRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnSubmitScore;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final LinearLayout llBottomSubmit;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final per.wsj.library.AndRatingBar rbScore;

  /**
   * Not looked up by id: bind fills it by casting the root, so it can never cause the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvUploadFile;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvStationName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field ends up null.
   */
  private ActivityOrderEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnSubmitScore, @NonNull EditText edtRemark,
      @NonNull LinearLayout llBottomSubmit, @NonNull LinearLayout llTitleLayout,
      @NonNull per.wsj.library.AndRatingBar rbScore, @NonNull RelativeLayout rlRootView,
      @NonNull RecyclerView rvCommentList, @NonNull RecyclerView rvUploadFile,
      @NonNull TextView txvOrderNo, @NonNull TextView txvStationName) {
    this.rootView = rootView;
    this.btnSubmitScore = btnSubmitScore;
    this.edtRemark = edtRemark;
    this.llBottomSubmit = llBottomSubmit;
    this.llTitleLayout = llTitleLayout;
    this.rbScore = rbScore;
    this.rlRootView = rlRootView;
    this.rvCommentList = rvCommentList;
    this.rvUploadFile = rvUploadFile;
    this.txvOrderNo = txvOrderNo;
    this.txvStationName = txvStationName;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use RelativeLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_order_evaluate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSubmitScore;
      RoundTextView btnSubmitScore = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitScore == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.llBottomSubmit;
      LinearLayout llBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSubmit == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rbScore;
      // findChildViewById takes its type from this assignment, so a view with this id of another
      // class throws ClassCastException instead of returning null.
      per.wsj.library.AndRatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      // This cast runs between the rbScore lookup and the rvCommentList lookup; a root that is not
      // a RelativeLayout throws ClassCastException here, before the last four lookups run.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.rvUploadFile;
      RecyclerView rvUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadFile == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as the already cast rlRootView.
      return new ActivityOrderEvaluateBinding((RelativeLayout) rootView, btnSubmitScore, edtRemark,
          llBottomSubmit, llTitleLayout, rbScore, rlRootView, rvCommentList, rvUploadFile,
          txvOrderNo, txvStationName);
    }
    // Example: if only rvUploadFile is absent, the checks break with id set to R.id.rvUploadFile,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
