/*
 * Binds the views of the activity_payment_settlement layout to typed fields so that callers can
 * use them without their own lookups. Control runs from inflate, which builds the view tree, to
 * bind, which looks up each required child by its resource id and passes them all to the private
 * constructor. If any one id is missing, bind throws NullPointerException naming that id and
 * returns no binding. The nested include is wrapped in its own LayoutOccupyTitleBinding rather
 * than kept as a plain View. After construction every field is final, so the object is a fixed
 * snapshot of one inflated tree.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Holds one reference per required view plus the root; an instance is only made by bind, which has
 * confirmed each of these views exists, so no public field is null once a binding is returned.
 */
public final class ActivityPaymentSettlementBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so the layout's root element has to be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * These first four fields are declared ahead of the rest but are the last four constructor
   * parameters and the last four lookups in bind, so their position differs between the field
   * list, the constructor and bind.
   */
  public final RoundRelativeLayout arlOrderLimit;

  public final ImageView iconLimit;

  public final RoundRelativeLayout arlLimit;

  public final TextView txvShowLimit;

  public final TextView btnCarNo;

  public final LinearLayout btnHelp;

  public final TextView btnInsurance;

  public final TextView iconOrderAmount;

  public final TextView iconTestResult;

  public final ImageView imgHelp;

  public final ImageView imvDualGuns;

  public final RoundTextView imvPayment;

  /**
   * Not a view but a second binding built over the included sub-layout, so callers reach the
   * included views through this object's own fields.
   */
  public final LayoutOccupyTitleBinding includeOccupy;

  public final TextView labPrepaymentAmount;

  public final LinearLayout llAccountMore;

  public final LinearLayout llBottomPayment;

  public final RoundLinearLayout llGreen;

  public final RoundLinearLayout llParking;

  public final LinearLayout llPreRefundAmount;

  public final RoundLinearLayout llStationInfo;

  public final LinearLayout llTitleLayout;

  public final RoundRelativeLayout llXin;

  public final RelativeLayout rlChargeEle;

  public final RelativeLayout rlChargeEndReason;

  public final RelativeLayout rlChargeLength;

  public final RelativeLayout rlChargeNeedPay;

  public final RoundRelativeLayout rlLaterPayment;

  public final RelativeLayout rlMoney;

  public final RelativeLayout rlOrderAmount;

  public final RelativeLayout rlOrderCode;

  public final RelativeLayout rlParkingAmount;

  public final RelativeLayout rlPreTestPay;

  public final RelativeLayout rlPrepaymentAmount;

  public final RelativeLayout rlTestResult;

  public final ImageView rtOrderCode;

  /**
   * Only the view itself is bound here; its adapter and layout manager are not set anywhere in
   * this class.
   */
  public final RecyclerView rvCouponList;

  /**
   * Bound like any other child, so the views inside the scroll container are still looked up from
   * the layout root, not from this view.
   */
  public final NestedScrollView svPaymentContent;

  public final TextView titleXin;

  public final TextView txChargeAmount;

  public final TextView txvActualAmount;

  public final TextView txvActualAmountLab;

  public final TextView txvActualAmountTag;

  public final TextView txvBreaksResult;

  public final TextView txvChargingPower;

  public final TextView txvChargingTime;

  public final TextView txvCloseCause;

  public final TextView txvGreenLabel;

  public final TextView txvGunNo;

  public final TextView txvInsurancePrice;

  public final TextView txvOrderAmount;

  public final TextView txvOrderCode;

  public final TextView txvOrderCodeTitle;

  public final TextView txvParkingAmount;

  public final TextView txvPileNo;

  public final TextView txvPreRefundAmount;

  public final TextView txvPreTestPay;

  public final TextView txvPrepaymentAmount;

  public final TextView txvServiceFee;

  public final TextView txvStationName;

  public final TextView txvTestFailCause;

  public final TextView txvTestResult;

  public final TextView txvUseAmount;

  /**
   * Takes the views in the order bind passes them, which is alphabetical by id apart from the four
   * trailing parameters; because many parameters share the type TextView or RelativeLayout,
   * swapping two of the same type compiles but binds the wrong view to a field.
   */
  private ActivityPaymentSettlementBinding(RelativeLayout rootView, TextView btnCarNo,
      LinearLayout btnHelp, TextView btnInsurance, TextView iconOrderAmount,
      TextView iconTestResult, ImageView imgHelp, ImageView imvDualGuns,
      RoundTextView imvPayment, LayoutOccupyTitleBinding includeOccupy,
      TextView labPrepaymentAmount, LinearLayout llAccountMore, LinearLayout llBottomPayment,
      RoundLinearLayout llGreen, RoundLinearLayout llParking, LinearLayout llPreRefundAmount,
      RoundLinearLayout llStationInfo, LinearLayout llTitleLayout, RoundRelativeLayout llXin,
      RelativeLayout rlChargeEle, RelativeLayout rlChargeEndReason, RelativeLayout rlChargeLength,
      RelativeLayout rlChargeNeedPay, RoundRelativeLayout rlLaterPayment, RelativeLayout rlMoney,
      RelativeLayout rlOrderAmount, RelativeLayout rlOrderCode, RelativeLayout rlParkingAmount,
      RelativeLayout rlPreTestPay, RelativeLayout rlPrepaymentAmount, RelativeLayout rlTestResult,
      ImageView rtOrderCode, RecyclerView rvCouponList, NestedScrollView svPaymentContent,
      TextView titleXin, TextView txChargeAmount, TextView txvActualAmount,
      TextView txvActualAmountLab, TextView txvActualAmountTag, TextView txvBreaksResult,
      TextView txvChargingPower, TextView txvChargingTime, TextView txvCloseCause,
      TextView txvGreenLabel, TextView txvGunNo, TextView txvInsurancePrice,
      TextView txvOrderAmount, TextView txvOrderCode, TextView txvOrderCodeTitle,
      TextView txvParkingAmount, TextView txvPileNo, TextView txvPreRefundAmount,
      TextView txvPreTestPay, TextView txvPrepaymentAmount, TextView txvServiceFee,
      TextView txvStationName, TextView txvTestFailCause, TextView txvTestResult,
      TextView txvUseAmount, RoundRelativeLayout arlOrderLimit, ImageView iconLimit, RoundRelativeLayout arlLimit, TextView txvShowLimit) {
    // The assignment order carries no meaning; each parameter just lands in the field of the same
    // name, and a field left out would fail to compile because every field is final.
    this.rootView = rootView;
    // The four trailing parameters are assigned first here even though they come last in the
    // parameter list; moving these lines has no effect.
    this.txvShowLimit = txvShowLimit;
    this.arlLimit = arlLimit;
    this.iconLimit = iconLimit;
    this.arlOrderLimit = arlOrderLimit;
    this.btnCarNo = btnCarNo;
    this.btnHelp = btnHelp;
    this.btnInsurance = btnInsurance;
    this.iconOrderAmount = iconOrderAmount;
    this.iconTestResult = iconTestResult;
    this.imgHelp = imgHelp;
    this.imvDualGuns = imvDualGuns;
    this.imvPayment = imvPayment;
    this.includeOccupy = includeOccupy;
    this.labPrepaymentAmount = labPrepaymentAmount;
    this.llAccountMore = llAccountMore;
    this.llBottomPayment = llBottomPayment;
    this.llGreen = llGreen;
    this.llParking = llParking;
    this.llPreRefundAmount = llPreRefundAmount;
    this.llStationInfo = llStationInfo;
    this.llTitleLayout = llTitleLayout;
    this.llXin = llXin;
    this.rlChargeEle = rlChargeEle;
    this.rlChargeEndReason = rlChargeEndReason;
    this.rlChargeLength = rlChargeLength;
    this.rlChargeNeedPay = rlChargeNeedPay;
    this.rlLaterPayment = rlLaterPayment;
    this.rlMoney = rlMoney;
    this.rlOrderAmount = rlOrderAmount;
    this.rlOrderCode = rlOrderCode;
    this.rlParkingAmount = rlParkingAmount;
    this.rlPreTestPay = rlPreTestPay;
    this.rlPrepaymentAmount = rlPrepaymentAmount;
    this.rlTestResult = rlTestResult;
    this.rtOrderCode = rtOrderCode;
    this.rvCouponList = rvCouponList;
    this.svPaymentContent = svPaymentContent;
    this.titleXin = titleXin;
    this.txChargeAmount = txChargeAmount;
    this.txvActualAmount = txvActualAmount;
    this.txvActualAmountLab = txvActualAmountLab;
    this.txvActualAmountTag = txvActualAmountTag;
    this.txvBreaksResult = txvBreaksResult;
    this.txvChargingPower = txvChargingPower;
    this.txvChargingTime = txvChargingTime;
    this.txvCloseCause = txvCloseCause;
    this.txvGreenLabel = txvGreenLabel;
    this.txvGunNo = txvGunNo;
    this.txvInsurancePrice = txvInsurancePrice;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderCodeTitle = txvOrderCodeTitle;
    this.txvParkingAmount = txvParkingAmount;
    this.txvPileNo = txvPileNo;
    this.txvPreRefundAmount = txvPreRefundAmount;
    this.txvPreTestPay = txvPreTestPay;
    this.txvPrepaymentAmount = txvPrepaymentAmount;
    this.txvServiceFee = txvServiceFee;
    this.txvStationName = txvStationName;
    this.txvTestFailCause = txvTestFailCause;
    this.txvTestResult = txvTestResult;
    this.txvUseAmount = txvUseAmount;
  }

  /**
   * Required by the ViewBinding interface, so code that only knows the interface can still get the
   * inflated tree, for example to hand it to setContentView.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the root is created detached, and its layout params are not
   * resolved against any container, since no parent is given.
   */
  public static ActivityPaymentSettlementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it, so any id missing from the inflated tree surfaces here
   * as the NullPointerException thrown by bind.
   */
  public static ActivityPaymentSettlementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller asked to attach, so that the inflater returns
    // the layout's own root rather than the parent; the parent is still given so the root's layout
    // params are generated for that container.
    View root = inflater.inflate(R.layout.activity_payment_settlement, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so an exception from bind leaves the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in turn, keeping the id being searched in a shared
   * variable so that the failure path knows which one was missing.
   */
  public static ActivityPaymentSettlementBinding bind(View rootView) {
    // Holds the id of the lookup in progress; it is overwritten before each search, so after a
    // break it names exactly the view that was not found.
    int id;
    // The labelled block lets each failed check jump straight to the error code after the block,
    // while a full set of hits reaches the return inside it and never runs that code.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if btnCarNo is found but btnHelp
      // is not, id is left as R.id.btnHelp and only that id is reported, even if later views are
      // missing too.
      id = R.id.btnCarNo;
      // findChildViewById searches the children of rootView, not rootView itself, and the result
      // is assigned to the declared type without a check, so a view of another class under this id
      // fails with a ClassCastException here.
      TextView btnCarNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCarNo == null) {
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

      id = R.id.iconOrderAmount;
      TextView iconOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (iconOrderAmount == null) {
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

      id = R.id.imvPayment;
      RoundTextView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      // The include is fetched as a plain View first, because its root type is decided by the
      // included layout and is handled by that layout's binding.
      id = R.id.includeOccupy;
      View includeOccupy = ViewBindings.findChildViewById(rootView, id);
      if (includeOccupy == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which runs its own checks; a view missing
      // inside the include makes that call throw before any later id here is searched.
      LayoutOccupyTitleBinding binding_includeOccupy = LayoutOccupyTitleBinding.bind(includeOccupy);

      id = R.id.labPrepaymentAmount;
      TextView labPrepaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (labPrepaymentAmount == null) {
        break missingId;
      }

      id = R.id.llAccountMore;
      LinearLayout llAccountMore = ViewBindings.findChildViewById(rootView, id);
      if (llAccountMore == null) {
        break missingId;
      }

      id = R.id.llBottomPayment;
      LinearLayout llBottomPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayment == null) {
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

      id = R.id.llPreRefundAmount;
      LinearLayout llPreRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPreRefundAmount == null) {
        break missingId;
      }

      id = R.id.llStationInfo;
      RoundLinearLayout llStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStationInfo == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.llXin;
      RoundRelativeLayout llXin = ViewBindings.findChildViewById(rootView, id);
      if (llXin == null) {
        break missingId;
      }

      id = R.id.rlChargeEle;
      RelativeLayout rlChargeEle = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEle == null) {
        break missingId;
      }

      id = R.id.rlChargeEndReason;
      RelativeLayout rlChargeEndReason = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEndReason == null) {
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

      id = R.id.rlLaterPayment;
      RoundRelativeLayout rlLaterPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlLaterPayment == null) {
        break missingId;
      }

      id = R.id.rlMoney;
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.rlOrderAmount;
      RelativeLayout rlOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderAmount == null) {
        break missingId;
      }

      id = R.id.rlOrderCode;
      RelativeLayout rlOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCode == null) {
        break missingId;
      }

      id = R.id.rlParkingAmount;
      RelativeLayout rlParkingAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingAmount == null) {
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

      id = R.id.rlTestResult;
      RelativeLayout rlTestResult = ViewBindings.findChildViewById(rootView, id);
      if (rlTestResult == null) {
        break missingId;
      }

      id = R.id.rtOrderCode;
      ImageView rtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rtOrderCode == null) {
        break missingId;
      }

      // A null here means no child with this id exists in the inflated tree; an empty list inside
      // the view is not a failure.
      id = R.id.rvCouponList;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.svPaymentContent;
      NestedScrollView svPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (svPaymentContent == null) {
        break missingId;
      }

      id = R.id.titleXin;
      TextView titleXin = ViewBindings.findChildViewById(rootView, id);
      if (titleXin == null) {
        break missingId;
      }

      id = R.id.txChargeAmount;
      TextView txChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txChargeAmount == null) {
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

      id = R.id.txvBreaksResult;
      TextView txvBreaksResult = ViewBindings.findChildViewById(rootView, id);
      if (txvBreaksResult == null) {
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

      id = R.id.txvGreenLabel;
      TextView txvGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvGreenLabel == null) {
        break missingId;
      }

      id = R.id.txvGunNo;
      TextView txvGunNo = ViewBindings.findChildViewById(rootView, id);
      if (txvGunNo == null) {
        break missingId;
      }

      id = R.id.txvInsurancePrice;
      TextView txvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvInsurancePrice == null) {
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

      id = R.id.txvParkingAmount;
      TextView txvParkingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingAmount == null) {
        break missingId;
      }

      id = R.id.txvPileNo;
      TextView txvPileNo = ViewBindings.findChildViewById(rootView, id);
      if (txvPileNo == null) {
        break missingId;
      }

      id = R.id.txvPreRefundAmount;
      TextView txvPreRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPreRefundAmount == null) {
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

      id = R.id.txvServiceFee;
      TextView txvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceFee == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvTestFailCause;
      TextView txvTestFailCause = ViewBindings.findChildViewById(rootView, id);
      if (txvTestFailCause == null) {
        break missingId;
      }

      id = R.id.txvTestResult;
      TextView txvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (txvTestResult == null) {
        break missingId;
      }

      id = R.id.txvUseAmount;
      TextView txvUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvUseAmount == null) {
        break missingId;
      }

      // These four lookups come after the alphabetical run, so a tree missing both txvUseAmount
      // and arlOrderLimit reports txvUseAmount, the earlier of the two.
      id = R.id.arlOrderLimit;
      RoundRelativeLayout arlOrderLimit = ViewBindings.findChildViewById(rootView, id);
      if (arlOrderLimit == null) {
        break missingId;
      }

      id = R.id.iconLimit;
      ImageView iconLimit = ViewBindings.findChildViewById(rootView, id);
      if (iconLimit == null) {
        break missingId;
      }

      id = R.id.arlLimit;
      RoundRelativeLayout arlLimit = ViewBindings.findChildViewById(rootView, id);
      if (arlLimit == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id, including those in the
      // included layout, was found.
      id = R.id.txvShowLimit;
      TextView txvShowLimit = ViewBindings.findChildViewById(rootView, id);
      if (txvShowLimit == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root type passes every lookup
      // above and then fails here with a ClassCastException instead of the missing-id error.
      return new ActivityPaymentSettlementBinding((RelativeLayout) rootView, btnCarNo, btnHelp,
          btnInsurance, iconOrderAmount, iconTestResult, imgHelp, imvDualGuns, imvPayment,
          binding_includeOccupy, labPrepaymentAmount, llAccountMore, llBottomPayment, llGreen,
          llParking, llPreRefundAmount, llStationInfo, llTitleLayout, llXin, rlChargeEle,
          rlChargeEndReason, rlChargeLength, rlChargeNeedPay, rlLaterPayment, rlMoney,
          rlOrderAmount, rlOrderCode, rlParkingAmount, rlPreTestPay, rlPrepaymentAmount,
          rlTestResult, rtOrderCode, rvCouponList, svPaymentContent, titleXin, txChargeAmount,
          txvActualAmount, txvActualAmountLab, txvActualAmountTag, txvBreaksResult, txvChargingPower,
          txvChargingTime, txvCloseCause, txvGreenLabel, txvGunNo, txvInsurancePrice, txvOrderAmount,
          txvOrderCode, txvOrderCodeTitle, txvParkingAmount, txvPileNo, txvPreRefundAmount,
          txvPreTestPay, txvPrepaymentAmount, txvServiceFee, txvStationName, txvTestFailCause,
          txvTestResult, txvUseAmount, arlOrderLimit, iconLimit, arlLimit, txvShowLimit);
    }
    // Only reached through a break, so id names the first missing view; getResourceName returns
    // the full package:type/entry form, for example a name ending in id/btnHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name in its message, so
    // the failing id shows in the stack trace rather than as a later null dereference in the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
