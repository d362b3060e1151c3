/*
 * Wraps the charging screen layout so its views can be reached as typed fields instead of repeated
 * lookups. A caller either calls inflate, which builds the view tree from the layout resource and
 * hands its root to bind, or calls bind directly on a tree it already has. bind looks up every
 * required child by ID in a fixed order and constructs the binding only when all of them exist.
 * The first absent view ends the search and is reported by resource name in a
 * NullPointerException. The included loading view is wrapped in its own LoadsirLoadingBinding, and
 * the root itself doubles as the rootMain field.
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
 * Instances cannot change: every view reference is final and assigned once by the private
 * constructor, which only bind calls, so any binding that exists has every field populated.
 */
public final class ActivityPersonalPileChargingNoOrderCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is reachable from outside only through getRoot, which fulfils
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LinearLayout llChargeWayDetailLab;

  @NonNull
  public final LinearLayout llOrderCode;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included loading view by ID and
   * passes it to LoadsirLoadingBinding.bind, so the children of that include are reached through
   * this object.
   */
  @NonNull
  public final LoadsirLoadingBinding loading;

  @NonNull
  public final LineChart mpLineChart1;

  @NonNull
  public final LineChart mpLineChart2;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlChart2;

  /**
   * This is not a separate child: bind assigns the root view itself here, so rootMain and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final TextView txvChargeStatus;

  @NonNull
  public final RoundTextView txvChargeStatusLab;

  /**
   * Because this field is typed as a Chronometer, callers can use timing methods such as setBase,
   * start and stop on it directly, without a cast.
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

  /**
   * Only copies each argument into its field. All null checks happen in bind before this is
   * called, which is why every parameter can be declared non-null.
   */
  private ActivityPersonalPileChargingNoOrderCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvDevice, @NonNull NiceImageView imvUserAvatar,
      @NonNull ImageView imvUserPhone, @NonNull LottieAnimationView lavGunInserted,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llChargeInfo,
      @NonNull LinearLayout llChargeUserInfo, @NonNull LinearLayout llChargeWayDetailLab,
      @NonNull LinearLayout llOrderCode, @NonNull LinearLayout llTitleLayout,
      @NonNull LoadsirLoadingBinding loading, @NonNull LineChart mpLineChart1,
      @NonNull LineChart mpLineChart2, @NonNull RelativeLayout rlChart,
      @NonNull RelativeLayout rlChart2, @NonNull RelativeLayout rootMain,
      @NonNull TextView txvChargeStatus, @NonNull RoundTextView txvChargeStatusLab,
      @NonNull Chronometer txvChargeTime, @NonNull TextView txvChargeWayDetail,
      @NonNull TextView txvChargeWayDetailLab, @NonNull TextView txvChargingAmount,
      @NonNull TextView txvChargingCapacity, @NonNull TextView txvChargingCurrent,
      @NonNull TextView txvChargingCurrentMul3, @NonNull TextView txvChargingPower,
      @NonNull TextView txvChargingTemp, @NonNull TextView txvChargingVoltage,
      @NonNull TextView txvOrderCode, @NonNull TextView txvOrderCodeLab,
      @NonNull TextView txvStartTime, @NonNull TextView txvStartTimeLab,
      @NonNull RoundTextView txvStopCharge, @NonNull TextView txvUsername,
      @NonNull TextView txvUsernameLab) {
    this.rootView = rootView;
    this.imvDevice = imvDevice;
    this.imvUserAvatar = imvUserAvatar;
    this.imvUserPhone = imvUserPhone;
    this.lavGunInserted = lavGunInserted;
    this.llBottomLayout = llBottomLayout;
    this.llChargeInfo = llChargeInfo;
    this.llChargeUserInfo = llChargeUserInfo;
    this.llChargeWayDetailLab = llChargeWayDetailLab;
    this.llOrderCode = llOrderCode;
    this.llTitleLayout = llTitleLayout;
    this.loading = loading;
    this.mpLineChart1 = mpLineChart1;
    this.mpLineChart2 = mpLineChart2;
    this.rlChart = rlChart;
    this.rlChart2 = rlChart2;
    this.rootMain = rootMain;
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

  /**
   * Returns the stored root without any lookup; it is the same instance as rootMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and nothing attached, the inflated root gets no layout parameters from a parent
   * container.
   */
  @NonNull
  public static ActivityPersonalPileChargingNoOrderCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because the parent is dereferenced to
   * add the root. With a null parent and false, this behaves like the one-argument form.
   */
  @NonNull
  public static ActivityPersonalPileChargingNoOrderCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, and the parent is used only to supply layout
    // parameters. Attaching is done separately below, so the value passed to bind is always the
    // layout's own root and never the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.activity_personal_pile_charging_no_order_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails, the root is already in the parent's
    // hierarchy when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout containing views with all the required IDs. A
   * missing ID fails with NullPointerException. A root of another type fails with
   * ClassCastException at the rootMain cast, which is reached once the lookups before it succeed.
   */
  @NonNull
  public static ActivityPersonalPileChargingNoOrderCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup breaks out of this labelled block on null, skipping the constructor call and
    // falling through to the error path after the block. Because id is written before each lookup,
    // it always holds the ID of the view that was missing.
    missingId: {
      // Lookup order decides which ID is reported. For example, if imvDevice and imvUserAvatar are
      // found but imvUserPhone is not, id still holds R.id.imvUserPhone at the break and that name
      // appears in the message, even if later views are absent too.
      id = R.id.imvDevice;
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

      id = R.id.llChargeWayDetailLab;
      LinearLayout llChargeWayDetailLab = ViewBindings.findChildViewById(rootView, id);
      if (llChargeWayDetailLab == null) {
        break missingId;
      }

      id = R.id.llOrderCode;
      LinearLayout llOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCode == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This runs only after the included root is known to be non-null, so the nested bind is
      // never handed null.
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

      // Needs no lookup and no null check because the root itself is used, so this step leaves id
      // unchanged and can never trigger the missing-view path.
      RelativeLayout rootMain = (RelativeLayout) rootView;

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

      // Reached only when every lookup succeeded, so all arguments are non-null. The root is cast
      // again for the rootView field, which makes rootView and rootMain the same object.
      return new ActivityPersonalPileChargingNoOrderCodeBinding((RelativeLayout) rootView, imvDevice,
          imvUserAvatar, imvUserPhone, lavGunInserted, llBottomLayout, llChargeInfo,
          llChargeUserInfo, llChargeWayDetailLab, llOrderCode, llTitleLayout, binding_loading,
          mpLineChart1, mpLineChart2, rlChart, rlChart2, rootMain, txvChargeStatus,
          txvChargeStatusLab, txvChargeTime, txvChargeWayDetail, txvChargeWayDetailLab,
          txvChargingAmount, txvChargingCapacity, txvChargingCurrent, txvChargingCurrentMul3,
          txvChargingPower, txvChargingTemp, txvChargingVoltage, txvOrderCode, txvOrderCodeLab,
          txvStartTime, txvStartTimeLab, txvStopCharge, txvUsername, txvUsernameLab);
    }
    // After a break, id holds the ID that failed, and getResourceName turns it into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as an exception at bind time, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
