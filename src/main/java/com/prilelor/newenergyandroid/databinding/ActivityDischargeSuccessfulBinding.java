/*
 * Gives typed references to the views of the activity_discharge_successful layout, so callers look
 * each one up only once. Both inflate overloads create the layout and pass its root to bind. bind
 * searches for each required child id in a fixed order. It either stops with a
 * NullPointerException naming the first id not found, or hands all the views to the private
 * constructor. The resulting object is immutable: getRoot returns the RelativeLayout that bind was
 * given, and every other field is a view found under it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class ActivityDischargeSuccessfulBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space bottomView;

  @NonNull
  public final TextView labStationName;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlChargeEndTime;

  @NonNull
  public final RelativeLayout rlOrderCode;

  @NonNull
  public final ImageView rtOrderCode;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final RoundTextView txvChargeOrderDetail;

  @NonNull
  public final TextView txvChargeQuantity;

  @NonNull
  public final TextView txvChargingAmount;

  @NonNull
  public final TextView txvDischargeReason;

  @NonNull
  public final TextView txvDischargeTime;

  @NonNull
  public final TextView txvEndTime;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderCodeTitle;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final RoundTextView txvSeeEarnings;

  @NonNull
  public final TextView txvStationName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private ActivityDischargeSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull Space bottomView, @NonNull TextView labStationName,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlBottomLayout,
      @NonNull RelativeLayout rlChargeEndTime, @NonNull RelativeLayout rlOrderCode,
      @NonNull ImageView rtOrderCode, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull RoundTextView txvChargeOrderDetail, @NonNull TextView txvChargeQuantity,
      @NonNull TextView txvChargingAmount, @NonNull TextView txvDischargeReason,
      @NonNull TextView txvDischargeTime, @NonNull TextView txvEndTime,
      @NonNull TextView txvOrderCode, @NonNull TextView txvOrderCodeTitle,
      @NonNull TextView txvResult, @NonNull RoundTextView txvSeeEarnings,
      @NonNull TextView txvStationName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.labStationName = labStationName;
    this.llTitleLayout = llTitleLayout;
    this.rlBottomLayout = rlBottomLayout;
    this.rlChargeEndTime = rlChargeEndTime;
    this.rlOrderCode = rlOrderCode;
    this.rtOrderCode = rtOrderCode;
    this.srlRefresh = srlRefresh;
    this.txvChargeOrderDetail = txvChargeOrderDetail;
    this.txvChargeQuantity = txvChargeQuantity;
    this.txvChargingAmount = txvChargingAmount;
    this.txvDischargeReason = txvDischargeReason;
    this.txvDischargeTime = txvDischargeTime;
    this.txvEndTime = txvEndTime;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderCodeTitle = txvOrderCodeTitle;
    this.txvResult = txvResult;
    this.txvSeeEarnings = txvSeeEarnings;
    this.txvStationName = txvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDischargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDischargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return parent instead of
    // the layout's root, and bind needs the root; parent is still used to create the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_discharge_successful, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all required ids, whether inflated here or already
   * present; the view itself must be a RelativeLayout or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDischargeSuccessfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id it was
    // searching for, which skips the return and falls through to the error code below.
    missingId: {
      id = R.id.bottomView;
      // The generic lookup casts to the declared local type, so a view of another class under this
      // id throws ClassCastException here instead of the missing-view error.
      Space bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Lookups run in this order: if bottomView is found but labStationName is not, id is left at
      // R.id.labStationName and the message names that view, even when later views are missing
      // too.
      id = R.id.labStationName;
      TextView labStationName = ViewBindings.findChildViewById(rootView, id);
      if (labStationName == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomLayout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rlChargeEndTime;
      RelativeLayout rlChargeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEndTime == null) {
        break missingId;
      }

      id = R.id.rlOrderCode;
      RelativeLayout rlOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCode == null) {
        break missingId;
      }

      id = R.id.rtOrderCode;
      ImageView rtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rtOrderCode == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.txvChargeOrderDetail;
      RoundTextView txvChargeOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeOrderDetail == null) {
        break missingId;
      }

      id = R.id.txvChargeQuantity;
      TextView txvChargeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeQuantity == null) {
        break missingId;
      }

      id = R.id.txvChargingAmount;
      TextView txvChargingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingAmount == null) {
        break missingId;
      }

      id = R.id.txvDischargeReason;
      TextView txvDischargeReason = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeReason == null) {
        break missingId;
      }

      id = R.id.txvDischargeTime;
      TextView txvDischargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeTime == null) {
        break missingId;
      }

      id = R.id.txvEndTime;
      TextView txvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvEndTime == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderCodeTitle;
      TextView txvOrderCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCodeTitle == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvSeeEarnings;
      RoundTextView txvSeeEarnings = ViewBindings.findChildViewById(rootView, id);
      if (txvSeeEarnings == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityDischargeSuccessfulBinding((RelativeLayout) rootView, bottomView,
          labStationName, llTitleLayout, rlBottomLayout, rlChargeEndTime, rlOrderCode, rtOrderCode,
          srlRefresh, txvChargeOrderDetail, txvChargeQuantity, txvChargingAmount,
          txvDischargeReason, txvDischargeTime, txvEndTime, txvOrderCode, txvOrderCodeTitle,
          txvResult, txvSeeEarnings, txvStationName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind: it never returns null for an incomplete
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
