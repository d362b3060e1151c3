/*
 * Gives typed access to the activity_my_transactions_record layout, whose LinearLayout root holds
 * a FrameLayout and a RecyclerView. The inflate overloads inflate the layout and hand its root to
 * bind. bind finds both children by ID, first frlScreenDialog and then rvTransRecord. It throws
 * with the missing view's resource name when either is absent.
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

public final class ActivityMyTransactionsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frlScreenDialog;

  @NonNull
  public final RecyclerView rvTransRecord;

  private ActivityMyTransactionsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frlScreenDialog, @NonNull RecyclerView rvTransRecord) {
    this.rootView = rootView;
    this.frlScreenDialog = frlScreenDialog;
    this.rvTransRecord = rvTransRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTransactionsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTransactionsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_transactions_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTransactionsRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.frlScreenDialog;
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.rvTransRecord;
      RecyclerView rvTransRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTransRecord == null) {
        break missingId;
      }

      return new ActivityMyTransactionsRecordBinding((LinearLayout) rootView, frlScreenDialog,
          rvTransRecord);
    }
    // id holds whichever of the two IDs was being looked up when the break happened, so the
    // message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
