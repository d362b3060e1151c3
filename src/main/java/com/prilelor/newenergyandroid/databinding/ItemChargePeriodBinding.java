/*
 * Binds one charge-period row from item_charge_period, a LinearLayout root with start and end
 * times, capacity, price and total money texts. It also holds a rounded type label. Both inflate
 * overloads route through bind, which looks up all six children in order. The private constructor
 * only runs once every child is present, so callers can write to any field without null checks.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemChargePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvChargeCapacity;

  @NonNull
  public final TextView txvChargePrice;

  @NonNull
  public final TextView txvChargeTotalMoney;

  @NonNull
  public final TextView txvEndTime;

  @NonNull
  public final TextView txvStartTime;

  @NonNull
  public final RoundTextView txvType;

  private ItemChargePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvChargeCapacity, @NonNull TextView txvChargePrice,
      @NonNull TextView txvChargeTotalMoney, @NonNull TextView txvEndTime,
      @NonNull TextView txvStartTime, @NonNull RoundTextView txvType) {
    this.rootView = rootView;
    this.txvChargeCapacity = txvChargeCapacity;
    this.txvChargePrice = txvChargePrice;
    this.txvChargeTotalMoney = txvChargeTotalMoney;
    this.txvEndTime = txvEndTime;
    this.txvStartTime = txvStartTime;
    this.txvType = txvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached while still letting the parent shape the root's layout parameters.
    View root = inflater.inflate(R.layout.item_charge_period, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the single-argument inflate avoids this by passing
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargePeriodBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Lookups follow the constructor's order, capacity through type, and id tracks the one being
    // searched; e.g. if txvEndTime is missing, the first three are found and the error names
    // txvEndTime.
    missingId: {
      id = R.id.txvChargeCapacity;
      TextView txvChargeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacity == null) {
        break missingId;
      }

      id = R.id.txvChargePrice;
      TextView txvChargePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvChargePrice == null) {
        break missingId;
      }

      id = R.id.txvChargeTotalMoney;
      TextView txvChargeTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTotalMoney == null) {
        break missingId;
      }

      id = R.id.txvEndTime;
      TextView txvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvEndTime == null) {
        break missingId;
      }

      id = R.id.txvStartTime;
      TextView txvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStartTime == null) {
        break missingId;
      }

      // txvType is looked up as a RoundTextView, unlike the plain TextView siblings, matching the
      // field type.
      id = R.id.txvType;
      RoundTextView txvType = ViewBindings.findChildViewById(rootView, id);
      if (txvType == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemChargePeriodBinding((LinearLayout) rootView, txvChargeCapacity, txvChargePrice,
          txvChargeTotalMoney, txvEndTime, txvStartTime, txvType);
    }
    // Only a failed lookup leads here, so id names one of the six children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
