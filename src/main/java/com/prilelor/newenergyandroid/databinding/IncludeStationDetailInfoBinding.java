/*
 * Holds typed references to the views of the include_station_detail_info layout, whose root is a
 * NestedScrollView, so callers reach each view through a field instead of repeated lookups. The
 * two inflate overloads inflate the layout, optionally add it to a parent, and pass the root to
 * bind. bind finds every required child by its resource id. It stops at the first absent one and
 * throws with that id's name; otherwise it passes all of them to the private constructor. Every
 * field is final and set once, so a binding keeps the views that were present when bind ran.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.PriceRuleRecyclerView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.youth.banner.Banner;

public final class IncludeStationDetailInfoBinding implements ViewBinding {
  /**
   * The NestedScrollView at the top of the layout; getRoot returns it, and linStationInfo points
   * to this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Banner view from the com.youth.banner library; bind looks it up first, so a layout lacking it
   * reports R.id.bannerAd even if other views are also absent.
   */
  @NonNull
  public final Banner bannerAd;

  /**
   * Not a separate child: bind assigns the cast root view here, so it is the same object as
   * rootView and the value of getRoot().
   */
  @NonNull
  public final NestedScrollView linStationInfo;

  @NonNull
  public final LinearLayout llCouponUse;

  @NonNull
  public final LinearLayout llInvoiceService;

  @NonNull
  public final RoundLinearLayout llMeowBeanInfo;

  @NonNull
  public final LinearLayout llMeowBeanList;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final LinearLayout llPlatformName;

  @NonNull
  public final LinearLayout llStationAct;

  @NonNull
  public final RoundLinearLayout llStationBenefits;

  @NonNull
  public final RoundLinearLayout llStationDetailAct;

  @NonNull
  public final LinearLayout llStationDetailConfig;

  @NonNull
  public final LinearLayout llStationDetailOpenTime;

  @NonNull
  public final LinearLayout llStationDetailService;

  @NonNull
  public final LinearLayout llStationDiscount;

  @NonNull
  public final LinearLayout llStationDiscount2;

  @NonNull
  public final TextView llStationDiscountContent;

  @NonNull
  public final TextView llStationDiscountContent2;

  /**
   * RoundTextView is this app's own widget type; the lookup result is assigned to a RoundTextView
   * variable in bind, so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView llStationDiscountTitle;

  @NonNull
  public final RoundTextView llStationDiscountTitle2;

  /**
   * Declared as the app's PriceRuleRecyclerView rather than a plain RecyclerView, so the layout
   * element for rvPriceRule must be of that class or a subclass, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PriceRuleRecyclerView rvPriceRule;

  @NonNull
  public final RecyclerView rvStationAct;

  @NonNull
  public final RecyclerView rvStationConfig;

  /**
   * The Space fields are bound like every other view, so each spacer id must exist in the layout
   * or bind throws, even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceMeowBean;

  @NonNull
  public final Space spaceParking;

  @NonNull
  public final Space spacePriceRule;

  @NonNull
  public final Space spaceStationDetailAct;

  @NonNull
  public final Space spaceStationDetailConfig;

  @NonNull
  public final Space spacellStationBenefits;

  @NonNull
  public final TextView txvCouponUse;

  @NonNull
  public final TextView txvCouponUseLab;

  @NonNull
  public final TextView txvInvoiceService;

  @NonNull
  public final TextView txvMeowBeanTitle;

  @NonNull
  public final TextView txvOpenTime;

  @NonNull
  public final RoundTextView txvParkingInfo;

  @NonNull
  public final TextView txvParkingTitle;

  @NonNull
  public final TextView txvPlatformName;

  @NonNull
  public final TextView txvServiceCompany;

  @NonNull
  public final TextView txvStationBenefits;

  /**
   * txvStationPhone and txvStationPhone2 are two distinct TextViews with their own ids, and both
   * are required by bind.
   */
  @NonNull
  public final TextView txvStationPhone;

  @NonNull
  public final TextView txvStationPhone2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores references and does no lookup.
   */
  private IncludeStationDetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner bannerAd, @NonNull NestedScrollView linStationInfo,
      @NonNull LinearLayout llCouponUse, @NonNull LinearLayout llInvoiceService,
      @NonNull RoundLinearLayout llMeowBeanInfo, @NonNull LinearLayout llMeowBeanList,
      @NonNull LinearLayout llParking, @NonNull LinearLayout llPlatformName,
      @NonNull LinearLayout llStationAct, @NonNull RoundLinearLayout llStationBenefits,
      @NonNull RoundLinearLayout llStationDetailAct, @NonNull LinearLayout llStationDetailConfig,
      @NonNull LinearLayout llStationDetailOpenTime, @NonNull LinearLayout llStationDetailService,
      @NonNull LinearLayout llStationDiscount, @NonNull LinearLayout llStationDiscount2,
      @NonNull TextView llStationDiscountContent, @NonNull TextView llStationDiscountContent2,
      @NonNull RoundTextView llStationDiscountTitle, @NonNull RoundTextView llStationDiscountTitle2,
      @NonNull PriceRuleRecyclerView rvPriceRule, @NonNull RecyclerView rvStationAct,
      @NonNull RecyclerView rvStationConfig, @NonNull Space spaceMeowBean,
      @NonNull Space spaceParking, @NonNull Space spacePriceRule,
      @NonNull Space spaceStationDetailAct, @NonNull Space spaceStationDetailConfig,
      @NonNull Space spacellStationBenefits, @NonNull TextView txvCouponUse,
      @NonNull TextView txvCouponUseLab, @NonNull TextView txvInvoiceService,
      @NonNull TextView txvMeowBeanTitle, @NonNull TextView txvOpenTime,
      @NonNull RoundTextView txvParkingInfo, @NonNull TextView txvParkingTitle,
      @NonNull TextView txvPlatformName, @NonNull TextView txvServiceCompany,
      @NonNull TextView txvStationBenefits, @NonNull TextView txvStationPhone,
      @NonNull TextView txvStationPhone2) {
    // Only references are stored; the views stay part of the inflated tree and are not copied.
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.linStationInfo = linStationInfo;
    this.llCouponUse = llCouponUse;
    this.llInvoiceService = llInvoiceService;
    this.llMeowBeanInfo = llMeowBeanInfo;
    this.llMeowBeanList = llMeowBeanList;
    this.llParking = llParking;
    this.llPlatformName = llPlatformName;
    this.llStationAct = llStationAct;
    this.llStationBenefits = llStationBenefits;
    this.llStationDetailAct = llStationDetailAct;
    this.llStationDetailConfig = llStationDetailConfig;
    this.llStationDetailOpenTime = llStationDetailOpenTime;
    this.llStationDetailService = llStationDetailService;
    this.llStationDiscount = llStationDiscount;
    this.llStationDiscount2 = llStationDiscount2;
    this.llStationDiscountContent = llStationDiscountContent;
    this.llStationDiscountContent2 = llStationDiscountContent2;
    this.llStationDiscountTitle = llStationDiscountTitle;
    this.llStationDiscountTitle2 = llStationDiscountTitle2;
    this.rvPriceRule = rvPriceRule;
    this.rvStationAct = rvStationAct;
    this.rvStationConfig = rvStationConfig;
    this.spaceMeowBean = spaceMeowBean;
    this.spaceParking = spaceParking;
    this.spacePriceRule = spacePriceRule;
    this.spaceStationDetailAct = spaceStationDetailAct;
    this.spaceStationDetailConfig = spaceStationDetailConfig;
    this.spacellStationBenefits = spacellStationBenefits;
    this.txvCouponUse = txvCouponUse;
    this.txvCouponUseLab = txvCouponUseLab;
    this.txvInvoiceService = txvInvoiceService;
    this.txvMeowBeanTitle = txvMeowBeanTitle;
    this.txvOpenTime = txvOpenTime;
    this.txvParkingInfo = txvParkingInfo;
    this.txvParkingTitle = txvParkingTitle;
    this.txvPlatformName = txvPlatformName;
    this.txvServiceCompany = txvServiceCompany;
    this.txvStationBenefits = txvStationBenefits;
    this.txvStationPhone = txvStationPhone;
    this.txvStationPhone2 = txvStationPhone2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView object that linStationInfo holds.
    return rootView;
  }

  @NonNull
  public static IncludeStationDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's layout_ attributes in the XML are dropped; use the three-argument overload with a
    // parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStationDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the parent only supplies layout params;
    // adding the root is done separately on the next lines, and the detached root is what bind
    // receives.
    View root = inflater.inflate(R.layout.include_station_detail_info, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case the root is already in parent before bind runs, so a missing required
    // child throws after the view has been added.
    return bind(root);
  }

  @NonNull
  public static IncludeStationDetailInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labeled block, so the exception
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block and skips the return, landing on the throw
    // below; reaching the end of the block means every view was found.
    missingId: {
      id = R.id.bannerAd;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself, which is why the root is cast directly below rather than looked up by id.
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The root itself stands for linStationInfo; a root that is not a NestedScrollView makes
      // this cast throw ClassCastException.
      NestedScrollView linStationInfo = (NestedScrollView) rootView;

      // Lookups run in field order, so when several views are absent only the first is reported;
      // with both llCouponUse and llParking missing, the message names llCouponUse.
      id = R.id.llCouponUse;
      LinearLayout llCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (llCouponUse == null) {
        break missingId;
      }

      id = R.id.llInvoiceService;
      LinearLayout llInvoiceService = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceService == null) {
        break missingId;
      }

      id = R.id.llMeowBeanInfo;
      RoundLinearLayout llMeowBeanInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMeowBeanInfo == null) {
        break missingId;
      }

      id = R.id.llMeowBeanList;
      LinearLayout llMeowBeanList = ViewBindings.findChildViewById(rootView, id);
      if (llMeowBeanList == null) {
        break missingId;
      }

      id = R.id.llParking;
      LinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.llPlatformName;
      LinearLayout llPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformName == null) {
        break missingId;
      }

      id = R.id.llStationAct;
      LinearLayout llStationAct = ViewBindings.findChildViewById(rootView, id);
      if (llStationAct == null) {
        break missingId;
      }

      id = R.id.llStationBenefits;
      RoundLinearLayout llStationBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llStationBenefits == null) {
        break missingId;
      }

      id = R.id.llStationDetailAct;
      RoundLinearLayout llStationDetailAct = ViewBindings.findChildViewById(rootView, id);
      if (llStationDetailAct == null) {
        break missingId;
      }

      id = R.id.llStationDetailConfig;
      LinearLayout llStationDetailConfig = ViewBindings.findChildViewById(rootView, id);
      if (llStationDetailConfig == null) {
        break missingId;
      }

      id = R.id.llStationDetailOpenTime;
      LinearLayout llStationDetailOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llStationDetailOpenTime == null) {
        break missingId;
      }

      id = R.id.llStationDetailService;
      LinearLayout llStationDetailService = ViewBindings.findChildViewById(rootView, id);
      if (llStationDetailService == null) {
        break missingId;
      }

      id = R.id.llStationDiscount;
      LinearLayout llStationDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscount == null) {
        break missingId;
      }

      id = R.id.llStationDiscount2;
      LinearLayout llStationDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscount2 == null) {
        break missingId;
      }

      id = R.id.llStationDiscountContent;
      TextView llStationDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscountContent == null) {
        break missingId;
      }

      id = R.id.llStationDiscountContent2;
      TextView llStationDiscountContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscountContent2 == null) {
        break missingId;
      }

      id = R.id.llStationDiscountTitle;
      RoundTextView llStationDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscountTitle == null) {
        break missingId;
      }

      id = R.id.llStationDiscountTitle2;
      RoundTextView llStationDiscountTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscountTitle2 == null) {
        break missingId;
      }

      // The custom-typed lookup: a view with this id that is a plain RecyclerView is found but
      // fails the assignment with ClassCastException rather than the missing-view exception.
      id = R.id.rvPriceRule;
      PriceRuleRecyclerView rvPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceRule == null) {
        break missingId;
      }

      id = R.id.rvStationAct;
      RecyclerView rvStationAct = ViewBindings.findChildViewById(rootView, id);
      if (rvStationAct == null) {
        break missingId;
      }

      id = R.id.rvStationConfig;
      RecyclerView rvStationConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvStationConfig == null) {
        break missingId;
      }

      id = R.id.spaceMeowBean;
      Space spaceMeowBean = ViewBindings.findChildViewById(rootView, id);
      if (spaceMeowBean == null) {
        break missingId;
      }

      id = R.id.spaceParking;
      Space spaceParking = ViewBindings.findChildViewById(rootView, id);
      if (spaceParking == null) {
        break missingId;
      }

      id = R.id.spacePriceRule;
      Space spacePriceRule = ViewBindings.findChildViewById(rootView, id);
      if (spacePriceRule == null) {
        break missingId;
      }

      id = R.id.spaceStationDetailAct;
      Space spaceStationDetailAct = ViewBindings.findChildViewById(rootView, id);
      if (spaceStationDetailAct == null) {
        break missingId;
      }

      id = R.id.spaceStationDetailConfig;
      Space spaceStationDetailConfig = ViewBindings.findChildViewById(rootView, id);
      if (spaceStationDetailConfig == null) {
        break missingId;
      }

      id = R.id.spacellStationBenefits;
      Space spacellStationBenefits = ViewBindings.findChildViewById(rootView, id);
      if (spacellStationBenefits == null) {
        break missingId;
      }

      id = R.id.txvCouponUse;
      TextView txvCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponUse == null) {
        break missingId;
      }

      id = R.id.txvCouponUseLab;
      TextView txvCouponUseLab = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponUseLab == null) {
        break missingId;
      }

      id = R.id.txvInvoiceService;
      TextView txvInvoiceService = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceService == null) {
        break missingId;
      }

      id = R.id.txvMeowBeanTitle;
      TextView txvMeowBeanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowBeanTitle == null) {
        break missingId;
      }

      id = R.id.txvOpenTime;
      TextView txvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOpenTime == null) {
        break missingId;
      }

      id = R.id.txvParkingInfo;
      RoundTextView txvParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingInfo == null) {
        break missingId;
      }

      id = R.id.txvParkingTitle;
      TextView txvParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingTitle == null) {
        break missingId;
      }

      id = R.id.txvPlatformName;
      TextView txvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (txvPlatformName == null) {
        break missingId;
      }

      id = R.id.txvServiceCompany;
      TextView txvServiceCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceCompany == null) {
        break missingId;
      }

      id = R.id.txvStationBenefits;
      TextView txvStationBenefits = ViewBindings.findChildViewById(rootView, id);
      if (txvStationBenefits == null) {
        break missingId;
      }

      id = R.id.txvStationPhone;
      TextView txvStationPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvStationPhone == null) {
        break missingId;
      }

      // The last check; a layout missing only txvStationPhone2 gets through every earlier lookup
      // and fails here, and the message names txvStationPhone2.
      id = R.id.txvStationPhone2;
      TextView txvStationPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (txvStationPhone2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the root
      // field and is the same object passed as linStationInfo.
      return new IncludeStationDetailInfoBinding((NestedScrollView) rootView, bannerAd,
          linStationInfo, llCouponUse, llInvoiceService, llMeowBeanInfo, llMeowBeanList, llParking,
          llPlatformName, llStationAct, llStationBenefits, llStationDetailAct,
          llStationDetailConfig, llStationDetailOpenTime, llStationDetailService, llStationDiscount,
          llStationDiscount2, llStationDiscountContent, llStationDiscountContent2,
          llStationDiscountTitle, llStationDiscountTitle2, rvPriceRule, rvStationAct,
          rvStationConfig, spaceMeowBean, spaceParking, spacePriceRule, spaceStationDetailAct,
          spaceStationDetailConfig, spacellStationBenefits, txvCouponUse, txvCouponUseLab,
          txvInvoiceService, txvMeowBeanTitle, txvOpenTime, txvParkingInfo, txvParkingTitle,
          txvPlatformName, txvServiceCompany, txvStationBenefits, txvStationPhone,
          txvStationPhone2);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.prilelor.newenergyandroid:id/llParking".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
