/*
 * Holds typed references to the views of the activity_personal_pile_order_detail layout, so
 * callers reach each one as a field instead of searching by id. An instance can only be made by
 * bind. Bind is called either directly on an already inflated root or through one of the two
 * inflate overloads, which inflate the layout and pass its root on. Bind looks up every id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id, so every looked-up field of a returned instance is non-null. The root must be a
 * FrameLayout and is kept twice: privately as rootView for getRoot, and publicly as rootMain.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.ArcHeaderView;
import com.prilelor.newenergyandroid.widget.NiceImageView;

/**
 * All fields are final and set once by the private constructor, so a binding is tied to the one
 * view tree it was built from; to bind a new tree, call inflate or bind again and use the new
 * instance.
 */
public final class ActivityPersonalPileOrderDetailBinding implements ViewBinding {
  /**
   * Same object as rootMain, since bind passes the cast root both as this argument and as
   * rootMain; only getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom header widget from the app's own widget package, looked up by id like the plain Android
   * views.
   */
  @NonNull
  public final ArcHeaderView arcHeaderView;

  /**
   * Declared as a plain View, so the lookup in bind accepts any view class carrying this id
   * without a cast failure.
   */
  @NonNull
  public final View contentTopLine2;

  /**
   * The two charge icons and the line between them are separate lookups; any one missing from the
   * layout makes bind throw.
   */
  @NonNull
  public final ImageView imvChargeIcon1;

  @NonNull
  public final ImageView imvChargeIcon2;

  @NonNull
  public final View imvChargeLine;

  /**
   * Typed as the app's NiceImageView, so the view under R.id.imvHeader in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceImageView imvHeader;

  /**
   * Typed as TextView even though its name shares the imv prefix of the image views; the declared
   * type, not the name, decides what the layout view must be.
   */
  @NonNull
  public final TextView imvHeaderLab;

  /**
   * Declared as a plain View like the other divider-style fields, so its layout class is not
   * constrained.
   */
  @NonNull
  public final View lineOrderAmount;

  /**
   * The LinearLayout fields are row containers; the matching TextViews are looked up from rootView
   * separately rather than from these rows.
   */
  @NonNull
  public final LinearLayout llChargeFee;

  @NonNull
  public final LinearLayout llChargeInfo;

  @NonNull
  public final LinearLayout llChargePeriod;

  @NonNull
  public final LinearLayout llInfoBg;

  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final LinearLayout llOrderEarning;

  @NonNull
  public final LinearLayout llOrderService;

  @NonNull
  public final LinearLayout llOrderTip;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final LinearLayout llUserAccount;

  @NonNull
  public final LinearLayout llUserName;

  /**
   * The two LineChart fields use the MPAndroidChart library class, so the layout must declare that
   * chart class under these ids.
   */
  @NonNull
  public final LineChart orderLineChart1;

  @NonNull
  public final LineChart orderLineChart2;

  /**
   * Typed as RelativeLayout; a different container class under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final RelativeLayout rlOrderInfoBg;

  /**
   * Public alias of the root; not found by id but taken by casting rootView in bind, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootMain;

  /**
   * NestedScrollView wrapping the scrollable order content; it is looked up by id like any child.
   */
  @NonNull
  public final NestedScrollView svOrder;

  /**
   * Most remaining fields are TextView pairs, a value view and a matching Lab view, each resolved
   * by its own id lookup.
   */
  @NonNull
  public final TextView txvChargeCapacity;

  @NonNull
  public final TextView txvChargeCapacityLab;

  @NonNull
  public final TextView txvChargeFee;

  @NonNull
  public final TextView txvChargeFeeLab;

  @NonNull
  public final TextView txvChargePeriod;

  @NonNull
  public final TextView txvChargePeriodLab;

  @NonNull
  public final TextView txvChargeTime;

  @NonNull
  public final TextView txvChargeTimeLab;

  @NonNull
  public final TextView txvChargeType;

  @NonNull
  public final TextView txvChartTitle1;

  @NonNull
  public final TextView txvChartTitle2;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvCreateTimeLab;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvEndDate;

  @NonNull
  public final TextView txvEndTime;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderAmountLab;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderCodeLab;

  @NonNull
  public final TextView txvOrderEarning;

  @NonNull
  public final TextView txvOrderEarningLab;

  @NonNull
  public final TextView txvOrderService;

  @NonNull
  public final TextView txvOrderServiceLab;

  @NonNull
  public final TextView txvOrderTip;

  @NonNull
  public final TextView txvOrderTipLab;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvPlateNumberLab;

  @NonNull
  public final TextView txvServiceFee;

  @NonNull
  public final TextView txvServiceFeeLab;

  @NonNull
  public final TextView txvStartDate;

  @NonNull
  public final TextView txvStartSource;

  @NonNull
  public final TextView txvStartTime;

  @NonNull
  public final TextView txvStartWay;

  @NonNull
  public final TextView txvStopReason;

  /**
   * The unit text views are resolved like the others; the text they show comes from the layout or
   * from callers, not from this class.
   */
  @NonNull
  public final TextView txvUnitCurrent;

  @NonNull
  public final TextView txvUnitPower1;

  @NonNull
  public final TextView txvUnitPower2;

  @NonNull
  public final TextView txvUnitVoltage;

  @NonNull
  public final TextView txvUserAccount;

  @NonNull
  public final TextView txvUserAccountLab;

  @NonNull
  public final TextView txvUserName;

  /**
   * Private, so instances come only from bind, which supplies every argument after a successful
   * lookup; the constructor itself does no checks and simply stores the references.
   */
  private ActivityPersonalPileOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ArcHeaderView arcHeaderView, @NonNull View contentTopLine2,
      @NonNull ImageView imvChargeIcon1, @NonNull ImageView imvChargeIcon2,
      @NonNull View imvChargeLine, @NonNull NiceImageView imvHeader,
      @NonNull TextView imvHeaderLab, @NonNull View lineOrderAmount,
      @NonNull LinearLayout llChargeFee, @NonNull LinearLayout llChargeInfo,
      @NonNull LinearLayout llChargePeriod, @NonNull LinearLayout llInfoBg,
      @NonNull LinearLayout llOrderAmount, @NonNull LinearLayout llOrderEarning,
      @NonNull LinearLayout llOrderService, @NonNull LinearLayout llOrderTip,
      @NonNull LinearLayout llServiceFee, @NonNull LinearLayout llUserAccount,
      @NonNull LinearLayout llUserName, @NonNull LineChart orderLineChart1,
      @NonNull LineChart orderLineChart2, @NonNull RelativeLayout rlOrderInfoBg,
      @NonNull FrameLayout rootMain, @NonNull NestedScrollView svOrder,
      @NonNull TextView txvChargeCapacity, @NonNull TextView txvChargeCapacityLab,
      @NonNull TextView txvChargeFee, @NonNull TextView txvChargeFeeLab,
      @NonNull TextView txvChargePeriod, @NonNull TextView txvChargePeriodLab,
      @NonNull TextView txvChargeTime, @NonNull TextView txvChargeTimeLab,
      @NonNull TextView txvChargeType, @NonNull TextView txvChartTitle1,
      @NonNull TextView txvChartTitle2, @NonNull TextView txvCreateTime,
      @NonNull TextView txvCreateTimeLab, @NonNull TextView txvDeviceName,
      @NonNull TextView txvEndDate, @NonNull TextView txvEndTime,
      @NonNull TextView txvOrderAmount, @NonNull TextView txvOrderAmountLab,
      @NonNull TextView txvOrderCode, @NonNull TextView txvOrderCodeLab,
      @NonNull TextView txvOrderEarning, @NonNull TextView txvOrderEarningLab,
      @NonNull TextView txvOrderService, @NonNull TextView txvOrderServiceLab,
      @NonNull TextView txvOrderTip, @NonNull TextView txvOrderTipLab,
      @NonNull TextView txvPlateNumber, @NonNull TextView txvPlateNumberLab,
      @NonNull TextView txvServiceFee, @NonNull TextView txvServiceFeeLab,
      @NonNull TextView txvStartDate, @NonNull TextView txvStartSource,
      @NonNull TextView txvStartTime, @NonNull TextView txvStartWay,
      @NonNull TextView txvStopReason, @NonNull TextView txvUnitCurrent,
      @NonNull TextView txvUnitPower1, @NonNull TextView txvUnitPower2,
      @NonNull TextView txvUnitVoltage, @NonNull TextView txvUserAccount,
      @NonNull TextView txvUserAccountLab, @NonNull TextView txvUserName) {
    // Assignments only; the order here does not matter, but the order of arguments at the call in
    // bind must match this parameter list exactly.
    this.rootView = rootView;
    this.arcHeaderView = arcHeaderView;
    this.contentTopLine2 = contentTopLine2;
    this.imvChargeIcon1 = imvChargeIcon1;
    this.imvChargeIcon2 = imvChargeIcon2;
    this.imvChargeLine = imvChargeLine;
    this.imvHeader = imvHeader;
    this.imvHeaderLab = imvHeaderLab;
    this.lineOrderAmount = lineOrderAmount;
    this.llChargeFee = llChargeFee;
    this.llChargeInfo = llChargeInfo;
    this.llChargePeriod = llChargePeriod;
    this.llInfoBg = llInfoBg;
    this.llOrderAmount = llOrderAmount;
    this.llOrderEarning = llOrderEarning;
    this.llOrderService = llOrderService;
    this.llOrderTip = llOrderTip;
    this.llServiceFee = llServiceFee;
    this.llUserAccount = llUserAccount;
    this.llUserName = llUserName;
    this.orderLineChart1 = orderLineChart1;
    this.orderLineChart2 = orderLineChart2;
    this.rlOrderInfoBg = rlOrderInfoBg;
    this.rootMain = rootMain;
    this.svOrder = svOrder;
    this.txvChargeCapacity = txvChargeCapacity;
    this.txvChargeCapacityLab = txvChargeCapacityLab;
    this.txvChargeFee = txvChargeFee;
    this.txvChargeFeeLab = txvChargeFeeLab;
    this.txvChargePeriod = txvChargePeriod;
    this.txvChargePeriodLab = txvChargePeriodLab;
    this.txvChargeTime = txvChargeTime;
    this.txvChargeTimeLab = txvChargeTimeLab;
    this.txvChargeType = txvChargeType;
    this.txvChartTitle1 = txvChartTitle1;
    this.txvChartTitle2 = txvChartTitle2;
    this.txvCreateTime = txvCreateTime;
    this.txvCreateTimeLab = txvCreateTimeLab;
    this.txvDeviceName = txvDeviceName;
    this.txvEndDate = txvEndDate;
    this.txvEndTime = txvEndTime;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderAmountLab = txvOrderAmountLab;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderCodeLab = txvOrderCodeLab;
    this.txvOrderEarning = txvOrderEarning;
    this.txvOrderEarningLab = txvOrderEarningLab;
    this.txvOrderService = txvOrderService;
    this.txvOrderServiceLab = txvOrderServiceLab;
    this.txvOrderTip = txvOrderTip;
    this.txvOrderTipLab = txvOrderTipLab;
    this.txvPlateNumber = txvPlateNumber;
    this.txvPlateNumberLab = txvPlateNumberLab;
    this.txvServiceFee = txvServiceFee;
    this.txvServiceFeeLab = txvServiceFeeLab;
    this.txvStartDate = txvStartDate;
    this.txvStartSource = txvStartSource;
    this.txvStartTime = txvStartTime;
    this.txvStartWay = txvStartWay;
    this.txvStopReason = txvStopReason;
    this.txvUnitCurrent = txvUnitCurrent;
    this.txvUnitPower1 = txvUnitPower1;
    this.txvUnitPower2 = txvUnitPower2;
    this.txvUnitVoltage = txvUnitVoltage;
    this.txvUserAccount = txvUserAccount;
    this.txvUserAccountLab = txvUserAccountLab;
    this.txvUserName = txvUserName;
  }

  /**
   * Fulfils ViewBinding.getRoot with the narrower FrameLayout return type, returning the same root
   * that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and is
   * not attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityPersonalPileOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced by addView;
   * with false, parent is only used by the inflater to build layout params for the root.
   */
  @NonNull
  public static ActivityPersonalPileOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; bind therefore gets the FrameLayout it expects, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_personal_pile_order_detail, parent, false);
    // Attaching after inflation keeps the same result as letting the inflater attach, while still
    // giving bind the layout root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any id fails at inflation time instead of
    // at a later field access.
    return bind(root);
  }

  /**
   * Requires rootView to be the FrameLayout root of this layout; any other root class throws
   * ClassCastException at the rootMain cast, and a missing id throws NullPointerException instead
   * of returning a partial binding.
   */
  @NonNull
  public static ActivityPersonalPileOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out of it, past the return, to the throw at the
    // end, with id still holding the id whose lookup failed.
    missingId: {
      // id is set before each lookup so that, on failure, the throw below can name exactly the
      // view that was not found.
      id = R.id.arcHeaderView;
      // The lookup's return type is inferred from the assignment target, so a view of the wrong
      // class under this id throws ClassCastException here rather than being treated as missing.
      ArcHeaderView arcHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (arcHeaderView == null) {
        break missingId;
      }

      // A null result is the only failure checked; every lookup follows this same set, find,
      // break-on-null pattern.
      id = R.id.contentTopLine2;
      View contentTopLine2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine2 == null) {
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

      id = R.id.imvHeader;
      NiceImageView imvHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.imvHeaderLab;
      TextView imvHeaderLab = ViewBindings.findChildViewById(rootView, id);
      if (imvHeaderLab == null) {
        break missingId;
      }

      id = R.id.lineOrderAmount;
      View lineOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineOrderAmount == null) {
        break missingId;
      }

      id = R.id.llChargeFee;
      LinearLayout llChargeFee = ViewBindings.findChildViewById(rootView, id);
      if (llChargeFee == null) {
        break missingId;
      }

      id = R.id.llChargeInfo;
      LinearLayout llChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChargeInfo == null) {
        break missingId;
      }

      id = R.id.llChargePeriod;
      LinearLayout llChargePeriod = ViewBindings.findChildViewById(rootView, id);
      if (llChargePeriod == null) {
        break missingId;
      }

      id = R.id.llInfoBg;
      LinearLayout llInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBg == null) {
        break missingId;
      }

      id = R.id.llOrderAmount;
      LinearLayout llOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAmount == null) {
        break missingId;
      }

      id = R.id.llOrderEarning;
      LinearLayout llOrderEarning = ViewBindings.findChildViewById(rootView, id);
      if (llOrderEarning == null) {
        break missingId;
      }

      id = R.id.llOrderService;
      LinearLayout llOrderService = ViewBindings.findChildViewById(rootView, id);
      if (llOrderService == null) {
        break missingId;
      }

      id = R.id.llOrderTip;
      LinearLayout llOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTip == null) {
        break missingId;
      }

      id = R.id.llServiceFee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.llUserAccount;
      LinearLayout llUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUserAccount == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      // Chart views are looked up the same way; a layout that drops either chart makes bind throw
      // with the name of that chart's id.
      id = R.id.orderLineChart1;
      LineChart orderLineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (orderLineChart1 == null) {
        break missingId;
      }

      id = R.id.orderLineChart2;
      LineChart orderLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (orderLineChart2 == null) {
        break missingId;
      }

      id = R.id.rlOrderInfoBg;
      RelativeLayout rlOrderInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderInfoBg == null) {
        break missingId;
      }

      // No lookup for the root: rootView itself is cast, so id keeps R.id.rlOrderInfoBg here, but
      // a wrong root class fails with ClassCastException, not through the labeled break.
      FrameLayout rootMain = (FrameLayout) rootView;

      // Lookups resume after the root cast; order only affects which missing id is reported first
      // when several are absent.
      id = R.id.svOrder;
      NestedScrollView svOrder = ViewBindings.findChildViewById(rootView, id);
      if (svOrder == null) {
        break missingId;
      }

      id = R.id.txvChargeCapacity;
      TextView txvChargeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacity == null) {
        break missingId;
      }

      id = R.id.txvChargeCapacityLab;
      TextView txvChargeCapacityLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacityLab == null) {
        break missingId;
      }

      id = R.id.txvChargeFee;
      TextView txvChargeFee = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeFee == null) {
        break missingId;
      }

      id = R.id.txvChargeFeeLab;
      TextView txvChargeFeeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeFeeLab == null) {
        break missingId;
      }

      id = R.id.txvChargePeriod;
      TextView txvChargePeriod = ViewBindings.findChildViewById(rootView, id);
      if (txvChargePeriod == null) {
        break missingId;
      }

      id = R.id.txvChargePeriodLab;
      TextView txvChargePeriodLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargePeriodLab == null) {
        break missingId;
      }

      id = R.id.txvChargeTime;
      TextView txvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTime == null) {
        break missingId;
      }

      id = R.id.txvChargeTimeLab;
      TextView txvChargeTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTimeLab == null) {
        break missingId;
      }

      id = R.id.txvChargeType;
      TextView txvChargeType = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeType == null) {
        break missingId;
      }

      id = R.id.txvChartTitle1;
      TextView txvChartTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txvChartTitle1 == null) {
        break missingId;
      }

      id = R.id.txvChartTitle2;
      TextView txvChartTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txvChartTitle2 == null) {
        break missingId;
      }

      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
        break missingId;
      }

      id = R.id.txvCreateTimeLab;
      TextView txvCreateTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTimeLab == null) {
        break missingId;
      }

      id = R.id.txvDeviceName;
      TextView txvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceName == null) {
        break missingId;
      }

      id = R.id.txvEndDate;
      TextView txvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txvEndDate == null) {
        break missingId;
      }

      // Example: if the layout lacked txvEndTime, id would be R.id.txvEndTime when the break
      // happens, and the message would end with that id's resource name.
      id = R.id.txvEndTime;
      TextView txvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvEndTime == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderAmountLab;
      TextView txvOrderAmountLab = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmountLab == null) {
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

      id = R.id.txvOrderEarning;
      TextView txvOrderEarning = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderEarning == null) {
        break missingId;
      }

      id = R.id.txvOrderEarningLab;
      TextView txvOrderEarningLab = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderEarningLab == null) {
        break missingId;
      }

      id = R.id.txvOrderService;
      TextView txvOrderService = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderService == null) {
        break missingId;
      }

      id = R.id.txvOrderServiceLab;
      TextView txvOrderServiceLab = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderServiceLab == null) {
        break missingId;
      }

      id = R.id.txvOrderTip;
      TextView txvOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTip == null) {
        break missingId;
      }

      id = R.id.txvOrderTipLab;
      TextView txvOrderTipLab = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTipLab == null) {
        break missingId;
      }

      // Value and Lab views are checked one after the other, so a pair with only one view in the
      // layout still fails on that single missing id.
      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvPlateNumberLab;
      TextView txvPlateNumberLab = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumberLab == null) {
        break missingId;
      }

      id = R.id.txvServiceFee;
      TextView txvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceFee == null) {
        break missingId;
      }

      id = R.id.txvServiceFeeLab;
      TextView txvServiceFeeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceFeeLab == null) {
        break missingId;
      }

      id = R.id.txvStartDate;
      TextView txvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txvStartDate == null) {
        break missingId;
      }

      id = R.id.txvStartSource;
      TextView txvStartSource = ViewBindings.findChildViewById(rootView, id);
      if (txvStartSource == null) {
        break missingId;
      }

      id = R.id.txvStartTime;
      TextView txvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStartTime == null) {
        break missingId;
      }

      id = R.id.txvStartWay;
      TextView txvStartWay = ViewBindings.findChildViewById(rootView, id);
      if (txvStartWay == null) {
        break missingId;
      }

      id = R.id.txvStopReason;
      TextView txvStopReason = ViewBindings.findChildViewById(rootView, id);
      if (txvStopReason == null) {
        break missingId;
      }

      // Unit labels are required like every other field; none of the lookups is optional.
      id = R.id.txvUnitCurrent;
      TextView txvUnitCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txvUnitCurrent == null) {
        break missingId;
      }

      id = R.id.txvUnitPower1;
      TextView txvUnitPower1 = ViewBindings.findChildViewById(rootView, id);
      if (txvUnitPower1 == null) {
        break missingId;
      }

      id = R.id.txvUnitPower2;
      TextView txvUnitPower2 = ViewBindings.findChildViewById(rootView, id);
      if (txvUnitPower2 == null) {
        break missingId;
      }

      id = R.id.txvUnitVoltage;
      TextView txvUnitVoltage = ViewBindings.findChildViewById(rootView, id);
      if (txvUnitVoltage == null) {
        break missingId;
      }

      id = R.id.txvUserAccount;
      TextView txvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvUserAccount == null) {
        break missingId;
      }

      id = R.id.txvUserAccountLab;
      TextView txvUserAccountLab = ViewBindings.findChildViewById(rootView, id);
      if (txvUserAccountLab == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 66 id lookups succeeded.
      id = R.id.txvUserName;
      TextView txvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txvUserName == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView type, so swapping two in this list
      // would still compile but would bind the wrong view to a field; keep it in the constructor's
      // parameter order.
      return new ActivityPersonalPileOrderDetailBinding((FrameLayout) rootView, arcHeaderView,
          contentTopLine2, imvChargeIcon1, imvChargeIcon2, imvChargeLine, imvHeader, imvHeaderLab,
          lineOrderAmount, llChargeFee, llChargeInfo, llChargePeriod, llInfoBg, llOrderAmount,
          llOrderEarning, llOrderService, llOrderTip, llServiceFee, llUserAccount, llUserName,
          orderLineChart1, orderLineChart2, rlOrderInfoBg, rootMain, svOrder, txvChargeCapacity,
          txvChargeCapacityLab, txvChargeFee, txvChargeFeeLab, txvChargePeriod, txvChargePeriodLab,
          txvChargeTime, txvChargeTimeLab, txvChargeType, txvChartTitle1, txvChartTitle2,
          txvCreateTime, txvCreateTimeLab, txvDeviceName, txvEndDate, txvEndTime, txvOrderAmount,
          txvOrderAmountLab, txvOrderCode, txvOrderCodeLab, txvOrderEarning, txvOrderEarningLab,
          txvOrderService, txvOrderServiceLab, txvOrderTip, txvOrderTipLab, txvPlateNumber,
          txvPlateNumberLab, txvServiceFee, txvServiceFeeLab, txvStartDate, txvStartSource,
          txvStartTime, txvStartWay, txvStopReason, txvUnitCurrent, txvUnitPower1, txvUnitPower2,
          txvUnitVoltage, txvUserAccount, txvUserAccountLab, txvUserName);
    }
    // Reached only by a break from the labeled block, with id set to the first id not found;
    // getResourceName turns it into the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without llOrderTip gives the message "Missing required view with ID: "
    // followed by the package name, ":id/llOrderTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
