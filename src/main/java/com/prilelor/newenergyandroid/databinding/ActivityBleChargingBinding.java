/*
 * Binds the activity_ble_charging layout: a RelativeLayout root with an ImageView, a Lottie
 * animation view, four LinearLayout groups, a Chronometer, a stop button of the app's
 * RoundTextView type, eleven TextViews and an included layout wrapped in its own
 * LoadsirLoadingBinding. inflate builds the tree and forwards its root to bind, the one place
 * instances are made. bind resolves the children one by one in field order, treats the include as
 * a nested binding and takes rootMain as the root itself, and throws on the first id it cannot
 * find. All twenty-one public fields are final and fixed at construction.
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
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityBleChargingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvDevice;

  /**
   * A LottieAnimationView from the Lottie library; the binding only references it and starts no
   * animation.
   */
  @NonNull
  public final LottieAnimationView lavGunInserted;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llChargeInfo;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Holds the binding of an included layout, not a View; the include's root view is reached
   * through loading.getRoot().
   */
  @NonNull
  public final LoadsirLoadingBinding loading;

  /**
   * The same object as rootView, exposed publicly; it is the root itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final TextView txvChargeElectric;

  @NonNull
  public final TextView txvChargeStatus;

  /**
   * Typed Chronometer despite the txv prefix, so elapsed-time methods such as setBase, start and
   * stop are available on it.
   */
  @NonNull
  public final Chronometer txvChargeTime;

  @NonNull
  public final TextView txvChargeWay;

  @NonNull
  public final TextView txvChargeWayLab;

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
  public final TextView txvStartTime;

  @NonNull
  public final TextView txvStartTimeLab;

  @NonNull
  public final RoundTextView txvStopCharge;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ActivityBleChargingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvDevice, @NonNull LottieAnimationView lavGunInserted,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llChargeInfo,
      @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTitleLayout,
      @NonNull LoadsirLoadingBinding loading, @NonNull RelativeLayout rootMain,
      @NonNull TextView txvChargeElectric, @NonNull TextView txvChargeStatus,
      @NonNull Chronometer txvChargeTime, @NonNull TextView txvChargeWay,
      @NonNull TextView txvChargeWayLab, @NonNull TextView txvChargingCurrent,
      @NonNull TextView txvChargingCurrentMul3, @NonNull TextView txvChargingPower,
      @NonNull TextView txvChargingTemp, @NonNull TextView txvChargingVoltage,
      @NonNull TextView txvStartTime, @NonNull TextView txvStartTimeLab,
      @NonNull RoundTextView txvStopCharge) {
    this.rootView = rootView;
    this.imvDevice = imvDevice;
    this.lavGunInserted = lavGunInserted;
    this.llBottomLayout = llBottomLayout;
    this.llChargeInfo = llChargeInfo;
    this.llStartTime = llStartTime;
    this.llTitleLayout = llTitleLayout;
    this.loading = loading;
    this.rootMain = rootMain;
    this.txvChargeElectric = txvChargeElectric;
    this.txvChargeStatus = txvChargeStatus;
    this.txvChargeTime = txvChargeTime;
    this.txvChargeWay = txvChargeWay;
    this.txvChargeWayLab = txvChargeWayLab;
    this.txvChargingCurrent = txvChargingCurrent;
    this.txvChargingCurrentMul3 = txvChargingCurrentMul3;
    this.txvChargingPower = txvChargingPower;
    this.txvChargingTemp = txvChargingTemp;
    this.txvChargingVoltage = txvChargingVoltage;
    this.txvStartTime = txvStartTime;
    this.txvStartTimeLab = txvStartTimeLab;
    this.txvStopCharge = txvStopCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private root; rootMain gives callers the same object.
    return rootView;
  }

  @NonNull
  public static ActivityBleChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; the parent only informs layout
    // params.
    View root = inflater.inflate(R.layout.activity_ble_charging, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleChargingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break leaves it naming the view that failed; the
    // earliest missing view in this order is the one reported.
    missingId: {
      id = R.id.imvDevice;
      ImageView imvDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvDevice == null) {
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

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View since it only serves as the root handed to
      // LoadsirLoadingBinding.bind below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The field keeps this nested binding, so the included layout's views come from its bind
      // rather than from lookups here.
      LoadsirLoadingBinding binding_loading = LoadsirLoadingBinding.bind(loading);

      // rootMain is the root itself, so it is cast instead of looked up; a root that is not a
      // RelativeLayout throws ClassCastException at this line, before the later ids are checked.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.txvChargeElectric;
      TextView txvChargeElectric = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeElectric == null) {
        break missingId;
      }

      id = R.id.txvChargeStatus;
      TextView txvChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeStatus == null) {
        break missingId;
      }

      id = R.id.txvChargeTime;
      Chronometer txvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTime == null) {
        break missingId;
      }

      id = R.id.txvChargeWay;
      TextView txvChargeWay = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeWay == null) {
        break missingId;
      }

      id = R.id.txvChargeWayLab;
      TextView txvChargeWayLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeWayLab == null) {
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

      // rootView is cast again and passed as the private root alongside rootMain, so the two
      // fields refer to one object.
      return new ActivityBleChargingBinding((RelativeLayout) rootView, imvDevice, lavGunInserted,
          llBottomLayout, llChargeInfo, llStartTime, llTitleLayout, binding_loading, rootMain,
          txvChargeElectric, txvChargeStatus, txvChargeTime, txvChargeWay, txvChargeWayLab,
          txvChargingCurrent, txvChargingCurrentMul3, txvChargingPower, txvChargingTemp,
          txvChargingVoltage, txvStartTime, txvStartTimeLab, txvStopCharge);
    }
    // Converts the stored int id to its package:type/name resource name so the exception message
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name; no binding is built when any required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
