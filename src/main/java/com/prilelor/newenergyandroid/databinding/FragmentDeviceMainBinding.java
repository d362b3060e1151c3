/*
 * Binds the views of the fragment_device_main layout to typed, final fields, so callers reach each
 * widget without doing their own lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root they already hold. bind
 * looks up each child id in a fixed order and builds the nested LoadsirLoadingBinding from the
 * loading view. Only after all of that succeeds does it run the private constructor, so a returned
 * binding has every field filled. The first id that cannot be found stops the lookups and becomes
 * a NullPointerException naming that id, and the root must be a LinearLayout because bind casts
 * it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.LoadingPointView;
import com.prilelor.newenergyandroid.widget.NicFuncBig;
import com.prilelor.newenergyandroid.widget.NicFuncSmall;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.youth.banner.Banner;

/**
 * Holds one reference per bound view. Every field is final and is assigned once by the
 * constructor, so an instance stays tied to the single view tree it was built from. Of ViewBinding
 * it implements only getRoot, which is all that interface asks for.
 */
public final class FragmentDeviceMainBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and handed out through getRoot, and it is the same
   * object as llRootDeviceMain, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerIndex;

  @NonNull
  public final FlowLayout flowFunc;

  @NonNull
  public final ImageView imvActionList;

  @NonNull
  public final LoadingPointView imvBleLoadingPoint;

  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final ImageView imvDeviceList;

  @NonNull
  public final ImageView imvPile4G;

  @NonNull
  public final ImageView imvPileBle;

  @NonNull
  public final ImageView imvPileWifi;

  @NonNull
  public final LottieAnimationView lavGunInserted;

  @NonNull
  public final View linePersonalTopTab;

  @NonNull
  public final NicFuncSmall llFuncAccount;

  @NonNull
  public final NicFuncBig llFuncAccountBig;

  @NonNull
  public final LinearLayout llFuncBluetooth;

  @NonNull
  public final NicFuncSmall llFuncChargeData;

  @NonNull
  public final NicFuncSmall llFuncChargeOrder;

  @NonNull
  public final NicFuncBig llFuncCurrentSetting;

  @NonNull
  public final NicFuncBig llFuncDebugTool;

  @NonNull
  public final NicFuncBig llFuncDoctor;

  @NonNull
  public final NicFuncBig llFuncFlow;

  @NonNull
  public final NicFuncBig llFuncForbidden;

  @NonNull
  public final NicFuncBig llFuncGroundingProtection;

  @NonNull
  public final NicFuncBig llFuncNicShare;

  @NonNull
  public final NicFuncBig llFuncNoFeelCharge;

  @NonNull
  public final NicFuncBig llFuncPlugCharge;

  @NonNull
  public final NicFuncBig llFuncSelfChecking;

  @NonNull
  public final NicFuncBig llFuncTimingCharge;

  @NonNull
  public final NicFuncBig llFuncTrickleCharge;

  @NonNull
  public final NicFuncBig llFuncUpgrade;

  @NonNull
  public final LinearLayout llPileChargeInfo;

  @NonNull
  public final LinearLayout llPileChargeInfoImg;

  @NonNull
  public final LinearLayout llPileConfig;

  /**
   * Not looked up by id. bind fills it with the root itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRootDeviceMain;

  /**
   * A nested binding for the included loading view rather than the raw view the lookup returns.
   * Reach that view's children through this object's own fields.
   */
  @NonNull
  public final LoadsirLoadingBinding loading;

  @NonNull
  public final RelativeLayout rlHomeTopTab;

  @NonNull
  public final RelativeLayout rlImvDeviceBg;

  @NonNull
  public final RelativeLayout rlTestDeviceTopTab;

  @NonNull
  public final RelativeLayout rlTextLayout;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RoundTextView rtMsg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txvBluetoothOnline;

  @NonNull
  public final TextView txvChargeDesc;

  @NonNull
  public final TextView txvChargeDetail;

  @NonNull
  public final TextView txvDeviceTitle;

  @NonNull
  public final TextView txvHomeTopTab;

  @NonNull
  public final TextView txvLastCharge;

  @NonNull
  public final TextView txvMore;

  @NonNull
  public final RoundTextView txvMsgTip;

  @NonNull
  public final TextView txvNoNetworkNotice;

  @NonNull
  public final RoundTextView txvOtherDeviceCharging;

  @NonNull
  public final TextView txvPersonalTopTab;

  @NonNull
  public final RoundTextView txvPileState;

  @NonNull
  public final TextView txvStartCharge;

  @NonNull
  public final TextView txvTestDeviceTopTab;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so bind is the only way to build an instance, which keeps the rule that no field is
   * null. Arguments are positional and many share a type: fourteen are NicFuncBig and eleven are
   * TextView. The call inside bind must therefore follow this list exactly. A swap between two
   * arguments of the same type still compiles but points fields at the wrong widgets.
   */
  private FragmentDeviceMainBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerIndex,
      @NonNull FlowLayout flowFunc, @NonNull ImageView imvActionList,
      @NonNull LoadingPointView imvBleLoadingPoint, @NonNull ImageView imvDevice,
      @NonNull ImageView imvDeviceList, @NonNull ImageView imvPile4G, @NonNull ImageView imvPileBle,
      @NonNull ImageView imvPileWifi, @NonNull LottieAnimationView lavGunInserted,
      @NonNull View linePersonalTopTab, @NonNull NicFuncSmall llFuncAccount,
      @NonNull NicFuncBig llFuncAccountBig, @NonNull LinearLayout llFuncBluetooth,
      @NonNull NicFuncSmall llFuncChargeData, @NonNull NicFuncSmall llFuncChargeOrder,
      @NonNull NicFuncBig llFuncCurrentSetting, @NonNull NicFuncBig llFuncDebugTool,
      @NonNull NicFuncBig llFuncDoctor, @NonNull NicFuncBig llFuncFlow,
      @NonNull NicFuncBig llFuncForbidden, @NonNull NicFuncBig llFuncGroundingProtection,
      @NonNull NicFuncBig llFuncNicShare, @NonNull NicFuncBig llFuncNoFeelCharge,
      @NonNull NicFuncBig llFuncPlugCharge, @NonNull NicFuncBig llFuncSelfChecking,
      @NonNull NicFuncBig llFuncTimingCharge, @NonNull NicFuncBig llFuncTrickleCharge,
      @NonNull NicFuncBig llFuncUpgrade, @NonNull LinearLayout llPileChargeInfo,
      @NonNull LinearLayout llPileChargeInfoImg, @NonNull LinearLayout llPileConfig,
      @NonNull LinearLayout llRootDeviceMain, @NonNull LoadsirLoadingBinding loading,
      @NonNull RelativeLayout rlHomeTopTab, @NonNull RelativeLayout rlImvDeviceBg,
      @NonNull RelativeLayout rlTestDeviceTopTab, @NonNull RelativeLayout rlTextLayout,
      @NonNull RelativeLayout rlToolbar, @NonNull RoundTextView rtMsg,
      @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull TextView txvBluetoothOnline, @NonNull TextView txvChargeDesc,
      @NonNull TextView txvChargeDetail, @NonNull TextView txvDeviceTitle,
      @NonNull TextView txvHomeTopTab, @NonNull TextView txvLastCharge, @NonNull TextView txvMore,
      @NonNull RoundTextView txvMsgTip, @NonNull TextView txvNoNetworkNotice,
      @NonNull RoundTextView txvOtherDeviceCharging, @NonNull TextView txvPersonalTopTab,
      @NonNull RoundTextView txvPileState, @NonNull TextView txvStartCharge,
      @NonNull TextView txvTestDeviceTopTab, @NonNull ViewFlipper viewFlipper) {
    // Plain copies with no checks. The @NonNull markings hold only because bind never reaches this
    // constructor once any lookup has failed.
    this.rootView = rootView;
    this.bannerIndex = bannerIndex;
    this.flowFunc = flowFunc;
    this.imvActionList = imvActionList;
    this.imvBleLoadingPoint = imvBleLoadingPoint;
    this.imvDevice = imvDevice;
    this.imvDeviceList = imvDeviceList;
    this.imvPile4G = imvPile4G;
    this.imvPileBle = imvPileBle;
    this.imvPileWifi = imvPileWifi;
    this.lavGunInserted = lavGunInserted;
    this.linePersonalTopTab = linePersonalTopTab;
    this.llFuncAccount = llFuncAccount;
    this.llFuncAccountBig = llFuncAccountBig;
    this.llFuncBluetooth = llFuncBluetooth;
    this.llFuncChargeData = llFuncChargeData;
    this.llFuncChargeOrder = llFuncChargeOrder;
    this.llFuncCurrentSetting = llFuncCurrentSetting;
    this.llFuncDebugTool = llFuncDebugTool;
    this.llFuncDoctor = llFuncDoctor;
    this.llFuncFlow = llFuncFlow;
    this.llFuncForbidden = llFuncForbidden;
    this.llFuncGroundingProtection = llFuncGroundingProtection;
    this.llFuncNicShare = llFuncNicShare;
    this.llFuncNoFeelCharge = llFuncNoFeelCharge;
    this.llFuncPlugCharge = llFuncPlugCharge;
    this.llFuncSelfChecking = llFuncSelfChecking;
    this.llFuncTimingCharge = llFuncTimingCharge;
    this.llFuncTrickleCharge = llFuncTrickleCharge;
    this.llFuncUpgrade = llFuncUpgrade;
    this.llPileChargeInfo = llPileChargeInfo;
    this.llPileChargeInfoImg = llPileChargeInfoImg;
    this.llPileConfig = llPileConfig;
    this.llRootDeviceMain = llRootDeviceMain;
    this.loading = loading;
    this.rlHomeTopTab = rlHomeTopTab;
    this.rlImvDeviceBg = rlImvDeviceBg;
    this.rlTestDeviceTopTab = rlTestDeviceTopTab;
    this.rlTextLayout = rlTextLayout;
    this.rlToolbar = rlToolbar;
    this.rtMsg = rtMsg;
    this.scrollView = scrollView;
    this.space = space;
    this.txvBluetoothOnline = txvBluetoothOnline;
    this.txvChargeDesc = txvChargeDesc;
    this.txvChargeDetail = txvChargeDetail;
    this.txvDeviceTitle = txvDeviceTitle;
    this.txvHomeTopTab = txvHomeTopTab;
    this.txvLastCharge = txvLastCharge;
    this.txvMore = txvMore;
    this.txvMsgTip = txvMsgTip;
    this.txvNoNetworkNotice = txvNoNetworkNotice;
    this.txvOtherDeviceCharging = txvOtherDeviceCharging;
    this.txvPersonalTopTab = txvPersonalTopTab;
    this.txvPileState = txvPileState;
    this.txvStartCharge = txvStartCharge;
    this.txvTestDeviceTopTab = txvTestDeviceTopTab;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrower than View, so callers can use it as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With no parent, the
   * inflater cannot build LayoutParams for the root. The root's layout_* attributes from the XML
   * are therefore not applied, and the root comes back detached.
   */
  @NonNull
  public static FragmentDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. parent may be null only when
   * attachToParent is false; with attachToParent true and a null parent, the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to create the root's layout params. It also
    // makes the call return the layout's own root rather than parent, and that root is what bind
    // needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_main, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params set during inflation.
      parent.addView(root);
    }
    // If a required view is absent, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view a fragment has already inflated. Each lookup
   * uses ViewBindings.findChildViewById, which searches below rootView and never matches rootView
   * itself, so none of these ids may sit on the root. Lookups follow the field order, and that
   * order decides which id is reported when several are absent.
   */
  @NonNull
  public static FragmentDeviceMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported after it.
    int id;
    // Each found view is a local of this block, and the constructor is called from inside it. Code
    // after the block is therefore reached only through a break, with id still holding the id that
    // failed. Example: if bannerIndex is found but flowFunc is not, id equals R.id.flowFunc when
    // the break runs, and every later lookup is skipped.
    missingId: {
      id = R.id.bannerIndex;
      // The result type is inferred from this local's type and is not checked against the real
      // view class. A layout whose view has a different class therefore fails here with a
      // ClassCastException, not with the missing-id exception.
      Banner bannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndex == null) {
        break missingId;
      }

      id = R.id.flowFunc;
      FlowLayout flowFunc = ViewBindings.findChildViewById(rootView, id);
      if (flowFunc == null) {
        break missingId;
      }

      id = R.id.imvActionList;
      ImageView imvActionList = ViewBindings.findChildViewById(rootView, id);
      if (imvActionList == null) {
        break missingId;
      }

      id = R.id.imvBleLoadingPoint;
      LoadingPointView imvBleLoadingPoint = ViewBindings.findChildViewById(rootView, id);
      if (imvBleLoadingPoint == null) {
        break missingId;
      }

      id = R.id.imvDevice;
      ImageView imvDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvDevice == null) {
        break missingId;
      }

      id = R.id.imvDeviceList;
      ImageView imvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceList == null) {
        break missingId;
      }

      id = R.id.imvPile4G;
      ImageView imvPile4G = ViewBindings.findChildViewById(rootView, id);
      if (imvPile4G == null) {
        break missingId;
      }

      id = R.id.imvPileBle;
      ImageView imvPileBle = ViewBindings.findChildViewById(rootView, id);
      if (imvPileBle == null) {
        break missingId;
      }

      id = R.id.imvPileWifi;
      ImageView imvPileWifi = ViewBindings.findChildViewById(rootView, id);
      if (imvPileWifi == null) {
        break missingId;
      }

      id = R.id.lavGunInserted;
      LottieAnimationView lavGunInserted = ViewBindings.findChildViewById(rootView, id);
      if (lavGunInserted == null) {
        break missingId;
      }

      id = R.id.linePersonalTopTab;
      View linePersonalTopTab = ViewBindings.findChildViewById(rootView, id);
      if (linePersonalTopTab == null) {
        break missingId;
      }

      id = R.id.llFuncAccount;
      NicFuncSmall llFuncAccount = ViewBindings.findChildViewById(rootView, id);
      if (llFuncAccount == null) {
        break missingId;
      }

      id = R.id.llFuncAccountBig;
      NicFuncBig llFuncAccountBig = ViewBindings.findChildViewById(rootView, id);
      if (llFuncAccountBig == null) {
        break missingId;
      }

      id = R.id.llFuncBluetooth;
      LinearLayout llFuncBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llFuncBluetooth == null) {
        break missingId;
      }

      id = R.id.llFuncChargeData;
      NicFuncSmall llFuncChargeData = ViewBindings.findChildViewById(rootView, id);
      if (llFuncChargeData == null) {
        break missingId;
      }

      id = R.id.llFuncChargeOrder;
      NicFuncSmall llFuncChargeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFuncChargeOrder == null) {
        break missingId;
      }

      id = R.id.llFuncCurrentSetting;
      NicFuncBig llFuncCurrentSetting = ViewBindings.findChildViewById(rootView, id);
      if (llFuncCurrentSetting == null) {
        break missingId;
      }

      id = R.id.llFuncDebugTool;
      NicFuncBig llFuncDebugTool = ViewBindings.findChildViewById(rootView, id);
      if (llFuncDebugTool == null) {
        break missingId;
      }

      id = R.id.llFuncDoctor;
      NicFuncBig llFuncDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llFuncDoctor == null) {
        break missingId;
      }

      id = R.id.llFuncFlow;
      NicFuncBig llFuncFlow = ViewBindings.findChildViewById(rootView, id);
      if (llFuncFlow == null) {
        break missingId;
      }

      id = R.id.llFuncForbidden;
      NicFuncBig llFuncForbidden = ViewBindings.findChildViewById(rootView, id);
      if (llFuncForbidden == null) {
        break missingId;
      }

      id = R.id.llFuncGroundingProtection;
      NicFuncBig llFuncGroundingProtection = ViewBindings.findChildViewById(rootView, id);
      if (llFuncGroundingProtection == null) {
        break missingId;
      }

      id = R.id.llFuncNicShare;
      NicFuncBig llFuncNicShare = ViewBindings.findChildViewById(rootView, id);
      if (llFuncNicShare == null) {
        break missingId;
      }

      id = R.id.llFuncNoFeelCharge;
      NicFuncBig llFuncNoFeelCharge = ViewBindings.findChildViewById(rootView, id);
      if (llFuncNoFeelCharge == null) {
        break missingId;
      }

      id = R.id.llFuncPlugCharge;
      NicFuncBig llFuncPlugCharge = ViewBindings.findChildViewById(rootView, id);
      if (llFuncPlugCharge == null) {
        break missingId;
      }

      id = R.id.llFuncSelfChecking;
      NicFuncBig llFuncSelfChecking = ViewBindings.findChildViewById(rootView, id);
      if (llFuncSelfChecking == null) {
        break missingId;
      }

      id = R.id.llFuncTimingCharge;
      NicFuncBig llFuncTimingCharge = ViewBindings.findChildViewById(rootView, id);
      if (llFuncTimingCharge == null) {
        break missingId;
      }

      id = R.id.llFuncTrickleCharge;
      NicFuncBig llFuncTrickleCharge = ViewBindings.findChildViewById(rootView, id);
      if (llFuncTrickleCharge == null) {
        break missingId;
      }

      id = R.id.llFuncUpgrade;
      NicFuncBig llFuncUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llFuncUpgrade == null) {
        break missingId;
      }

      id = R.id.llPileChargeInfo;
      LinearLayout llPileChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPileChargeInfo == null) {
        break missingId;
      }

      id = R.id.llPileChargeInfoImg;
      LinearLayout llPileChargeInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (llPileChargeInfoImg == null) {
        break missingId;
      }

      id = R.id.llPileConfig;
      LinearLayout llPileConfig = ViewBindings.findChildViewById(rootView, id);
      if (llPileConfig == null) {
        break missingId;
      }

      // No lookup for this one; the root fills the field. The cast throws a ClassCastException
      // when the root is not a LinearLayout. At that point the earlier lookups have run and the
      // later ones have not.
      LinearLayout llRootDeviceMain = (LinearLayout) rootView;

      // Looked up as a plain View because only the nested binding built from it is stored on this
      // class.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Binds the included layout's own children, so whatever LoadsirLoadingBinding.bind requires
      // is checked here, partway through the outer lookups.
      LoadsirLoadingBinding binding_loading = LoadsirLoadingBinding.bind(loading);

      id = R.id.rlHomeTopTab;
      RelativeLayout rlHomeTopTab = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTopTab == null) {
        break missingId;
      }

      id = R.id.rlImvDeviceBg;
      RelativeLayout rlImvDeviceBg = ViewBindings.findChildViewById(rootView, id);
      if (rlImvDeviceBg == null) {
        break missingId;
      }

      id = R.id.rlTestDeviceTopTab;
      RelativeLayout rlTestDeviceTopTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTestDeviceTopTab == null) {
        break missingId;
      }

      id = R.id.rlTextLayout;
      RelativeLayout rlTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLayout == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rtMsg;
      RoundTextView rtMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtMsg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txvBluetoothOnline;
      TextView txvBluetoothOnline = ViewBindings.findChildViewById(rootView, id);
      if (txvBluetoothOnline == null) {
        break missingId;
      }

      id = R.id.txvChargeDesc;
      TextView txvChargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeDesc == null) {
        break missingId;
      }

      id = R.id.txvChargeDetail;
      TextView txvChargeDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeDetail == null) {
        break missingId;
      }

      id = R.id.txvDeviceTitle;
      TextView txvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.txvHomeTopTab;
      TextView txvHomeTopTab = ViewBindings.findChildViewById(rootView, id);
      if (txvHomeTopTab == null) {
        break missingId;
      }

      id = R.id.txvLastCharge;
      TextView txvLastCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvLastCharge == null) {
        break missingId;
      }

      id = R.id.txvMore;
      TextView txvMore = ViewBindings.findChildViewById(rootView, id);
      if (txvMore == null) {
        break missingId;
      }

      id = R.id.txvMsgTip;
      RoundTextView txvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgTip == null) {
        break missingId;
      }

      id = R.id.txvNoNetworkNotice;
      TextView txvNoNetworkNotice = ViewBindings.findChildViewById(rootView, id);
      if (txvNoNetworkNotice == null) {
        break missingId;
      }

      id = R.id.txvOtherDeviceCharging;
      RoundTextView txvOtherDeviceCharging = ViewBindings.findChildViewById(rootView, id);
      if (txvOtherDeviceCharging == null) {
        break missingId;
      }

      id = R.id.txvPersonalTopTab;
      TextView txvPersonalTopTab = ViewBindings.findChildViewById(rootView, id);
      if (txvPersonalTopTab == null) {
        break missingId;
      }

      id = R.id.txvPileState;
      RoundTextView txvPileState = ViewBindings.findChildViewById(rootView, id);
      if (txvPileState == null) {
        break missingId;
      }

      id = R.id.txvStartCharge;
      TextView txvStartCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvStartCharge == null) {
        break missingId;
      }

      id = R.id.txvTestDeviceTopTab;
      TextView txvTestDeviceTopTab = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceTopTab == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field. The same cast already passed for llRootDeviceMain, so it cannot fail here. Argument
      // order must match the constructor's parameter list.
      return new FragmentDeviceMainBinding((LinearLayout) rootView, bannerIndex, flowFunc,
          imvActionList, imvBleLoadingPoint, imvDevice, imvDeviceList, imvPile4G, imvPileBle,
          imvPileWifi, lavGunInserted, linePersonalTopTab, llFuncAccount, llFuncAccountBig,
          llFuncBluetooth, llFuncChargeData, llFuncChargeOrder, llFuncCurrentSetting,
          llFuncDebugTool, llFuncDoctor, llFuncFlow, llFuncForbidden, llFuncGroundingProtection,
          llFuncNicShare, llFuncNoFeelCharge, llFuncPlugCharge, llFuncSelfChecking,
          llFuncTimingCharge, llFuncTrickleCharge, llFuncUpgrade, llPileChargeInfo,
          llPileChargeInfoImg, llPileConfig, llRootDeviceMain, binding_loading, rlHomeTopTab,
          rlImvDeviceBg, rlTestDeviceTopTab, rlTextLayout, rlToolbar, rtMsg, scrollView, space,
          txvBluetoothOnline, txvChargeDesc, txvChargeDetail, txvDeviceTitle, txvHomeTopTab,
          txvLastCharge, txvMore, txvMsgTip, txvNoNetworkNotice, txvOtherDeviceCharging,
          txvPersonalTopTab, txvPileState, txvStartCharge, txvTestDeviceTopTab, viewFlipper);
    }
    // Turns the failed id back into its resource name, in the package:type/entry form that
    // Resources.getResourceName returns. For the flowFunc example above, the name ends in
    // id/flowFunc.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with no instance returned, so callers never get a binding with some fields
    // unset. The views found before the failure are dropped with the block's locals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
