/*
 * Holds typed references to the views of the activity_charging_2 layout so callers can use them
 * without calling findViewById themselves. The two inflate methods turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required child by id, stops at the first
 * one it cannot find, and throws with that id's resource name. Otherwise it hands every found view
 * to the private constructor, which only stores them. Because the constructor is reachable only
 * through bind, each public field of a returned instance refers to a view that was present when it
 * was bound.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.DashBoardView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Implements ViewBinding, whose only contract is getRoot(). The fields are final and set once in
 * the constructor, so an instance always describes the single view tree it was bound to. After a
 * new inflation, a new instance must be obtained from inflate or bind; an old one keeps pointing
 * at the previous views.
 */
public final class ActivityCharging2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(). It is private, but rootMain below holds the
   * same object, because bind derives both from the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields follow the order of the lookups in bind, sorted by name. Each holds the
   * child view whose id in R.id has the same name as the field, with the type the lookup assigns
   * it to. Giving a view of another type the same id in the layout would fail in bind.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final RoundLinearLayout bgBottomLayout;

  @NonNull
  public final RelativeLayout bgLottieAnimationTest;

  @NonNull
  public final RoundTextView btnBindCar;

  @NonNull
  public final RoundLinearLayout btnChargingPower;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgBindCar;

  @NonNull
  public final ImageView imgCurrentSoc;

  @NonNull
  public final ImageView imgPileSoc;

  @NonNull
  public final LottieAnimationView imvMeowShieldMark;

  @NonNull
  public final RectangleIndicator indexIndicator;

  @NonNull
  public final ImageView ivPao1;

  /**
   * Typed as plain View, so only View methods are available here. Any View subclass with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBannerAd;

  @NonNull
  public final RoundRelativeLayout llBottomLayout;

  @NonNull
  public final RoundRelativeLayout llBottomLayoutTest;

  @NonNull
  public final LinearLayout llChargeQuantity;

  @NonNull
  public final LinearLayout llChargingAmount;

  @NonNull
  public final LinearLayout llCurrentTest;

  @NonNull
  public final LinearLayout llPao;

  @NonNull
  public final LinearLayout llStationName;

  @NonNull
  public final LinearLayout llTimeRemaining;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundLinearLayout llTopLayout;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimationTest;

  @NonNull
  public final DashBoardView prgPileSoc;

  @NonNull
  public final RoundLinearLayout rlBgBindCar;

  @NonNull
  public final RoundLinearLayout rlBindCar;

  @NonNull
  public final RelativeLayout rlCharging;

  @NonNull
  public final RelativeLayout rlCurrent;

  @NonNull
  public final RelativeLayout rlCurrentSocTest;

  @NonNull
  public final RoundLinearLayout rlOccupy;

  @NonNull
  public final RoundLinearLayout rlPriceTips;

  @NonNull
  public final RelativeLayout rlTimeRemaining;

  /**
   * Same object as the private rootView, exposed publicly under this name. It is taken from the
   * root passed to bind, not found by an id search among its children.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final NestedScrollView svOrderContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvBindCar;

  @NonNull
  public final TextView txvBindCarTips;

  /**
   * The quantity, amount, current, power, voltage and time-remaining readouts each come as
   * separate value, unit and (for some) label views. Callers can change the number text without
   * touching the unit or label text.
   */
  @NonNull
  public final TextView txvChargeQuantity;

  @NonNull
  public final TextView txvChargeQuantityLab;

  @NonNull
  public final TextView txvChargeQuantityUnit;

  @NonNull
  public final TextView txvChargingAmount;

  @NonNull
  public final TextView txvChargingAmountLab;

  @NonNull
  public final TextView txvChargingAmountUnit;

  @NonNull
  public final TextView txvChargingCurrent;

  @NonNull
  public final TextView txvChargingCurrentUnit;

  @NonNull
  public final TextView txvChargingPower;

  @NonNull
  public final TextView txvChargingPowerUnit;

  @NonNull
  public final TextView txvChargingVoltage;

  @NonNull
  public final TextView txvChargingVoltageUnit;

  @NonNull
  public final TextView txvCurrent;

  @NonNull
  public final TextView txvCurrentSoc;

  @NonNull
  public final TextView txvCurrentSocTest;

  @NonNull
  public final RoundTextView txvDualGuns;

  @NonNull
  public final RoundTextView txvFavPrice;

  @NonNull
  public final TextView txvNoSoc;

  @NonNull
  public final RoundTextView txvOccupyTips;

  @NonNull
  public final TextView txvPaoLabel1;

  @NonNull
  public final TextView txvPaoValue1;

  @NonNull
  public final RoundTextView txvPriceTips;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final RoundTextView txvStopCharge;

  @NonNull
  public final RoundTextView txvStopTest;

  @NonNull
  public final TextView txvTestLab;

  @NonNull
  public final RoundTextView txvTestTips;

  @NonNull
  public final TextView txvTimeRemaining;

  @NonNull
  public final TextView txvTimeRemainingLab;

  @NonNull
  public final TextView txvTimeRemainingUnit;

  @NonNull
  public final RoundTextView txvTimeStr;

  @NonNull
  public final TextView txvToolbarTitle;

  @NonNull
  public final RoundLinearLayout xinFlag;

  private ActivityCharging2Binding(@NonNull RelativeLayout rootView, @NonNull Banner bannerAd,
      @NonNull RoundLinearLayout bgBottomLayout, @NonNull RelativeLayout bgLottieAnimationTest,
      @NonNull RoundTextView btnBindCar, @NonNull RoundLinearLayout btnChargingPower,
      @NonNull ImageView imgArrowRight, @NonNull ImageView imgBindCar,
      @NonNull ImageView imgCurrentSoc, @NonNull ImageView imgPileSoc,
      @NonNull LottieAnimationView imvMeowShieldMark, @NonNull RectangleIndicator indexIndicator,
      @NonNull ImageView ivPao1, @NonNull View line, @NonNull LinearLayout llBannerAd,
      @NonNull RoundRelativeLayout llBottomLayout,
      @NonNull RoundRelativeLayout llBottomLayoutTest, @NonNull LinearLayout llChargeQuantity,
      @NonNull LinearLayout llChargingAmount, @NonNull LinearLayout llCurrentTest,
      @NonNull LinearLayout llPao, @NonNull LinearLayout llStationName,
      @NonNull LinearLayout llTimeRemaining, @NonNull LinearLayout llTitleLayout,
      @NonNull RoundLinearLayout llTopLayout, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieAnimationTest, @NonNull DashBoardView prgPileSoc,
      @NonNull RoundLinearLayout rlBgBindCar, @NonNull RoundLinearLayout rlBindCar,
      @NonNull RelativeLayout rlCharging, @NonNull RelativeLayout rlCurrent,
      @NonNull RelativeLayout rlCurrentSocTest, @NonNull RoundLinearLayout rlOccupy,
      @NonNull RoundLinearLayout rlPriceTips, @NonNull RelativeLayout rlTimeRemaining,
      @NonNull RelativeLayout rootMain, @NonNull NestedScrollView svOrderContent,
      @NonNull Toolbar toolbar, @NonNull TextView txvBindCar, @NonNull TextView txvBindCarTips,
      @NonNull TextView txvChargeQuantity, @NonNull TextView txvChargeQuantityLab,
      @NonNull TextView txvChargeQuantityUnit, @NonNull TextView txvChargingAmount,
      @NonNull TextView txvChargingAmountLab, @NonNull TextView txvChargingAmountUnit,
      @NonNull TextView txvChargingCurrent, @NonNull TextView txvChargingCurrentUnit,
      @NonNull TextView txvChargingPower, @NonNull TextView txvChargingPowerUnit,
      @NonNull TextView txvChargingVoltage, @NonNull TextView txvChargingVoltageUnit,
      @NonNull TextView txvCurrent, @NonNull TextView txvCurrentSoc,
      @NonNull TextView txvCurrentSocTest, @NonNull RoundTextView txvDualGuns,
      @NonNull RoundTextView txvFavPrice, @NonNull TextView txvNoSoc,
      @NonNull RoundTextView txvOccupyTips, @NonNull TextView txvPaoLabel1,
      @NonNull TextView txvPaoValue1, @NonNull RoundTextView txvPriceTips,
      @NonNull TextView txvStationName, @NonNull RoundTextView txvStopCharge,
      @NonNull RoundTextView txvStopTest, @NonNull TextView txvTestLab,
      @NonNull RoundTextView txvTestTips, @NonNull TextView txvTimeRemaining,
      @NonNull TextView txvTimeRemainingLab, @NonNull TextView txvTimeRemainingUnit,
      @NonNull RoundTextView txvTimeStr, @NonNull TextView txvToolbarTitle,
      @NonNull RoundLinearLayout xinFlag) {
    // Plain assignments only; no view is changed, measured or given listeners here. Any setup of
    // the views is left to the code that uses the binding.
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bgBottomLayout = bgBottomLayout;
    this.bgLottieAnimationTest = bgLottieAnimationTest;
    this.btnBindCar = btnBindCar;
    this.btnChargingPower = btnChargingPower;
    this.imgArrowRight = imgArrowRight;
    this.imgBindCar = imgBindCar;
    this.imgCurrentSoc = imgCurrentSoc;
    this.imgPileSoc = imgPileSoc;
    this.imvMeowShieldMark = imvMeowShieldMark;
    this.indexIndicator = indexIndicator;
    this.ivPao1 = ivPao1;
    this.line = line;
    this.llBannerAd = llBannerAd;
    this.llBottomLayout = llBottomLayout;
    this.llBottomLayoutTest = llBottomLayoutTest;
    this.llChargeQuantity = llChargeQuantity;
    this.llChargingAmount = llChargingAmount;
    this.llCurrentTest = llCurrentTest;
    this.llPao = llPao;
    this.llStationName = llStationName;
    this.llTimeRemaining = llTimeRemaining;
    this.llTitleLayout = llTitleLayout;
    this.llTopLayout = llTopLayout;
    this.lottieAnimation = lottieAnimation;
    this.lottieAnimationTest = lottieAnimationTest;
    this.prgPileSoc = prgPileSoc;
    this.rlBgBindCar = rlBgBindCar;
    this.rlBindCar = rlBindCar;
    this.rlCharging = rlCharging;
    this.rlCurrent = rlCurrent;
    this.rlCurrentSocTest = rlCurrentSocTest;
    this.rlOccupy = rlOccupy;
    this.rlPriceTips = rlPriceTips;
    this.rlTimeRemaining = rlTimeRemaining;
    this.rootMain = rootMain;
    this.svOrderContent = svOrderContent;
    this.toolbar = toolbar;
    this.txvBindCar = txvBindCar;
    this.txvBindCarTips = txvBindCarTips;
    this.txvChargeQuantity = txvChargeQuantity;
    this.txvChargeQuantityLab = txvChargeQuantityLab;
    this.txvChargeQuantityUnit = txvChargeQuantityUnit;
    this.txvChargingAmount = txvChargingAmount;
    this.txvChargingAmountLab = txvChargingAmountLab;
    this.txvChargingAmountUnit = txvChargingAmountUnit;
    this.txvChargingCurrent = txvChargingCurrent;
    this.txvChargingCurrentUnit = txvChargingCurrentUnit;
    this.txvChargingPower = txvChargingPower;
    this.txvChargingPowerUnit = txvChargingPowerUnit;
    this.txvChargingVoltage = txvChargingVoltage;
    this.txvChargingVoltageUnit = txvChargingVoltageUnit;
    this.txvCurrent = txvCurrent;
    this.txvCurrentSoc = txvCurrentSoc;
    this.txvCurrentSocTest = txvCurrentSocTest;
    this.txvDualGuns = txvDualGuns;
    this.txvFavPrice = txvFavPrice;
    this.txvNoSoc = txvNoSoc;
    this.txvOccupyTips = txvOccupyTips;
    this.txvPaoLabel1 = txvPaoLabel1;
    this.txvPaoValue1 = txvPaoValue1;
    this.txvPriceTips = txvPriceTips;
    this.txvStationName = txvStationName;
    this.txvStopCharge = txvStopCharge;
    this.txvStopTest = txvStopTest;
    this.txvTestLab = txvTestLab;
    this.txvTestTips = txvTestTips;
    this.txvTimeRemaining = txvTimeRemaining;
    this.txvTimeRemainingLab = txvTimeRemainingLab;
    this.txvTimeRemainingUnit = txvTimeRemainingUnit;
    this.txvTimeStr = txvTimeStr;
    this.txvToolbarTitle = txvToolbarTitle;
    this.xinFlag = xinFlag;
  }

  /**
   * Returns the view this binding was built from, typed as RelativeLayout because bind casts the
   * root to that type. An activity would normally pass this to setContentView after inflating.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. With parent null and attachToParent false, the root is
   * inflated standalone and nothing is added anywhere. The root's layout params in the XML are not
   * resolved against a parent until it is attached later.
   */
  @NonNull
  public static ActivityCharging2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form so there is one code path for inflation and binding.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly. When it is false, parent may be null and
   * is only used to build layout params.
   */
  @NonNull
  public static ActivityCharging2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent, not the inflated root, when attachToRoot is true,
    // and bind needs the layout's own root to find its children and cast it. Passing parent still
    // lets the inflater create layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_charging_2, parent, false);
    // Attaching is done by hand after inflation, so the variable root still refers to the layout
    // root. The view is added at the end of the parent's child list, using the layout params made
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the found views are the ones now in the parent's
    // hierarchy. If bind throws because a view is missing, the root has already been added to the
    // parent and stays there.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, for example one inflated elsewhere or set by a
   * fragment. rootView must be a RelativeLayout, since it is cast to that type both for rootMain
   * and for the constructor. Otherwise a ClassCastException is raised, but only after all earlier
   * lookups succeed.
   */
  @NonNull
  public static ActivityCharging2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, it still holds that id after
    // the break, so the error can name the exact view that was missing.
    int id;
    // Labelled block used as a single exit for every missing view. Any null lookup breaks out to
    // the code after the block, skipping the constructor. A full pass through the block always
    // ends in the return, so the code after it runs only on a failed lookup.
    missingId: {
      // Each lookup sets id first, then searches. Keeping that order is what makes the error
      // message report the right name; moving the assignment after the search would report the
      // previous view's id.
      id = R.id.bannerAd;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches. The result is assigned straight to the field's type without a
      // check, so a view of an unexpected class with this id causes a ClassCastException here
      // rather than a null.
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        // The first missing view ends the search. The views after it are not looked up, so only
        // one missing id is ever reported, even if several are absent. For example, if bannerAd is
        // found and bgBottomLayout is not, id is still R.id.bgBottomLayout when control leaves the
        // block.
        break missingId;
      }

      id = R.id.bgBottomLayout;
      RoundLinearLayout bgBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomLayout == null) {
        break missingId;
      }

      // Views are looked up in the same name-sorted order as the fields. When several are absent,
      // the one reported is the first in this order, not the first in the layout XML.
      id = R.id.bgLottieAnimationTest;
      RelativeLayout bgLottieAnimationTest = ViewBindings.findChildViewById(rootView, id);
      if (bgLottieAnimationTest == null) {
        break missingId;
      }

      id = R.id.btnBindCar;
      RoundTextView btnBindCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCar == null) {
        break missingId;
      }

      id = R.id.btnChargingPower;
      RoundLinearLayout btnChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (btnChargingPower == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.imgBindCar;
      ImageView imgBindCar = ViewBindings.findChildViewById(rootView, id);
      if (imgBindCar == null) {
        break missingId;
      }

      id = R.id.imgCurrentSoc;
      ImageView imgCurrentSoc = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentSoc == null) {
        break missingId;
      }

      id = R.id.imgPileSoc;
      ImageView imgPileSoc = ViewBindings.findChildViewById(rootView, id);
      if (imgPileSoc == null) {
        break missingId;
      }

      id = R.id.imvMeowShieldMark;
      LottieAnimationView imvMeowShieldMark = ViewBindings.findChildViewById(rootView, id);
      if (imvMeowShieldMark == null) {
        break missingId;
      }

      id = R.id.indexIndicator;
      RectangleIndicator indexIndicator = ViewBindings.findChildViewById(rootView, id);
      if (indexIndicator == null) {
        break missingId;
      }

      id = R.id.ivPao1;
      ImageView ivPao1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPao1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      LinearLayout llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      RoundRelativeLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llBottomLayoutTest;
      RoundRelativeLayout llBottomLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayoutTest == null) {
        break missingId;
      }

      id = R.id.llChargeQuantity;
      LinearLayout llChargeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llChargeQuantity == null) {
        break missingId;
      }

      id = R.id.llChargingAmount;
      LinearLayout llChargingAmount = ViewBindings.findChildViewById(rootView, id);
      if (llChargingAmount == null) {
        break missingId;
      }

      id = R.id.llCurrentTest;
      LinearLayout llCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTest == null) {
        break missingId;
      }

      id = R.id.llPao;
      LinearLayout llPao = ViewBindings.findChildViewById(rootView, id);
      if (llPao == null) {
        break missingId;
      }

      id = R.id.llStationName;
      LinearLayout llStationName = ViewBindings.findChildViewById(rootView, id);
      if (llStationName == null) {
        break missingId;
      }

      id = R.id.llTimeRemaining;
      LinearLayout llTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRemaining == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      RoundLinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottieAnimationTest;
      LottieAnimationView lottieAnimationTest = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationTest == null) {
        break missingId;
      }

      // prgPileSoc is cast to DashBoardView, so the layout element with this id must be that
      // widget or a subclass of it.
      id = R.id.prgPileSoc;
      DashBoardView prgPileSoc = ViewBindings.findChildViewById(rootView, id);
      if (prgPileSoc == null) {
        break missingId;
      }

      id = R.id.rlBgBindCar;
      RoundLinearLayout rlBgBindCar = ViewBindings.findChildViewById(rootView, id);
      if (rlBgBindCar == null) {
        break missingId;
      }

      id = R.id.rlBindCar;
      RoundLinearLayout rlBindCar = ViewBindings.findChildViewById(rootView, id);
      if (rlBindCar == null) {
        break missingId;
      }

      id = R.id.rlCharging;
      RelativeLayout rlCharging = ViewBindings.findChildViewById(rootView, id);
      if (rlCharging == null) {
        break missingId;
      }

      id = R.id.rlCurrent;
      RelativeLayout rlCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrent == null) {
        break missingId;
      }

      id = R.id.rlCurrentSocTest;
      RelativeLayout rlCurrentSocTest = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentSocTest == null) {
        break missingId;
      }

      id = R.id.rlOccupy;
      RoundLinearLayout rlOccupy = ViewBindings.findChildViewById(rootView, id);
      if (rlOccupy == null) {
        break missingId;
      }

      id = R.id.rlPriceTips;
      RoundLinearLayout rlPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceTips == null) {
        break missingId;
      }

      id = R.id.rlTimeRemaining;
      RelativeLayout rlTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeRemaining == null) {
        break missingId;
      }

      // The root is not searched for; it is cast from the argument, so no id check or break
      // applies to it. The cast fails with a ClassCastException if the root is not a
      // RelativeLayout. This happens only after all the lookups above it have succeeded, because
      // the cast sits at this point in the sequence.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      // Lookups resume after rootMain in name order. The views that come after it, up to xinFlag,
      // are handled in the same way as those before it.
      id = R.id.svOrderContent;
      NestedScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      // The Toolbar type here is the androidx.appcompat one, so the layout's toolbar element must
      // be that class or a subclass. A platform android.widget.Toolbar with this id would fail the
      // cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvBindCar;
      TextView txvBindCar = ViewBindings.findChildViewById(rootView, id);
      if (txvBindCar == null) {
        break missingId;
      }

      id = R.id.txvBindCarTips;
      TextView txvBindCarTips = ViewBindings.findChildViewById(rootView, id);
      if (txvBindCarTips == null) {
        break missingId;
      }

      id = R.id.txvChargeQuantity;
      TextView txvChargeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeQuantity == null) {
        break missingId;
      }

      id = R.id.txvChargeQuantityLab;
      TextView txvChargeQuantityLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeQuantityLab == null) {
        break missingId;
      }

      id = R.id.txvChargeQuantityUnit;
      TextView txvChargeQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeQuantityUnit == null) {
        break missingId;
      }

      id = R.id.txvChargingAmount;
      TextView txvChargingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingAmount == null) {
        break missingId;
      }

      id = R.id.txvChargingAmountLab;
      TextView txvChargingAmountLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingAmountLab == null) {
        break missingId;
      }

      id = R.id.txvChargingAmountUnit;
      TextView txvChargingAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingAmountUnit == null) {
        break missingId;
      }

      id = R.id.txvChargingCurrent;
      TextView txvChargingCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingCurrent == null) {
        break missingId;
      }

      id = R.id.txvChargingCurrentUnit;
      TextView txvChargingCurrentUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingCurrentUnit == null) {
        break missingId;
      }

      id = R.id.txvChargingPower;
      TextView txvChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingPower == null) {
        break missingId;
      }

      id = R.id.txvChargingPowerUnit;
      TextView txvChargingPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingPowerUnit == null) {
        break missingId;
      }

      id = R.id.txvChargingVoltage;
      TextView txvChargingVoltage = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingVoltage == null) {
        break missingId;
      }

      id = R.id.txvChargingVoltageUnit;
      TextView txvChargingVoltageUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingVoltageUnit == null) {
        break missingId;
      }

      id = R.id.txvCurrent;
      TextView txvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrent == null) {
        break missingId;
      }

      id = R.id.txvCurrentSoc;
      TextView txvCurrentSoc = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentSoc == null) {
        break missingId;
      }

      id = R.id.txvCurrentSocTest;
      TextView txvCurrentSocTest = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentSocTest == null) {
        break missingId;
      }

      id = R.id.txvDualGuns;
      RoundTextView txvDualGuns = ViewBindings.findChildViewById(rootView, id);
      if (txvDualGuns == null) {
        break missingId;
      }

      id = R.id.txvFavPrice;
      RoundTextView txvFavPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvFavPrice == null) {
        break missingId;
      }

      id = R.id.txvNoSoc;
      TextView txvNoSoc = ViewBindings.findChildViewById(rootView, id);
      if (txvNoSoc == null) {
        break missingId;
      }

      id = R.id.txvOccupyTips;
      RoundTextView txvOccupyTips = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyTips == null) {
        break missingId;
      }

      id = R.id.txvPaoLabel1;
      TextView txvPaoLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoLabel1 == null) {
        break missingId;
      }

      id = R.id.txvPaoValue1;
      TextView txvPaoValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoValue1 == null) {
        break missingId;
      }

      id = R.id.txvPriceTips;
      RoundTextView txvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceTips == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStopCharge;
      RoundTextView txvStopCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvStopCharge == null) {
        break missingId;
      }

      id = R.id.txvStopTest;
      RoundTextView txvStopTest = ViewBindings.findChildViewById(rootView, id);
      if (txvStopTest == null) {
        break missingId;
      }

      id = R.id.txvTestLab;
      TextView txvTestLab = ViewBindings.findChildViewById(rootView, id);
      if (txvTestLab == null) {
        break missingId;
      }

      id = R.id.txvTestTips;
      RoundTextView txvTestTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTestTips == null) {
        break missingId;
      }

      id = R.id.txvTimeRemaining;
      TextView txvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.txvTimeRemainingLab;
      TextView txvTimeRemainingLab = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeRemainingLab == null) {
        break missingId;
      }

      id = R.id.txvTimeRemainingUnit;
      TextView txvTimeRemainingUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeRemainingUnit == null) {
        break missingId;
      }

      id = R.id.txvTimeStr;
      RoundTextView txvTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeStr == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // Last required lookup. Reaching the line after its check means every id above matched a
      // child, so the constructor receives no null argument.
      id = R.id.xinFlag;
      RoundLinearLayout xinFlag = ViewBindings.findChildViewById(rootView, id);
      if (xinFlag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for the private rootView field, and rootMain
      // passes the same object under its own name. The arguments must follow the constructor's
      // parameter order exactly; since many share the type TextView, a swapped pair would still
      // compile but wire the wrong views.
      return new ActivityCharging2Binding((RelativeLayout) rootView, bannerAd, bgBottomLayout,
          bgLottieAnimationTest, btnBindCar, btnChargingPower, imgArrowRight, imgBindCar,
          imgCurrentSoc, imgPileSoc, imvMeowShieldMark, indexIndicator, ivPao1, line, llBannerAd,
          llBottomLayout, llBottomLayoutTest, llChargeQuantity, llChargingAmount, llCurrentTest,
          llPao, llStationName, llTimeRemaining, llTitleLayout, llTopLayout, lottieAnimation,
          lottieAnimationTest, prgPileSoc, rlBgBindCar, rlBindCar, rlCharging, rlCurrent,
          rlCurrentSocTest, rlOccupy, rlPriceTips, rlTimeRemaining, rootMain, svOrderContent,
          toolbar, txvBindCar, txvBindCarTips, txvChargeQuantity, txvChargeQuantityLab,
          txvChargeQuantityUnit, txvChargingAmount, txvChargingAmountLab, txvChargingAmountUnit,
          txvChargingCurrent, txvChargingCurrentUnit, txvChargingPower, txvChargingPowerUnit,
          txvChargingVoltage, txvChargingVoltageUnit, txvCurrent, txvCurrentSoc, txvCurrentSocTest,
          txvDualGuns, txvFavPrice, txvNoSoc, txvOccupyTips, txvPaoLabel1, txvPaoValue1,
          txvPriceTips, txvStationName, txvStopCharge, txvStopTest, txvTestLab, txvTestTips,
          txvTimeRemaining, txvTimeRemainingLab, txvTimeRemainingUnit, txvTimeStr, txvToolbarTitle,
          xinFlag);
    }
    // Reached only by a break out of missingId. getResourceName turns the stored int id into a
    // readable name in the form package:id/entry, for example ending in id/bgBottomLayout in the
    // case traced above. If the id were not a valid resource, this call would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so the caller sees which
    // view the layout lacks. No partial binding is returned, and callers of inflate or bind get
    // this exception in place of an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
