/*
 * Holds typed references to the views of the item_coupon_use_able_my layout, so callers can read
 * and update them without repeated id lookups. Either inflate overload turns the layout resource
 * into a view tree and hands its root to bind. bind finds every required child by id in a fixed
 * order and passes them all to the private constructor. bind can also be called directly on a tree
 * that was inflated some other way. Once built, the object only stores references: every field is
 * final and set exactly once.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Instances come only from bind, so a returned object has every view field pointing at a view
 * found under the same root.
 */
public final class ItemCouponUseAbleMyBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts the given view to
   * FrameLayout, so the layout's top element must be a FrameLayout or subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImgBottom;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final ImageView imvCouponPlusLogo;

  /**
   * Typed as TextView, so the view under this id must be a TextView or subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imvLimitArrow;

  /**
   * Typed as plain View, so any view class under this id is accepted by bind.
   */
  @NonNull
  public final View lineCoupon;

  @NonNull
  public final RoundLinearLayout llClosed;

  @NonNull
  public final LinearLayout llIsDeductMany;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayoutNo;

  @NonNull
  public final View multipleDeductViewPartingLine;

  @NonNull
  public final RoundLinearLayout rlCouponTypeTag;

  @NonNull
  public final RoundRelativeLayout rlRootItem;

  @NonNull
  public final TextView txvAvailableAmount;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView txvCouponFlag;

  @NonNull
  public final TextView txvCouponLimit;

  @NonNull
  public final TextView txvCouponMode;

  @NonNull
  public final RoundTextView txvCouponToUse;

  @NonNull
  public final TextView txvCouponTypeName;

  @NonNull
  public final TextView txvCouponUsage;

  @NonNull
  public final TextView txvFrom;

  @NonNull
  public final TextView txvHasDeductAmount;

  @NonNull
  public final RoundTextView txvIsDeductMany;

  @NonNull
  public final TextView txvMoneyAccount;

  @NonNull
  public final RoundTextView txvSend;

  @NonNull
  public final RoundTextView txvTodayOver;

  @NonNull
  public final TextView txvValidTime;

  /**
   * Takes the root followed by the views in the same order bind looks them up; being private, it
   * only ever receives arguments that bind has already checked for null.
   */
  private ItemCouponUseAbleMyBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView bgImgBottom, @NonNull TextView btnInfo,
      @NonNull ImageView imvCouponPlusLogo, @NonNull TextView imvLimitArrow,
      @NonNull View lineCoupon, @NonNull RoundLinearLayout llClosed,
      @NonNull LinearLayout llIsDeductMany, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llLayoutNo, @NonNull View multipleDeductViewPartingLine,
      @NonNull RoundLinearLayout rlCouponTypeTag, @NonNull RoundRelativeLayout rlRootItem,
      @NonNull TextView txvAvailableAmount, @NonNull ImageView txvCouponFlag,
      @NonNull TextView txvCouponLimit, @NonNull TextView txvCouponMode,
      @NonNull RoundTextView txvCouponToUse, @NonNull TextView txvCouponTypeName,
      @NonNull TextView txvCouponUsage, @NonNull TextView txvFrom,
      @NonNull TextView txvHasDeductAmount, @NonNull RoundTextView txvIsDeductMany,
      @NonNull TextView txvMoneyAccount, @NonNull RoundTextView txvSend,
      @NonNull RoundTextView txvTodayOver, @NonNull TextView txvValidTime) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgImgBottom = bgImgBottom;
    this.btnInfo = btnInfo;
    this.imvCouponPlusLogo = imvCouponPlusLogo;
    this.imvLimitArrow = imvLimitArrow;
    this.lineCoupon = lineCoupon;
    this.llClosed = llClosed;
    this.llIsDeductMany = llIsDeductMany;
    this.llLayout = llLayout;
    this.llLayoutNo = llLayoutNo;
    this.multipleDeductViewPartingLine = multipleDeductViewPartingLine;
    this.rlCouponTypeTag = rlCouponTypeTag;
    this.rlRootItem = rlRootItem;
    this.txvAvailableAmount = txvAvailableAmount;
    this.txvCouponFlag = txvCouponFlag;
    this.txvCouponLimit = txvCouponLimit;
    this.txvCouponMode = txvCouponMode;
    this.txvCouponToUse = txvCouponToUse;
    this.txvCouponTypeName = txvCouponTypeName;
    this.txvCouponUsage = txvCouponUsage;
    this.txvFrom = txvFrom;
    this.txvHasDeductAmount = txvHasDeductAmount;
    this.txvIsDeductMany = txvIsDeductMany;
    this.txvMoneyAccount = txvMoneyAccount;
    this.txvSend = txvSend;
    this.txvTodayOver = txvTodayOver;
    this.txvValidTime = txvValidTime;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers can use FrameLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with a null parent the inflater does not apply the root
   * element's layout_ attributes, so the caller supplies layout parameters when adding the view.
   */
  @NonNull
  public static ItemCouponUseAbleMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout_ attributes become LayoutParams
   * of the parent's type, but attach is always false; attaching is done by the explicit addView
   * below. When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCouponUseAbleMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_use_able_my, parent, false);
    // Attaching after inflation keeps the inflater's return value equal to the layout root;
    // inflating with attach true would return the parent instead, which bind could not use.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. It runs one lookup per field, 27 in all, and
   * stops at the first one that returns null.
   */
  @NonNull
  public static ItemCouponUseAbleMyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below; id is assigned before each search, so at the break it holds the id that was not
    // found.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // Example: if bgImg is found but this lookup returns null, the break leaves id equal to
      // R.id.bgImgBottom, so the message names bgImgBottom and no later view is searched.
      id = R.id.bgImgBottom;
      ImageView bgImgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgImgBottom == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.imvCouponPlusLogo;
      ImageView imvCouponPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvCouponPlusLogo == null) {
        break missingId;
      }

      id = R.id.imvLimitArrow;
      TextView imvLimitArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvLimitArrow == null) {
        break missingId;
      }

      id = R.id.lineCoupon;
      View lineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupon == null) {
        break missingId;
      }

      id = R.id.llClosed;
      RoundLinearLayout llClosed = ViewBindings.findChildViewById(rootView, id);
      if (llClosed == null) {
        break missingId;
      }

      id = R.id.llIsDeductMany;
      LinearLayout llIsDeductMany = ViewBindings.findChildViewById(rootView, id);
      if (llIsDeductMany == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llLayoutNo;
      LinearLayout llLayoutNo = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutNo == null) {
        break missingId;
      }

      id = R.id.multipleDeductViewPartingLine;
      View multipleDeductViewPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (multipleDeductViewPartingLine == null) {
        break missingId;
      }

      id = R.id.rlCouponTypeTag;
      RoundLinearLayout rlCouponTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponTypeTag == null) {
        break missingId;
      }

      id = R.id.rlRootItem;
      RoundRelativeLayout rlRootItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRootItem == null) {
        break missingId;
      }

      id = R.id.txvAvailableAmount;
      TextView txvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.txvCouponFlag;
      ImageView txvCouponFlag = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponFlag == null) {
        break missingId;
      }

      id = R.id.txvCouponLimit;
      TextView txvCouponLimit = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponLimit == null) {
        break missingId;
      }

      id = R.id.txvCouponMode;
      TextView txvCouponMode = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponMode == null) {
        break missingId;
      }

      id = R.id.txvCouponToUse;
      RoundTextView txvCouponToUse = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponToUse == null) {
        break missingId;
      }

      id = R.id.txvCouponTypeName;
      TextView txvCouponTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponTypeName == null) {
        break missingId;
      }

      id = R.id.txvCouponUsage;
      TextView txvCouponUsage = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponUsage == null) {
        break missingId;
      }

      id = R.id.txvFrom;
      TextView txvFrom = ViewBindings.findChildViewById(rootView, id);
      if (txvFrom == null) {
        break missingId;
      }

      id = R.id.txvHasDeductAmount;
      TextView txvHasDeductAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvHasDeductAmount == null) {
        break missingId;
      }

      id = R.id.txvIsDeductMany;
      RoundTextView txvIsDeductMany = ViewBindings.findChildViewById(rootView, id);
      if (txvIsDeductMany == null) {
        break missingId;
      }

      id = R.id.txvMoneyAccount;
      TextView txvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.txvSend;
      RoundTextView txvSend = ViewBindings.findChildViewById(rootView, id);
      if (txvSend == null) {
        break missingId;
      }

      id = R.id.txvTodayOver;
      RoundTextView txvTodayOver = ViewBindings.findChildViewById(rootView, id);
      if (txvTodayOver == null) {
        break missingId;
      }

      id = R.id.txvValidTime;
      TextView txvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (txvValidTime == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast of rootView to FrameLayout happens
      // here, after the lookups, so a missing child is reported before a root of the wrong type
      // causes ClassCastException.
      return new ItemCouponUseAbleMyBinding((FrameLayout) rootView, bgImg, bgImgBottom, btnInfo,
          imvCouponPlusLogo, imvLimitArrow, lineCoupon, llClosed, llIsDeductMany, llLayout,
          llLayoutNo, multipleDeductViewPartingLine, rlCouponTypeTag, rlRootItem, txvAvailableAmount,
          txvCouponFlag, txvCouponLimit, txvCouponMode, txvCouponToUse, txvCouponTypeName,
          txvCouponUsage, txvFrom, txvHasDeductAmount, txvIsDeductMany, txvMoneyAccount, txvSend,
          txvTodayOver, txvValidTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a number; it throws if the id is not among these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
