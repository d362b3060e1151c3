/*
 * Binds the activity_payment_fail layout, a LinearLayout root holding five TextViews for charge
 * quantity, charge time, charging amount, end SOC and a remark. inflate always funnels into bind,
 * which resolves the five ids in that order and constructs the binding only when all are present.
 * Otherwise bind throws a NullPointerException naming the first missing id.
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

/**
 * Immutable once built: the fields are final and set once by the private constructor called from
 * bind.
 */
public final class ActivityPaymentFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvChargeQuantity;

  @NonNull
  public final TextView txvChargeTime;

  @NonNull
  public final TextView txvChargingAmount;

  @NonNull
  public final TextView txvEndSoc;

  @NonNull
  public final TextView txvRemark;

  private ActivityPaymentFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvChargeQuantity, @NonNull TextView txvChargeTime,
      @NonNull TextView txvChargingAmount, @NonNull TextView txvEndSoc,
      @NonNull TextView txvRemark) {
    this.rootView = rootView;
    this.txvChargeQuantity = txvChargeQuantity;
    this.txvChargeTime = txvChargeTime;
    this.txvChargingAmount = txvChargingAmount;
    this.txvEndSoc = txvEndSoc;
    this.txvRemark = txvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation while the inflater is told not to attach. Attachment
    // happens in the addView branch, which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // A lookup returning null breaks out of the labeled block with id still set, so later
      // lookups are skipped.
      id = R.id.txvChargeQuantity;
      TextView txvChargeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeQuantity == null) {
        break missingId;
      }

      id = R.id.txvChargeTime;
      TextView txvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTime == null) {
        break missingId;
      }

      id = R.id.txvChargingAmount;
      TextView txvChargingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingAmount == null) {
        break missingId;
      }

      id = R.id.txvEndSoc;
      TextView txvEndSoc = ViewBindings.findChildViewById(rootView, id);
      if (txvEndSoc == null) {
        break missingId;
      }

      id = R.id.txvRemark;
      TextView txvRemark = ViewBindings.findChildViewById(rootView, id);
      if (txvRemark == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout.
      return new ActivityPaymentFailBinding((LinearLayout) rootView, txvChargeQuantity,
          txvChargeTime, txvChargingAmount, txvEndSoc, txvRemark);
    }
    // For example, with txvChargeTime absent, id holds R.id.txvChargeTime and the message reports
    // its full resource name; txvChargingAmount and the rest were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
