/*
 * Gives typed access to the views of the activity_payment_successful layout, so callers can use
 * fields instead of repeated findViewById calls. Both inflate methods build the view tree from
 * that layout and hand its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks up each id under the root in turn and stops at the first one that is
 * absent, throwing a NullPointerException that carries that id's resource name, so a binding
 * exists only when every listed view was found. On success it passes all the found views to the
 * private constructor, which stores them in final fields that never change afterwards. One child,
 * includeOccupy, is wrapped in its own LayoutOccupyTitleBinding instead of being kept as a bare
 * view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Instances can only be made through bind, directly or through the inflate methods that call it,
 * because the constructor is private. Every field refers to a view inside the tree under rootView,
 * and since the fields are final they keep pointing at that same tree for the binding's whole
 * life.
 */
public final class ActivityPaymentSuccessfulBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the view it receives to that
   * class; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * txvPayParking, imgEle, imgAmount and rlOrder head the field list but are the last four
   * constructor parameters and the last four lookups in bind. Field order has no effect, but the
   * constructor's positional order does, so bind's argument list must stay in step with it.
   */
  @NonNull
  public final TextView txvPayParking;

  @NonNull
  public final ImageView imgEle;

  @NonNull
  public final ImageView imgAmount;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView addPlateNumber;

  /**
   * Typed as Space, so the layout's bottomView must be a Space or a subclass of it. A Space draws
   * nothing, so this view only occupies room in the layout.
   */
  @NonNull
  public final Space bottomView;

  @NonNull
  public final ImageView btnCheckRequest;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final RoundTextView changePlateNumber;

  @NonNull
  public final TextView iconTestResult;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imvDualGuns;

  @NonNull
  public final ImageView imvPaymentImg;

  /**
   * Unlike the other fields this holds a binding, not a view: bind finds the view with id
   * includeOccupy and passes it to LayoutOccupyTitleBinding.bind. Views inside that included
   * layout are reached through that object's own fields, not through this class.
   */
  @NonNull
  public final LayoutOccupyTitleBinding includeOccupy;

  @NonNull
  public final TextView labAdvanceAmount;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llActionB;

  /**
   * RoundLinearLayout and RoundTextView come from the app's widget package. findChildViewById is
   * generic, so the type is enforced only when bind assigns its result. A view with this id of any
   * class other than RoundLinearLayout or a subclass makes bind fail with ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final RoundLinearLayout llActivity;

  @NonNull
  public final RoundLinearLayout llGreen;

  @NonNull
  public final RoundLinearLayout llParking;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final LinearLayout llTotalDiscountAmount;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlBtnParking;

  @NonNull
  public final RelativeLayout rlChargeCreateTime;

  @NonNull
  public final RelativeLayout rlChargeEle;

  @NonNull
  public final RelativeLayout rlChargeEleFee;

  @NonNull
  public final RelativeLayout rlChargeEndReason;

  @NonNull
  public final RelativeLayout rlChargeEndTime;

  @NonNull
  public final RelativeLayout rlChargeLength;

  @NonNull
  public final RelativeLayout rlChargeNeedPay;

  @NonNull
  public final RelativeLayout rlCoupons;

  @NonNull
  public final RelativeLayout rlCustomerPromotionAmount;

  @NonNull
  public final RelativeLayout rlEndSoc;

  @NonNull
  public final RelativeLayout rlMemberServicePromotionAmount;

  @NonNull
  public final RelativeLayout rlMeow;

  @NonNull
  public final RelativeLayout rlOrderCode;

  @NonNull
  public final RelativeLayout rlOverchargePreferentialAmount;

  @NonNull
  public final RelativeLayout rlParkFail;

  @NonNull
  public final RelativeLayout rlParkingPay;

  @NonNull
  public final RelativeLayout rlPreTestPay;

  @NonNull
  public final RelativeLayout rlPrepaymentAmount;

  @NonNull
  public final RelativeLayout rlRealAmount;

  @NonNull
  public final RelativeLayout rlRefundAmount;

  @NonNull
  public final RelativeLayout rlStartSoc;

  @NonNull
  public final RelativeLayout rlStationInsidePromotionAmount;

  @NonNull
  public final RelativeLayout rlStationPromotionAmount;

  @NonNull
  public final RelativeLayout rlStationVip;

  @NonNull
  public final RelativeLayout rlTestResult;

  @NonNull
  public final RelativeLayout rlXin;

  @NonNull
  public final ImageView rtOrderCode;

  /**
   * The same type rule applies here: the layout must declare androidx's SwipeRefreshLayout, or a
   * subclass of it, under srlRefresh, so the app needs the swiperefreshlayout library on its
   * classpath.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final RoundTextView textParking;

  @NonNull
  public final TextView txvActivity;

  @NonNull
  public final TextView txvBreaksResult;

  @NonNull
  public final RoundTextView txvChargeOrderDetail;

  @NonNull
  public final TextView txvChargingPower;

  @NonNull
  public final TextView txvChargingTime;

  @NonNull
  public final TextView txvCloseCause;

  @NonNull
  public final TextView txvCoupons;

  @NonNull
  public final TextView txvCouponsTag;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvCustomerPromotionAmount;

  @NonNull
  public final TextView txvCustomerPromotionAmountDesc;

  @NonNull
  public final TextView txvElectricityFee;

  @NonNull
  public final TextView txvEndSoc;

  @NonNull
  public final TextView txvEndTime;

  @NonNull
  public final TextView txvFailReason;

  @NonNull
  public final TextView txvGreenLabel;

  @NonNull
  public final TextView txvInsurancePrice;

  @NonNull
  public final TextView txvMemberServicePromotionAmount;

  @NonNull
  public final TextView txvMeowAmount;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderCodeTitle;

  @NonNull
  public final TextView txvOrderDiscountAmount;

  @NonNull
  public final TextView txvOverchargePreferentialAmount;

  @NonNull
  public final TextView txvParkingPay;

  @NonNull
  public final TextView txvPaymentMethod;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvPreTestPay;

  @NonNull
  public final TextView txvPrepaymentAmount;

  @NonNull
  public final TextView txvPriceTips;

  @NonNull
  public final TextView txvRealAmount;

  @NonNull
  public final TextView txvRefundAmount;

  @NonNull
  public final TextView txvResiduePrice;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvStartSoc;

  @NonNull
  public final TextView txvStationInsidePromotionAmount;

  @NonNull
  public final TextView txvStationInsidePromotionTitle;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationPromotionAmount;

  @NonNull
  public final TextView txvStationVip;

  @NonNull
  public final TextView txvStepEnd;

  @NonNull
  public final TextView txvStepStart;

  @NonNull
  public final TextView txvTestFailCause;

  @NonNull
  public final RoundTextView txvTestReport;

  @NonNull
  public final TextView txvTestResult;

  @NonNull
  public final RoundTextView txvTimeDay;

  @NonNull
  public final RoundTextView txvTimeHour;

  @NonNull
  public final RoundTextView txvTimeMinutes;

  @NonNull
  public final TextView txvTitleBack;

  @NonNull
  public final TextView txvToolbarTitle;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final RoundTextView wxLable;

  /**
   * Private so that only bind, after checking every view for null, can create an instance.
   * Parameters are positional and follow bind's argument list, not the field declarations; the
   * last four, rlOrder, imgAmount, imgEle and txvPayParking, come after wxLable.
   */
  private ActivityPaymentSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPlateNumber, @NonNull Space bottomView,
      @NonNull ImageView btnCheckRequest, @NonNull LinearLayout btnHelp,
      @NonNull RoundTextView changePlateNumber, @NonNull TextView iconTestResult,
      @NonNull ImageView imgHelp, @NonNull ImageView imvDualGuns, @NonNull ImageView imvPaymentImg,
      @NonNull LayoutOccupyTitleBinding includeOccupy, @NonNull TextView labAdvanceAmount,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llActionB,
      @NonNull RoundLinearLayout llActivity, @NonNull RoundLinearLayout llGreen,
      @NonNull RoundLinearLayout llParking, @NonNull LinearLayout llTitleLayout,
      @NonNull LinearLayout llTotalDiscountAmount, @NonNull RelativeLayout rlBottomLayout,
      @NonNull RelativeLayout rlBtnParking, @NonNull RelativeLayout rlChargeCreateTime,
      @NonNull RelativeLayout rlChargeEle, @NonNull RelativeLayout rlChargeEleFee,
      @NonNull RelativeLayout rlChargeEndReason, @NonNull RelativeLayout rlChargeEndTime,
      @NonNull RelativeLayout rlChargeLength, @NonNull RelativeLayout rlChargeNeedPay,
      @NonNull RelativeLayout rlCoupons, @NonNull RelativeLayout rlCustomerPromotionAmount,
      @NonNull RelativeLayout rlEndSoc, @NonNull RelativeLayout rlMemberServicePromotionAmount,
      @NonNull RelativeLayout rlMeow, @NonNull RelativeLayout rlOrderCode,
      @NonNull RelativeLayout rlOverchargePreferentialAmount, @NonNull RelativeLayout rlParkFail,
      @NonNull RelativeLayout rlParkingPay, @NonNull RelativeLayout rlPreTestPay,
      @NonNull RelativeLayout rlPrepaymentAmount, @NonNull RelativeLayout rlRealAmount,
      @NonNull RelativeLayout rlRefundAmount, @NonNull RelativeLayout rlStartSoc,
      @NonNull RelativeLayout rlStationInsidePromotionAmount,
      @NonNull RelativeLayout rlStationPromotionAmount, @NonNull RelativeLayout rlStationVip,
      @NonNull RelativeLayout rlTestResult, @NonNull RelativeLayout rlXin,
      @NonNull ImageView rtOrderCode, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull RoundTextView textParking, @NonNull TextView txvActivity,
      @NonNull TextView txvBreaksResult, @NonNull RoundTextView txvChargeOrderDetail,
      @NonNull TextView txvChargingPower, @NonNull TextView txvChargingTime,
      @NonNull TextView txvCloseCause, @NonNull TextView txvCoupons,
      @NonNull TextView txvCouponsTag, @NonNull TextView txvCreateTime,
      @NonNull TextView txvCustomerPromotionAmount,
      @NonNull TextView txvCustomerPromotionAmountDesc, @NonNull TextView txvElectricityFee,
      @NonNull TextView txvEndSoc, @NonNull TextView txvEndTime, @NonNull TextView txvFailReason,
      @NonNull TextView txvGreenLabel, @NonNull TextView txvInsurancePrice,
      @NonNull TextView txvMemberServicePromotionAmount, @NonNull TextView txvMeowAmount,
      @NonNull TextView txvOrderAmount, @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderCodeTitle, @NonNull TextView txvOrderDiscountAmount,
      @NonNull TextView txvOverchargePreferentialAmount, @NonNull TextView txvParkingPay,
      @NonNull TextView txvPaymentMethod, @NonNull TextView txvPlateNumber,
      @NonNull TextView txvPreTestPay, @NonNull TextView txvPrepaymentAmount,
      @NonNull TextView txvPriceTips, @NonNull TextView txvRealAmount,
      @NonNull TextView txvRefundAmount, @NonNull TextView txvResiduePrice,
      @NonNull TextView txvResult, @NonNull TextView txvStartSoc,
      @NonNull TextView txvStationInsidePromotionAmount,
      @NonNull TextView txvStationInsidePromotionTitle, @NonNull TextView txvStationName,
      @NonNull TextView txvStationPromotionAmount, @NonNull TextView txvStationVip,
      @NonNull TextView txvStepEnd, @NonNull TextView txvStepStart,
      @NonNull TextView txvTestFailCause, @NonNull RoundTextView txvTestReport,
      @NonNull TextView txvTestResult, @NonNull RoundTextView txvTimeDay,
      @NonNull RoundTextView txvTimeHour, @NonNull RoundTextView txvTimeMinutes,
      @NonNull TextView txvTitleBack, @NonNull TextView txvToolbarTitle,
      @NonNull ProgressBar vProgress, @NonNull RoundTextView wxLable, @NonNull RelativeLayout rlOrder, @NonNull ImageView imgAmount, @NonNull ImageView imgEle, @NonNull TextView txvPayParking) {
    // Every field is final and @NonNull, and bind passes only views it has already checked for
    // null, so no field is null once construction ends. The order of these assignments carries no
    // meaning.
    this.rootView = rootView;
    this.txvPayParking = txvPayParking;
    this.imgEle = imgEle;
    this.imgAmount = imgAmount;
    this.rlOrder = rlOrder;
    this.addPlateNumber = addPlateNumber;
    this.bottomView = bottomView;
    this.btnCheckRequest = btnCheckRequest;
    this.btnHelp = btnHelp;
    this.changePlateNumber = changePlateNumber;
    this.iconTestResult = iconTestResult;
    this.imgHelp = imgHelp;
    this.imvDualGuns = imvDualGuns;
    this.imvPaymentImg = imvPaymentImg;
    this.includeOccupy = includeOccupy;
    this.labAdvanceAmount = labAdvanceAmount;
    this.llAction = llAction;
    this.llActionB = llActionB;
    this.llActivity = llActivity;
    this.llGreen = llGreen;
    this.llParking = llParking;
    this.llTitleLayout = llTitleLayout;
    this.llTotalDiscountAmount = llTotalDiscountAmount;
    this.rlBottomLayout = rlBottomLayout;
    this.rlBtnParking = rlBtnParking;
    this.rlChargeCreateTime = rlChargeCreateTime;
    this.rlChargeEle = rlChargeEle;
    this.rlChargeEleFee = rlChargeEleFee;
    this.rlChargeEndReason = rlChargeEndReason;
    this.rlChargeEndTime = rlChargeEndTime;
    this.rlChargeLength = rlChargeLength;
    this.rlChargeNeedPay = rlChargeNeedPay;
    this.rlCoupons = rlCoupons;
    this.rlCustomerPromotionAmount = rlCustomerPromotionAmount;
    this.rlEndSoc = rlEndSoc;
    this.rlMemberServicePromotionAmount = rlMemberServicePromotionAmount;
    this.rlMeow = rlMeow;
    this.rlOrderCode = rlOrderCode;
    this.rlOverchargePreferentialAmount = rlOverchargePreferentialAmount;
    this.rlParkFail = rlParkFail;
    this.rlParkingPay = rlParkingPay;
    this.rlPreTestPay = rlPreTestPay;
    this.rlPrepaymentAmount = rlPrepaymentAmount;
    this.rlRealAmount = rlRealAmount;
    this.rlRefundAmount = rlRefundAmount;
    this.rlStartSoc = rlStartSoc;
    this.rlStationInsidePromotionAmount = rlStationInsidePromotionAmount;
    this.rlStationPromotionAmount = rlStationPromotionAmount;
    this.rlStationVip = rlStationVip;
    this.rlTestResult = rlTestResult;
    this.rlXin = rlXin;
    this.rtOrderCode = rtOrderCode;
    this.srlRefresh = srlRefresh;
    this.textParking = textParking;
    this.txvActivity = txvActivity;
    this.txvBreaksResult = txvBreaksResult;
    this.txvChargeOrderDetail = txvChargeOrderDetail;
    this.txvChargingPower = txvChargingPower;
    this.txvChargingTime = txvChargingTime;
    this.txvCloseCause = txvCloseCause;
    this.txvCoupons = txvCoupons;
    this.txvCouponsTag = txvCouponsTag;
    this.txvCreateTime = txvCreateTime;
    this.txvCustomerPromotionAmount = txvCustomerPromotionAmount;
    this.txvCustomerPromotionAmountDesc = txvCustomerPromotionAmountDesc;
    this.txvElectricityFee = txvElectricityFee;
    this.txvEndSoc = txvEndSoc;
    this.txvEndTime = txvEndTime;
    this.txvFailReason = txvFailReason;
    this.txvGreenLabel = txvGreenLabel;
    this.txvInsurancePrice = txvInsurancePrice;
    this.txvMemberServicePromotionAmount = txvMemberServicePromotionAmount;
    this.txvMeowAmount = txvMeowAmount;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderCodeTitle = txvOrderCodeTitle;
    this.txvOrderDiscountAmount = txvOrderDiscountAmount;
    this.txvOverchargePreferentialAmount = txvOverchargePreferentialAmount;
    this.txvParkingPay = txvParkingPay;
    this.txvPaymentMethod = txvPaymentMethod;
    this.txvPlateNumber = txvPlateNumber;
    this.txvPreTestPay = txvPreTestPay;
    this.txvPrepaymentAmount = txvPrepaymentAmount;
    this.txvPriceTips = txvPriceTips;
    this.txvRealAmount = txvRealAmount;
    this.txvRefundAmount = txvRefundAmount;
    this.txvResiduePrice = txvResiduePrice;
    this.txvResult = txvResult;
    this.txvStartSoc = txvStartSoc;
    this.txvStationInsidePromotionAmount = txvStationInsidePromotionAmount;
    this.txvStationInsidePromotionTitle = txvStationInsidePromotionTitle;
    this.txvStationName = txvStationName;
    this.txvStationPromotionAmount = txvStationPromotionAmount;
    this.txvStationVip = txvStationVip;
    this.txvStepEnd = txvStepEnd;
    this.txvStepStart = txvStepStart;
    this.txvTestFailCause = txvTestFailCause;
    this.txvTestReport = txvTestReport;
    this.txvTestResult = txvTestResult;
    this.txvTimeDay = txvTimeDay;
    this.txvTimeHour = txvTimeHour;
    this.txvTimeMinutes = txvTimeMinutes;
    this.txvTitleBack = txvTitleBack;
    this.txvToolbarTitle = txvToolbarTitle;
    this.vProgress = vProgress;
    this.wxLable = wxLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup. For a binding made by inflate(inflater) this is
    // an unattached view, while with attachToParent true it is already a child of parent.
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent from which to build the root's
   * LayoutParams, and the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); because attachToParent is false, the null parent
    // never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate returns parent instead
    // of the new root, so bind would search and cast parent. parent is still passed so that the
    // root's layout parameters are generated for it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_payment_successful, parent, false);
    // addView runs before bind. If bind then throws for a missing view, the new root stays
    // attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, because attaching does not change
    // which views lie under it.
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere, not only by the inflate methods, as long as it is a
   * RelativeLayout that contains every id below with the declared types. Lookups run in the order
   * written, so when several views are missing, only the first one checked is named in the
   * exception.
   */
  @NonNull
  public static ActivityPaymentSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for failures: each null check breaks out of it and
    // skips the constructor call. The success path returns from inside the block, so the
    // statements after it run only when a view was not found.
    missingId: {
      id = R.id.addPlateNumber;
      // findChildViewById returns null when no view under rootView has the id. For example, a
      // layout without addPlateNumber leaves id equal to R.id.addPlateNumber and breaks here at
      // the first check, before any other view is looked up.
      TextView addPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (addPlateNumber == null) {
        break missingId;
      }

      id = R.id.bottomView;
      Space bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnCheckRequest;
      ImageView btnCheckRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRequest == null) {
        break missingId;
      }

      // btnHelp is bound as a LinearLayout, so the layout must declare a LinearLayout or a
      // subclass of it under this id, or the assignment throws ClassCastException.
      id = R.id.btnHelp;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.changePlateNumber;
      RoundTextView changePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (changePlateNumber == null) {
        break missingId;
      }

      id = R.id.iconTestResult;
      TextView iconTestResult = ViewBindings.findChildViewById(rootView, id);
      if (iconTestResult == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imvDualGuns;
      ImageView imvDualGuns = ViewBindings.findChildViewById(rootView, id);
      if (imvDualGuns == null) {
        break missingId;
      }

      id = R.id.imvPaymentImg;
      ImageView imvPaymentImg = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentImg == null) {
        break missingId;
      }

      id = R.id.includeOccupy;
      // Looked up as a plain View because only the root of the included layout is needed here; its
      // specific type is left to LayoutOccupyTitleBinding.
      View includeOccupy = ViewBindings.findChildViewById(rootView, id);
      if (includeOccupy == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a non-null view. It
      // runs before the remaining lookups, so if a later view is missing, this nested binding is
      // thrown away along with everything else.
      LayoutOccupyTitleBinding binding_includeOccupy = LayoutOccupyTitleBinding.bind(includeOccupy);

      id = R.id.labAdvanceAmount;
      TextView labAdvanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (labAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llActionB;
      LinearLayout llActionB = ViewBindings.findChildViewById(rootView, id);
      if (llActionB == null) {
        break missingId;
      }

      id = R.id.llActivity;
      RoundLinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.llGreen;
      RoundLinearLayout llGreen = ViewBindings.findChildViewById(rootView, id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.llParking;
      RoundLinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.llTotalDiscountAmount;
      LinearLayout llTotalDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDiscountAmount == null) {
        break missingId;
      }

      // Each lookup in this run is typed RelativeLayout, so every one of these ids must name a
      // RelativeLayout or a subclass of it in the layout. None of them depends on another, so
      // reordering them only changes which missing id is reported first.
      id = R.id.rlBottomLayout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rlBtnParking;
      RelativeLayout rlBtnParking = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnParking == null) {
        break missingId;
      }

      id = R.id.rlChargeCreateTime;
      RelativeLayout rlChargeCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeCreateTime == null) {
        break missingId;
      }

      id = R.id.rlChargeEle;
      RelativeLayout rlChargeEle = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEle == null) {
        break missingId;
      }

      id = R.id.rlChargeEleFee;
      RelativeLayout rlChargeEleFee = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEleFee == null) {
        break missingId;
      }

      id = R.id.rlChargeEndReason;
      RelativeLayout rlChargeEndReason = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEndReason == null) {
        break missingId;
      }

      id = R.id.rlChargeEndTime;
      RelativeLayout rlChargeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEndTime == null) {
        break missingId;
      }

      id = R.id.rlChargeLength;
      RelativeLayout rlChargeLength = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeLength == null) {
        break missingId;
      }

      id = R.id.rlChargeNeedPay;
      RelativeLayout rlChargeNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeNeedPay == null) {
        break missingId;
      }

      id = R.id.rlCoupons;
      RelativeLayout rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.rlCustomerPromotionAmount;
      RelativeLayout rlCustomerPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerPromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlEndSoc;
      RelativeLayout rlEndSoc = ViewBindings.findChildViewById(rootView, id);
      if (rlEndSoc == null) {
        break missingId;
      }

      id = R.id.rlMemberServicePromotionAmount;
      RelativeLayout rlMemberServicePromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberServicePromotionAmount == null) {
        break missingId;
      }

      id = R.id.rlMeow;
      RelativeLayout rlMeow = ViewBindings.findChildViewById(rootView, id);
      if (rlMeow == null) {
        break missingId;
      }

      id = R.id.rlOrderCode;
      RelativeLayout rlOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCode == null) {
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

      id = R.id.rlParkingPay;
      RelativeLayout rlParkingPay = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingPay == null) {
        break missingId;
      }

      id = R.id.rlPreTestPay;
      RelativeLayout rlPreTestPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPreTestPay == null) {
        break missingId;
      }

      id = R.id.rlPrepaymentAmount;
      RelativeLayout rlPrepaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepaymentAmount == null) {
        break missingId;
      }

      id = R.id.rlRealAmount;
      RelativeLayout rlRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlRealAmount == null) {
        break missingId;
      }

      id = R.id.rlRefundAmount;
      RelativeLayout rlRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundAmount == null) {
        break missingId;
      }

      id = R.id.rlStartSoc;
      RelativeLayout rlStartSoc = ViewBindings.findChildViewById(rootView, id);
      if (rlStartSoc == null) {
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

      // rtOrderCode is an ImageView both here and in the constructor. Changing its type in only
      // one of those places stops the constructor call below from compiling.
      id = R.id.rtOrderCode;
      ImageView rtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rtOrderCode == null) {
        break missingId;
      }

      // Like every other id, srlRefresh is searched for under rootView, so it may sit at any depth
      // inside the root, including inside other containers bound here.
      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // textParking is a RoundTextView lookup. A view of some other class under this id would pass
      // the null check and then fail when assigned, so both checks have to succeed for bind to go
      // on.
      id = R.id.textParking;
      RoundTextView textParking = ViewBindings.findChildViewById(rootView, id);
      if (textParking == null) {
        break missingId;
      }

      // The txv lookups do not depend on one another. Inserting a new one anywhere in this run
      // changes only which missing view is reported first, provided its constructor parameter is
      // added at the matching position.
      id = R.id.txvActivity;
      TextView txvActivity = ViewBindings.findChildViewById(rootView, id);
      if (txvActivity == null) {
        break missingId;
      }

      id = R.id.txvBreaksResult;
      TextView txvBreaksResult = ViewBindings.findChildViewById(rootView, id);
      if (txvBreaksResult == null) {
        break missingId;
      }

      id = R.id.txvChargeOrderDetail;
      RoundTextView txvChargeOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeOrderDetail == null) {
        break missingId;
      }

      id = R.id.txvChargingPower;
      TextView txvChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingPower == null) {
        break missingId;
      }

      id = R.id.txvChargingTime;
      TextView txvChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingTime == null) {
        break missingId;
      }

      id = R.id.txvCloseCause;
      TextView txvCloseCause = ViewBindings.findChildViewById(rootView, id);
      if (txvCloseCause == null) {
        break missingId;
      }

      id = R.id.txvCoupons;
      TextView txvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txvCoupons == null) {
        break missingId;
      }

      id = R.id.txvCouponsTag;
      TextView txvCouponsTag = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponsTag == null) {
        break missingId;
      }

      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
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

      id = R.id.txvElectricityFee;
      TextView txvElectricityFee = ViewBindings.findChildViewById(rootView, id);
      if (txvElectricityFee == null) {
        break missingId;
      }

      id = R.id.txvEndSoc;
      TextView txvEndSoc = ViewBindings.findChildViewById(rootView, id);
      if (txvEndSoc == null) {
        break missingId;
      }

      id = R.id.txvEndTime;
      TextView txvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvEndTime == null) {
        break missingId;
      }

      id = R.id.txvFailReason;
      TextView txvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (txvFailReason == null) {
        break missingId;
      }

      id = R.id.txvGreenLabel;
      TextView txvGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvGreenLabel == null) {
        break missingId;
      }

      id = R.id.txvInsurancePrice;
      TextView txvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.txvMemberServicePromotionAmount;
      TextView txvMemberServicePromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberServicePromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvMeowAmount;
      TextView txvMeowAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowAmount == null) {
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

      id = R.id.txvOverchargePreferentialAmount;
      TextView txvOverchargePreferentialAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOverchargePreferentialAmount == null) {
        break missingId;
      }

      id = R.id.txvParkingPay;
      TextView txvParkingPay = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingPay == null) {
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

      id = R.id.txvPreTestPay;
      TextView txvPreTestPay = ViewBindings.findChildViewById(rootView, id);
      if (txvPreTestPay == null) {
        break missingId;
      }

      id = R.id.txvPrepaymentAmount;
      TextView txvPrepaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPrepaymentAmount == null) {
        break missingId;
      }

      id = R.id.txvPriceTips;
      TextView txvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceTips == null) {
        break missingId;
      }

      id = R.id.txvRealAmount;
      TextView txvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRealAmount == null) {
        break missingId;
      }

      id = R.id.txvRefundAmount;
      TextView txvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundAmount == null) {
        break missingId;
      }

      id = R.id.txvResiduePrice;
      TextView txvResiduePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvResiduePrice == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvStartSoc;
      TextView txvStartSoc = ViewBindings.findChildViewById(rootView, id);
      if (txvStartSoc == null) {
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

      id = R.id.txvStationVip;
      TextView txvStationVip = ViewBindings.findChildViewById(rootView, id);
      if (txvStationVip == null) {
        break missingId;
      }

      id = R.id.txvStepEnd;
      TextView txvStepEnd = ViewBindings.findChildViewById(rootView, id);
      if (txvStepEnd == null) {
        break missingId;
      }

      id = R.id.txvStepStart;
      TextView txvStepStart = ViewBindings.findChildViewById(rootView, id);
      if (txvStepStart == null) {
        break missingId;
      }

      id = R.id.txvTestFailCause;
      TextView txvTestFailCause = ViewBindings.findChildViewById(rootView, id);
      if (txvTestFailCause == null) {
        break missingId;
      }

      id = R.id.txvTestReport;
      RoundTextView txvTestReport = ViewBindings.findChildViewById(rootView, id);
      if (txvTestReport == null) {
        break missingId;
      }

      id = R.id.txvTestResult;
      TextView txvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (txvTestResult == null) {
        break missingId;
      }

      // txvTimeDay, txvTimeHour and txvTimeMinutes are RoundTextView lookups checked in that
      // order. If none of the three is present, the id reported is txvTimeDay's.
      id = R.id.txvTimeDay;
      RoundTextView txvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeDay == null) {
        break missingId;
      }

      id = R.id.txvTimeHour;
      RoundTextView txvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeHour == null) {
        break missingId;
      }

      id = R.id.txvTimeMinutes;
      RoundTextView txvTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeMinutes == null) {
        break missingId;
      }

      id = R.id.txvTitleBack;
      TextView txvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleBack == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // vProgress must be a ProgressBar or a subclass of it; it is the only ProgressBar lookup in
      // bind.
      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.wxLable;
      RoundTextView wxLable = ViewBindings.findChildViewById(rootView, id);
      if (wxLable == null) {
        break missingId;
      }

      // These four lookups come after wxLable, in the same order as the four trailing constructor
      // parameters rlOrder, imgAmount, imgEle and txvPayParking, and they are passed in that order
      // at the end of the constructor call.
      id = R.id.rlOrder;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.imgAmount;
      ImageView imgAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgAmount == null) {
        break missingId;
      }

      id = R.id.imgEle;
      ImageView imgEle = ViewBindings.findChildViewById(rootView, id);
      if (imgEle == null) {
        break missingId;
      }

      // txvPayParking is the last id checked. When only it is missing, every earlier lookup,
      // including the nested includeOccupy binding, has already run before bind throws.
      id = R.id.txvPayParking;
      TextView txvPayParking = ViewBindings.findChildViewById(rootView, id);
      if (txvPayParking == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout but holds all the ids fails with ClassCastException, while a root missing
      // an id fails first with the NullPointerException below. Arguments are positional and many
      // share a type, so swapping two TextViews here would still compile yet bind each field to
      // the other's view.
      return new ActivityPaymentSuccessfulBinding((RelativeLayout) rootView, addPlateNumber,
          bottomView, btnCheckRequest, btnHelp, changePlateNumber, iconTestResult, imgHelp,
          imvDualGuns, imvPaymentImg, binding_includeOccupy, labAdvanceAmount, llAction, llActionB,
          llActivity, llGreen, llParking, llTitleLayout, llTotalDiscountAmount, rlBottomLayout,
          rlBtnParking, rlChargeCreateTime, rlChargeEle, rlChargeEleFee, rlChargeEndReason,
          rlChargeEndTime, rlChargeLength, rlChargeNeedPay, rlCoupons, rlCustomerPromotionAmount,
          rlEndSoc, rlMemberServicePromotionAmount, rlMeow, rlOrderCode,
          rlOverchargePreferentialAmount, rlParkFail, rlParkingPay, rlPreTestPay,
          rlPrepaymentAmount, rlRealAmount, rlRefundAmount, rlStartSoc,
          rlStationInsidePromotionAmount, rlStationPromotionAmount, rlStationVip, rlTestResult,
          rlXin, rtOrderCode, srlRefresh, textParking, txvActivity, txvBreaksResult,
          txvChargeOrderDetail, txvChargingPower, txvChargingTime, txvCloseCause, txvCoupons,
          txvCouponsTag, txvCreateTime, txvCustomerPromotionAmount, txvCustomerPromotionAmountDesc,
          txvElectricityFee, txvEndSoc, txvEndTime, txvFailReason, txvGreenLabel, txvInsurancePrice,
          txvMemberServicePromotionAmount, txvMeowAmount, txvOrderAmount, txvOrderCode,
          txvOrderCodeTitle, txvOrderDiscountAmount, txvOverchargePreferentialAmount, txvParkingPay,
          txvPaymentMethod, txvPlateNumber, txvPreTestPay, txvPrepaymentAmount, txvPriceTips,
          txvRealAmount, txvRefundAmount, txvResiduePrice, txvResult, txvStartSoc,
          txvStationInsidePromotionAmount, txvStationInsidePromotionTitle, txvStationName,
          txvStationPromotionAmount, txvStationVip, txvStepEnd, txvStepStart, txvTestFailCause,
          txvTestReport, txvTestResult, txvTimeDay, txvTimeHour, txvTimeMinutes, txvTitleBack,
          txvToolbarTitle, vProgress, wxLable, rlOrder, imgAmount, imgEle, txvPayParking);
    }
    // id still holds the id of the lookup that failed, because every break comes right after that
    // view's own assignment. getResourceName returns a "package:type/entry" string, for example
    // "com.prilelor.newenergyandroid:id/txvOrderCode" when txvOrderCode is absent. An id unknown to
    // rootView's resources makes this call throw Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException and not caught anywhere in this class, so it passes
    // unchanged out of both inflate methods. A caller therefore gets either a binding with every
    // field set or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
