/*
 * Holds references to the six TextViews of the activity_refund_record_detail layout under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which looks the ids up in
 * order from txvAccountOfMoney to txvTransactionCode and constructs the binding only when all six
 * are found. A failed lookup stops the chain there and becomes a NullPointerException carrying
 * that id's resource name, so no partly filled binding is returned.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityRefundRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvAccountOfMoney;

  @NonNull
  public final TextView txvRefundCode;

  @NonNull
  public final TextView txvRefundMethod;

  @NonNull
  public final TextView txvRefundStatus;

  @NonNull
  public final TextView txvRefundTime;

  @NonNull
  public final TextView txvTransactionCode;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityRefundRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvAccountOfMoney, @NonNull TextView txvRefundCode,
      @NonNull TextView txvRefundMethod, @NonNull TextView txvRefundStatus,
      @NonNull TextView txvRefundTime, @NonNull TextView txvTransactionCode) {
    this.rootView = rootView;
    this.txvAccountOfMoney = txvAccountOfMoney;
    this.txvRefundCode = txvRefundCode;
    this.txvRefundMethod = txvRefundMethod;
    this.txvRefundStatus = txvRefundStatus;
    this.txvRefundTime = txvRefundTime;
    this.txvTransactionCode = txvTransactionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, using parent only for
    // its layout params.
    View root = inflater.inflate(R.layout.activity_refund_record_detail, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break from anywhere in this block skips the constructor and lands on the throw after it.
    missingId: {
      id = R.id.txvAccountOfMoney;
      TextView txvAccountOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountOfMoney == null) {
        break missingId;
      }

      id = R.id.txvRefundCode;
      TextView txvRefundCode = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundCode == null) {
        break missingId;
      }

      id = R.id.txvRefundMethod;
      TextView txvRefundMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundMethod == null) {
        break missingId;
      }

      id = R.id.txvRefundStatus;
      TextView txvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundStatus == null) {
        break missingId;
      }

      id = R.id.txvRefundTime;
      TextView txvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundTime == null) {
        break missingId;
      }

      id = R.id.txvTransactionCode;
      TextView txvTransactionCode = ViewBindings.findChildViewById(rootView, id);
      if (txvTransactionCode == null) {
        break missingId;
      }

      // Every lookup above succeeded; the root cast throws ClassCastException if the view given to
      // bind is not a LinearLayout.
      return new ActivityRefundRecordDetailBinding((LinearLayout) rootView, txvAccountOfMoney,
          txvRefundCode, txvRefundMethod, txvRefundStatus, txvRefundTime, txvTransactionCode);
    }
    // For example, a layout lacking txvRefundStatus passes the first three checks, breaks with id
    // set to R.id.txvRefundStatus, and reports that name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
