/*
 * Binds the payment screen's layout, activity_payment_go. bind looks up 62 child views by id in a
 * fixed order and passes them, with the LinearLayout root, to the private constructor, which
 * stores each one in a public final field. inflate makes a new tree first and then calls bind. If
 * any id is absent, bind stops at the first one missing in lookup order and throws a
 * NullPointerException that names it. A constructed binding therefore has no null fields, and
 * callers can use every view without checks.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Holds typed references to the views of activity_payment_go, found once in bind.
 */
public final class ActivityPaymentGoBinding implements ViewBinding {
  /**
   * Kept only as the root; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout despite its name, so the view at btnHelp in the layout must be a
   * LinearLayout or a subclass; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnHelp;

  /**
   * A TextView although the name starts with icon, so the layout must put a TextView or a subclass
   * at iconTestResult.
   */
  @NonNull
  public final TextView iconTestResult;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgRealCharge;

  @NonNull
  public final ImageView imgRealReal;

  /**
   * Typed as RoundTextView, so a plain TextView at imvPayment would not pass bind.
   */
  @NonNull
  public final RoundTextView imvPayment;

  /**
   * Declared as plain View, so any kind of view at in_charge_loading passes bind; callers need a
   * cast to use anything beyond View's methods.
   */
  @NonNull
  public final View inChargeLoading;

  @NonNull
  public final TextView labAdvanceAmount;

  @NonNull
  public final LinearLayout linReal;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llActionB;

  @NonNull
  public final LinearLayout llChageAmount;

  @NonNull
  public final LinearLayout llEleCharge;

  /**
   * A RoundLinearLayout rather than a LinearLayout, unlike most ll fields.
   */
  @NonNull
  public final RoundLinearLayout llGreen;

  @NonNull
  public final LinearLayout llMeow;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final RoundLinearLayout llStationInfo;

  /**
   * The rl fields are RelativeLayout, except rlCoupons; each of those ids must hold that class or
   * a subclass.
   */
  @NonNull
  public final RelativeLayout rlChargeEle;

  @NonNull
  public final RelativeLayout rlChargeEndReason;

  /**
   * Typed RoundLinearLayout, unlike the other rl fields; changing the layout's class at rlCoupons
   * means changing this type too.
   */
  @NonNull
  public final RoundLinearLayout rlCoupons;

  @NonNull
  public final RelativeLayout rlEndSoc;

  @NonNull
  public final RelativeLayout rlMemberServicePromotionAmount;

  @NonNull
  public final RelativeLayout rlMeow;

  @NonNull
  public final RelativeLayout rlOrderCode;

  @NonNull
  public final RelativeLayout rlParkingPay;

  @NonNull
  public final RelativeLayout rlPreTestPay;

  @NonNull
  public final RelativeLayout rlPrepaymentAmount;

  @NonNull
  public final RelativeLayout rlRealAmount;

  @NonNull
  public final RelativeLayout rlStartSoc;

  @NonNull
  public final RelativeLayout rlStationInsidePromotionAmount;

  @NonNull
  public final RelativeLayout rlStationPromotionAmount;

  @NonNull
  public final RelativeLayout rlTestResult;

  /**
   * Its type is SwipeRefreshLayout, so the id must sit on that class or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Like every field, it is found below the root, so it cannot be the root itself.
   */
  @NonNull
  public final NestedScrollView svPaymentContent;

  @NonNull
  public final TextView txvActualAmount;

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
  public final TextView txvElectricityFee;

  @NonNull
  public final TextView txvEndSoc;

  @NonNull
  public final TextView txvGreenLabel;

  @NonNull
  public final TextView txvGunNo;

  @NonNull
  public final TextView txvMemberServicePromotionAmount;

  @NonNull
  public final TextView txvMeowAmount;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvParkingPay;

  @NonNull
  public final TextView txvPileNo;

  @NonNull
  public final TextView txvPreTestPay;

  @NonNull
  public final TextView txvPrepaymentAmount;

  /**
   * The only txv field typed RoundTextView; all other txv fields are TextView.
   */
  @NonNull
  public final RoundTextView txvPriceTips;

  @NonNull
  public final TextView txvRealAmount;

  @NonNull
  public final TextView txvStartSoc;

  @NonNull
  public final TextView txvStationInsidePromotionAmount;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationPromotionAmount;

  @NonNull
  public final TextView txvTestFailCause;

  @NonNull
  public final TextView txvTestResult;

  /**
   * The last field. The fields, constructor parameters, assignments and lookups all follow this
   * same order.
   */
  @NonNull
  public final TextView txvUseAmount;

  /**
   * Takes the root plus 62 views in the same order as the fields. bind is the only caller and
   * passes the arguments by position, so adding a view means changing the parameter list, the
   * assignments and bind's argument list in step.
   */
  private ActivityPaymentGoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHelp,
      @NonNull TextView iconTestResult,
      @NonNull ImageView imgHelp,
      @NonNull ImageView imgRealCharge,
      @NonNull ImageView imgRealReal,
      @NonNull RoundTextView imvPayment,
      @NonNull View inChargeLoading,
      @NonNull TextView labAdvanceAmount,
      @NonNull LinearLayout linReal,
      @NonNull LinearLayout llAction,
      @NonNull LinearLayout llActionB,
      @NonNull LinearLayout llChageAmount,
      @NonNull LinearLayout llEleCharge,
      @NonNull RoundLinearLayout llGreen,
      @NonNull LinearLayout llMeow,
      @NonNull LinearLayout llServiceCharge,
      @NonNull RoundLinearLayout llStationInfo,
      @NonNull RelativeLayout rlChargeEle,
      @NonNull RelativeLayout rlChargeEndReason,
      @NonNull RoundLinearLayout rlCoupons,
      @NonNull RelativeLayout rlEndSoc,
      @NonNull RelativeLayout rlMemberServicePromotionAmount,
      @NonNull RelativeLayout rlMeow,
      @NonNull RelativeLayout rlOrderCode,
      @NonNull RelativeLayout rlParkingPay,
      @NonNull RelativeLayout rlPreTestPay,
      @NonNull RelativeLayout rlPrepaymentAmount,
      @NonNull RelativeLayout rlRealAmount,
      @NonNull RelativeLayout rlStartSoc,
      @NonNull RelativeLayout rlStationInsidePromotionAmount,
      @NonNull RelativeLayout rlStationPromotionAmount,
      @NonNull RelativeLayout rlTestResult,
      @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull NestedScrollView svPaymentContent,
      @NonNull TextView txvActualAmount,
      @NonNull TextView txvChargingPower,
      @NonNull TextView txvChargingTime,
      @NonNull TextView txvCloseCause,
      @NonNull TextView txvCoupons,
      @NonNull TextView txvCouponsTag,
      @NonNull TextView txvCreateTime,
      @NonNull TextView txvElectricityFee,
      @NonNull TextView txvEndSoc,
      @NonNull TextView txvGreenLabel,
      @NonNull TextView txvGunNo,
      @NonNull TextView txvMemberServicePromotionAmount,
      @NonNull TextView txvMeowAmount,
      @NonNull TextView txvOrderAmount,
      @NonNull TextView txvOrderCode,
      @NonNull TextView txvParkingPay,
      @NonNull TextView txvPileNo,
      @NonNull TextView txvPreTestPay,
      @NonNull TextView txvPrepaymentAmount,
      @NonNull RoundTextView txvPriceTips,
      @NonNull TextView txvRealAmount,
      @NonNull TextView txvStartSoc,
      @NonNull TextView txvStationInsidePromotionAmount,
      @NonNull TextView txvStationName,
      @NonNull TextView txvStationPromotionAmount,
      @NonNull TextView txvTestFailCause,
      @NonNull TextView txvTestResult,
      @NonNull TextView txvUseAmount) {
    // Assignments only: no view is checked here, since bind has already rejected any missing one.
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.iconTestResult = iconTestResult;
    this.imgHelp = imgHelp;
    this.imgRealCharge = imgRealCharge;
    this.imgRealReal = imgRealReal;
    this.imvPayment = imvPayment;
    this.inChargeLoading = inChargeLoading;
    this.labAdvanceAmount = labAdvanceAmount;
    this.linReal = linReal;
    this.llAction = llAction;
    this.llActionB = llActionB;
    this.llChageAmount = llChageAmount;
    this.llEleCharge = llEleCharge;
    this.llGreen = llGreen;
    this.llMeow = llMeow;
    this.llServiceCharge = llServiceCharge;
    this.llStationInfo = llStationInfo;
    this.rlChargeEle = rlChargeEle;
    this.rlChargeEndReason = rlChargeEndReason;
    this.rlCoupons = rlCoupons;
    this.rlEndSoc = rlEndSoc;
    this.rlMemberServicePromotionAmount = rlMemberServicePromotionAmount;
    this.rlMeow = rlMeow;
    this.rlOrderCode = rlOrderCode;
    this.rlParkingPay = rlParkingPay;
    this.rlPreTestPay = rlPreTestPay;
    this.rlPrepaymentAmount = rlPrepaymentAmount;
    this.rlRealAmount = rlRealAmount;
    this.rlStartSoc = rlStartSoc;
    this.rlStationInsidePromotionAmount = rlStationInsidePromotionAmount;
    this.rlStationPromotionAmount = rlStationPromotionAmount;
    this.rlTestResult = rlTestResult;
    // The binding sets no listeners or text on any view; it only stores references.
    this.srlRefresh = srlRefresh;
    this.svPaymentContent = svPaymentContent;
    this.txvActualAmount = txvActualAmount;
    this.txvChargingPower = txvChargingPower;
    this.txvChargingTime = txvChargingTime;
    this.txvCloseCause = txvCloseCause;
    this.txvCoupons = txvCoupons;
    this.txvCouponsTag = txvCouponsTag;
    this.txvCreateTime = txvCreateTime;
    this.txvElectricityFee = txvElectricityFee;
    this.txvEndSoc = txvEndSoc;
    this.txvGreenLabel = txvGreenLabel;
    this.txvGunNo = txvGunNo;
    this.txvMemberServicePromotionAmount = txvMemberServicePromotionAmount;
    this.txvMeowAmount = txvMeowAmount;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderCode = txvOrderCode;
    this.txvParkingPay = txvParkingPay;
    this.txvPileNo = txvPileNo;
    this.txvPreTestPay = txvPreTestPay;
    this.txvPrepaymentAmount = txvPrepaymentAmount;
    this.txvPriceTips = txvPriceTips;
    this.txvRealAmount = txvRealAmount;
    this.txvStartSoc = txvStartSoc;
    this.txvStationInsidePromotionAmount = txvStationInsidePromotionAmount;
    this.txvStationName = txvStationName;
    this.txvStationPromotionAmount = txvStationPromotionAmount;
    this.txvTestFailCause = txvTestFailCause;
    this.txvTestResult = txvTestResult;
    // The last of the 62 view fields. With the root, that makes 63 references kept, and they keep
    // the whole view tree reachable as long as the binding is.
    this.txvUseAmount = txvUseAmount;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers get the root's class without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always non-null once the binding exists, since bind refuses a root it cannot cast.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. With no parent, the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_payment_go, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same id checks as a tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any break jumps past the return below to the throw; only a run where all 62 lookups succeed
    // reaches the constructor.
    missingId: {
      id = R.id.btnHelp;
      // Looks among the views below rootView, not at rootView itself. A root that is not a
      // ViewGroup finds nothing, so it fails on this first id.
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.iconTestResult;
      // The result is assigned as TextView. A view of an unrelated class at this id throws
      // ClassCastException on this line rather than the missing-id exception.
      TextView iconTestResult = ViewBindings.findChildViewById(rootView, id);
      if (iconTestResult == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      // ImageView lookups pass for ImageView subclasses such as ImageButton.
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgRealCharge;
      ImageView imgRealCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgRealCharge == null) {
        break missingId;
      }

      id = R.id.imgRealReal;
      ImageView imgRealReal = ViewBindings.findChildViewById(rootView, id);
      if (imgRealReal == null) {
        break missingId;
      }

      id = R.id.imvPayment;
      // Needs a RoundTextView at imvPayment; a plain TextView there fails the cast on this line.
      RoundTextView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      // The id is in_charge_loading while the field is inChargeLoading; the error message would
      // show the id's own name.
      id = R.id.in_charge_loading;
      // Typed View, so this lookup can fail only when the id is absent, never because of the
      // view's class.
      View inChargeLoading = ViewBindings.findChildViewById(rootView, id);
      if (inChargeLoading == null) {
        break missingId;
      }

      id = R.id.labAdvanceAmount;
      TextView labAdvanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (labAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.linReal;
      // linReal and llAction have different prefixes but the same LinearLayout type; the prefix
      // plays no part in the check.
      LinearLayout linReal = ViewBindings.findChildViewById(rootView, id);
      if (linReal == null) {
        break missingId;
      }

      id = R.id.llAction;
      // llAction and llActionB are separate ids. Each must be present, so a layout that drops
      // either one cannot be bound.
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llActionB;
      LinearLayout llActionB = ViewBindings.findChildViewById(rootView, id);
      if (llActionB == null) {
        break missingId;
      }

      id = R.id.llChageAmount;
      LinearLayout llChageAmount = ViewBindings.findChildViewById(rootView, id);
      if (llChageAmount == null) {
        break missingId;
      }

      id = R.id.llEleCharge;
      LinearLayout llEleCharge = ViewBindings.findChildViewById(rootView, id);
      if (llEleCharge == null) {
        break missingId;
      }

      id = R.id.llGreen;
      // llGreen must be a RoundLinearLayout, not just any LinearLayout.
      RoundLinearLayout llGreen = ViewBindings.findChildViewById(rootView, id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.llMeow;
      LinearLayout llMeow = ViewBindings.findChildViewById(rootView, id);
      if (llMeow == null) {
        break missingId;
      }

      id = R.id.llServiceCharge;
      LinearLayout llServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (llServiceCharge == null) {
        break missingId;
      }

      id = R.id.llStationInfo;
      // llStationInfo also needs a RoundLinearLayout.
      RoundLinearLayout llStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStationInfo == null) {
        break missingId;
      }

      id = R.id.rlChargeEle;
      RelativeLayout rlChargeEle = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEle == null) {
        break missingId;
      }

      id = R.id.rlChargeEndReason;
      // The rl lookups from here on expect RelativeLayout, except rlCoupons just below.
      RelativeLayout rlChargeEndReason = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeEndReason == null) {
        break missingId;
      }

      id = R.id.rlCoupons;
      // rlCoupons is looked up as RoundLinearLayout; a RelativeLayout here, like the other rl ids
      // hold, would fail the cast.
      RoundLinearLayout rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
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

      // Example: if the layout lacks rlMeow, the 22 lookups before it pass, the break leaves id at
      // R.id.rlMeow, and none of the later ids are checked.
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

      id = R.id.rlParkingPay;
      RelativeLayout rlParkingPay = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingPay == null) {
        break missingId;
      }

      id = R.id.rlPreTestPay;
      // If both rlPreTestPay and rlPrepaymentAmount are absent, only rlPreTestPay is reported,
      // because it is checked first.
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

      id = R.id.rlTestResult;
      // rlTestResult ends the rl run; the lookups after it move to the two scroll containers.
      RelativeLayout rlTestResult = ViewBindings.findChildViewById(rootView, id);
      if (rlTestResult == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      // Each lookup walks the tree below the root again, so binding once and keeping the binding
      // avoids repeating 62 searches.
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.svPaymentContent;
      // A NestedScrollView or a subclass is required at svPaymentContent.
      NestedScrollView svPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (svPaymentContent == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      // TextView lookups also accept subclasses, such as a Button, since the only check is the
      // cast to TextView.
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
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
      // txvCoupons and txvCouponsTag are two ids; a layout with only the first fails on
      // txvCouponsTag.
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

      id = R.id.txvGreenLabel;
      TextView txvGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvGreenLabel == null) {
        break missingId;
      }

      // If two views share an id such as txvGunNo, the first one met while walking the children in
      // order is bound.
      id = R.id.txvGunNo;
      TextView txvGunNo = ViewBindings.findChildViewById(rootView, id);
      if (txvGunNo == null) {
        break missingId;
      }

      id = R.id.txvMemberServicePromotionAmount;
      TextView txvMemberServicePromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberServicePromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvMeowAmount;
      // txvMeowAmount and the llMeow and rlMeow containers are all required; none is optional in
      // bind.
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

      id = R.id.txvParkingPay;
      TextView txvParkingPay = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingPay == null) {
        break missingId;
      }

      id = R.id.txvPileNo;
      TextView txvPileNo = ViewBindings.findChildViewById(rootView, id);
      if (txvPileNo == null) {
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
      // txvPriceTips is the one text id that must be a RoundTextView.
      RoundTextView txvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceTips == null) {
        break missingId;
      }

      id = R.id.txvRealAmount;
      TextView txvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRealAmount == null) {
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

      id = R.id.txvStationName;
      // bind checks only presence and class, not visibility; a view hidden in the layout still
      // satisfies it.
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationPromotionAmount;
      TextView txvStationPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvStationPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvTestFailCause;
      TextView txvTestFailCause = ViewBindings.findChildViewById(rootView, id);
      if (txvTestFailCause == null) {
        break missingId;
      }

      id = R.id.txvTestResult;
      // txvTestResult and iconTestResult are separate ids, one checked near the start and one near
      // the end; either one missing stops bind.
      TextView txvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (txvTestResult == null) {
        break missingId;
      }

      id = R.id.txvUseAmount;
      // This is the last check; getting past it means all 62 views exist with compatible classes.
      TextView txvUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvUseAmount == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong ViewGroup
      // class fails with ClassCastException rather than a missing-id message.
      return new ActivityPaymentGoBinding((LinearLayout) rootView, btnHelp, iconTestResult, imgHelp, imgRealCharge, imgRealReal, imvPayment, inChargeLoading, labAdvanceAmount, linReal, llAction, llActionB, llChageAmount, llEleCharge, llGreen, llMeow, llServiceCharge, llStationInfo, rlChargeEle, rlChargeEndReason, rlCoupons, rlEndSoc, rlMemberServicePromotionAmount, rlMeow, rlOrderCode, rlParkingPay, rlPreTestPay, rlPrepaymentAmount, rlRealAmount, rlStartSoc, rlStationInsidePromotionAmount, rlStationPromotionAmount, rlTestResult, srlRefresh, svPaymentContent, txvActualAmount, txvChargingPower, txvChargingTime, txvCloseCause, txvCoupons, txvCouponsTag, txvCreateTime, txvElectricityFee, txvEndSoc, txvGreenLabel, txvGunNo, txvMemberServicePromotionAmount, txvMeowAmount, txvOrderAmount, txvOrderCode, txvParkingPay, txvPileNo, txvPreTestPay, txvPrepaymentAmount, txvPriceTips, txvRealAmount, txvStartSoc, txvStationInsidePromotionAmount, txvStationName, txvStationPromotionAmount, txvTestFailCause, txvTestResult, txvUseAmount);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into
    // package:id/name, for example ending in id/rlMeow in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a binding, and nothing is partly built, since the
    // constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
