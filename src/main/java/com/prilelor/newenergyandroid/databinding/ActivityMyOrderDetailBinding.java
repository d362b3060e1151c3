/*
 * Wraps the layout resource activity_my_order_detail in an object whose final fields point
 * straight at its views, so callers look each view up once instead of searching the tree on every
 * use. Both inflate overloads inflate that layout without attaching it, optionally add the result
 * to a parent, and hand the root to bind. bind searches the root's descendants for every id in
 * turn, builds the nested LayoutOccupyTitleBinding for the included view, and calls the private
 * constructor only when all lookups succeed; otherwise it throws naming the first id it could not
 * find. The layout's top element must be a RelativeLayout.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the top view
 * through getRoot. Nothing changes after construction: all fields are final and the private
 * constructor runs only from bind, after every lookup has succeeded. The object holds strong
 * references to every bound view, and views hold their Context, so keeping a binding alive after
 * its views are discarded keeps that whole hierarchy and its Context reachable.
 */
public final class ActivityMyOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type narrows the
   * View the interface declares, so callers get the layout's top element with its concrete type
   * and need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a successful lookup, so it is
   * non-null for the binding's whole life and needs no null check. Callers may change the view's
   * state freely but cannot swap in another view; binding a different hierarchy means calling bind
   * or inflate again, which returns a new object.
   */
  @NonNull
  public final TextView addPlateNumber;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final TextView btnInsurance;

  @NonNull
  public final RoundTextView changePlateNumber;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imvChargeIcon1;

  @NonNull
  public final ImageView imvChargeIcon2;

  /**
   * Declared as plain View, so callers get only View methods from this field and must cast it
   * themselves for anything more specific.
   */
  @NonNull
  public final View imvChargeLine;

  @NonNull
  public final ImageView imvDualGuns;

  @NonNull
  public final ImageView imvLawReport;

  @NonNull
  public final NiceImageView imvPaymentMethod;

  /**
   * Holds the binding object returned by LayoutOccupyTitleBinding.bind for the included view, not
   * that view itself, so the included layout's children are reached through this object's own
   * fields rather than through fields of this class.
   */
  @NonNull
  public final LayoutOccupyTitleBinding includeOccupy;

  @NonNull
  public final TextView labCloseCause;

  @NonNull
  public final RoundLinearLayout llAmountDetails;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llChargeInfo;

  @NonNull
  public final RoundLinearLayout llChartLayout;

  @NonNull
  public final RoundLinearLayout llGun;

  @NonNull
  public final RoundLinearLayout llParking;

  @NonNull
  public final LinearLayout llTestName;

  @NonNull
  public final RoundLinearLayout llTestResult;

  @NonNull
  public final LinearLayout llTimeSlotCoupon;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundLinearLayout llZTest;

  @NonNull
  public final TextView mpLeftLab;

  /**
   * This chart and pieChart are widgets from the MPAndroidChart library. bind only finds and
   * stores them; it sets no data, axes, legend or styling, so they keep their defaults and any
   * layout attributes until a caller configures them.
   */
  @NonNull
  public final LineChart mpLineChart;

  @NonNull
  public final TextView mpRightLab;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlAdvanceAmount;

  @NonNull
  public final RoundLinearLayout rlCharge;

  @NonNull
  public final RelativeLayout rlChargeAmount;

  @NonNull
  public final RelativeLayout rlChargeCreateTime;

  @NonNull
  public final RelativeLayout rlChargeEndReason;

  @NonNull
  public final RelativeLayout rlCustomerPromotionAmount;

  @NonNull
  public final RelativeLayout rlMemberPromotionAmount;

  @NonNull
  public final RelativeLayout rlMeowDeductionAmount;

  @NonNull
  public final RelativeLayout rlOrderCode;

  @NonNull
  public final RoundLinearLayout rlOrderInfo;

  @NonNull
  public final RelativeLayout rlOrderInfoBg;

  @NonNull
  public final RelativeLayout rlOverchargePreferentialAmount;

  @NonNull
  public final RelativeLayout rlParkFail;

  @NonNull
  public final RelativeLayout rlParkingAmount;

  @NonNull
  public final RelativeLayout rlPaymentMethod;

  @NonNull
  public final RelativeLayout rlPromotionAmount;

  @NonNull
  public final RelativeLayout rlReturnAmount;

  @NonNull
  public final RoundLinearLayout rlStation;

  @NonNull
  public final RelativeLayout rlStationInsidePromotionAmount;

  @NonNull
  public final RelativeLayout rlStationPromotionAmount;

  @NonNull
  public final RelativeLayout rlStationVip;

  @NonNull
  public final RoundLinearLayout rlSuccess;

  @NonNull
  public final RelativeLayout rlTestAmount;

  @NonNull
  public final RelativeLayout rlTestLength;

  @NonNull
  public final RelativeLayout rlTestPromotionAmount;

  @NonNull
  public final RelativeLayout rlTestResult;

  @NonNull
  public final RelativeLayout rlXin;

  @NonNull
  public final ImageView rtOrderCode;

  /**
   * Android's ScrollView accepts at most one direct child and throws IllegalStateException when a
   * second is added, so anything added to this container at runtime must go into that child rather
   * than into the ScrollView itself.
   */
  @NonNull
  public final ScrollView svOrderContent;

  /**
   * A Material Components TabLayout; bind neither adds tabs nor registers a selection listener, so
   * both are left to the caller and the tab list is whatever the layout declares until then.
   */
  @NonNull
  public final TabLayout tabOrderTabs;

  @NonNull
  public final TextView titleXin;

  @NonNull
  public final TextView txvActualCost;

  @NonNull
  public final TextView txvAdvanceAmount;

  @NonNull
  public final TextView txvAdvanceAmountTitle;

  @NonNull
  public final TextView txvBTestDetail;

  @NonNull
  public final TextView txvBreaksResult;

  @NonNull
  public final RoundTextView txvCarReport;

  @NonNull
  public final TextView txvChargeCapacityLab;

  @NonNull
  public final RoundTextView txvChargeMode;

  @NonNull
  public final RoundTextView txvChargePeriodTag;

  @NonNull
  public final TextView txvChargeTimeLab;

  @NonNull
  public final TextView txvCheckTest;

  @NonNull
  public final TextView txvCloseCause;

  @NonNull
  public final RoundTextView txvContinueCharge;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvCustomerPriceSettlement;

  @NonNull
  public final TextView txvCustomerPromotionAmount;

  @NonNull
  public final TextView txvCustomerPromotionAmountDesc;

  @NonNull
  public final TextView txvElectric;

  @NonNull
  public final TextView txvEndDate;

  @NonNull
  public final TextView txvEndTime;

  @NonNull
  public final RoundTextView txvEvaluate;

  @NonNull
  public final TextView txvFailReason;

  @NonNull
  public final TextView txvFailuresCount;

  @NonNull
  public final RoundTextView txvGun1;

  @NonNull
  public final RoundTextView txvGun2;

  @NonNull
  public final TextView txvInsurancePrice;

  @NonNull
  public final TextView txvMemberPromotionAmount;

  @NonNull
  public final TextView txvMemberPromotionTitle;

  @NonNull
  public final TextView txvMeowDeductionAmount;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderAmountDetail;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderCodeTitle;

  @NonNull
  public final TextView txvOrderDiscountAmount;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvOverchargePreferentialAmount;

  @NonNull
  public final TextView txvOverchargePreferentialAmountTitle;

  @NonNull
  public final TextView txvParkingAmount;

  @NonNull
  public final TextView txvPaymentMethod;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvPromotionAmount;

  @NonNull
  public final TextView txvPromotionAmountDesc;

  @NonNull
  public final TextView txvPromotionAmountLable;

  @NonNull
  public final TextView txvRefundFlag;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvResultRemark;

  @NonNull
  public final TextView txvReturnAmount;

  @NonNull
  public final TextView txvReturnAmountTip;

  @NonNull
  public final TextView txvSOc;

  @NonNull
  public final TextView txvStartDate;

  @NonNull
  public final TextView txvStartTime;

  @NonNull
  public final TextView txvStationInsidePromotionAmount;

  @NonNull
  public final TextView txvStationInsidePromotionTitle;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationPromotionAmount;

  @NonNull
  public final TextView txvStationPromotionTitle;

  @NonNull
  public final TextView txvStationVip;

  @NonNull
  public final TextView txvStopChargeReason;

  @NonNull
  public final TextView txvStopChargeReasonTitle;

  @NonNull
  public final TextView txvSuccessCount;

  @NonNull
  public final TextView txvTerminalCode;

  @NonNull
  public final TextView txvTestAmount;

  @NonNull
  public final TextView txvTestFailIntro;

  @NonNull
  public final TextView txvTestName;

  @NonNull
  public final TextView txvTestPromotionAmount;

  @NonNull
  public final TextView txvTestPromotionTitle;

  @NonNull
  public final TextView txvTestResult;

  @NonNull
  public final TextView txvTestResultLab;

  @NonNull
  public final TextView txvTestResultTip;

  @NonNull
  public final TextView txvTestTitle;

  @NonNull
  public final TextView txvTestingTime;

  @NonNull
  public final TextView txvUnCount;

  @NonNull
  public final TextView txvUseTime;

  @NonNull
  public final TextView txvZTestItemName;

  @NonNull
  public final TextView txvZTestName;

  @NonNull
  public final RoundTextView txvZTestSuccess;

  /**
   * Private, so bind is the only way to get an instance and the non-null contract on every field
   * holds. Arguments are positional and most share the type TextView, so if the argument list in
   * bind and this parameter list ever disagree in order, the code still compiles but fields point
   * at the wrong views; the two lists must stay in the same order.
   */
  private ActivityMyOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPlateNumber, @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnHelp,
      @NonNull TextView btnInsurance, @NonNull RoundTextView changePlateNumber,
      @NonNull ImageView imgHelp, @NonNull ImageView imvChargeIcon1, @NonNull ImageView imvChargeIcon2,
      @NonNull View imvChargeLine, @NonNull ImageView imvDualGuns, @NonNull ImageView imvLawReport,
      @NonNull NiceImageView imvPaymentMethod, @NonNull LayoutOccupyTitleBinding includeOccupy,
      @NonNull TextView labCloseCause, @NonNull RoundLinearLayout llAmountDetails,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llChargeInfo,
      @NonNull RoundLinearLayout llChartLayout, @NonNull RoundLinearLayout llGun,
      @NonNull RoundLinearLayout llParking, @NonNull LinearLayout llTestName,
      @NonNull RoundLinearLayout llTestResult, @NonNull LinearLayout llTimeSlotCoupon,
      @NonNull LinearLayout llTitleLayout, @NonNull RoundLinearLayout llZTest,
      @NonNull TextView mpLeftLab, @NonNull LineChart mpLineChart, @NonNull TextView mpRightLab,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rlAdvanceAmount,
      @NonNull RoundLinearLayout rlCharge, @NonNull RelativeLayout rlChargeAmount,
      @NonNull RelativeLayout rlChargeCreateTime, @NonNull RelativeLayout rlChargeEndReason,
      @NonNull RelativeLayout rlCustomerPromotionAmount,
      @NonNull RelativeLayout rlMemberPromotionAmount,
      @NonNull RelativeLayout rlMeowDeductionAmount, @NonNull RelativeLayout rlOrderCode,
      @NonNull RoundLinearLayout rlOrderInfo, @NonNull RelativeLayout rlOrderInfoBg,
      @NonNull RelativeLayout rlOverchargePreferentialAmount, @NonNull RelativeLayout rlParkFail,
      @NonNull RelativeLayout rlParkingAmount, @NonNull RelativeLayout rlPaymentMethod,
      @NonNull RelativeLayout rlPromotionAmount, @NonNull RelativeLayout rlReturnAmount,
      @NonNull RoundLinearLayout rlStation, @NonNull RelativeLayout rlStationInsidePromotionAmount,
      @NonNull RelativeLayout rlStationPromotionAmount, @NonNull RelativeLayout rlStationVip,
      @NonNull RoundLinearLayout rlSuccess, @NonNull RelativeLayout rlTestAmount,
      @NonNull RelativeLayout rlTestLength, @NonNull RelativeLayout rlTestPromotionAmount,
      @NonNull RelativeLayout rlTestResult, @NonNull RelativeLayout rlXin,
      @NonNull ImageView rtOrderCode, @NonNull ScrollView svOrderContent,
      @NonNull TabLayout tabOrderTabs, @NonNull TextView titleXin, @NonNull TextView txvActualCost,
      @NonNull TextView txvAdvanceAmount, @NonNull TextView txvAdvanceAmountTitle,
      @NonNull TextView txvBTestDetail, @NonNull TextView txvBreaksResult,
      @NonNull RoundTextView txvCarReport, @NonNull TextView txvChargeCapacityLab,
      @NonNull RoundTextView txvChargeMode, @NonNull RoundTextView txvChargePeriodTag,
      @NonNull TextView txvChargeTimeLab, @NonNull TextView txvCheckTest,
      @NonNull TextView txvCloseCause, @NonNull RoundTextView txvContinueCharge,
      @NonNull TextView txvCreateTime, @NonNull TextView txvCustomerPriceSettlement,
      @NonNull TextView txvCustomerPromotionAmount, @NonNull TextView txvCustomerPromotionAmountDesc,
      @NonNull TextView txvElectric, @NonNull TextView txvEndDate, @NonNull TextView txvEndTime,
      @NonNull RoundTextView txvEvaluate, @NonNull TextView txvFailReason,
      @NonNull TextView txvFailuresCount, @NonNull RoundTextView txvGun1,
      @NonNull RoundTextView txvGun2, @NonNull TextView txvInsurancePrice,
      @NonNull TextView txvMemberPromotionAmount, @NonNull TextView txvMemberPromotionTitle,
      @NonNull TextView txvMeowDeductionAmount, @NonNull TextView txvOrderAmount,
      @NonNull TextView txvOrderAmountDetail, @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderCodeTitle, @NonNull TextView txvOrderDiscountAmount,
      @NonNull TextView txvOrderNo, @NonNull TextView txvOverchargePreferentialAmount,
      @NonNull TextView txvOverchargePreferentialAmountTitle, @NonNull TextView txvParkingAmount,
      @NonNull TextView txvPaymentMethod, @NonNull TextView txvPlateNumber,
      @NonNull TextView txvPromotionAmount, @NonNull TextView txvPromotionAmountDesc,
      @NonNull TextView txvPromotionAmountLable, @NonNull TextView txvRefundFlag,
      @NonNull TextView txvResult, @NonNull TextView txvResultRemark,
      @NonNull TextView txvReturnAmount, @NonNull TextView txvReturnAmountTip,
      @NonNull TextView txvSOc, @NonNull TextView txvStartDate, @NonNull TextView txvStartTime,
      @NonNull TextView txvStationInsidePromotionAmount,
      @NonNull TextView txvStationInsidePromotionTitle, @NonNull TextView txvStationName,
      @NonNull TextView txvStationPromotionAmount, @NonNull TextView txvStationPromotionTitle,
      @NonNull TextView txvStationVip, @NonNull TextView txvStopChargeReason,
      @NonNull TextView txvStopChargeReasonTitle, @NonNull TextView txvSuccessCount,
      @NonNull TextView txvTerminalCode, @NonNull TextView txvTestAmount,
      @NonNull TextView txvTestFailIntro, @NonNull TextView txvTestName,
      @NonNull TextView txvTestPromotionAmount, @NonNull TextView txvTestPromotionTitle,
      @NonNull TextView txvTestResult, @NonNull TextView txvTestResultLab,
      @NonNull TextView txvTestResultTip, @NonNull TextView txvTestTitle,
      @NonNull TextView txvTestingTime, @NonNull TextView txvUnCount, @NonNull TextView txvUseTime,
      @NonNull TextView txvZTestItemName, @NonNull TextView txvZTestName,
      @NonNull RoundTextView txvZTestSuccess) {
    // The constructor only stores references: it changes no view, attaches no listener and copies
    // nothing, so each field and the matching view in the hierarchy are the same object, and a
    // change made through one is visible through the other.
    this.rootView = rootView;
    this.addPlateNumber = addPlateNumber;
    this.btnCopy = btnCopy;
    this.btnHelp = btnHelp;
    this.btnInsurance = btnInsurance;
    this.changePlateNumber = changePlateNumber;
    this.imgHelp = imgHelp;
    this.imvChargeIcon1 = imvChargeIcon1;
    this.imvChargeIcon2 = imvChargeIcon2;
    this.imvChargeLine = imvChargeLine;
    this.imvDualGuns = imvDualGuns;
    this.imvLawReport = imvLawReport;
    this.imvPaymentMethod = imvPaymentMethod;
    // Stores the nested binding built in bind, so fields of this object and fields of
    // includeOccupy all point into the same inflated hierarchy.
    this.includeOccupy = includeOccupy;
    this.labCloseCause = labCloseCause;
    this.llAmountDetails = llAmountDetails;
    this.llBottomLayout = llBottomLayout;
    this.llChargeInfo = llChargeInfo;
    this.llChartLayout = llChartLayout;
    this.llGun = llGun;
    this.llParking = llParking;
    this.llTestName = llTestName;
    this.llTestResult = llTestResult;
    this.llTimeSlotCoupon = llTimeSlotCoupon;
    this.llTitleLayout = llTitleLayout;
    this.llZTest = llZTest;
    this.mpLeftLab = mpLeftLab;
    this.mpLineChart = mpLineChart;
    this.mpRightLab = mpRightLab;
    this.pieChart = pieChart;
    this.rlAdvanceAmount = rlAdvanceAmount;
    this.rlCharge = rlCharge;
    this.rlChargeAmount = rlChargeAmount;
    this.rlChargeCreateTime = rlChargeCreateTime;
    this.rlChargeEndReason = rlChargeEndReason;
    this.rlCustomerPromotionAmount = rlCustomerPromotionAmount;
    this.rlMemberPromotionAmount = rlMemberPromotionAmount;
    this.rlMeowDeductionAmount = rlMeowDeductionAmount;
    this.rlOrderCode = rlOrderCode;
    this.rlOrderInfo = rlOrderInfo;
    this.rlOrderInfoBg = rlOrderInfoBg;
    this.rlOverchargePreferentialAmount = rlOverchargePreferentialAmount;
    this.rlParkFail = rlParkFail;
    this.rlParkingAmount = rlParkingAmount;
    this.rlPaymentMethod = rlPaymentMethod;
    this.rlPromotionAmount = rlPromotionAmount;
    this.rlReturnAmount = rlReturnAmount;
    this.rlStation = rlStation;
    this.rlStationInsidePromotionAmount = rlStationInsidePromotionAmount;
    this.rlStationPromotionAmount = rlStationPromotionAmount;
    this.rlStationVip = rlStationVip;
    this.rlSuccess = rlSuccess;
    this.rlTestAmount = rlTestAmount;
    this.rlTestLength = rlTestLength;
    this.rlTestPromotionAmount = rlTestPromotionAmount;
    this.rlTestResult = rlTestResult;
    this.rlXin = rlXin;
    this.rtOrderCode = rtOrderCode;
    this.svOrderContent = svOrderContent;
    this.tabOrderTabs = tabOrderTabs;
    this.titleXin = titleXin;
    this.txvActualCost = txvActualCost;
    this.txvAdvanceAmount = txvAdvanceAmount;
    this.txvAdvanceAmountTitle = txvAdvanceAmountTitle;
    this.txvBTestDetail = txvBTestDetail;
    this.txvBreaksResult = txvBreaksResult;
    this.txvCarReport = txvCarReport;
    this.txvChargeCapacityLab = txvChargeCapacityLab;
    this.txvChargeMode = txvChargeMode;
    this.txvChargePeriodTag = txvChargePeriodTag;
    this.txvChargeTimeLab = txvChargeTimeLab;
    this.txvCheckTest = txvCheckTest;
    this.txvCloseCause = txvCloseCause;
    this.txvContinueCharge = txvContinueCharge;
    this.txvCreateTime = txvCreateTime;
    this.txvCustomerPriceSettlement = txvCustomerPriceSettlement;
    this.txvCustomerPromotionAmount = txvCustomerPromotionAmount;
    this.txvCustomerPromotionAmountDesc = txvCustomerPromotionAmountDesc;
    this.txvElectric = txvElectric;
    this.txvEndDate = txvEndDate;
    this.txvEndTime = txvEndTime;
    this.txvEvaluate = txvEvaluate;
    this.txvFailReason = txvFailReason;
    this.txvFailuresCount = txvFailuresCount;
    this.txvGun1 = txvGun1;
    this.txvGun2 = txvGun2;
    this.txvInsurancePrice = txvInsurancePrice;
    this.txvMemberPromotionAmount = txvMemberPromotionAmount;
    this.txvMemberPromotionTitle = txvMemberPromotionTitle;
    this.txvMeowDeductionAmount = txvMeowDeductionAmount;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderAmountDetail = txvOrderAmountDetail;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderCodeTitle = txvOrderCodeTitle;
    this.txvOrderDiscountAmount = txvOrderDiscountAmount;
    this.txvOrderNo = txvOrderNo;
    this.txvOverchargePreferentialAmount = txvOverchargePreferentialAmount;
    this.txvOverchargePreferentialAmountTitle = txvOverchargePreferentialAmountTitle;
    this.txvParkingAmount = txvParkingAmount;
    this.txvPaymentMethod = txvPaymentMethod;
    this.txvPlateNumber = txvPlateNumber;
    this.txvPromotionAmount = txvPromotionAmount;
    this.txvPromotionAmountDesc = txvPromotionAmountDesc;
    this.txvPromotionAmountLable = txvPromotionAmountLable;
    this.txvRefundFlag = txvRefundFlag;
    this.txvResult = txvResult;
    this.txvResultRemark = txvResultRemark;
    this.txvReturnAmount = txvReturnAmount;
    this.txvReturnAmountTip = txvReturnAmountTip;
    this.txvSOc = txvSOc;
    this.txvStartDate = txvStartDate;
    this.txvStartTime = txvStartTime;
    this.txvStationInsidePromotionAmount = txvStationInsidePromotionAmount;
    this.txvStationInsidePromotionTitle = txvStationInsidePromotionTitle;
    this.txvStationName = txvStationName;
    this.txvStationPromotionAmount = txvStationPromotionAmount;
    this.txvStationPromotionTitle = txvStationPromotionTitle;
    this.txvStationVip = txvStationVip;
    this.txvStopChargeReason = txvStopChargeReason;
    this.txvStopChargeReasonTitle = txvStopChargeReasonTitle;
    this.txvSuccessCount = txvSuccessCount;
    this.txvTerminalCode = txvTerminalCode;
    this.txvTestAmount = txvTestAmount;
    this.txvTestFailIntro = txvTestFailIntro;
    this.txvTestName = txvTestName;
    this.txvTestPromotionAmount = txvTestPromotionAmount;
    this.txvTestPromotionTitle = txvTestPromotionTitle;
    this.txvTestResult = txvTestResult;
    this.txvTestResultLab = txvTestResultLab;
    this.txvTestResultTip = txvTestResultTip;
    this.txvTestTitle = txvTestTitle;
    this.txvTestingTime = txvTestingTime;
    this.txvUnCount = txvUnCount;
    this.txvUseTime = txvUseTime;
    this.txvZTestItemName = txvZTestItemName;
    this.txvZTestName = txvZTestName;
    // The assignments have no order dependence among themselves; only the pairing of each
    // parameter with its same-named field matters.
    this.txvZTestSuccess = txvZTestSuccess;
  }

  /**
   * Returns the RelativeLayout that bind received, the same object on every call. For a binding
   * made by either inflate overload it is the freshly inflated top view, which has a parent only
   * if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater builds
   * no LayoutParams for the top element, so its layout_width, layout_height and other layout_
   * attributes are dropped; the size is then decided by whatever container the root is later added
   * to, for example by Activity.setContentView.
   */
  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, and attaching it anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException after inflation has already happened. A parent
   * given without attaching still lets LayoutInflater create LayoutParams of the parent's type
   * from the top element's layout_ attributes. For example, inflate(inflater, container, false)
   * returns a detached binding whose root carries container-style LayoutParams, and
   * inflate(inflater, container, true) returns the same kind of binding with the root already
   * added as container's last child.
   */
  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true would return the
    // parent instead of the new view, and bind would then search and cast the parent. Inflating
    // detached keeps root pointing at the layout's own top element.
    View root = inflater.inflate(R.layout.activity_my_order_detail, parent, false);
    if (attachToParent) {
      // Adding after inflation attaches with the LayoutParams the inflater generated from parent,
      // giving the same layout result as attaching during inflation. It runs before bind, so if
      // bind then throws, the view is already inside parent and stays there.
      parent.addView(root);
    }
    // The binding describes only the inflated subtree; parent's other children are never searched.
    return bind(root);
  }

  /**
   * Inflates nothing, so it can bind a hierarchy built elsewhere, as long as rootView is this
   * layout's top element or an equivalent RelativeLayout. Each lookup is checked in turn, the
   * included layout is bound at its place in the sequence, and the instance is built only after
   * the last check passes.
   */
  @NonNull
  public static ActivityMyOrderDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one leaves the block and its id is reported.
    int id;
    // Inside the labeled block the only exits are the return statement and a break, so the
    // statements after the block run only when some view was not found.
    missingId: {
      // id is written before each lookup, not after, so when a break fires it already names the
      // view being sought; if btnCopy is missing, id still equals R.id.btnCopy at the break.
      // Swapping the two statements would make the error report the previous, successfully found
      // view.
      id = R.id.addPlateNumber;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so such a
      // root is reported as missing this first id rather than failing with a type error. Otherwise
      // it asks each direct child in order to search its own subtree; the root itself is never
      // matched, so an id placed on the top element would be reported missing.
      TextView addPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (addPlateNumber == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnInsurance;
      TextView btnInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnInsurance == null) {
        break missingId;
      }

      id = R.id.changePlateNumber;
      // The generic lookup returns whatever view carries the id, and the assignment to a
      // RoundTextView local checks its class. If the layout used a different class for this id,
      // bind throws ClassCastException here instead of reporting a missing view, and the
      // resource-name message at the end of bind is never produced.
      RoundTextView changePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (changePlateNumber == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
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
      // Assigned to a plain View, the type check here always passes, so this id can sit on any
      // view class without breaking bind.
      View imvChargeLine = ViewBindings.findChildViewById(rootView, id);
      if (imvChargeLine == null) {
        break missingId;
      }

      id = R.id.imvDualGuns;
      ImageView imvDualGuns = ViewBindings.findChildViewById(rootView, id);
      if (imvDualGuns == null) {
        break missingId;
      }

      id = R.id.imvLawReport;
      ImageView imvLawReport = ViewBindings.findChildViewById(rootView, id);
      if (imvLawReport == null) {
        break missingId;
      }

      id = R.id.imvPaymentMethod;
      NiceImageView imvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethod == null) {
        break missingId;
      }

      // A missing include is reported under this id, not under any id that belongs inside the
      // included layout.
      id = R.id.includeOccupy;
      // Looked up as a plain View because only the included layout's own binding knows its
      // structure; if nothing carries this id, the break fires before
      // LayoutOccupyTitleBinding.bind is ever called.
      View includeOccupy = ViewBindings.findChildViewById(rootView, id);
      if (includeOccupy == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so if it throws, no later id in this
      // method is checked and its exception, not this method's message, reaches the caller. Its
      // lookups start from includeOccupy and never search the rest of this layout.
      LayoutOccupyTitleBinding binding_includeOccupy = LayoutOccupyTitleBinding.bind(includeOccupy);

      id = R.id.labCloseCause;
      TextView labCloseCause = ViewBindings.findChildViewById(rootView, id);
      if (labCloseCause == null) {
        break missingId;
      }

      id = R.id.llAmountDetails;
      RoundLinearLayout llAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAmountDetails == null) {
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

      id = R.id.llChartLayout;
      RoundLinearLayout llChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChartLayout == null) {
        break missingId;
      }

      id = R.id.llGun;
      RoundLinearLayout llGun = ViewBindings.findChildViewById(rootView, id);
      if (llGun == null) {
        break missingId;
      }

      id = R.id.llParking;
      RoundLinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.llTestName;
      LinearLayout llTestName = ViewBindings.findChildViewById(rootView, id);
      if (llTestName == null) {
        break missingId;
      }

      id = R.id.llTestResult;
      RoundLinearLayout llTestResult = ViewBindings.findChildViewById(rootView, id);
      if (llTestResult == null) {
        break missingId;
      }

      id = R.id.llTimeSlotCoupon;
      LinearLayout llTimeSlotCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSlotCoupon == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.llZTest;
      RoundLinearLayout llZTest = ViewBindings.findChildViewById(rootView, id);
      if (llZTest == null) {
        break missingId;
      }

      id = R.id.mpLeftLab;
      TextView mpLeftLab = ViewBindings.findChildViewById(rootView, id);
      if (mpLeftLab == null) {
        break missingId;
      }

      id = R.id.mpLineChart;
      LineChart mpLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mpLineChart == null) {
        break missingId;
      }

      id = R.id.mpRightLab;
      TextView mpRightLab = ViewBindings.findChildViewById(rootView, id);
      if (mpRightLab == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Every lookup restarts from the root and walks the hierarchy until it finds a match, so
      // bind does one partial tree traversal per id. That cost is paid once per binding;
      // afterwards each field read is a plain reference with no search.
      id = R.id.rlAdvanceAmount;
      RelativeLayout rlAdvanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.rlCharge;
      RoundLinearLayout rlCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.rlChargeAmount;
      RelativeLayout rlChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeAmount == null) {
        break missingId;
      }

      id = R.id.rlChargeCreateTime;
      RelativeLayout rlChargeCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeCreateTime == null) {
        break missingId;
      }

      id = R.id.rlChargeEndReason;
      RelativeLayout rlChargeEndReason = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEndReason == null) {
        break missingId;
      }

      id = R.id.rlCustomerPromotionAmount;
      RelativeLayout rlCustomerPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerPromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlMemberPromotionAmount;
      RelativeLayout rlMemberPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberPromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlMeowDeductionAmount;
      RelativeLayout rlMeowDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlMeowDeductionAmount == null) {
        break missingId;
      }

      id = R.id.rlOrderCode;
      RelativeLayout rlOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCode == null) {
        break missingId;
      }

      id = R.id.rlOrderInfo;
      RoundLinearLayout rlOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderInfo == null) {
        break missingId;
      }

      id = R.id.rlOrderInfoBg;
      RelativeLayout rlOrderInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderInfoBg == null) {
        break missingId;
      }

      id = R.id.rlOverchargePreferentialAmount;
      RelativeLayout rlOverchargePreferentialAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlOverchargePreferentialAmount == null) {
        break missingId;
      }

      id = R.id.rlParkFail;
      RelativeLayout rlParkFail = ViewBindings.findChildViewById(rootView, id);
      if (rlParkFail == null) {
        break missingId;
      }

      id = R.id.rlParkingAmount;
      RelativeLayout rlParkingAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingAmount == null) {
        break missingId;
      }

      id = R.id.rlPaymentMethod;
      RelativeLayout rlPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rlPromotionAmount;
      RelativeLayout rlPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlReturnAmount;
      RelativeLayout rlReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlReturnAmount == null) {
        break missingId;
      }

      id = R.id.rlStation;
      RoundLinearLayout rlStation = ViewBindings.findChildViewById(rootView, id);
      if (rlStation == null) {
        break missingId;
      }

      id = R.id.rlStationInsidePromotionAmount;
      RelativeLayout rlStationInsidePromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlStationInsidePromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlStationPromotionAmount;
      RelativeLayout rlStationPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlStationPromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlStationVip;
      RelativeLayout rlStationVip = ViewBindings.findChildViewById(rootView, id);
      if (rlStationVip == null) {
        break missingId;
      }

      id = R.id.rlSuccess;
      RoundLinearLayout rlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.rlTestAmount;
      RelativeLayout rlTestAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlTestAmount == null) {
        break missingId;
      }

      id = R.id.rlTestLength;
      RelativeLayout rlTestLength = ViewBindings.findChildViewById(rootView, id);
      if (rlTestLength == null) {
        break missingId;
      }

      id = R.id.rlTestPromotionAmount;
      RelativeLayout rlTestPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlTestPromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlTestResult;
      RelativeLayout rlTestResult = ViewBindings.findChildViewById(rootView, id);
      if (rlTestResult == null) {
        break missingId;
      }

      id = R.id.rlXin;
      RelativeLayout rlXin = ViewBindings.findChildViewById(rootView, id);
      if (rlXin == null) {
        break missingId;
      }

      id = R.id.rtOrderCode;
      ImageView rtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rtOrderCode == null) {
        break missingId;
      }

      id = R.id.svOrderContent;
      // Views nested inside this ScrollView, or inside any other container bound here, are found
      // by the same descent from the root, so no lookup depends on an earlier one. The order of
      // this block only decides which id is reported when several are missing: with both btnCopy
      // and txvUseTime absent, the message names btnCopy, and txvUseTime is reported only after
      // btnCopy is restored.
      ScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      id = R.id.tabOrderTabs;
      TabLayout tabOrderTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderTabs == null) {
        break missingId;
      }

      id = R.id.titleXin;
      TextView titleXin = ViewBindings.findChildViewById(rootView, id);
      if (titleXin == null) {
        break missingId;
      }

      id = R.id.txvActualCost;
      TextView txvActualCost = ViewBindings.findChildViewById(rootView, id);
      if (txvActualCost == null) {
        break missingId;
      }

      id = R.id.txvAdvanceAmount;
      TextView txvAdvanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.txvAdvanceAmountTitle;
      TextView txvAdvanceAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvAdvanceAmountTitle == null) {
        break missingId;
      }

      id = R.id.txvBTestDetail;
      TextView txvBTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvBTestDetail == null) {
        break missingId;
      }

      id = R.id.txvBreaksResult;
      TextView txvBreaksResult = ViewBindings.findChildViewById(rootView, id);
      if (txvBreaksResult == null) {
        break missingId;
      }

      id = R.id.txvCarReport;
      RoundTextView txvCarReport = ViewBindings.findChildViewById(rootView, id);
      if (txvCarReport == null) {
        break missingId;
      }

      id = R.id.txvChargeCapacityLab;
      TextView txvChargeCapacityLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCapacityLab == null) {
        break missingId;
      }

      id = R.id.txvChargeMode;
      RoundTextView txvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeMode == null) {
        break missingId;
      }

      id = R.id.txvChargePeriodTag;
      RoundTextView txvChargePeriodTag = ViewBindings.findChildViewById(rootView, id);
      if (txvChargePeriodTag == null) {
        break missingId;
      }

      id = R.id.txvChargeTimeLab;
      TextView txvChargeTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTimeLab == null) {
        break missingId;
      }

      id = R.id.txvCheckTest;
      TextView txvCheckTest = ViewBindings.findChildViewById(rootView, id);
      if (txvCheckTest == null) {
        break missingId;
      }

      id = R.id.txvCloseCause;
      TextView txvCloseCause = ViewBindings.findChildViewById(rootView, id);
      if (txvCloseCause == null) {
        break missingId;
      }

      id = R.id.txvContinueCharge;
      RoundTextView txvContinueCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvContinueCharge == null) {
        break missingId;
      }

      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
        break missingId;
      }

      id = R.id.txvCustomerPriceSettlement;
      TextView txvCustomerPriceSettlement = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomerPriceSettlement == null) {
        break missingId;
      }

      id = R.id.txvCustomerPromotionAmount;
      TextView txvCustomerPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomerPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvCustomerPromotionAmountDesc;
      TextView txvCustomerPromotionAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomerPromotionAmountDesc == null) {
        break missingId;
      }

      id = R.id.txvElectric;
      TextView txvElectric = ViewBindings.findChildViewById(rootView, id);
      if (txvElectric == null) {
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

      id = R.id.txvEvaluate;
      RoundTextView txvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (txvEvaluate == null) {
        break missingId;
      }

      id = R.id.txvFailReason;
      TextView txvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (txvFailReason == null) {
        break missingId;
      }

      id = R.id.txvFailuresCount;
      TextView txvFailuresCount = ViewBindings.findChildViewById(rootView, id);
      if (txvFailuresCount == null) {
        break missingId;
      }

      id = R.id.txvGun1;
      RoundTextView txvGun1 = ViewBindings.findChildViewById(rootView, id);
      if (txvGun1 == null) {
        break missingId;
      }

      id = R.id.txvGun2;
      RoundTextView txvGun2 = ViewBindings.findChildViewById(rootView, id);
      if (txvGun2 == null) {
        break missingId;
      }

      id = R.id.txvInsurancePrice;
      TextView txvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.txvMemberPromotionAmount;
      TextView txvMemberPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvMemberPromotionTitle;
      TextView txvMemberPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberPromotionTitle == null) {
        break missingId;
      }

      id = R.id.txvMeowDeductionAmount;
      TextView txvMeowDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowDeductionAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderAmountDetail;
      TextView txvOrderAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmountDetail == null) {
        break missingId;
      }

      // If the same id occurred twice in the hierarchy, for instance once in this layout and once
      // inside the included one, the search returns the match under the earliest direct child of
      // the root, depth first, so the other copy is never bound and no error is raised.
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

      id = R.id.txvOrderDiscountAmount;
      TextView txvOrderDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderDiscountAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvOverchargePreferentialAmount;
      TextView txvOverchargePreferentialAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOverchargePreferentialAmount == null) {
        break missingId;
      }

      id = R.id.txvOverchargePreferentialAmountTitle;
      TextView txvOverchargePreferentialAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOverchargePreferentialAmountTitle == null) {
        break missingId;
      }

      id = R.id.txvParkingAmount;
      TextView txvParkingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingAmount == null) {
        break missingId;
      }

      id = R.id.txvPaymentMethod;
      TextView txvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvPromotionAmount;
      TextView txvPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvPromotionAmountDesc;
      TextView txvPromotionAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvPromotionAmountDesc == null) {
        break missingId;
      }

      id = R.id.txvPromotionAmountLable;
      TextView txvPromotionAmountLable = ViewBindings.findChildViewById(rootView, id);
      if (txvPromotionAmountLable == null) {
        break missingId;
      }

      id = R.id.txvRefundFlag;
      TextView txvRefundFlag = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundFlag == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvResultRemark;
      TextView txvResultRemark = ViewBindings.findChildViewById(rootView, id);
      if (txvResultRemark == null) {
        break missingId;
      }

      id = R.id.txvReturnAmount;
      TextView txvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvReturnAmount == null) {
        break missingId;
      }

      id = R.id.txvReturnAmountTip;
      TextView txvReturnAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (txvReturnAmountTip == null) {
        break missingId;
      }

      id = R.id.txvSOc;
      TextView txvSOc = ViewBindings.findChildViewById(rootView, id);
      if (txvSOc == null) {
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

      id = R.id.txvStationInsidePromotionAmount;
      TextView txvStationInsidePromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvStationInsidePromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvStationInsidePromotionTitle;
      TextView txvStationInsidePromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationInsidePromotionTitle == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationPromotionAmount;
      TextView txvStationPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvStationPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvStationPromotionTitle;
      TextView txvStationPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationPromotionTitle == null) {
        break missingId;
      }

      id = R.id.txvStationVip;
      TextView txvStationVip = ViewBindings.findChildViewById(rootView, id);
      if (txvStationVip == null) {
        break missingId;
      }

      id = R.id.txvStopChargeReason;
      TextView txvStopChargeReason = ViewBindings.findChildViewById(rootView, id);
      if (txvStopChargeReason == null) {
        break missingId;
      }

      id = R.id.txvStopChargeReasonTitle;
      TextView txvStopChargeReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStopChargeReasonTitle == null) {
        break missingId;
      }

      id = R.id.txvSuccessCount;
      TextView txvSuccessCount = ViewBindings.findChildViewById(rootView, id);
      if (txvSuccessCount == null) {
        break missingId;
      }

      id = R.id.txvTerminalCode;
      TextView txvTerminalCode = ViewBindings.findChildViewById(rootView, id);
      if (txvTerminalCode == null) {
        break missingId;
      }

      id = R.id.txvTestAmount;
      TextView txvTestAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvTestAmount == null) {
        break missingId;
      }

      id = R.id.txvTestFailIntro;
      TextView txvTestFailIntro = ViewBindings.findChildViewById(rootView, id);
      if (txvTestFailIntro == null) {
        break missingId;
      }

      id = R.id.txvTestName;
      TextView txvTestName = ViewBindings.findChildViewById(rootView, id);
      if (txvTestName == null) {
        break missingId;
      }

      id = R.id.txvTestPromotionAmount;
      TextView txvTestPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvTestPromotionTitle;
      TextView txvTestPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPromotionTitle == null) {
        break missingId;
      }

      id = R.id.txvTestResult;
      TextView txvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (txvTestResult == null) {
        break missingId;
      }

      id = R.id.txvTestResultLab;
      TextView txvTestResultLab = ViewBindings.findChildViewById(rootView, id);
      if (txvTestResultLab == null) {
        break missingId;
      }

      id = R.id.txvTestResultTip;
      TextView txvTestResultTip = ViewBindings.findChildViewById(rootView, id);
      if (txvTestResultTip == null) {
        break missingId;
      }

      id = R.id.txvTestTitle;
      TextView txvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTestTitle == null) {
        break missingId;
      }

      id = R.id.txvTestingTime;
      TextView txvTestingTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTestingTime == null) {
        break missingId;
      }

      id = R.id.txvUnCount;
      TextView txvUnCount = ViewBindings.findChildViewById(rootView, id);
      if (txvUnCount == null) {
        break missingId;
      }

      id = R.id.txvUseTime;
      TextView txvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (txvUseTime == null) {
        break missingId;
      }

      id = R.id.txvZTestItemName;
      TextView txvZTestItemName = ViewBindings.findChildViewById(rootView, id);
      if (txvZTestItemName == null) {
        break missingId;
      }

      id = R.id.txvZTestName;
      TextView txvZTestName = ViewBindings.findChildViewById(rootView, id);
      if (txvZTestName == null) {
        break missingId;
      }

      id = R.id.txvZTestSuccess;
      // Adding a required view means adding a lookup like this before the return, a field, a
      // constructor parameter, an assignment and an argument in the matching position. Leaving out
      // any of these fails to compile, except that an argument placed in the wrong slot beside
      // others of the same type compiles silently.
      RoundTextView txvZTestSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txvZTestSuccess == null) {
        break missingId;
      }

      // The cast is the only place rootView's class is checked and it comes after every lookup, so
      // a root that is not a RelativeLayout but holds every id fails here with ClassCastException,
      // while one missing an id fails earlier with the missing-view message. The nested binding,
      // not the included view, goes in the includeOccupy position.
      return new ActivityMyOrderDetailBinding((RelativeLayout) rootView, addPlateNumber, btnCopy,
          btnHelp, btnInsurance, changePlateNumber, imgHelp, imvChargeIcon1, imvChargeIcon2,
          imvChargeLine, imvDualGuns, imvLawReport, imvPaymentMethod, binding_includeOccupy,
          labCloseCause, llAmountDetails, llBottomLayout, llChargeInfo, llChartLayout, llGun,
          llParking, llTestName, llTestResult, llTimeSlotCoupon, llTitleLayout, llZTest, mpLeftLab,
          mpLineChart, mpRightLab, pieChart, rlAdvanceAmount, rlCharge, rlChargeAmount,
          rlChargeCreateTime, rlChargeEndReason, rlCustomerPromotionAmount, rlMemberPromotionAmount,
          rlMeowDeductionAmount, rlOrderCode, rlOrderInfo, rlOrderInfoBg,
          rlOverchargePreferentialAmount, rlParkFail, rlParkingAmount, rlPaymentMethod,
          rlPromotionAmount, rlReturnAmount, rlStation, rlStationInsidePromotionAmount,
          rlStationPromotionAmount, rlStationVip, rlSuccess, rlTestAmount, rlTestLength,
          rlTestPromotionAmount, rlTestResult, rlXin, rtOrderCode, svOrderContent, tabOrderTabs,
          titleXin, txvActualCost, txvAdvanceAmount, txvAdvanceAmountTitle, txvBTestDetail,
          txvBreaksResult, txvCarReport, txvChargeCapacityLab, txvChargeMode, txvChargePeriodTag,
          txvChargeTimeLab, txvCheckTest, txvCloseCause, txvContinueCharge, txvCreateTime,
          txvCustomerPriceSettlement, txvCustomerPromotionAmount, txvCustomerPromotionAmountDesc,
          txvElectric, txvEndDate, txvEndTime, txvEvaluate, txvFailReason, txvFailuresCount,
          txvGun1, txvGun2, txvInsurancePrice, txvMemberPromotionAmount, txvMemberPromotionTitle,
          txvMeowDeductionAmount, txvOrderAmount, txvOrderAmountDetail, txvOrderCode,
          txvOrderCodeTitle, txvOrderDiscountAmount, txvOrderNo, txvOverchargePreferentialAmount,
          txvOverchargePreferentialAmountTitle, txvParkingAmount, txvPaymentMethod, txvPlateNumber,
          txvPromotionAmount, txvPromotionAmountDesc, txvPromotionAmountLable, txvRefundFlag,
          txvResult, txvResultRemark, txvReturnAmount, txvReturnAmountTip, txvSOc, txvStartDate,
          txvStartTime, txvStationInsidePromotionAmount, txvStationInsidePromotionTitle,
          txvStationName, txvStationPromotionAmount, txvStationPromotionTitle, txvStationVip,
          txvStopChargeReason, txvStopChargeReasonTitle, txvSuccessCount, txvTerminalCode,
          txvTestAmount, txvTestFailIntro, txvTestName, txvTestPromotionAmount,
          txvTestPromotionTitle, txvTestResult, txvTestResultLab, txvTestResultTip, txvTestTitle,
          txvTestingTime, txvUnCount, txvUseTime, txvZTestItemName, txvZTestName, txvZTestSuccess);
    }
    // Reached only through a break, with id holding the view that was not found. getResourceName
    // gives the full package:type/entry form, so a missing pieChart yields
    // com.prilelor.newenergyandroid:id/pieChart.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying that full resource name, so a mismatch
    // between the layout and this class's required ids is reported when the binding is created,
    // not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
