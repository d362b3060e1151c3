/*
 * Looks up the nine TextViews of activity_order_settlement_details under a LinearLayout root and
 * keeps them in public final fields. inflate builds the tree and hands it to bind. bind checks
 * each id in turn and then does one of two things: it calls the private constructor with every
 * view found, or it throws for the first view missing. A binding therefore never holds a null
 * field.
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
 * Holds typed references to the views of activity_order_settlement_details, found once in bind.
 */
public final class ActivityOrderSettlementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvChargingPower;

  @NonNull
  public final TextView txvChargingTime;

  @NonNull
  public final TextView txvCloseCause;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvElectricityFee;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvPayAmount;

  @NonNull
  public final TextView txvServiceFee;

  /**
   * Private, so every instance comes through bind with all views already checked.
   */
  private ActivityOrderSettlementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvChargingPower,
      @NonNull TextView txvChargingTime,
      @NonNull TextView txvCloseCause,
      @NonNull TextView txvCreateTime,
      @NonNull TextView txvElectricityFee,
      @NonNull TextView txvOrderAmount,
      @NonNull TextView txvOrderCode,
      @NonNull TextView txvPayAmount,
      @NonNull TextView txvServiceFee) {
    this.rootView = rootView;
    this.txvChargingPower = txvChargingPower;
    this.txvChargingTime = txvChargingTime;
    this.txvCloseCause = txvCloseCause;
    this.txvCreateTime = txvCreateTime;
    this.txvElectricityFee = txvElectricityFee;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderCode = txvOrderCode;
    this.txvPayAmount = txvPayAmount;
    this.txvServiceFee = txvServiceFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the root itself; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_settlement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSettlementDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still names the view being looked up after a break.
    int id;
    // A break leaves only this block and skips the return, falling through to the throw.
    missingId: {
      id = R.id.txvChargingPower;
      // Searches the views below rootView, not rootView itself. When two views share an id, the
      // first one found is taken.
      TextView txvChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingPower == null) {
        break missingId;
      }

      id = R.id.txvChargingTime;
      TextView txvChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingTime == null) {
        break missingId;
      }

      // Example: if only txvCloseCause is absent, the first two lookups succeed, id holds
      // R.id.txvCloseCause when the block is left, and the message names that id.
      id = R.id.txvCloseCause;
      TextView txvCloseCause = ViewBindings.findChildViewById(rootView, id);
      if (txvCloseCause == null) {
        break missingId;
      }

      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
        break missingId;
      }

      id = R.id.txvElectricityFee;
      TextView txvElectricityFee = ViewBindings.findChildViewById(rootView, id);
      if (txvElectricityFee == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvPayAmount;
      TextView txvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPayAmount == null) {
        break missingId;
      }

      id = R.id.txvServiceFee;
      TextView txvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceFee == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root of another ViewGroup class fails here with
      // ClassCastException even when every id was found.
      return new ActivityOrderSettlementDetailsBinding((LinearLayout) rootView, txvChargingPower, txvChargingTime, txvCloseCause, txvCreateTime, txvElectricityFee, txvOrderAmount, txvOrderCode, txvPayAmount, txvServiceFee);
    }
    // getResourceName gives the form package:id/name, for example ending in id/txvCloseCause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
