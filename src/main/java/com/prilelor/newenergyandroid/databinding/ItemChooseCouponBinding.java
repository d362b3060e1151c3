/*
 * Holds typed references to the twenty-two child views of the item_choose_coupon layout, whose
 * root is a FrameLayout, so code that fills a coupon row reads fields instead of calling
 * findViewById. Both inflate overloads inflate the layout and hand its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves the children one at a time, in the
 * order the constructor takes them. The first id it cannot find ends the lookups with a
 * NullPointerException naming that id. A binding therefore exists only when all twenty-two views
 * were found, which is what lets every field be final and non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemChooseCouponBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnSelected;

  @NonNull
  public final ImageView imvChoiceInvoice;

  @NonNull
  public final ImageView imvCouponPlusLogo;

  /**
   * Typed as TextView, not ImageView, so code that sets this view must treat it as text.
   */
  @NonNull
  public final TextView imvLimitArrow;

  /**
   * Plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View lineCoupon;

  @NonNull
  public final LinearLayout llIsDeductMany;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RoundLinearLayout rlCouponTypeTag;

  @NonNull
  public final RelativeLayout rlRootItem;

  @NonNull
  public final TextView txvAvailableAmount;

  /**
   * An ImageView, even though the txv prefix is shared with the text fields.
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
  public final RoundTextView txvTodayOver;

  @NonNull
  public final TextView txvValidTime;

  /**
   * Arguments arrive in the order bind finds them. Each must already be non-null, and only bind
   * checks that, so the constructor is private.
   */
  private ItemChooseCouponBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnSelected, @NonNull ImageView imvChoiceInvoice,
      @NonNull ImageView imvCouponPlusLogo, @NonNull TextView imvLimitArrow,
      @NonNull View lineCoupon, @NonNull LinearLayout llIsDeductMany,
      @NonNull LinearLayout llLayout, @NonNull RoundLinearLayout rlCouponTypeTag,
      @NonNull RelativeLayout rlRootItem, @NonNull TextView txvAvailableAmount,
      @NonNull ImageView txvCouponFlag, @NonNull TextView txvCouponLimit,
      @NonNull TextView txvCouponMode, @NonNull RoundTextView txvCouponToUse,
      @NonNull TextView txvCouponTypeName, @NonNull TextView txvCouponUsage,
      @NonNull TextView txvFrom, @NonNull TextView txvHasDeductAmount,
      @NonNull RoundTextView txvIsDeductMany, @NonNull TextView txvMoneyAccount,
      @NonNull RoundTextView txvTodayOver, @NonNull TextView txvValidTime) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.imvChoiceInvoice = imvChoiceInvoice;
    this.imvCouponPlusLogo = imvCouponPlusLogo;
    this.imvLimitArrow = imvLimitArrow;
    this.lineCoupon = lineCoupon;
    this.llIsDeductMany = llIsDeductMany;
    this.llLayout = llLayout;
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
    this.txvTodayOver = txvTodayOver;
    this.txvValidTime = txvValidTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so LayoutInflater drops
    // the root's layout_ attributes for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when the caller asks to attach: with true, LayoutInflater would
    // return the parent instead of the new root, and bind would search the wrong view. Attaching
    // is done by addView below, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_choose_coupon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCouponBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is updated before every lookup, so after a break it names the first view in this order
    // that was not found. Views after it are not checked, so only one missing id is reported per
    // call.
    missingId: {
      id = R.id.btnSelected;
      RelativeLayout btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.imvChoiceInvoice;
      // findChildViewById returns whatever type the assignment expects. If the layout puts another
      // widget class at this id, the assignment throws ClassCastException rather than reaching the
      // missing-view branch.
      ImageView imvChoiceInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceInvoice == null) {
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

      id = R.id.rlCouponTypeTag;
      RoundLinearLayout rlCouponTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponTypeTag == null) {
        break missingId;
      }

      id = R.id.rlRootItem;
      RelativeLayout rlRootItem = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast without a check. A layout whose root is not a FrameLayout fails here with
      // ClassCastException, and only after all twenty-two child lookups have succeeded.
      return new ItemChooseCouponBinding((FrameLayout) rootView, btnSelected, imvChoiceInvoice,
          imvCouponPlusLogo, imvLimitArrow, lineCoupon, llIsDeductMany, llLayout, rlCouponTypeTag,
          rlRootItem, txvAvailableAmount, txvCouponFlag, txvCouponLimit, txvCouponMode,
          txvCouponToUse, txvCouponTypeName, txvCouponUsage, txvFrom, txvHasDeductAmount,
          txvIsDeductMany, txvMoneyAccount, txvTodayOver, txvValidTime);
    }
    // Reached only through a break. The integer id is turned into its full resource name, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
