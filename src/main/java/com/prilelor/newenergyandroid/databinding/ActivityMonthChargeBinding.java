/*
 * Binds the activity_month_charge layout: a RelativeLayout root holding top and bottom containers,
 * a money section, a RecyclerView, a RoundTextView and several TextViews. inflate creates the tree
 * and delegates to bind. bind resolves each child by id in a fixed order and stops at the first
 * one absent, throwing with its resource name. One field, rlRootView, is not looked up at all but
 * taken from the root itself, so it and getRoot() return the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMonthChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout rlMoney;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RecyclerView rvMyCarList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvActualAmountLab;

  @NonNull
  public final TextView txvActualAmountTag;

  @NonNull
  public final TextView txvParkingLot;

  /**
   * Typed as the app's RoundTextView, so the view at this id must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView txvPay;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvTime;

  private ActivityMonthChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout rlMoney,
      @NonNull RelativeLayout rlRootView, @NonNull RecyclerView rvMyCarList,
      @NonNull LinearLayout topLayout, @NonNull TextView txvActualAmount,
      @NonNull TextView txvActualAmountLab, @NonNull TextView txvActualAmountTag,
      @NonNull TextView txvParkingLot, @NonNull RoundTextView txvPay,
      @NonNull TextView txvPlateNumber, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rlMoney = rlMoney;
    this.rlRootView = rlRootView;
    this.rvMyCarList = rvMyCarList;
    this.topLayout = topLayout;
    this.txvActualAmount = txvActualAmount;
    this.txvActualAmountLab = txvActualAmountLab;
    this.txvActualAmountTag = txvActualAmountTag;
    this.txvParkingLot = txvParkingLot;
    this.txvPay = txvPay;
    this.txvPlateNumber = txvPlateNumber;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root. The flag is honoured by the
    // addView below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_month_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthChargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names bottomLayout
      // before rlMoney, and so on down to txvTime.
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rlMoney;
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      // No findChildViewById and no null check here: the root itself is used for rlRootView. This
      // cast throws ClassCastException if the root is not a RelativeLayout, before any later
      // lookup runs.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rvMyCarList;
      RecyclerView rvMyCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCarList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvActualAmountLab;
      TextView txvActualAmountLab = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmountLab == null) {
        break missingId;
      }

      id = R.id.txvActualAmountTag;
      TextView txvActualAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmountTag == null) {
        break missingId;
      }

      id = R.id.txvParkingLot;
      TextView txvParkingLot = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingLot == null) {
        break missingId;
      }

      id = R.id.txvPay;
      RoundTextView txvPay = ViewBindings.findChildViewById(rootView, id);
      if (txvPay == null) {
        break missingId;
      }

      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both root arguments receive the same
      // view.
      return new ActivityMonthChargeBinding((RelativeLayout) rootView, bottomLayout, rlMoney,
          rlRootView, rvMyCarList, topLayout, txvActualAmount, txvActualAmountLab, txvActualAmountTag,
          txvParkingLot, txvPay, txvPlateNumber, txvTime);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName
    // resolves it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
