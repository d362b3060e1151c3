/*
 * Holds typed references to the views of the activity_recharge_history layout: a LinearLayout
 * root, a FrameLayout and a RecyclerView. inflate creates the tree and passes its root to bind.
 * bind finds the two children by id, first frlScreenDialog and then rvRechargeHistory, and throws
 * a NullPointerException naming the first one absent. The fields are final and set only through
 * bind, so each binding keeps the views it was built from.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frlScreenDialog;

  @NonNull
  public final RecyclerView rvRechargeHistory;

  private ActivityRechargeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frlScreenDialog, @NonNull RecyclerView rvRechargeHistory) {
    this.rootView = rootView;
    this.frlScreenDialog = frlScreenDialog;
    this.rvRechargeHistory = rvRechargeHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attaching, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by addView instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed the lookup.
    int id;
    missingId: {
      id = R.id.frlScreenDialog;
      // A view found with this id but of another class throws ClassCastException here, not the
      // missing-view exception.
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.rvRechargeHistory;
      RecyclerView rvRechargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException.
      return new ActivityRechargeHistoryBinding((LinearLayout) rootView, frlScreenDialog,
          rvRechargeHistory);
    }
    // Example: with frlScreenDialog present and rvRechargeHistory absent, id was last set to
    // rvRechargeHistory, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
