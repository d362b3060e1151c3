/*
 * Holds direct references to the views of the offline order detail layout, so callers can read and
 * set them without repeated lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or from bind alone on a hierarchy that is
 * already inflated. bind looks up each child view by id in a fixed order and stops at the first
 * one missing. Once every view is found, it passes them to the private constructor, after which
 * the fields are final and never change. getRoot returns the same root view that bind received.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.ArcHeaderView;

public final class ActivityNicOfflineOrderDetailBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind passes the same cast root for this field and
   * for the public rootMain, so both refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArcHeaderView arcHeaderView;

  @NonNull
  public final ImageView imvChargeIcon1;

  @NonNull
  public final ImageView imvChargeIcon2;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imvChargeLine;

  @NonNull
  public final LinearLayout llChargeInfo;

  @NonNull
  public final LinearLayout llChargeInfo3;

  @NonNull
  public final RelativeLayout rlOrderInfoBg;

  @NonNull
  public final RelativeLayout rlOrderInfoBg3;

  /**
   * Not a looked-up child: bind assigns the root itself here, so this is the FrameLayout that
   * getRoot also returns.
   */
  @NonNull
  public final FrameLayout rootMain;

  @NonNull
  public final TextView txvChargeCapacity;

  @NonNull
  public final TextView txvChargeCapacity3;

  @NonNull
  public final TextView txvChargeCapacityLab;

  @NonNull
  public final TextView txvChargeCapacityLab3;

  @NonNull
  public final TextView txvChargeTime;

  @NonNull
  public final TextView txvChargeTime3;

  @NonNull
  public final TextView txvChargeTimeLab;

  @NonNull
  public final TextView txvChargeTimeLab3;

  @NonNull
  public final TextView txvEndDate;

  @NonNull
  public final TextView txvEndTime;

  @NonNull
  public final TextView txvStartDate;

  @NonNull
  public final TextView txvStartTime;

  @NonNull
  public final TextView txvStopReason;

  @NonNull
  public final TextView txvStopReason3;

  /**
   * Private, so instances come only from bind, which reaches this point only after every lookup
   * returned non-null. It only stores references and does no lookup of its own.
   */
  private ActivityNicOfflineOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ArcHeaderView arcHeaderView, @NonNull ImageView imvChargeIcon1,
      @NonNull ImageView imvChargeIcon2, @NonNull View imvChargeLine,
      @NonNull LinearLayout llChargeInfo, @NonNull LinearLayout llChargeInfo3,
      @NonNull RelativeLayout rlOrderInfoBg, @NonNull RelativeLayout rlOrderInfoBg3,
      @NonNull FrameLayout rootMain, @NonNull TextView txvChargeCapacity,
      @NonNull TextView txvChargeCapacity3, @NonNull TextView txvChargeCapacityLab,
      @NonNull TextView txvChargeCapacityLab3, @NonNull TextView txvChargeTime,
      @NonNull TextView txvChargeTime3, @NonNull TextView txvChargeTimeLab,
      @NonNull TextView txvChargeTimeLab3, @NonNull TextView txvEndDate,
      @NonNull TextView txvEndTime, @NonNull TextView txvStartDate, @NonNull TextView txvStartTime,
      @NonNull TextView txvStopReason, @NonNull TextView txvStopReason3) {
    this.rootView = rootView;
    this.arcHeaderView = arcHeaderView;
    this.imvChargeIcon1 = imvChargeIcon1;
    this.imvChargeIcon2 = imvChargeIcon2;
    this.imvChargeLine = imvChargeLine;
    this.llChargeInfo = llChargeInfo;
    this.llChargeInfo3 = llChargeInfo3;
    this.rlOrderInfoBg = rlOrderInfoBg;
    this.rlOrderInfoBg3 = rlOrderInfoBg3;
    this.rootMain = rootMain;
    this.txvChargeCapacity = txvChargeCapacity;
    this.txvChargeCapacity3 = txvChargeCapacity3;
    this.txvChargeCapacityLab = txvChargeCapacityLab;
    this.txvChargeCapacityLab3 = txvChargeCapacityLab3;
    this.txvChargeTime = txvChargeTime;
    this.txvChargeTime3 = txvChargeTime3;
    this.txvChargeTimeLab = txvChargeTimeLab;
    this.txvChargeTimeLab3 = txvChargeTimeLab3;
    this.txvEndDate = txvEndDate;
    this.txvEndTime = txvEndTime;
    this.txvStartDate = txvStartDate;
    this.txvStartTime = txvStartTime;
    this.txvStopReason = txvStopReason;
    this.txvStopReason3 = txvStopReason3;
  }

  /**
   * Returns the root passed to bind, typed as FrameLayout because bind cast it to that type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's XML layout params are not resolved against a
   * parent. The caller must place getRoot() in a view tree itself.
   */
  @NonNull
  public static ActivityNicOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to resolve the root's layout params, always with attach set to
   * false, then adds the root by hand when attachToParent is true. attachToParent true therefore
   * needs a non-null parent. If a child is missing, bind throws after the root has already been
   * added to parent.
   */
  @NonNull
  public static ActivityNicOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nic_offline_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicOfflineOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Views are checked in this fixed order, and only the first missing one is reported. If both
      // imvChargeIcon2 and txvEndDate are absent, for example, the error names imvChargeIcon2.
      id = R.id.arcHeaderView;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment. A view with this id but a different class therefore throws ClassCastException
      // instead of giving null.
      ArcHeaderView arcHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (arcHeaderView == null) {
        break missingId;
      }

      id = R.id.imvChargeIcon1;
      ImageView imvChargeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imvChargeIcon1 == null) {
        break missingId;
      }

      id = R.id.imvChargeIcon2;
      ImageView imvChargeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imvChargeIcon2 == null) {
        break missingId;
      }

      id = R.id.imvChargeLine;
      View imvChargeLine = ViewBindings.findChildViewById(rootView, id);
      if (imvChargeLine == null) {
        break missingId;
      }

      id = R.id.llChargeInfo;
      LinearLayout llChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChargeInfo == null) {
        break missingId;
      }

      id = R.id.llChargeInfo3;
      LinearLayout llChargeInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llChargeInfo3 == null) {
        break missingId;
      }

      id = R.id.rlOrderInfoBg;
      RelativeLayout rlOrderInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderInfoBg == null) {
        break missingId;
      }

      id = R.id.rlOrderInfoBg3;
      RelativeLayout rlOrderInfoBg3 = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderInfoBg3 == null) {
        break missingId;
      }

      // The root itself serves as rootMain, so no lookup or null check is needed and id keeps its
      // previous value. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout rootMain = (FrameLayout) rootView;

      id = R.id.txvChargeCapacity;
      TextView txvChargeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacity == null) {
        break missingId;
      }

      id = R.id.txvChargeCapacity3;
      TextView txvChargeCapacity3 = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacity3 == null) {
        break missingId;
      }

      id = R.id.txvChargeCapacityLab;
      TextView txvChargeCapacityLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacityLab == null) {
        break missingId;
      }

      id = R.id.txvChargeCapacityLab3;
      TextView txvChargeCapacityLab3 = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacityLab3 == null) {
        break missingId;
      }

      id = R.id.txvChargeTime;
      TextView txvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTime == null) {
        break missingId;
      }

      id = R.id.txvChargeTime3;
      TextView txvChargeTime3 = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTime3 == null) {
        break missingId;
      }

      id = R.id.txvChargeTimeLab;
      TextView txvChargeTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTimeLab == null) {
        break missingId;
      }

      id = R.id.txvChargeTimeLab3;
      TextView txvChargeTimeLab3 = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTimeLab3 == null) {
        break missingId;
      }

      id = R.id.txvEndDate;
      TextView txvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txvEndDate == null) {
        break missingId;
      }

      id = R.id.txvEndTime;
      TextView txvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvEndTime == null) {
        break missingId;
      }

      id = R.id.txvStartDate;
      TextView txvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txvStartDate == null) {
        break missingId;
      }

      id = R.id.txvStartTime;
      TextView txvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStartTime == null) {
        break missingId;
      }

      id = R.id.txvStopReason;
      TextView txvStopReason = ViewBindings.findChildViewById(rootView, id);
      if (txvStopReason == null) {
        break missingId;
      }

      id = R.id.txvStopReason3;
      TextView txvStopReason3 = ViewBindings.findChildViewById(rootView, id);
      if (txvStopReason3 == null) {
        break missingId;
      }

      // Passes the root twice, once as the private rootView and once as rootMain, so both fields
      // hold the same object.
      return new ActivityNicOfflineOrderDetailBinding((FrameLayout) rootView, arcHeaderView,
          imvChargeIcon1, imvChargeIcon2, imvChargeLine, llChargeInfo, llChargeInfo3, rlOrderInfoBg,
          rlOrderInfoBg3, rootMain, txvChargeCapacity, txvChargeCapacity3, txvChargeCapacityLab,
          txvChargeCapacityLab3, txvChargeTime, txvChargeTime3, txvChargeTimeLab, txvChargeTimeLab3,
          txvEndDate, txvEndTime, txvStartDate, txvStartTime, txvStopReason, txvStopReason3);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName gives the
    // package:type/entry form, so a missing txvEndDate yields a message ending in id/txvEndDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
