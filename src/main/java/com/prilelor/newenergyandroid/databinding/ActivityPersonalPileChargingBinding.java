/*
 * Turns the charging screen's layout into one object that holds typed references to its views.
 * inflate builds the view tree from R.layout.activity_personal_pile_charging and hands its root to
 * bind. bind looks up each required id under that root and passes all the results to the private
 * constructor. Every field is final and set once, so the binding fixes which view objects are
 * used, not what they show. bind throws at the first id it cannot find, so a layout lacking any of
 * these views fails when the binding is made, not later when a field is read.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * View binding of res/layout/activity_personal_pile_charging.xml (NicChargingActivity).
 */
public final class ActivityPersonalPileChargingBinding implements ViewBinding {
  /**
   * This is the LinearLayout that bind received, cast from View. It is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imvDevice;
  @NonNull
  public final NiceImageView imvUserAvatar;
  @NonNull
  public final ImageView imvUserPhone;
  @NonNull
  public final LottieAnimationView lavGunInserted;
  @NonNull
  public final LinearLayout llBottomLayout;
  @NonNull
  public final LinearLayout llChargeInfo;
  @NonNull
  public final LinearLayout llChargeUserInfo;
  /**
   * This holds a nested binding for the included loading layout rather than a single view. Its
   * children are reached through this object, which bind builds from the view found at
   * R.id.loading.
   */
  @NonNull
  public final LoadsirLoadingBinding loading;
  /**
   * Both charts are required. bind fails if either mpLineChart1 or mpLineChart2 is absent from the
   * layout, even if a screen uses only one of them.
   */
  @NonNull
  public final LineChart mpLineChart1;
  @NonNull
  public final LineChart mpLineChart2;
  @NonNull
  public final RelativeLayout rlChart;
  @NonNull
  public final RelativeLayout rlChart2;
  @NonNull
  public final TextView txvChargeStatus;
  @NonNull
  public final RoundTextView txvChargeStatusLab;
  /**
   * This is a Chronometer, though it is named like the text fields. Its display follows its base
   * time and its start and stop calls rather than text set once.
   */
  @NonNull
  public final Chronometer txvChargeTime;
  @NonNull
  public final TextView txvChargeWayDetail;
  @NonNull
  public final TextView txvChargeWayDetailLab;
  @NonNull
  public final TextView txvChargingAmount;
  @NonNull
  public final TextView txvChargingCapacity;
  @NonNull
  public final TextView txvChargingCurrent;
  @NonNull
  public final TextView txvChargingCurrentMul3;
  @NonNull
  public final TextView txvChargingPower;
  @NonNull
  public final TextView txvChargingTemp;
  @NonNull
  public final TextView txvChargingVoltage;
  @NonNull
  public final TextView txvOrderCode;
  @NonNull
  public final TextView txvOrderCodeLab;
  @NonNull
  public final TextView txvStartTime;
  @NonNull
  public final TextView txvStartTimeLab;
  @NonNull
  public final RoundTextView txvStopCharge;
  @NonNull
  public final TextView txvUsername;
  @NonNull
  public final TextView txvUsernameLab;
  private ActivityPersonalPileChargingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvDevice,
      @NonNull NiceImageView imvUserAvatar,
      @NonNull ImageView imvUserPhone,
      @NonNull LottieAnimationView lavGunInserted,
      @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llChargeInfo,
      @NonNull LinearLayout llChargeUserInfo,
      @NonNull LoadsirLoadingBinding loading,
      @NonNull LineChart mpLineChart1,
      @NonNull LineChart mpLineChart2,
      @NonNull RelativeLayout rlChart,
      @NonNull RelativeLayout rlChart2,
      @NonNull TextView txvChargeStatus,
      @NonNull RoundTextView txvChargeStatusLab,
      @NonNull Chronometer txvChargeTime,
      @NonNull TextView txvChargeWayDetail,
      @NonNull TextView txvChargeWayDetailLab,
      @NonNull TextView txvChargingAmount,
      @NonNull TextView txvChargingCapacity,
      @NonNull TextView txvChargingCurrent,
      @NonNull TextView txvChargingCurrentMul3,
      @NonNull TextView txvChargingPower,
      @NonNull TextView txvChargingTemp,
      @NonNull TextView txvChargingVoltage,
      @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderCodeLab,
      @NonNull TextView txvStartTime,
      @NonNull TextView txvStartTimeLab,
      @NonNull RoundTextView txvStopCharge,
      @NonNull TextView txvUsername,
      @NonNull TextView txvUsernameLab) {
    // Only references are stored. The views stay in the hierarchy under rootView, so changes made
    // through these fields show on screen and are lost with that hierarchy.
    this.rootView = rootView;
    this.imvDevice = imvDevice;
    this.imvUserAvatar = imvUserAvatar;
    this.imvUserPhone = imvUserPhone;
    this.lavGunInserted = lavGunInserted;
    this.llBottomLayout = llBottomLayout;
    this.llChargeInfo = llChargeInfo;
    this.llChargeUserInfo = llChargeUserInfo;
    this.loading = loading;
    this.mpLineChart1 = mpLineChart1;
    this.mpLineChart2 = mpLineChart2;
    this.rlChart = rlChart;
    this.rlChart2 = rlChart2;
    this.txvChargeStatus = txvChargeStatus;
    this.txvChargeStatusLab = txvChargeStatusLab;
    this.txvChargeTime = txvChargeTime;
    this.txvChargeWayDetail = txvChargeWayDetail;
    this.txvChargeWayDetailLab = txvChargeWayDetailLab;
    this.txvChargingAmount = txvChargingAmount;
    this.txvChargingCapacity = txvChargingCapacity;
    this.txvChargingCurrent = txvChargingCurrent;
    this.txvChargingCurrentMul3 = txvChargingCurrentMul3;
    this.txvChargingPower = txvChargingPower;
    this.txvChargingTemp = txvChargingTemp;
    this.txvChargingVoltage = txvChargingVoltage;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderCodeLab = txvOrderCodeLab;
    this.txvStartTime = txvStartTime;
    this.txvStartTimeLab = txvStartTimeLab;
    this.txvStopCharge = txvStopCharge;
    this.txvUsername = txvUsername;
    this.txvUsernameLab = txvUsernameLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPileChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params are not resolved against any
    // container. The caller places the root itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPileChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved for it, but attach is
    // false so that inflate returns the layout's own root. With true, inflate returns the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_personal_pile_charging, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPileChargingBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break. Each
    // lookup sets id just before searching, so after a break it names the view that was missing.
    int id;
    // A break out of this block skips the constructor call and falls through to the error below.
    // Completing every lookup instead returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // The lookups run in this fixed order, so when several ids are absent, only the first one in
      // this sequence is reported.
      id = R.id.imvDevice;
      // The result type is taken from the variable it is assigned to. If a view at this id has a
      // different class, assigning it throws ClassCastException rather than taking the
      // missing-view path.
      ImageView imvDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvDevice == null) {
        break missingId;
      }

      id = R.id.imvUserAvatar;
      NiceImageView imvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvUserAvatar == null) {
        break missingId;
      }

      id = R.id.imvUserPhone;
      ImageView imvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhone == null) {
        break missingId;
      }

      id = R.id.lavGunInserted;
      LottieAnimationView lavGunInserted = ViewBindings.findChildViewById(rootView, id);
      if (lavGunInserted == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llChargeInfo;
      LinearLayout llChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChargeInfo == null) {
        break missingId;
      }

      id = R.id.llChargeUserInfo;
      LinearLayout llChargeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChargeUserInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include's root is fetched as a plain View because its type belongs to the included
      // layout. It is then wrapped in that layout's own binding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for views missing inside the included
      // layout. That error reports the included layout's id, not one from this list.
      LoadsirLoadingBinding binding_loading = LoadsirLoadingBinding.bind(loading);

      id = R.id.mpLineChart1;
      LineChart mpLineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLineChart1 == null) {
        break missingId;
      }

      id = R.id.mpLineChart2;
      LineChart mpLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (mpLineChart2 == null) {
        break missingId;
      }

      id = R.id.rlChart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rlChart2;
      RelativeLayout rlChart2 = ViewBindings.findChildViewById(rootView, id);
      if (rlChart2 == null) {
        break missingId;
      }

      id = R.id.txvChargeStatus;
      TextView txvChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeStatus == null) {
        break missingId;
      }

      id = R.id.txvChargeStatusLab;
      RoundTextView txvChargeStatusLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeStatusLab == null) {
        break missingId;
      }

      id = R.id.txvChargeTime;
      Chronometer txvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTime == null) {
        break missingId;
      }

      id = R.id.txvChargeWayDetail;
      TextView txvChargeWayDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeWayDetail == null) {
        break missingId;
      }

      id = R.id.txvChargeWayDetailLab;
      TextView txvChargeWayDetailLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeWayDetailLab == null) {
        break missingId;
      }

      id = R.id.txvChargingAmount;
      TextView txvChargingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingAmount == null) {
        break missingId;
      }

      id = R.id.txvChargingCapacity;
      TextView txvChargingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingCapacity == null) {
        break missingId;
      }

      id = R.id.txvChargingCurrent;
      TextView txvChargingCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingCurrent == null) {
        break missingId;
      }

      id = R.id.txvChargingCurrentMul3;
      TextView txvChargingCurrentMul3 = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingCurrentMul3 == null) {
        break missingId;
      }

      id = R.id.txvChargingPower;
      TextView txvChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingPower == null) {
        break missingId;
      }

      id = R.id.txvChargingTemp;
      TextView txvChargingTemp = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingTemp == null) {
        break missingId;
      }

      id = R.id.txvChargingVoltage;
      TextView txvChargingVoltage = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingVoltage == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderCodeLab;
      TextView txvOrderCodeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCodeLab == null) {
        break missingId;
      }

      id = R.id.txvStartTime;
      TextView txvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStartTime == null) {
        break missingId;
      }

      id = R.id.txvStartTimeLab;
      TextView txvStartTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvStartTimeLab == null) {
        break missingId;
      }

      id = R.id.txvStopCharge;
      RoundTextView txvStopCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvStopCharge == null) {
        break missingId;
      }

      id = R.id.txvUsername;
      TextView txvUsername = ViewBindings.findChildViewById(rootView, id);
      if (txvUsername == null) {
        break missingId;
      }

      id = R.id.txvUsernameLab;
      TextView txvUsernameLab = ViewBindings.findChildViewById(rootView, id);
      if (txvUsernameLab == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout, or this cast throws
      // ClassCastException. The argument order must match the constructor's parameters exactly,
      // since many of them share the type TextView.
      return new ActivityPersonalPileChargingBinding((LinearLayout) rootView, imvDevice, imvUserAvatar, imvUserPhone, lavGunInserted, llBottomLayout, llChargeInfo, llChargeUserInfo, binding_loading, mpLineChart1, mpLineChart2, rlChart, rlChart2, txvChargeStatus, txvChargeStatusLab, txvChargeTime, txvChargeWayDetail, txvChargeWayDetailLab, txvChargingAmount, txvChargingCapacity, txvChargingCurrent, txvChargingCurrentMul3, txvChargingPower, txvChargingTemp, txvChargingVoltage, txvOrderCode, txvOrderCodeLab, txvStartTime, txvStartTimeLab, txvStopCharge, txvUsername, txvUsernameLab);
    }
    // getResourceName gives the full resource name, so a missing txvStopCharge produces
    // "com.prilelor.newenergyandroid:id/txvStopCharge" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception escapes through inflate as well, so a screen inflating a mismatched
    // layout fails at creation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
