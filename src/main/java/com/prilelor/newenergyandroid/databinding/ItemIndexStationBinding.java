/*
 * Binds the views of the item_index_station layout to typed, final fields so that code showing a
 * station item can reach each child without looking it up again. Either inflate method builds the
 * view tree from the layout and passes its root to bind. bind looks up every required child by id
 * in a fixed order. If all are found, it constructs the binding; otherwise it throws with the
 * resource name of the first id that was not found. The root view is cast to RelativeLayout and
 * stored twice, once as the value getRoot returns and once as llStationItem. A binding's fields
 * never change after construction, and instances share no state.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Implements ViewBinding, whose contract is getRoot. The constructor is private, so an instance
 * exists only when bind has found every required child; inflate also ends by calling bind.
 */
public final class ItemIndexStationBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as llStationItem, because bind passes the cast root for
   * both constructor parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout flStationBorder;

  /**
   * Exposed as a RecyclerView, so the view at this id must be a RecyclerView or a subclass. A
   * different widget type fails with a ClassCastException at the assignment in bind.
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
   * Declared as plain View, so bind accepts any widget type at this id, unlike the narrower typed
   * fields.
   */
  @NonNull
  public final View lineOriginal;

  @NonNull
  public final View lineOriginalUn;

  @NonNull
  public final LinearLayout llActivityAndParams;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llOriginalPriceSuper;

  /**
   * Typed as RoundRelativeLayout even though its name starts with ll like the LinearLayout fields.
   * Only the declared type matters for the cast in bind.
   */
  @NonNull
  public final RoundRelativeLayout llOtherPrice;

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
  public final LinearLayout llPileNumberContainer3;

  @NonNull
  public final LinearLayout llPriceContent;

  @NonNull
  public final LinearLayout llPriceContentSuper;

  /**
   * Not found by id. bind assigns it the root itself, so it is always the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final RelativeLayout llStationItem;

  @NonNull
  public final RoundLinearLayout rlPrice;

  @NonNull
  public final RelativeLayout rlStationVip;

  @NonNull
  public final RelativeLayout rlStationVipSuper;

  @NonNull
  public final RoundLinearLayout rlSuperPrice;

  /**
   * A Space widget. It is still required, so removing it from the layout makes bind throw just as
   * a missing text view would.
   */
  @NonNull
  public final Space spaceStationBorder;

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
  public final RoundTextView txvOtherCouponAfterPriceLabel;

  @NonNull
  public final RoundTextView txvOtherMemberPrice;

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
  public final TextView txvPriceNowUnit;

  @NonNull
  public final TextView txvPriceNowUnitSuper;

  @NonNull
  public final TextView txvShareTag;

  @NonNull
  public final TextView txvStationName;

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

  /**
   * Called only from bind, after every lookup has returned a non-null view. It stores the
   * references it is given and does no further checks.
   */
  private ItemIndexStationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout flStationBorder, @NonNull RecyclerView flStationParamList,
      @NonNull ImageView imvCarrierImg, @NonNull ImageView imvStationGift,
      @NonNull ImageView imvStationVip, @NonNull View lineOriginal, @NonNull View lineOriginalUn,
      @NonNull LinearLayout llActivityAndParams, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llOriginalPriceSuper, @NonNull RoundRelativeLayout llOtherPrice,
      @NonNull RoundLinearLayout llParkingTitle, @NonNull LinearLayout llPileNumberContainer1,
      @NonNull LinearLayout llPileNumberContainer1Super,
      @NonNull LinearLayout llPileNumberContainer2,
      @NonNull LinearLayout llPileNumberContainer2Super,
      @NonNull LinearLayout llPileNumberContainer3, @NonNull LinearLayout llPriceContent,
      @NonNull LinearLayout llPriceContentSuper, @NonNull RelativeLayout llStationItem,
      @NonNull RoundLinearLayout rlPrice, @NonNull RelativeLayout rlStationVip,
      @NonNull RelativeLayout rlStationVipSuper, @NonNull RoundLinearLayout rlSuperPrice,
      @NonNull Space spaceStationBorder, @NonNull RoundTextView txvCouponAfterPriceTag,
      @NonNull RoundTextView txvCouponAfterPriceTagSuper, @NonNull TextView txvDistance,
      @NonNull TextView txvNearby, @NonNull RoundTextView txvOpenNotice,
      @NonNull TextView txvOriginalPrice, @NonNull TextView txvOriginalPriceSuper,
      @NonNull RoundTextView txvOtherCouponAfterPriceLabel,
      @NonNull RoundTextView txvOtherMemberPrice, @NonNull TextView txvOtherOriginalPrice,
      @NonNull TextView txvOtherPriceNow, @NonNull TextView txvOtherPriceNowUnit,
      @NonNull TextView txvParkingTitle, @NonNull RoundTextView txvPriceCouponDesc,
      @NonNull RoundTextView txvPriceCouponDescSuper, @NonNull TextView txvPriceNow,
      @NonNull TextView txvPriceNowSuper, @NonNull TextView txvPriceNowUnit,
      @NonNull TextView txvPriceNowUnitSuper, @NonNull TextView txvShareTag,
      @NonNull TextView txvStationName, @NonNull TextView txvTimeOriginalPrice,
      @NonNull TextView txvTimePriceNow, @NonNull TextView txvTimePriceNowUnit,
      @NonNull TextView txvVipNow, @NonNull TextView txvVipNowSuper, @NonNull TextView txvVipNowUnit,
      @NonNull TextView txvVipNowUnitSuper) {
    // Every field is final, so each must be assigned exactly once here. Adding a view to the
    // binding means adding a field, a parameter, an assignment, a lookup in bind and an argument
    // in bind's constructor call.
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
    this.llPileNumberContainer3 = llPileNumberContainer3;
    this.llPriceContent = llPriceContent;
    this.llPriceContentSuper = llPriceContentSuper;
    this.llStationItem = llStationItem;
    this.rlPrice = rlPrice;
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
    this.txvOtherCouponAfterPriceLabel = txvOtherCouponAfterPriceLabel;
    this.txvOtherMemberPrice = txvOtherMemberPrice;
    this.txvOtherOriginalPrice = txvOtherOriginalPrice;
    this.txvOtherPriceNow = txvOtherPriceNow;
    this.txvOtherPriceNowUnit = txvOtherPriceNowUnit;
    this.txvParkingTitle = txvParkingTitle;
    this.txvPriceCouponDesc = txvPriceCouponDesc;
    this.txvPriceCouponDescSuper = txvPriceCouponDescSuper;
    this.txvPriceNow = txvPriceNow;
    this.txvPriceNowSuper = txvPriceNowSuper;
    this.txvPriceNowUnit = txvPriceNowUnit;
    this.txvPriceNowUnitSuper = txvPriceNowUnitSuper;
    this.txvShareTag = txvShareTag;
    this.txvStationName = txvStationName;
    this.txvTimeOriginalPrice = txvTimeOriginalPrice;
    this.txvTimePriceNow = txvTimePriceNow;
    this.txvTimePriceNowUnit = txvTimePriceNowUnit;
    this.txvVipNow = txvVipNow;
    this.txvVipNowSuper = txvVipNowSuper;
    this.txvVipNowUnit = txvVipNowUnit;
    this.txvVipNowUnitSuper = txvVipNowUnitSuper;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use the root's
   * layout-specific API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot build layout params from
   * the root element's layout_width and layout_height attributes. Use this overload only where the
   * caller sets or does not need the root's layout params.
   */
  @NonNull
  public static ItemIndexStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is always the layout's own root, never the parent, whatever value
   * attachToParent has.
   */
  @NonNull
  public static ItemIndexStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachToParent is true. Inflating
    // with attachToRoot true would return the parent rather than the layout root, and bind needs
    // the layout root. Passing the parent still lets the inflater build layout params that suit
    // it.
    View root = inflater.inflate(R.layout.item_index_station, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, the addView call on the
    // next line throws a NullPointerException.
    if (attachToParent) {
      // Adds the root using the layout params the inflater built from the parent, which is the
      // same result inflating with attachToRoot true would give.
      parent.addView(root);
    }
    // A layout that lacks a required id throws from bind, so the view has already been added to
    // the parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has all the required ids and whose root is a RelativeLayout.
   * Lookups run in declaration order, so if several views are missing, the error names the
   * earliest one in the sequence below.
   */
  @NonNull
  public static ItemIndexStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is assigned before any break can happen, so Java treats it as definitely assigned after
    // the block. Each break leaves id holding exactly the id whose lookup failed, because id is
    // updated just before each lookup.
    missingId: {
      id = R.id.flStationBorder;
      // findChildViewById is generic and infers its type from the variable it is assigned to. A
      // mistyped variable therefore compiles, and the mismatch shows up only at run time as a
      // ClassCastException, not as the missing-view error.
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

      // A null check alone decides success. Any non-null view with this id is accepted, whatever
      // its visibility or content.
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
      RoundRelativeLayout llOtherPrice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.llPileNumberContainer3;
      LinearLayout llPileNumberContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llPileNumberContainer3 == null) {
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

      // Cast without a lookup or null check. A root that is not a RelativeLayout throws a
      // ClassCastException here. That happens only after the lookups above have all succeeded; if
      // one of them failed, the missing-view error is thrown instead. For example, a layout that
      // lacks llPriceContent and also has a LinearLayout root reports llPriceContent.
      RelativeLayout llStationItem = (RelativeLayout) rootView;

      // The lookups start again after the root cast. The order here follows the fields rather than
      // the layout's structure, so the order of these steps only decides which missing id is
      // reported first.
      id = R.id.rlPrice;
      RoundLinearLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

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

      // RoundTextView here and in the later fields comes from the app's widget package. A plain
      // TextView at this id would pass the null check but fail the generic cast.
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

      id = R.id.txvOtherCouponAfterPriceLabel;
      RoundTextView txvOtherCouponAfterPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvOtherCouponAfterPriceLabel == null) {
        break missingId;
      }

      id = R.id.txvOtherMemberPrice;
      RoundTextView txvOtherMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOtherMemberPrice == null) {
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

      // The plain and Super variants, such as txvPriceNow and txvPriceNowSuper, are separate ids
      // and separate lookups. Both must be present, and neither falls back to the other.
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

      id = R.id.txvShareTag;
      TextView txvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (txvShareTag == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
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

      // This is the last required lookup. Reaching the constructor call below means every id
      // listed in this block was found beneath rootView.
      id = R.id.txvVipNowUnitSuper;
      TextView txvVipNowUnitSuper = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNowUnitSuper == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order. Many parameters
      // share the type TextView, so swapping two of them would still compile but would put views
      // into the wrong fields. The root appears twice: as the cast first argument and again as
      // llStationItem.
      return new ItemIndexStationBinding((RelativeLayout) rootView, flStationBorder,
          flStationParamList, imvCarrierImg, imvStationGift, imvStationVip, lineOriginal,
          lineOriginalUn, llActivityAndParams, llOriginalPrice, llOriginalPriceSuper, llOtherPrice,
          llParkingTitle, llPileNumberContainer1, llPileNumberContainer1Super,
          llPileNumberContainer2, llPileNumberContainer2Super, llPileNumberContainer3,
          llPriceContent, llPriceContentSuper, llStationItem, rlPrice, rlStationVip,
          rlStationVipSuper, rlSuperPrice, spaceStationBorder, txvCouponAfterPriceTag,
          txvCouponAfterPriceTagSuper, txvDistance, txvNearby, txvOpenNotice, txvOriginalPrice,
          txvOriginalPriceSuper, txvOtherCouponAfterPriceLabel, txvOtherMemberPrice,
          txvOtherOriginalPrice, txvOtherPriceNow, txvOtherPriceNowUnit, txvParkingTitle,
          txvPriceCouponDesc, txvPriceCouponDescSuper, txvPriceNow, txvPriceNowSuper,
          txvPriceNowUnit, txvPriceNowUnitSuper, txvShareTag, txvStationName, txvTimeOriginalPrice,
          txvTimePriceNow, txvTimePriceNowUnit, txvVipNow, txvVipNowSuper, txvVipNowUnit,
          txvVipNowUnitSuper);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing txvDistance
    // is reported as "com.prilelor.newenergyandroid:id/txvDistance", not as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labeled block. The failure surfaces as an unchecked
    // NullPointerException, so inflate and bind declare no checked exception, and callers receive
    // no partial binding. The message joins a fixed prefix to the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
