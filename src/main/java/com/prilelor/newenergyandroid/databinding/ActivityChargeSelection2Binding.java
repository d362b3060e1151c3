/*
 * Binds the views of the activity_charge_selection2 layout to typed, final fields, so screen code
 * can reach each view without its own findViewById calls. Callers get an instance from one of the
 * two inflate methods, which inflate the layout and pass its root to bind, or they call bind
 * directly on a view tree that already exists. bind looks up every required child by id in a fixed
 * order. It then either builds the instance through the private constructor or throws, naming the
 * first id it could not find. The built object holds no other state, and getRoot returns the
 * AutoKeyboardLayout at the top of the tree.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.AutoKeyboardLayout;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Implements ViewBinding, whose only contract is getRoot. The instance holds strong references to
 * every bound view, so keeping the binding keeps the whole inflated tree reachable as well.
 */
public final class ActivityChargeSelection2Binding implements ViewBinding {
  /**
   * Private, unlike the other fields, and read only through getRoot. bind casts the passed view to
   * AutoKeyboardLayout before calling the constructor, so this field always has that runtime type.
   */
  @NonNull
  private final AutoKeyboardLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor, and bind never passes
   * null for any of them, so callers can use each field without a null check. This one is a
   * RoundLinearLayout container, not a text widget.
   */
  @NonNull
  public final RoundLinearLayout btnChargeCar;

  /**
   * The only FlexboxLayout in the binding, from the Google flexbox library; that library, not
   * LinearLayout rules, decides how its children wrap across lines.
   */
  @NonNull
  public final FlexboxLayout btnChargeTest;

  /**
   * A plain LinearLayout that carries no text of its own; any text must be set on a separate
   * TextView field.
   */
  @NonNull
  public final LinearLayout btnChargeTime;

  /**
   * The binding links none of its fields to each other. btnChoiceXin and imvChoiceXin are found by
   * separate ids, and any parent and child relation between them exists only in the layout.
   */
  @NonNull
  public final LinearLayout btnChoiceXin;

  /**
   * Typed as RelativeLayout, so only ViewGroup and View methods are reachable through this field.
   * The binding attaches no listener; any response to taps comes from code that uses the field.
   */
  @NonNull
  public final RelativeLayout btnCompanyTestItem;

  /**
   * Two fields have coupon names but different types: btnCoupons is a RelativeLayout, while
   * rlCoupons is a RoundLinearLayout. bind fails if either is absent.
   */
  @NonNull
  public final RelativeLayout btnCoupons;

  @NonNull
  public final RelativeLayout btnDischarge;

  /**
   * btnChargeCar, btnDischargeCar and btnTestCar share the RoundLinearLayout type, so code can
   * handle all three through one variable of that type.
   */
  @NonNull
  public final RoundLinearLayout btnDischargeCar;

  @NonNull
  public final RoundLinearLayout btnTestCar;

  /**
   * Another RelativeLayout with the same prefix as btnCompanyTestItem; the two are found by
   * different ids, so changing one has no effect on the other.
   */
  @NonNull
  public final RelativeLayout btnTestCompany;

  /**
   * Unlike the btn-named fields before it, this one is a plain TextView, so setText works on it
   * directly.
   */
  @NonNull
  public final TextView btnTestInfo;

  /**
   * A RoundTextView from the app's widget package. What it offers beyond View depends on that
   * class; this binding refers to it only by type.
   */
  @NonNull
  public final RoundTextView btnToCharge;

  /**
   * The only EditText in the binding, and so the only field here that takes typed input. Its text
   * is whatever the user entered, which may be empty.
   */
  @NonNull
  public final EditText etTestCarNum;

  /**
   * The image fields from imgDischargeType through imvV2G are all plain android.widget.ImageView,
   * with no custom type, so the standard image and visibility setters apply to each.
   */
  @NonNull
  public final ImageView imgDischargeType;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgXin;

  @NonNull
  public final ImageView imvChoiceXin;

  @NonNull
  public final ImageView imvDischargePriceCouponDetail;

  @NonNull
  public final ImageView imvMeowShieldMark;

  @NonNull
  public final ImageView imvParkArrow;

  @NonNull
  public final ImageView imvParkWarn;

  @NonNull
  public final ImageView imvPileChargeMethod;

  @NonNull
  public final ImageView imvPriceCouponDetail;

  @NonNull
  public final ImageView imvTest;

  @NonNull
  public final ImageView imvV2G;

  /**
   * The lab-prefixed fields are plain TextViews, unlike labelPrepaidPaymentLab1, which is a
   * RoundTextView.
   */
  @NonNull
  public final TextView labChargeTest;

  @NonNull
  public final TextView labChargeTime;

  @NonNull
  public final TextView labTestCarNo;

  /**
   * Its layout id is label_prepaid_payment_lab_1, not the field name, so a missing-view error for
   * it names that snake_case id rather than labelPrepaidPaymentLab1.
   */
  @NonNull
  public final RoundTextView labelPrepaidPaymentLab1;

  /**
   * A RoundLinearLayout container, not a text view, even though its name has no ll or rl prefix;
   * the amount text field is txvAuthorizationAmount, a separate TextView.
   */
  @NonNull
  public final RoundLinearLayout laterAuthorizationAmount;

  /**
   * Distinct from llDoubleGun: this one is a RelativeLayout found by the id layoutDoubleGun, while
   * llDoubleGun is a RoundRelativeLayout with its own id. Hiding one hides the other only if the
   * layout nests them.
   */
  @NonNull
  public final RelativeLayout layoutDoubleGun;

  @NonNull
  public final LinearLayout llActionType;

  /**
   * Despite the ll prefix, this is typed as RoundRelativeLayout, as are llDoubleGun, llTestMenu
   * and llXin; none of the four is declared as a LinearLayout.
   */
  @NonNull
  public final RoundRelativeLayout llAutoSettlement;

  @NonNull
  public final LinearLayout llChargeBottom;

  /**
   * llChargePay, llDischargePriceDetail, llPriceDetail, llSOC and llSelectMenu are
   * RoundLinearLayouts, while the other ll fields are plain LinearLayouts, so the rounded-widget
   * API is available on only some of them.
   */
  @NonNull
  public final RoundLinearLayout llChargePay;

  @NonNull
  public final LinearLayout llChargeTest;

  /**
   * Pairs with llOriginalPrice: the discharge and charge versions are separate LinearLayouts, so
   * each one's visibility is set on its own.
   */
  @NonNull
  public final LinearLayout llDischargeOriginalPrice;

  @NonNull
  public final LinearLayout llDischargePriceContent;

  /**
   * The price detail container for the discharge side; its text lives in txvDischargePriceDetail,
   * which is a TextView field of its own.
   */
  @NonNull
  public final RoundLinearLayout llDischargePriceDetail;

  @NonNull
  public final RoundRelativeLayout llDoubleGun;

  @NonNull
  public final LinearLayout llLater;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llPayLater;

  @NonNull
  public final LinearLayout llPrepaid;

  @NonNull
  public final LinearLayout llPriceContent;

  @NonNull
  public final RoundLinearLayout llPriceDetail;

  @NonNull
  public final LinearLayout llRemainingTime;

  /**
   * A RoundLinearLayout; the related text is txvSOCSelect, a separate TextView found by its own
   * id.
   */
  @NonNull
  public final RoundLinearLayout llSOC;

  @NonNull
  public final RoundLinearLayout llSelectMenu;

  @NonNull
  public final RoundRelativeLayout llTestMenu;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundRelativeLayout llXin;

  /**
   * The lower-case spelling is part of the id. Renaming the id in the layout breaks the
   * R.id.llprice reference in bind, and this field is independent of llPriceContent and
   * llPriceDetail.
   */
  @NonNull
  public final LinearLayout llprice;

  /**
   * priceXin and titleXin are plain TextViews, while llXin is the RoundRelativeLayout with the
   * matching suffix.
   */
  @NonNull
  public final TextView priceXin;

  /**
   * rlCharge, rlDischarge and their Car variants are four separate RelativeLayouts, so showing the
   * charge group does not by itself hide the discharge group.
   */
  @NonNull
  public final RelativeLayout rlCharge;

  @NonNull
  public final RelativeLayout rlChargeCar;

  /**
   * Typed as RoundLinearLayout even though its name matches the RelativeLayout fields around it;
   * rlDeviceType is likewise a plain LinearLayout.
   */
  @NonNull
  public final RoundLinearLayout rlCoupons;

  @NonNull
  public final LinearLayout rlDeviceType;

  @NonNull
  public final RelativeLayout rlDischarge;

  @NonNull
  public final RelativeLayout rlDischargeCar;

  /**
   * A RelativeLayout like its rl neighbours. The ImageViews imvParkArrow and imvParkWarn, and the
   * TextView txvParkingTitle, are bound separately from it.
   */
  @NonNull
  public final RelativeLayout rlParkOccupy;

  @NonNull
  public final RelativeLayout rlPrepaid;

  @NonNull
  public final RelativeLayout rlStationVip;

  @NonNull
  public final RelativeLayout rlTestAmount;

  @NonNull
  public final RelativeLayout rlTestCar;

  /**
   * The androidx NestedScrollView, so it can take part in nested scrolling with children that
   * support it. The binding sets no scroll position.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The binding only finds this view; its progress range and change listener are left to the
   * caller. textViewProgress is a separate TextView, so showing the progress there needs code that
   * copies it over.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * A TextView, not a spinner or picker; it holds no selection state of its own, only its text.
   */
  @NonNull
  public final TextView selectGun;

  /**
   * The framework android.widget.Switch, so its checked state comes from CompoundButton's
   * isChecked and setChecked; switchDoubleGun and switchTest have the same type.
   */
  @NonNull
  public final Switch switchAutoSettlement;

  /**
   * Typed as TextView, not Switch, so isChecked and setChecked are not reachable through this
   * field even though its name matches switchAutoSettlement.
   */
  @NonNull
  public final TextView switchAutoSettlement2;

  @NonNull
  public final Switch switchDoubleGun;

  @NonNull
  public final Switch switchTest;

  @NonNull
  public final TextView textViewProgress;

  @NonNull
  public final TextView titleXin;

  /**
   * Typed as the base View, the broadest type in the binding, so only View methods such as
   * setVisibility are reachable through it.
   */
  @NonNull
  public final View tline;

  @NonNull
  public final TextView txvAuthorizationAmount;

  @NonNull
  public final TextView txvAutoSettlement;

  @NonNull
  public final TextView txvBillingModel;

  @NonNull
  public final TextView txvCharge;

  /**
   * txvChargeCarNo, txvDischargeCarNo and txvTestCarNo are three independent TextViews; setting
   * one does not update the others.
   */
  @NonNull
  public final TextView txvChargeCarNo;

  /**
   * Many txv fields, this one included, are RoundTextViews rather than plain TextViews. The
   * declared type, not the prefix, decides which methods compile.
   */
  @NonNull
  public final RoundTextView txvChargeCarTips;

  @NonNull
  public final RoundTextView txvChargeLine;

  @NonNull
  public final TextView txvChargeTestPay;

  @NonNull
  public final TextView txvChargeTestPrice;

  @NonNull
  public final TextView txvCompanyTestItem;

  @NonNull
  public final RoundTextView txvCouponAfterPriceTag;

  @NonNull
  public final TextView txvCoupons;

  @NonNull
  public final TextView txvDeviceType;

  @NonNull
  public final TextView txvDischarge;

  @NonNull
  public final TextView txvDischargeCarNo;

  @NonNull
  public final RoundTextView txvDischargeCarTips;

  @NonNull
  public final RoundTextView txvDischargeCouponAfterPriceTag;

  @NonNull
  public final RoundTextView txvDischargeLine;

  @NonNull
  public final TextView txvDischargeOriginalPrice;

  /**
   * Typed as a plain TextView, while its charge-side counterpart txvPriceCouponDesc is a
   * RoundTextView, so code shared between the two sides can only treat both as TextView-compatible
   * if RoundTextView allows it.
   */
  @NonNull
  public final TextView txvDischargePriceCouponDesc;

  @NonNull
  public final TextView txvDischargePriceDetail;

  @NonNull
  public final TextView txvDischargePriceNow;

  @NonNull
  public final TextView txvDischargePriceNowUnit;

  /**
   * An ImageView despite the txv prefix, as is txvPriceType; it takes drawables, not text.
   */
  @NonNull
  public final ImageView txvDischargePriceType;

  /**
   * txvDischargeTimeInterval and txvTimeInterval are both RoundTextViews, and each is bound by its
   * own id.
   */
  @NonNull
  public final RoundTextView txvDischargeTimeInterval;

  @NonNull
  public final TextView txvDoubleGun;

  /**
   * txvFastNeedTime is a RoundTextView, while txvFastPower just below is a plain TextView, so the
   * two do not share a declared type.
   */
  @NonNull
  public final RoundTextView txvFastNeedTime;

  @NonNull
  public final TextView txvFastPower;

  @NonNull
  public final TextView txvInsurancePrice;

  @NonNull
  public final TextView txvLaterPrice;

  @NonNull
  public final TextView txvNeedPrice;

  @NonNull
  public final TextView txvOriginalPrice;

  @NonNull
  public final TextView txvParkingTitle;

  @NonNull
  public final RoundTextView txvPayLater;

  /**
   * A LinearLayout despite the txv prefix, as is txvTestTitle; it holds child views rather than
   * text.
   */
  @NonNull
  public final LinearLayout txvPayMethodContent;

  @NonNull
  public final TextView txvPileCode;

  @NonNull
  public final TextView txvPileName;

  @NonNull
  public final TextView txvPower;

  /**
   * txvPrepaidPayment is a RoundTextView, and txvPrepaidPrice next to it is a plain TextView;
   * rlPrepaid and llPrepaid are the containers, again with different types.
   */
  @NonNull
  public final RoundTextView txvPrepaidPayment;

  @NonNull
  public final TextView txvPrepaidPrice;

  @NonNull
  public final RoundTextView txvPriceCouponDesc;

  @NonNull
  public final TextView txvPriceDetail;

  /**
   * A value and its unit are held in two independent TextViews, here and for txvDischargePriceNow
   * and txvVipNow, so updating the value leaves the unit text as it was.
   */
  @NonNull
  public final TextView txvPriceNow;

  @NonNull
  public final TextView txvPriceNowUnit;

  @NonNull
  public final ImageView txvPriceType;

  @NonNull
  public final TextView txvSOCSelect;

  @NonNull
  public final TextView txvStationName;

  /**
   * Spelled with the extra T. bind looks it up as R.id.txvTCompanyTestIconItem, so the layout id
   * must keep exactly that spelling.
   */
  @NonNull
  public final TextView txvTCompanyTestIconItem;

  @NonNull
  public final TextView txvTestCarNo;

  @NonNull
  public final RoundTextView txvTestCarTips;

  @NonNull
  public final TextView txvTestCompany;

  @NonNull
  public final TextView txvTestCoupons;

  /**
   * A TextView, like txvTestPlanIcon, unTestCouponsIcon and unTestCouponsIconCompany, although
   * each name ends in Icon; none is an ImageView, so any image shown must go through TextView
   * features.
   */
  @NonNull
  public final TextView txvTestCouponsIcon;

  @NonNull
  public final RoundTextView txvTestCouponsNum;

  /**
   * txvTestLab, txvTestLab1 and txvTestLab2 are three separate RoundTextViews with their own ids;
   * the numbers are part of the ids, not indexes into a list.
   */
  @NonNull
  public final RoundTextView txvTestLab;

  @NonNull
  public final RoundTextView txvTestLab1;

  @NonNull
  public final RoundTextView txvTestLab2;

  @NonNull
  public final TextView txvTestOriginalPrice;

  @NonNull
  public final TextView txvTestPlan;

  @NonNull
  public final TextView txvTestPlanIcon;

  @NonNull
  public final TextView txvTestTime;

  @NonNull
  public final LinearLayout txvTestTitle;

  @NonNull
  public final RoundTextView txvTimeInterval;

  @NonNull
  public final TextView txvVipNow;

  @NonNull
  public final TextView txvVipNowUnit;

  @NonNull
  public final TextView txvYF;

  /**
   * The two un-prefixed fields are TextViews bound by their own ids like the rest, and the last of
   * them is also the last view bind checks.
   */
  @NonNull
  public final TextView unTestCouponsIcon;

  @NonNull
  public final TextView unTestCouponsIconCompany;

  private ActivityChargeSelection2Binding(@NonNull AutoKeyboardLayout rootView,
      @NonNull RoundLinearLayout btnChargeCar, @NonNull FlexboxLayout btnChargeTest,
      @NonNull LinearLayout btnChargeTime, @NonNull LinearLayout btnChoiceXin,
      @NonNull RelativeLayout btnCompanyTestItem, @NonNull RelativeLayout btnCoupons,
      @NonNull RelativeLayout btnDischarge, @NonNull RoundLinearLayout btnDischargeCar,
      @NonNull RoundLinearLayout btnTestCar, @NonNull RelativeLayout btnTestCompany,
      @NonNull TextView btnTestInfo, @NonNull RoundTextView btnToCharge,
      @NonNull EditText etTestCarNum, @NonNull ImageView imgDischargeType,
      @NonNull ImageView imgType, @NonNull ImageView imgWx, @NonNull ImageView imgXin,
      @NonNull ImageView imvChoiceXin, @NonNull ImageView imvDischargePriceCouponDetail,
      @NonNull ImageView imvMeowShieldMark, @NonNull ImageView imvParkArrow,
      @NonNull ImageView imvParkWarn, @NonNull ImageView imvPileChargeMethod,
      @NonNull ImageView imvPriceCouponDetail, @NonNull ImageView imvTest,
      @NonNull ImageView imvV2G, @NonNull TextView labChargeTest, @NonNull TextView labChargeTime,
      @NonNull TextView labTestCarNo, @NonNull RoundTextView labelPrepaidPaymentLab1,
      @NonNull RoundLinearLayout laterAuthorizationAmount, @NonNull RelativeLayout layoutDoubleGun,
      @NonNull LinearLayout llActionType, @NonNull RoundRelativeLayout llAutoSettlement,
      @NonNull LinearLayout llChargeBottom, @NonNull RoundLinearLayout llChargePay,
      @NonNull LinearLayout llChargeTest, @NonNull LinearLayout llDischargeOriginalPrice,
      @NonNull LinearLayout llDischargePriceContent,
      @NonNull RoundLinearLayout llDischargePriceDetail,
      @NonNull RoundRelativeLayout llDoubleGun, @NonNull LinearLayout llLater,
      @NonNull LinearLayout llOriginalPrice, @NonNull LinearLayout llPayLater,
      @NonNull LinearLayout llPrepaid, @NonNull LinearLayout llPriceContent,
      @NonNull RoundLinearLayout llPriceDetail, @NonNull LinearLayout llRemainingTime,
      @NonNull RoundLinearLayout llSOC, @NonNull RoundLinearLayout llSelectMenu,
      @NonNull RoundRelativeLayout llTestMenu, @NonNull LinearLayout llTitleLayout,
      @NonNull RoundRelativeLayout llXin, @NonNull LinearLayout llprice,
      @NonNull TextView priceXin, @NonNull RelativeLayout rlCharge,
      @NonNull RelativeLayout rlChargeCar, @NonNull RoundLinearLayout rlCoupons,
      @NonNull LinearLayout rlDeviceType, @NonNull RelativeLayout rlDischarge,
      @NonNull RelativeLayout rlDischargeCar, @NonNull RelativeLayout rlParkOccupy,
      @NonNull RelativeLayout rlPrepaid, @NonNull RelativeLayout rlStationVip,
      @NonNull RelativeLayout rlTestAmount, @NonNull RelativeLayout rlTestCar,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull TextView selectGun, @NonNull Switch switchAutoSettlement,
      @NonNull TextView switchAutoSettlement2, @NonNull Switch switchDoubleGun,
      @NonNull Switch switchTest, @NonNull TextView textViewProgress, @NonNull TextView titleXin,
      @NonNull View tline, @NonNull TextView txvAuthorizationAmount,
      @NonNull TextView txvAutoSettlement, @NonNull TextView txvBillingModel,
      @NonNull TextView txvCharge, @NonNull TextView txvChargeCarNo,
      @NonNull RoundTextView txvChargeCarTips, @NonNull RoundTextView txvChargeLine,
      @NonNull TextView txvChargeTestPay, @NonNull TextView txvChargeTestPrice,
      @NonNull TextView txvCompanyTestItem, @NonNull RoundTextView txvCouponAfterPriceTag,
      @NonNull TextView txvCoupons, @NonNull TextView txvDeviceType,
      @NonNull TextView txvDischarge, @NonNull TextView txvDischargeCarNo,
      @NonNull RoundTextView txvDischargeCarTips,
      @NonNull RoundTextView txvDischargeCouponAfterPriceTag,
      @NonNull RoundTextView txvDischargeLine, @NonNull TextView txvDischargeOriginalPrice,
      @NonNull TextView txvDischargePriceCouponDesc, @NonNull TextView txvDischargePriceDetail,
      @NonNull TextView txvDischargePriceNow, @NonNull TextView txvDischargePriceNowUnit,
      @NonNull ImageView txvDischargePriceType, @NonNull RoundTextView txvDischargeTimeInterval,
      @NonNull TextView txvDoubleGun, @NonNull RoundTextView txvFastNeedTime,
      @NonNull TextView txvFastPower, @NonNull TextView txvInsurancePrice,
      @NonNull TextView txvLaterPrice, @NonNull TextView txvNeedPrice,
      @NonNull TextView txvOriginalPrice, @NonNull TextView txvParkingTitle,
      @NonNull RoundTextView txvPayLater, @NonNull LinearLayout txvPayMethodContent,
      @NonNull TextView txvPileCode, @NonNull TextView txvPileName,
      @NonNull TextView txvPower, @NonNull RoundTextView txvPrepaidPayment,
      @NonNull TextView txvPrepaidPrice, @NonNull RoundTextView txvPriceCouponDesc,
      @NonNull TextView txvPriceDetail, @NonNull TextView txvPriceNow,
      @NonNull TextView txvPriceNowUnit, @NonNull ImageView txvPriceType,
      @NonNull TextView txvSOCSelect, @NonNull TextView txvStationName,
      @NonNull TextView txvTCompanyTestIconItem, @NonNull TextView txvTestCarNo,
      @NonNull RoundTextView txvTestCarTips, @NonNull TextView txvTestCompany,
      @NonNull TextView txvTestCoupons, @NonNull TextView txvTestCouponsIcon,
      @NonNull RoundTextView txvTestCouponsNum, @NonNull RoundTextView txvTestLab,
      @NonNull RoundTextView txvTestLab1, @NonNull RoundTextView txvTestLab2,
      @NonNull TextView txvTestOriginalPrice, @NonNull TextView txvTestPlan,
      @NonNull TextView txvTestPlanIcon, @NonNull TextView txvTestTime,
      @NonNull LinearLayout txvTestTitle, @NonNull RoundTextView txvTimeInterval,
      @NonNull TextView txvVipNow, @NonNull TextView txvVipNowUnit, @NonNull TextView txvYF,
      @NonNull TextView unTestCouponsIcon, @NonNull TextView unTestCouponsIconCompany) {
    // Pure field assignment: no listener, text or visibility is set here, so every view keeps the
    // state it had when the layout was inflated until screen code changes it.
    this.rootView = rootView;
    this.btnChargeCar = btnChargeCar;
    this.btnChargeTest = btnChargeTest;
    this.btnChargeTime = btnChargeTime;
    this.btnChoiceXin = btnChoiceXin;
    this.btnCompanyTestItem = btnCompanyTestItem;
    this.btnCoupons = btnCoupons;
    this.btnDischarge = btnDischarge;
    this.btnDischargeCar = btnDischargeCar;
    this.btnTestCar = btnTestCar;
    this.btnTestCompany = btnTestCompany;
    this.btnTestInfo = btnTestInfo;
    this.btnToCharge = btnToCharge;
    this.etTestCarNum = etTestCarNum;
    this.imgDischargeType = imgDischargeType;
    this.imgType = imgType;
    this.imgWx = imgWx;
    this.imgXin = imgXin;
    this.imvChoiceXin = imvChoiceXin;
    this.imvDischargePriceCouponDetail = imvDischargePriceCouponDetail;
    this.imvMeowShieldMark = imvMeowShieldMark;
    this.imvParkArrow = imvParkArrow;
    this.imvParkWarn = imvParkWarn;
    this.imvPileChargeMethod = imvPileChargeMethod;
    this.imvPriceCouponDetail = imvPriceCouponDetail;
    this.imvTest = imvTest;
    this.imvV2G = imvV2G;
    this.labChargeTest = labChargeTest;
    this.labChargeTime = labChargeTime;
    this.labTestCarNo = labTestCarNo;
    this.labelPrepaidPaymentLab1 = labelPrepaidPaymentLab1;
    this.laterAuthorizationAmount = laterAuthorizationAmount;
    this.layoutDoubleGun = layoutDoubleGun;
    this.llActionType = llActionType;
    this.llAutoSettlement = llAutoSettlement;
    this.llChargeBottom = llChargeBottom;
    this.llChargePay = llChargePay;
    this.llChargeTest = llChargeTest;
    this.llDischargeOriginalPrice = llDischargeOriginalPrice;
    this.llDischargePriceContent = llDischargePriceContent;
    this.llDischargePriceDetail = llDischargePriceDetail;
    this.llDoubleGun = llDoubleGun;
    this.llLater = llLater;
    this.llOriginalPrice = llOriginalPrice;
    this.llPayLater = llPayLater;
    this.llPrepaid = llPrepaid;
    this.llPriceContent = llPriceContent;
    this.llPriceDetail = llPriceDetail;
    this.llRemainingTime = llRemainingTime;
    this.llSOC = llSOC;
    this.llSelectMenu = llSelectMenu;
    this.llTestMenu = llTestMenu;
    this.llTitleLayout = llTitleLayout;
    this.llXin = llXin;
    this.llprice = llprice;
    this.priceXin = priceXin;
    this.rlCharge = rlCharge;
    this.rlChargeCar = rlChargeCar;
    this.rlCoupons = rlCoupons;
    this.rlDeviceType = rlDeviceType;
    this.rlDischarge = rlDischarge;
    this.rlDischargeCar = rlDischargeCar;
    this.rlParkOccupy = rlParkOccupy;
    this.rlPrepaid = rlPrepaid;
    this.rlStationVip = rlStationVip;
    this.rlTestAmount = rlTestAmount;
    this.rlTestCar = rlTestCar;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.selectGun = selectGun;
    this.switchAutoSettlement = switchAutoSettlement;
    this.switchAutoSettlement2 = switchAutoSettlement2;
    this.switchDoubleGun = switchDoubleGun;
    this.switchTest = switchTest;
    this.textViewProgress = textViewProgress;
    this.titleXin = titleXin;
    this.tline = tline;
    this.txvAuthorizationAmount = txvAuthorizationAmount;
    this.txvAutoSettlement = txvAutoSettlement;
    this.txvBillingModel = txvBillingModel;
    this.txvCharge = txvCharge;
    this.txvChargeCarNo = txvChargeCarNo;
    this.txvChargeCarTips = txvChargeCarTips;
    this.txvChargeLine = txvChargeLine;
    this.txvChargeTestPay = txvChargeTestPay;
    this.txvChargeTestPrice = txvChargeTestPrice;
    this.txvCompanyTestItem = txvCompanyTestItem;
    this.txvCouponAfterPriceTag = txvCouponAfterPriceTag;
    this.txvCoupons = txvCoupons;
    this.txvDeviceType = txvDeviceType;
    this.txvDischarge = txvDischarge;
    this.txvDischargeCarNo = txvDischargeCarNo;
    this.txvDischargeCarTips = txvDischargeCarTips;
    this.txvDischargeCouponAfterPriceTag = txvDischargeCouponAfterPriceTag;
    this.txvDischargeLine = txvDischargeLine;
    this.txvDischargeOriginalPrice = txvDischargeOriginalPrice;
    this.txvDischargePriceCouponDesc = txvDischargePriceCouponDesc;
    this.txvDischargePriceDetail = txvDischargePriceDetail;
    this.txvDischargePriceNow = txvDischargePriceNow;
    this.txvDischargePriceNowUnit = txvDischargePriceNowUnit;
    this.txvDischargePriceType = txvDischargePriceType;
    this.txvDischargeTimeInterval = txvDischargeTimeInterval;
    this.txvDoubleGun = txvDoubleGun;
    this.txvFastNeedTime = txvFastNeedTime;
    this.txvFastPower = txvFastPower;
    this.txvInsurancePrice = txvInsurancePrice;
    this.txvLaterPrice = txvLaterPrice;
    this.txvNeedPrice = txvNeedPrice;
    this.txvOriginalPrice = txvOriginalPrice;
    this.txvParkingTitle = txvParkingTitle;
    this.txvPayLater = txvPayLater;
    this.txvPayMethodContent = txvPayMethodContent;
    this.txvPileCode = txvPileCode;
    this.txvPileName = txvPileName;
    this.txvPower = txvPower;
    this.txvPrepaidPayment = txvPrepaidPayment;
    this.txvPrepaidPrice = txvPrepaidPrice;
    this.txvPriceCouponDesc = txvPriceCouponDesc;
    this.txvPriceDetail = txvPriceDetail;
    this.txvPriceNow = txvPriceNow;
    this.txvPriceNowUnit = txvPriceNowUnit;
    this.txvPriceType = txvPriceType;
    this.txvSOCSelect = txvSOCSelect;
    this.txvStationName = txvStationName;
    this.txvTCompanyTestIconItem = txvTCompanyTestIconItem;
    this.txvTestCarNo = txvTestCarNo;
    this.txvTestCarTips = txvTestCarTips;
    this.txvTestCompany = txvTestCompany;
    this.txvTestCoupons = txvTestCoupons;
    this.txvTestCouponsIcon = txvTestCouponsIcon;
    this.txvTestCouponsNum = txvTestCouponsNum;
    this.txvTestLab = txvTestLab;
    this.txvTestLab1 = txvTestLab1;
    this.txvTestLab2 = txvTestLab2;
    this.txvTestOriginalPrice = txvTestOriginalPrice;
    this.txvTestPlan = txvTestPlan;
    this.txvTestPlanIcon = txvTestPlanIcon;
    this.txvTestTime = txvTestTime;
    this.txvTestTitle = txvTestTitle;
    this.txvTimeInterval = txvTimeInterval;
    this.txvVipNow = txvVipNow;
    this.txvVipNowUnit = txvVipNowUnit;
    this.txvYF = txvYF;
    this.unTestCouponsIcon = unTestCouponsIcon;
    this.unTestCouponsIconCompany = unTestCouponsIconCompany;
  }

  /**
   * Returns the view bind was given, narrowed to AutoKeyboardLayout by the cast in bind; this is
   * the view to attach to a window or a parent.
   */
  @Override
  @NonNull
  public AutoKeyboardLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching. The returned root has
   * no parent, and layout_ attributes on the layout's root element are not resolved against one.
   */
  @NonNull
  public static ActivityChargeSelection2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. With attachToParent false,
   * parent is used only to build layout params during inflation.
   */
  @NonNull
  public static ActivityChargeSelection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, because inflate returns the parent rather than the
    // new root when attaching; bind needs the AutoKeyboardLayout root itself.
    View root = inflater.inflate(R.layout.activity_charge_selection2, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent reaches
    // parent.addView and throws NullPointerException, so a caller passing true must also pass a
    // parent. addView runs before bind, so if bind then throws, the inflated view remains in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind leaves this method as the NullPointerException bind throws; no
    // binding is returned.
    return bind(root);
  }

  /**
   * Works on a view tree from any source, as long as rootView is an AutoKeyboardLayout that
   * contains every required id. It is all or nothing: each view is looked up and null-checked in
   * turn, the first miss ends the build, and a partial binding is never returned.
   */
  @NonNull
  public static ActivityChargeSelection2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets each failed check leave with break missingId. That jump skips the
    // return at the end of the block and lands on the error code after it; the block cannot end
    // normally because it finishes with a return.
    missingId: {
      // id is written before each lookup, so when a check breaks out it still holds the id of the
      // missing view. Example: if the layout has btnChargeCar but not btnChargeTest, the first
      // check passes and the second breaks with id set to R.id.btnChargeTest, so the message names
      // btnChargeTest.
      id = R.id.btnChargeCar;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when no view has the id. The result is assigned to the declared type with an
      // implicit cast, so a view of another class under this id raises ClassCastException here
      // instead of the missing-view error.
      RoundLinearLayout btnChargeCar = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeCar == null) {
        break missingId;
      }

      // Same lookup for a FlexboxLayout. The search method is generic, so each typed local gets
      // its type from the assignment, not from any check inside ViewBindings.
      id = R.id.btnChargeTest;
      FlexboxLayout btnChargeTest = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeTest == null) {
        break missingId;
      }

      id = R.id.btnChargeTime;
      LinearLayout btnChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeTime == null) {
        break missingId;
      }

      id = R.id.btnChoiceXin;
      LinearLayout btnChoiceXin = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceXin == null) {
        break missingId;
      }

      id = R.id.btnCompanyTestItem;
      RelativeLayout btnCompanyTestItem = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyTestItem == null) {
        break missingId;
      }

      id = R.id.btnCoupons;
      RelativeLayout btnCoupons = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupons == null) {
        break missingId;
      }

      id = R.id.btnDischarge;
      RelativeLayout btnDischarge = ViewBindings.findChildViewById(rootView, id);
      if (btnDischarge == null) {
        break missingId;
      }

      id = R.id.btnDischargeCar;
      RoundLinearLayout btnDischargeCar = ViewBindings.findChildViewById(rootView, id);
      if (btnDischargeCar == null) {
        break missingId;
      }

      id = R.id.btnTestCar;
      RoundLinearLayout btnTestCar = ViewBindings.findChildViewById(rootView, id);
      if (btnTestCar == null) {
        break missingId;
      }

      id = R.id.btnTestCompany;
      RelativeLayout btnTestCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnTestCompany == null) {
        break missingId;
      }

      id = R.id.btnTestInfo;
      TextView btnTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTestInfo == null) {
        break missingId;
      }

      id = R.id.btnToCharge;
      RoundTextView btnToCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnToCharge == null) {
        break missingId;
      }

      // If the view under this id is not an EditText, the implicit cast fails here, before any
      // later view is checked.
      id = R.id.etTestCarNum;
      EditText etTestCarNum = ViewBindings.findChildViewById(rootView, id);
      if (etTestCarNum == null) {
        break missingId;
      }

      id = R.id.imgDischargeType;
      ImageView imgDischargeType = ViewBindings.findChildViewById(rootView, id);
      if (imgDischargeType == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imgWx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.imgXin;
      ImageView imgXin = ViewBindings.findChildViewById(rootView, id);
      if (imgXin == null) {
        break missingId;
      }

      id = R.id.imvChoiceXin;
      ImageView imvChoiceXin = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceXin == null) {
        break missingId;
      }

      id = R.id.imvDischargePriceCouponDetail;
      ImageView imvDischargePriceCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (imvDischargePriceCouponDetail == null) {
        break missingId;
      }

      id = R.id.imvMeowShieldMark;
      ImageView imvMeowShieldMark = ViewBindings.findChildViewById(rootView, id);
      if (imvMeowShieldMark == null) {
        break missingId;
      }

      id = R.id.imvParkArrow;
      ImageView imvParkArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvParkArrow == null) {
        break missingId;
      }

      id = R.id.imvParkWarn;
      ImageView imvParkWarn = ViewBindings.findChildViewById(rootView, id);
      if (imvParkWarn == null) {
        break missingId;
      }

      id = R.id.imvPileChargeMethod;
      ImageView imvPileChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPileChargeMethod == null) {
        break missingId;
      }

      id = R.id.imvPriceCouponDetail;
      ImageView imvPriceCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (imvPriceCouponDetail == null) {
        break missingId;
      }

      id = R.id.imvTest;
      ImageView imvTest = ViewBindings.findChildViewById(rootView, id);
      if (imvTest == null) {
        break missingId;
      }

      id = R.id.imvV2G;
      ImageView imvV2G = ViewBindings.findChildViewById(rootView, id);
      if (imvV2G == null) {
        break missingId;
      }

      id = R.id.labChargeTest;
      TextView labChargeTest = ViewBindings.findChildViewById(rootView, id);
      if (labChargeTest == null) {
        break missingId;
      }

      id = R.id.labChargeTime;
      TextView labChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (labChargeTime == null) {
        break missingId;
      }

      id = R.id.labTestCarNo;
      TextView labTestCarNo = ViewBindings.findChildViewById(rootView, id);
      if (labTestCarNo == null) {
        break missingId;
      }

      // The only lookup whose id differs from the local name: the layout entry is
      // label_prepaid_payment_lab_1, while the local and field are labelPrepaidPaymentLab1.
      id = R.id.label_prepaid_payment_lab_1;
      RoundTextView labelPrepaidPaymentLab1 = ViewBindings.findChildViewById(rootView, id);
      if (labelPrepaidPaymentLab1 == null) {
        break missingId;
      }

      id = R.id.laterAuthorizationAmount;
      RoundLinearLayout laterAuthorizationAmount = ViewBindings.findChildViewById(rootView, id);
      if (laterAuthorizationAmount == null) {
        break missingId;
      }

      id = R.id.layoutDoubleGun;
      RelativeLayout layoutDoubleGun = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleGun == null) {
        break missingId;
      }

      id = R.id.llActionType;
      LinearLayout llActionType = ViewBindings.findChildViewById(rootView, id);
      if (llActionType == null) {
        break missingId;
      }

      id = R.id.llAutoSettlement;
      RoundRelativeLayout llAutoSettlement = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSettlement == null) {
        break missingId;
      }

      id = R.id.llChargeBottom;
      LinearLayout llChargeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChargeBottom == null) {
        break missingId;
      }

      id = R.id.llChargePay;
      RoundLinearLayout llChargePay = ViewBindings.findChildViewById(rootView, id);
      if (llChargePay == null) {
        break missingId;
      }

      id = R.id.llChargeTest;
      LinearLayout llChargeTest = ViewBindings.findChildViewById(rootView, id);
      if (llChargeTest == null) {
        break missingId;
      }

      id = R.id.llDischargeOriginalPrice;
      LinearLayout llDischargeOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeOriginalPrice == null) {
        break missingId;
      }

      id = R.id.llDischargePriceContent;
      LinearLayout llDischargePriceContent = ViewBindings.findChildViewById(rootView, id);
      if (llDischargePriceContent == null) {
        break missingId;
      }

      id = R.id.llDischargePriceDetail;
      RoundLinearLayout llDischargePriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDischargePriceDetail == null) {
        break missingId;
      }

      id = R.id.llDoubleGun;
      RoundRelativeLayout llDoubleGun = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleGun == null) {
        break missingId;
      }

      id = R.id.llLater;
      LinearLayout llLater = ViewBindings.findChildViewById(rootView, id);
      if (llLater == null) {
        break missingId;
      }

      id = R.id.llOriginalPrice;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.llPayLater;
      LinearLayout llPayLater = ViewBindings.findChildViewById(rootView, id);
      if (llPayLater == null) {
        break missingId;
      }

      id = R.id.llPrepaid;
      LinearLayout llPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (llPrepaid == null) {
        break missingId;
      }

      id = R.id.llPriceContent;
      LinearLayout llPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContent == null) {
        break missingId;
      }

      id = R.id.llPriceDetail;
      RoundLinearLayout llPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetail == null) {
        break missingId;
      }

      id = R.id.llRemainingTime;
      LinearLayout llRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingTime == null) {
        break missingId;
      }

      id = R.id.llSOC;
      RoundLinearLayout llSOC = ViewBindings.findChildViewById(rootView, id);
      if (llSOC == null) {
        break missingId;
      }

      id = R.id.llSelectMenu;
      RoundLinearLayout llSelectMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMenu == null) {
        break missingId;
      }

      id = R.id.llTestMenu;
      RoundRelativeLayout llTestMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTestMenu == null) {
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

      id = R.id.llprice;
      LinearLayout llprice = ViewBindings.findChildViewById(rootView, id);
      if (llprice == null) {
        break missingId;
      }

      id = R.id.priceXin;
      TextView priceXin = ViewBindings.findChildViewById(rootView, id);
      if (priceXin == null) {
        break missingId;
      }

      // Checks run in the same order as the fields and constructor parameters, so a layout missing
      // several views reports only the earliest one in this order. For example, if both rlCharge
      // and txvCharge are missing, the error names rlCharge.
      id = R.id.rlCharge;
      RelativeLayout rlCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.rlChargeCar;
      RelativeLayout rlChargeCar = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeCar == null) {
        break missingId;
      }

      id = R.id.rlCoupons;
      RoundLinearLayout rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.rlDeviceType;
      LinearLayout rlDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceType == null) {
        break missingId;
      }

      id = R.id.rlDischarge;
      RelativeLayout rlDischarge = ViewBindings.findChildViewById(rootView, id);
      if (rlDischarge == null) {
        break missingId;
      }

      id = R.id.rlDischargeCar;
      RelativeLayout rlDischargeCar = ViewBindings.findChildViewById(rootView, id);
      if (rlDischargeCar == null) {
        break missingId;
      }

      id = R.id.rlParkOccupy;
      RelativeLayout rlParkOccupy = ViewBindings.findChildViewById(rootView, id);
      if (rlParkOccupy == null) {
        break missingId;
      }

      id = R.id.rlPrepaid;
      RelativeLayout rlPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepaid == null) {
        break missingId;
      }

      id = R.id.rlStationVip;
      RelativeLayout rlStationVip = ViewBindings.findChildViewById(rootView, id);
      if (rlStationVip == null) {
        break missingId;
      }

      id = R.id.rlTestAmount;
      RelativeLayout rlTestAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlTestAmount == null) {
        break missingId;
      }

      id = R.id.rlTestCar;
      RelativeLayout rlTestCar = ViewBindings.findChildViewById(rootView, id);
      if (rlTestCar == null) {
        break missingId;
      }

      // Views inside this NestedScrollView are still found by the later lookups, because the
      // search covers all descendants of rootView, not only its direct children.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.selectGun;
      TextView selectGun = ViewBindings.findChildViewById(rootView, id);
      if (selectGun == null) {
        break missingId;
      }

      id = R.id.switchAutoSettlement;
      Switch switchAutoSettlement = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoSettlement == null) {
        break missingId;
      }

      // Assigned to a TextView local, so any view extending TextView under this id passes,
      // including a Switch; the binding still exposes it only as TextView.
      id = R.id.switchAutoSettlement2;
      TextView switchAutoSettlement2 = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoSettlement2 == null) {
        break missingId;
      }

      id = R.id.switchDoubleGun;
      Switch switchDoubleGun = ViewBindings.findChildViewById(rootView, id);
      if (switchDoubleGun == null) {
        break missingId;
      }

      id = R.id.switchTest;
      Switch switchTest = ViewBindings.findChildViewById(rootView, id);
      if (switchTest == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      id = R.id.titleXin;
      TextView titleXin = ViewBindings.findChildViewById(rootView, id);
      if (titleXin == null) {
        break missingId;
      }

      // Typed as View, so whatever view carries this id passes the assignment; only its absence
      // can fail this step.
      id = R.id.tline;
      View tline = ViewBindings.findChildViewById(rootView, id);
      if (tline == null) {
        break missingId;
      }

      id = R.id.txvAuthorizationAmount;
      TextView txvAuthorizationAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvAuthorizationAmount == null) {
        break missingId;
      }

      id = R.id.txvAutoSettlement;
      TextView txvAutoSettlement = ViewBindings.findChildViewById(rootView, id);
      if (txvAutoSettlement == null) {
        break missingId;
      }

      id = R.id.txvBillingModel;
      TextView txvBillingModel = ViewBindings.findChildViewById(rootView, id);
      if (txvBillingModel == null) {
        break missingId;
      }

      id = R.id.txvCharge;
      TextView txvCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvCharge == null) {
        break missingId;
      }

      id = R.id.txvChargeCarNo;
      TextView txvChargeCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCarNo == null) {
        break missingId;
      }

      id = R.id.txvChargeCarTips;
      RoundTextView txvChargeCarTips = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeCarTips == null) {
        break missingId;
      }

      id = R.id.txvChargeLine;
      RoundTextView txvChargeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeLine == null) {
        break missingId;
      }

      id = R.id.txvChargeTestPay;
      TextView txvChargeTestPay = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTestPay == null) {
        break missingId;
      }

      id = R.id.txvChargeTestPrice;
      TextView txvChargeTestPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTestPrice == null) {
        break missingId;
      }

      id = R.id.txvCompanyTestItem;
      TextView txvCompanyTestItem = ViewBindings.findChildViewById(rootView, id);
      if (txvCompanyTestItem == null) {
        break missingId;
      }

      id = R.id.txvCouponAfterPriceTag;
      RoundTextView txvCouponAfterPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponAfterPriceTag == null) {
        break missingId;
      }

      id = R.id.txvCoupons;
      TextView txvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txvCoupons == null) {
        break missingId;
      }

      id = R.id.txvDeviceType;
      TextView txvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceType == null) {
        break missingId;
      }

      id = R.id.txvDischarge;
      TextView txvDischarge = ViewBindings.findChildViewById(rootView, id);
      if (txvDischarge == null) {
        break missingId;
      }

      id = R.id.txvDischargeCarNo;
      TextView txvDischargeCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeCarNo == null) {
        break missingId;
      }

      id = R.id.txvDischargeCarTips;
      RoundTextView txvDischargeCarTips = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeCarTips == null) {
        break missingId;
      }

      id = R.id.txvDischargeCouponAfterPriceTag;
      RoundTextView txvDischargeCouponAfterPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeCouponAfterPriceTag == null) {
        break missingId;
      }

      id = R.id.txvDischargeLine;
      RoundTextView txvDischargeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeLine == null) {
        break missingId;
      }

      id = R.id.txvDischargeOriginalPrice;
      TextView txvDischargeOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvDischargePriceCouponDesc;
      TextView txvDischargePriceCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargePriceCouponDesc == null) {
        break missingId;
      }

      id = R.id.txvDischargePriceDetail;
      TextView txvDischargePriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargePriceDetail == null) {
        break missingId;
      }

      id = R.id.txvDischargePriceNow;
      TextView txvDischargePriceNow = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargePriceNow == null) {
        break missingId;
      }

      id = R.id.txvDischargePriceNowUnit;
      TextView txvDischargePriceNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargePriceNowUnit == null) {
        break missingId;
      }

      // Declared ImageView, like txvPriceType later, so this id must belong to an ImageView or a
      // subclass in the layout, whatever its name suggests.
      id = R.id.txvDischargePriceType;
      ImageView txvDischargePriceType = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargePriceType == null) {
        break missingId;
      }

      id = R.id.txvDischargeTimeInterval;
      RoundTextView txvDischargeTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeTimeInterval == null) {
        break missingId;
      }

      id = R.id.txvDoubleGun;
      TextView txvDoubleGun = ViewBindings.findChildViewById(rootView, id);
      if (txvDoubleGun == null) {
        break missingId;
      }

      id = R.id.txvFastNeedTime;
      RoundTextView txvFastNeedTime = ViewBindings.findChildViewById(rootView, id);
      if (txvFastNeedTime == null) {
        break missingId;
      }

      id = R.id.txvFastPower;
      TextView txvFastPower = ViewBindings.findChildViewById(rootView, id);
      if (txvFastPower == null) {
        break missingId;
      }

      id = R.id.txvInsurancePrice;
      TextView txvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.txvLaterPrice;
      TextView txvLaterPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvLaterPrice == null) {
        break missingId;
      }

      id = R.id.txvNeedPrice;
      TextView txvNeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedPrice == null) {
        break missingId;
      }

      id = R.id.txvOriginalPrice;
      TextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvParkingTitle;
      TextView txvParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingTitle == null) {
        break missingId;
      }

      id = R.id.txvPayLater;
      RoundTextView txvPayLater = ViewBindings.findChildViewById(rootView, id);
      if (txvPayLater == null) {
        break missingId;
      }

      // Declared LinearLayout; a layout that puts a TextView under this id fails with
      // ClassCastException at this assignment.
      id = R.id.txvPayMethodContent;
      LinearLayout txvPayMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (txvPayMethodContent == null) {
        break missingId;
      }

      id = R.id.txvPileCode;
      TextView txvPileCode = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCode == null) {
        break missingId;
      }

      id = R.id.txvPileName;
      TextView txvPileName = ViewBindings.findChildViewById(rootView, id);
      if (txvPileName == null) {
        break missingId;
      }

      id = R.id.txvPower;
      TextView txvPower = ViewBindings.findChildViewById(rootView, id);
      if (txvPower == null) {
        break missingId;
      }

      id = R.id.txvPrepaidPayment;
      RoundTextView txvPrepaidPayment = ViewBindings.findChildViewById(rootView, id);
      if (txvPrepaidPayment == null) {
        break missingId;
      }

      id = R.id.txvPrepaidPrice;
      TextView txvPrepaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrepaidPrice == null) {
        break missingId;
      }

      id = R.id.txvPriceCouponDesc;
      RoundTextView txvPriceCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceCouponDesc == null) {
        break missingId;
      }

      id = R.id.txvPriceDetail;
      TextView txvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceDetail == null) {
        break missingId;
      }

      id = R.id.txvPriceNow;
      TextView txvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNow == null) {
        break missingId;
      }

      id = R.id.txvPriceNowUnit;
      TextView txvPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowUnit == null) {
        break missingId;
      }

      id = R.id.txvPriceType;
      ImageView txvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceType == null) {
        break missingId;
      }

      id = R.id.txvSOCSelect;
      TextView txvSOCSelect = ViewBindings.findChildViewById(rootView, id);
      if (txvSOCSelect == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvTCompanyTestIconItem;
      TextView txvTCompanyTestIconItem = ViewBindings.findChildViewById(rootView, id);
      if (txvTCompanyTestIconItem == null) {
        break missingId;
      }

      id = R.id.txvTestCarNo;
      TextView txvTestCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCarNo == null) {
        break missingId;
      }

      id = R.id.txvTestCarTips;
      RoundTextView txvTestCarTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCarTips == null) {
        break missingId;
      }

      id = R.id.txvTestCompany;
      TextView txvTestCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCompany == null) {
        break missingId;
      }

      id = R.id.txvTestCoupons;
      TextView txvTestCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCoupons == null) {
        break missingId;
      }

      id = R.id.txvTestCouponsIcon;
      TextView txvTestCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCouponsIcon == null) {
        break missingId;
      }

      id = R.id.txvTestCouponsNum;
      RoundTextView txvTestCouponsNum = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCouponsNum == null) {
        break missingId;
      }

      id = R.id.txvTestLab;
      RoundTextView txvTestLab = ViewBindings.findChildViewById(rootView, id);
      if (txvTestLab == null) {
        break missingId;
      }

      id = R.id.txvTestLab1;
      RoundTextView txvTestLab1 = ViewBindings.findChildViewById(rootView, id);
      if (txvTestLab1 == null) {
        break missingId;
      }

      id = R.id.txvTestLab2;
      RoundTextView txvTestLab2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTestLab2 == null) {
        break missingId;
      }

      id = R.id.txvTestOriginalPrice;
      TextView txvTestOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvTestPlan;
      TextView txvTestPlan = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPlan == null) {
        break missingId;
      }

      id = R.id.txvTestPlanIcon;
      TextView txvTestPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPlanIcon == null) {
        break missingId;
      }

      id = R.id.txvTestTime;
      TextView txvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTestTime == null) {
        break missingId;
      }

      id = R.id.txvTestTitle;
      LinearLayout txvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTestTitle == null) {
        break missingId;
      }

      id = R.id.txvTimeInterval;
      RoundTextView txvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeInterval == null) {
        break missingId;
      }

      id = R.id.txvVipNow;
      TextView txvVipNow = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNow == null) {
        break missingId;
      }

      id = R.id.txvVipNowUnit;
      TextView txvVipNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNowUnit == null) {
        break missingId;
      }

      id = R.id.txvYF;
      TextView txvYF = ViewBindings.findChildViewById(rootView, id);
      if (txvYF == null) {
        break missingId;
      }

      id = R.id.unTestCouponsIcon;
      TextView unTestCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (unTestCouponsIcon == null) {
        break missingId;
      }

      // The last of the checks. Passing it means every local holds a non-null view of the declared
      // type, so the constructor call that follows gets no nulls.
      id = R.id.unTestCouponsIconCompany;
      TextView unTestCouponsIconCompany = ViewBindings.findChildViewById(rootView, id);
      if (unTestCouponsIconCompany == null) {
        break missingId;
      }

      // The missingId logic does not cover this cast. If rootView is not an AutoKeyboardLayout, a
      // ClassCastException is thrown here, and only after every child lookup has passed.
      return new ActivityChargeSelection2Binding((AutoKeyboardLayout) rootView, btnChargeCar,
          btnChargeTest, btnChargeTime, btnChoiceXin, btnCompanyTestItem, btnCoupons, btnDischarge,
          btnDischargeCar, btnTestCar, btnTestCompany, btnTestInfo, btnToCharge, etTestCarNum,
          imgDischargeType, imgType, imgWx, imgXin, imvChoiceXin, imvDischargePriceCouponDetail,
          imvMeowShieldMark, imvParkArrow, imvParkWarn, imvPileChargeMethod, imvPriceCouponDetail,
          imvTest, imvV2G, labChargeTest, labChargeTime, labTestCarNo, labelPrepaidPaymentLab1,
          laterAuthorizationAmount, layoutDoubleGun, llActionType, llAutoSettlement, llChargeBottom,
          llChargePay, llChargeTest, llDischargeOriginalPrice, llDischargePriceContent,
          llDischargePriceDetail, llDoubleGun, llLater, llOriginalPrice, llPayLater, llPrepaid,
          llPriceContent, llPriceDetail, llRemainingTime, llSOC, llSelectMenu, llTestMenu,
          llTitleLayout, llXin, llprice, priceXin, rlCharge, rlChargeCar, rlCoupons, rlDeviceType,
          rlDischarge, rlDischargeCar, rlParkOccupy, rlPrepaid, rlStationVip, rlTestAmount,
          rlTestCar, scrollView, seekBar, selectGun, switchAutoSettlement, switchAutoSettlement2,
          switchDoubleGun, switchTest, textViewProgress, titleXin, tline, txvAuthorizationAmount,
          txvAutoSettlement, txvBillingModel, txvCharge, txvChargeCarNo, txvChargeCarTips,
          txvChargeLine, txvChargeTestPay, txvChargeTestPrice, txvCompanyTestItem,
          txvCouponAfterPriceTag, txvCoupons, txvDeviceType, txvDischarge, txvDischargeCarNo,
          txvDischargeCarTips, txvDischargeCouponAfterPriceTag, txvDischargeLine,
          txvDischargeOriginalPrice, txvDischargePriceCouponDesc, txvDischargePriceDetail,
          txvDischargePriceNow, txvDischargePriceNowUnit, txvDischargePriceType,
          txvDischargeTimeInterval, txvDoubleGun, txvFastNeedTime, txvFastPower, txvInsurancePrice,
          txvLaterPrice, txvNeedPrice, txvOriginalPrice, txvParkingTitle, txvPayLater,
          txvPayMethodContent, txvPileCode, txvPileName, txvPower, txvPrepaidPayment,
          txvPrepaidPrice, txvPriceCouponDesc, txvPriceDetail, txvPriceNow, txvPriceNowUnit,
          txvPriceType, txvSOCSelect, txvStationName, txvTCompanyTestIconItem, txvTestCarNo,
          txvTestCarTips, txvTestCompany, txvTestCoupons, txvTestCouponsIcon, txvTestCouponsNum,
          txvTestLab, txvTestLab1, txvTestLab2, txvTestOriginalPrice, txvTestPlan, txvTestPlanIcon,
          txvTestTime, txvTestTitle, txvTimeInterval, txvVipNow, txvVipNowUnit, txvYF,
          unTestCouponsIcon, unTestCouponsIconCompany);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry, for example one ending in id/label_prepaid_payment_lab_1 for the
    // labelPrepaidPaymentLab1 field. If these Resources do not know the id, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing NullPointerException, not by returning null, so
    // callers of bind and both inflate methods either catch it or let the screen fail when a
    // required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
