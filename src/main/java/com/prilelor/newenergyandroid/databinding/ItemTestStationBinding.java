/*
 * Binds the views of the item_test_station layout to typed fields, so callers reach each child
 * without their own lookups. A caller gets an instance through one of the two inflate methods,
 * which inflate the layout and hand the root to bind, or by calling bind on a root it already
 * holds. bind looks up 58 children by resource id and casts the root itself to a RelativeLayout.
 * Only when every lookup succeeds does it pass all of them to the private constructor, which just
 * stores the references. If any child is missing, bind throws instead of returning a partly filled
 * binding, so every field of a returned object is non-null.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Holds one final reference per view id in the layout, plus the root; each is set once, so an
 * instance stays tied to the single view tree it was built from.
 */
public final class ItemTestStationBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; it is the same object as
   * rlStationItem, because bind puts the cast root into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout flStationBorder;

  /**
   * A nested RecyclerView inside the item; this class only finds it, so any adapter or layout
   * manager it needs must be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView flStationParamList;

  @NonNull
  public final ImageView imvCarrierImg;

  @NonNull
  public final ImageView imvStationGift;

  @NonNull
  public final ImageView imvStationVip;

  /**
   * Declared as plain View, so a view of any class with this id passes bind; typed fields such as
   * the TextViews below instead make bind fail with a ClassCastException if the view found under
   * their id has another class.
   */
  @NonNull
  public final View lineOriginal;

  @NonNull
  public final View lineOriginalUn;

  @NonNull
  public final LinearLayout llActivityAndParams;

  @NonNull
  public final LinearLayout llOriginalPrice;

  /**
   * Each field ending in Super pairs with a same-named field without it, such as llOriginalPrice
   * and llOriginalPriceSuper, and both members of each pair have the same declared type; they are
   * still separate ids, and both must exist in the layout.
   */
  @NonNull
  public final LinearLayout llOriginalPriceSuper;

  @NonNull
  public final LinearLayout llOtherPrice;

  @NonNull
  public final RoundLinearLayout llParkingTitle;

  @NonNull
  public final LinearLayout llPileNumberContainer1;

  @NonNull
  public final LinearLayout llPileNumberContainer1Super;

  @NonNull
  public final LinearLayout llPileNumberContainer2;

  @NonNull
  public final LinearLayout llPileNumberContainer2Super;

  @NonNull
  public final LinearLayout llPriceContent;

  @NonNull
  public final LinearLayout llPriceContentSuper;

  @NonNull
  public final RoundLinearLayout llSlowLayout;

  @NonNull
  public final RoundLinearLayout llSlowLayout2;

  @NonNull
  public final LinearLayout llTestOriginalPrice;

  @NonNull
  public final RoundLinearLayout rlPrice;

  /**
   * The root itself rather than a child: bind fills it by casting rootView, not by an id lookup,
   * so it always equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlStationItem;

  @NonNull
  public final RelativeLayout rlStationVip;

  @NonNull
  public final RelativeLayout rlStationVipSuper;

  @NonNull
  public final RoundLinearLayout rlSuperPrice;

  /**
   * A Space holds no content, but its id is still required, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space spaceStationBorder;

  /**
   * RoundTextView and RoundLinearLayout come from the app's own widget package; bind casts to
   * them, so the layout must declare these classes or subclasses of them at these ids.
   */
  @NonNull
  public final RoundTextView txvCouponAfterPriceTag;

  @NonNull
  public final RoundTextView txvCouponAfterPriceTagSuper;

  @NonNull
  public final TextView txvDistance;

  @NonNull
  public final TextView txvNearby;

  @NonNull
  public final RoundTextView txvOpenNotice;

  @NonNull
  public final TextView txvOriginalPrice;

  @NonNull
  public final TextView txvOriginalPriceSuper;

  @NonNull
  public final TextView txvOtherOriginalPrice;

  @NonNull
  public final TextView txvOtherPriceNow;

  @NonNull
  public final TextView txvOtherPriceNowUnit;

  @NonNull
  public final TextView txvParkingTitle;

  @NonNull
  public final RoundTextView txvPriceCouponDesc;

  @NonNull
  public final RoundTextView txvPriceCouponDescSuper;

  @NonNull
  public final TextView txvPriceNow;

  @NonNull
  public final TextView txvPriceNowSuper;

  @NonNull
  public final TextView txvPriceNowTest;

  @NonNull
  public final TextView txvPriceNowUnit;

  @NonNull
  public final TextView txvPriceNowUnitSuper;

  @NonNull
  public final TextView txvPriceNowUnitTest;

  /**
   * txvSlowFreeAmount and txvSlowTotalAmount each have a twin ending in 2, as llSlowLayout has
   * llSlowLayout2; all four are looked up independently.
   */
  @NonNull
  public final TextView txvSlowFreeAmount;

  @NonNull
  public final TextView txvSlowFreeAmount2;

  @NonNull
  public final TextView txvSlowTotalAmount;

  @NonNull
  public final TextView txvSlowTotalAmount2;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvTestOriginalPrice;

  @NonNull
  public final TextView txvTimeOriginalPrice;

  @NonNull
  public final TextView txvTimePriceNow;

  @NonNull
  public final TextView txvTimePriceNowUnit;

  @NonNull
  public final TextView txvVipNow;

  @NonNull
  public final TextView txvVipNowSuper;

  @NonNull
  public final TextView txvVipNowUnit;

  @NonNull
  public final TextView txvVipNowUnitSuper;

  private ItemTestStationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout flStationBorder, @NonNull RecyclerView flStationParamList,
      @NonNull ImageView imvCarrierImg, @NonNull ImageView imvStationGift,
      @NonNull ImageView imvStationVip, @NonNull View lineOriginal, @NonNull View lineOriginalUn,
      @NonNull LinearLayout llActivityAndParams, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llOriginalPriceSuper, @NonNull LinearLayout llOtherPrice,
      @NonNull RoundLinearLayout llParkingTitle, @NonNull LinearLayout llPileNumberContainer1,
      @NonNull LinearLayout llPileNumberContainer1Super,
      @NonNull LinearLayout llPileNumberContainer2,
      @NonNull LinearLayout llPileNumberContainer2Super, @NonNull LinearLayout llPriceContent,
      @NonNull LinearLayout llPriceContentSuper, @NonNull RoundLinearLayout llSlowLayout,
      @NonNull RoundLinearLayout llSlowLayout2, @NonNull LinearLayout llTestOriginalPrice,
      @NonNull RoundLinearLayout rlPrice, @NonNull RelativeLayout rlStationItem,
      @NonNull RelativeLayout rlStationVip, @NonNull RelativeLayout rlStationVipSuper,
      @NonNull RoundLinearLayout rlSuperPrice, @NonNull Space spaceStationBorder,
      @NonNull RoundTextView txvCouponAfterPriceTag,
      @NonNull RoundTextView txvCouponAfterPriceTagSuper, @NonNull TextView txvDistance,
      @NonNull TextView txvNearby, @NonNull RoundTextView txvOpenNotice,
      @NonNull TextView txvOriginalPrice, @NonNull TextView txvOriginalPriceSuper,
      @NonNull TextView txvOtherOriginalPrice, @NonNull TextView txvOtherPriceNow,
      @NonNull TextView txvOtherPriceNowUnit, @NonNull TextView txvParkingTitle,
      @NonNull RoundTextView txvPriceCouponDesc, @NonNull RoundTextView txvPriceCouponDescSuper,
      @NonNull TextView txvPriceNow, @NonNull TextView txvPriceNowSuper,
      @NonNull TextView txvPriceNowTest, @NonNull TextView txvPriceNowUnit,
      @NonNull TextView txvPriceNowUnitSuper, @NonNull TextView txvPriceNowUnitTest,
      @NonNull TextView txvSlowFreeAmount, @NonNull TextView txvSlowFreeAmount2,
      @NonNull TextView txvSlowTotalAmount, @NonNull TextView txvSlowTotalAmount2,
      @NonNull TextView txvStationName, @NonNull TextView txvTestOriginalPrice,
      @NonNull TextView txvTimeOriginalPrice, @NonNull TextView txvTimePriceNow,
      @NonNull TextView txvTimePriceNowUnit, @NonNull TextView txvVipNow,
      @NonNull TextView txvVipNowSuper, @NonNull TextView txvVipNowUnit,
      @NonNull TextView txvVipNowUnitSuper) {
    // Plain assignments with no checks, since bind has already rejected every null.
    this.rootView = rootView;
    this.flStationBorder = flStationBorder;
    this.flStationParamList = flStationParamList;
    this.imvCarrierImg = imvCarrierImg;
    this.imvStationGift = imvStationGift;
    this.imvStationVip = imvStationVip;
    this.lineOriginal = lineOriginal;
    this.lineOriginalUn = lineOriginalUn;
    this.llActivityAndParams = llActivityAndParams;
    this.llOriginalPrice = llOriginalPrice;
    this.llOriginalPriceSuper = llOriginalPriceSuper;
    this.llOtherPrice = llOtherPrice;
    this.llParkingTitle = llParkingTitle;
    this.llPileNumberContainer1 = llPileNumberContainer1;
    this.llPileNumberContainer1Super = llPileNumberContainer1Super;
    this.llPileNumberContainer2 = llPileNumberContainer2;
    this.llPileNumberContainer2Super = llPileNumberContainer2Super;
    this.llPriceContent = llPriceContent;
    this.llPriceContentSuper = llPriceContentSuper;
    this.llSlowLayout = llSlowLayout;
    this.llSlowLayout2 = llSlowLayout2;
    this.llTestOriginalPrice = llTestOriginalPrice;
    this.rlPrice = rlPrice;
    this.rlStationItem = rlStationItem;
    this.rlStationVip = rlStationVip;
    this.rlStationVipSuper = rlStationVipSuper;
    this.rlSuperPrice = rlSuperPrice;
    this.spaceStationBorder = spaceStationBorder;
    this.txvCouponAfterPriceTag = txvCouponAfterPriceTag;
    this.txvCouponAfterPriceTagSuper = txvCouponAfterPriceTagSuper;
    this.txvDistance = txvDistance;
    this.txvNearby = txvNearby;
    this.txvOpenNotice = txvOpenNotice;
    this.txvOriginalPrice = txvOriginalPrice;
    this.txvOriginalPriceSuper = txvOriginalPriceSuper;
    this.txvOtherOriginalPrice = txvOtherOriginalPrice;
    this.txvOtherPriceNow = txvOtherPriceNow;
    this.txvOtherPriceNowUnit = txvOtherPriceNowUnit;
    this.txvParkingTitle = txvParkingTitle;
    this.txvPriceCouponDesc = txvPriceCouponDesc;
    this.txvPriceCouponDescSuper = txvPriceCouponDescSuper;
    this.txvPriceNow = txvPriceNow;
    this.txvPriceNowSuper = txvPriceNowSuper;
    this.txvPriceNowTest = txvPriceNowTest;
    this.txvPriceNowUnit = txvPriceNowUnit;
    this.txvPriceNowUnitSuper = txvPriceNowUnitSuper;
    this.txvPriceNowUnitTest = txvPriceNowUnitTest;
    this.txvSlowFreeAmount = txvSlowFreeAmount;
    this.txvSlowFreeAmount2 = txvSlowFreeAmount2;
    this.txvSlowTotalAmount = txvSlowTotalAmount;
    this.txvSlowTotalAmount2 = txvSlowTotalAmount2;
    this.txvStationName = txvStationName;
    this.txvTestOriginalPrice = txvTestOriginalPrice;
    this.txvTimeOriginalPrice = txvTimeOriginalPrice;
    this.txvTimePriceNow = txvTimePriceNow;
    this.txvTimePriceNowUnit = txvTimePriceNowUnit;
    this.txvVipNow = txvVipNow;
    this.txvVipNowSuper = txvVipNowSuper;
    this.txvVipNowUnit = txvVipNowUnit;
    this.txvVipNowUnitSuper = txvVipNowUnitSuper;
  }

  /**
   * Returns RelativeLayout instead of the View declared by ViewBinding, a covariant override, so
   * callers can use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params for the root from its XML attributes,
   * so a caller that later adds the view to a container may get different sizing than with the
   * three-argument form.
   */
  @NonNull
  public static ItemTestStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the inflated view when it attaches; inflating detached keeps root as the
    // layout's own top view, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_test_station, parent, false);
    // When attachToParent is true, parent must be non-null; addView places the root last among
    // parent's children and keeps the params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Wraps a root the caller already has; rootView must be this layout's RelativeLayout root, and
   * all 58 child ids must be present beneath it.
   */
  @NonNull
  public static ItemTestStationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block replaces a throw per view: each failed lookup breaks out, skipping the
    // constructor call, and control falls through to the single throw after the block.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id that was not found;
      // moving a lookup without its assignment would report the wrong name.
      id = R.id.flStationBorder;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id; the result is cast to the declared type at this assignment. A root with none of
      // these ids fails here first, so the message names flStationBorder.
      RoundLinearLayout flStationBorder = ViewBindings.findChildViewById(rootView, id);
      if (flStationBorder == null) {
        break missingId;
      }

      id = R.id.flStationParamList;
      RecyclerView flStationParamList = ViewBindings.findChildViewById(rootView, id);
      if (flStationParamList == null) {
        break missingId;
      }

      id = R.id.imvCarrierImg;
      ImageView imvCarrierImg = ViewBindings.findChildViewById(rootView, id);
      if (imvCarrierImg == null) {
        break missingId;
      }

      id = R.id.imvStationGift;
      ImageView imvStationGift = ViewBindings.findChildViewById(rootView, id);
      if (imvStationGift == null) {
        break missingId;
      }

      id = R.id.imvStationVip;
      ImageView imvStationVip = ViewBindings.findChildViewById(rootView, id);
      if (imvStationVip == null) {
        break missingId;
      }

      id = R.id.lineOriginal;
      View lineOriginal = ViewBindings.findChildViewById(rootView, id);
      if (lineOriginal == null) {
        break missingId;
      }

      id = R.id.lineOriginalUn;
      View lineOriginalUn = ViewBindings.findChildViewById(rootView, id);
      if (lineOriginalUn == null) {
        break missingId;
      }

      id = R.id.llActivityAndParams;
      LinearLayout llActivityAndParams = ViewBindings.findChildViewById(rootView, id);
      if (llActivityAndParams == null) {
        break missingId;
      }

      id = R.id.llOriginalPrice;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.llOriginalPriceSuper;
      LinearLayout llOriginalPriceSuper = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPriceSuper == null) {
        break missingId;
      }

      id = R.id.llOtherPrice;
      LinearLayout llOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPrice == null) {
        break missingId;
      }

      id = R.id.llParkingTitle;
      RoundLinearLayout llParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llParkingTitle == null) {
        break missingId;
      }

      id = R.id.llPileNumberContainer1;
      LinearLayout llPileNumberContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llPileNumberContainer1 == null) {
        break missingId;
      }

      id = R.id.llPileNumberContainer1Super;
      LinearLayout llPileNumberContainer1Super = ViewBindings.findChildViewById(rootView, id);
      if (llPileNumberContainer1Super == null) {
        break missingId;
      }

      id = R.id.llPileNumberContainer2;
      LinearLayout llPileNumberContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llPileNumberContainer2 == null) {
        break missingId;
      }

      id = R.id.llPileNumberContainer2Super;
      LinearLayout llPileNumberContainer2Super = ViewBindings.findChildViewById(rootView, id);
      if (llPileNumberContainer2Super == null) {
        break missingId;
      }

      id = R.id.llPriceContent;
      LinearLayout llPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContent == null) {
        break missingId;
      }

      id = R.id.llPriceContentSuper;
      LinearLayout llPriceContentSuper = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContentSuper == null) {
        break missingId;
      }

      id = R.id.llSlowLayout;
      RoundLinearLayout llSlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSlowLayout == null) {
        break missingId;
      }

      id = R.id.llSlowLayout2;
      RoundLinearLayout llSlowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llSlowLayout2 == null) {
        break missingId;
      }

      id = R.id.llTestOriginalPrice;
      LinearLayout llTestOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTestOriginalPrice == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RoundLinearLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException, not the missing-view
      // exception, if rootView is not a RelativeLayout; that exception leaves the labeled block
      // directly. As it sits after rlPrice, a missing earlier view is reported before a wrong root
      // type.
      RelativeLayout rlStationItem = (RelativeLayout) rootView;

      id = R.id.rlStationVip;
      RelativeLayout rlStationVip = ViewBindings.findChildViewById(rootView, id);
      if (rlStationVip == null) {
        break missingId;
      }

      id = R.id.rlStationVipSuper;
      RelativeLayout rlStationVipSuper = ViewBindings.findChildViewById(rootView, id);
      if (rlStationVipSuper == null) {
        break missingId;
      }

      id = R.id.rlSuperPrice;
      RoundLinearLayout rlSuperPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlSuperPrice == null) {
        break missingId;
      }

      id = R.id.spaceStationBorder;
      Space spaceStationBorder = ViewBindings.findChildViewById(rootView, id);
      if (spaceStationBorder == null) {
        break missingId;
      }

      id = R.id.txvCouponAfterPriceTag;
      RoundTextView txvCouponAfterPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponAfterPriceTag == null) {
        break missingId;
      }

      id = R.id.txvCouponAfterPriceTagSuper;
      RoundTextView txvCouponAfterPriceTagSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponAfterPriceTagSuper == null) {
        break missingId;
      }

      id = R.id.txvDistance;
      TextView txvDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvDistance == null) {
        break missingId;
      }

      id = R.id.txvNearby;
      TextView txvNearby = ViewBindings.findChildViewById(rootView, id);
      if (txvNearby == null) {
        break missingId;
      }

      id = R.id.txvOpenNotice;
      RoundTextView txvOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (txvOpenNotice == null) {
        break missingId;
      }

      id = R.id.txvOriginalPrice;
      TextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvOriginalPriceSuper;
      TextView txvOriginalPriceSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvOriginalPriceSuper == null) {
        break missingId;
      }

      id = R.id.txvOtherOriginalPrice;
      TextView txvOtherOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOtherOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvOtherPriceNow;
      TextView txvOtherPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (txvOtherPriceNow == null) {
        break missingId;
      }

      id = R.id.txvOtherPriceNowUnit;
      TextView txvOtherPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvOtherPriceNowUnit == null) {
        break missingId;
      }

      id = R.id.txvParkingTitle;
      TextView txvParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingTitle == null) {
        break missingId;
      }

      id = R.id.txvPriceCouponDesc;
      RoundTextView txvPriceCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceCouponDesc == null) {
        break missingId;
      }

      id = R.id.txvPriceCouponDescSuper;
      RoundTextView txvPriceCouponDescSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceCouponDescSuper == null) {
        break missingId;
      }

      id = R.id.txvPriceNow;
      TextView txvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNow == null) {
        break missingId;
      }

      id = R.id.txvPriceNowSuper;
      TextView txvPriceNowSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowSuper == null) {
        break missingId;
      }

      // Views with Test in their name, like this one, are required like every other; bind treats
      // none of the ids as optional.
      id = R.id.txvPriceNowTest;
      TextView txvPriceNowTest = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowTest == null) {
        break missingId;
      }

      id = R.id.txvPriceNowUnit;
      TextView txvPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowUnit == null) {
        break missingId;
      }

      id = R.id.txvPriceNowUnitSuper;
      TextView txvPriceNowUnitSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowUnitSuper == null) {
        break missingId;
      }

      id = R.id.txvPriceNowUnitTest;
      TextView txvPriceNowUnitTest = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowUnitTest == null) {
        break missingId;
      }

      id = R.id.txvSlowFreeAmount;
      TextView txvSlowFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvSlowFreeAmount2;
      TextView txvSlowFreeAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowFreeAmount2 == null) {
        break missingId;
      }

      id = R.id.txvSlowTotalAmount;
      TextView txvSlowTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvSlowTotalAmount2;
      TextView txvSlowTotalAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowTotalAmount2 == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvTestOriginalPrice;
      TextView txvTestOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvTimeOriginalPrice;
      TextView txvTimeOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvTimePriceNow;
      TextView txvTimePriceNow = ViewBindings.findChildViewById(rootView, id);
      if (txvTimePriceNow == null) {
        break missingId;
      }

      id = R.id.txvTimePriceNowUnit;
      TextView txvTimePriceNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvTimePriceNowUnit == null) {
        break missingId;
      }

      id = R.id.txvVipNow;
      TextView txvVipNow = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNow == null) {
        break missingId;
      }

      id = R.id.txvVipNowSuper;
      TextView txvVipNowSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNowSuper == null) {
        break missingId;
      }

      id = R.id.txvVipNowUnit;
      TextView txvVipNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNowUnit == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 58 ids were found and the constructor call below
      // runs.
      id = R.id.txvVipNowUnitSuper;
      TextView txvVipNowUnitSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNowUnitSuper == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and the rlStationItem cast fills the root
      // slot later in the list, so the same object lands in both fields. The argument order must
      // match the constructor's parameter list exactly.
      return new ItemTestStationBinding((RelativeLayout) rootView, flStationBorder,
          flStationParamList, imvCarrierImg, imvStationGift, imvStationVip, lineOriginal,
          lineOriginalUn, llActivityAndParams, llOriginalPrice, llOriginalPriceSuper, llOtherPrice,
          llParkingTitle, llPileNumberContainer1, llPileNumberContainer1Super,
          llPileNumberContainer2, llPileNumberContainer2Super, llPriceContent, llPriceContentSuper,
          llSlowLayout, llSlowLayout2, llTestOriginalPrice, rlPrice, rlStationItem, rlStationVip,
          rlStationVipSuper, rlSuperPrice, spaceStationBorder, txvCouponAfterPriceTag,
          txvCouponAfterPriceTagSuper, txvDistance, txvNearby, txvOpenNotice, txvOriginalPrice,
          txvOriginalPriceSuper, txvOtherOriginalPrice, txvOtherPriceNow, txvOtherPriceNowUnit,
          txvParkingTitle, txvPriceCouponDesc, txvPriceCouponDescSuper, txvPriceNow,
          txvPriceNowSuper, txvPriceNowTest, txvPriceNowUnit, txvPriceNowUnitSuper,
          txvPriceNowUnitTest, txvSlowFreeAmount, txvSlowFreeAmount2, txvSlowTotalAmount,
          txvSlowTotalAmount2, txvStationName, txvTestOriginalPrice, txvTimeOriginalPrice,
          txvTimePriceNow, txvTimePriceNowUnit, txvVipNow, txvVipNowSuper, txvVipNowUnit,
          txvVipNowUnitSuper);
    }
    // Reached only through a break, with id naming the first view not found; getResourceName gives
    // the full package:type/entry name, for example one ending in id/txvDistance when that is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get no compile-time prompt to handle it; it
    // surfaces when the layout and this class disagree about which ids exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
