/*
 * Gives typed access to twenty-two child views of the item_coupon_use_able layout plus its
 * FrameLayout root. Callers get an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or they call bind directly on a root they already have. bind
 * resolves every child by id in one pass and either returns a fully populated instance or throws,
 * so no field is null afterwards. All fields are final and are set only in the private
 * constructor.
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

public final class ItemCouponUseAbleBinding implements ViewBinding {
  /**
   * The FrameLayout root is kept private and exposed through getRoot, which is the view a caller
   * adds to a hierarchy. The public fields below are its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvChoiceInvoice;

  @NonNull
  public final ImageView imvCouponPlusLogo;

  /**
   * The declared type comes from the layout's view class, not from the name prefix. imvLimitArrow
   * is a TextView and txvCouponFlag below is an ImageView, so changing either view's tag in the
   * layout changes the type needed here and in bind.
   */
  @NonNull
  public final TextView imvLimitArrow;

  /**
   * Declared as plain View, so only View methods such as visibility and background are available
   * without a cast.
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
  public final RoundLinearLayout rlCouponTypeTag;

  @NonNull
  public final RelativeLayout rlRootItem;

  @NonNull
  public final TextView txvAvailableAmount;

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
   * Parameter order must match the argument order at the return in bind. Several neighbouring
   * parameters share a type, so swapping two TextViews here would still compile and bind the wrong
   * views.
   */
  private ItemCouponUseAbleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imvChoiceInvoice, @NonNull ImageView imvCouponPlusLogo,
      @NonNull TextView imvLimitArrow, @NonNull View lineCoupon,
      @NonNull RoundLinearLayout llClosed, @NonNull LinearLayout llIsDeductMany,
      @NonNull LinearLayout llLayout, @NonNull RoundLinearLayout rlCouponTypeTag,
      @NonNull RelativeLayout rlRootItem, @NonNull TextView txvAvailableAmount,
      @NonNull ImageView txvCouponFlag, @NonNull TextView txvCouponLimit,
      @NonNull TextView txvCouponMode, @NonNull RoundTextView txvCouponToUse,
      @NonNull TextView txvCouponTypeName, @NonNull TextView txvCouponUsage,
      @NonNull TextView txvFrom, @NonNull TextView txvHasDeductAmount,
      @NonNull RoundTextView txvIsDeductMany, @NonNull TextView txvMoneyAccount,
      @NonNull RoundTextView txvTodayOver, @NonNull TextView txvValidTime) {
    this.rootView = rootView;
    this.imvChoiceInvoice = imvChoiceInvoice;
    this.imvCouponPlusLogo = imvCouponPlusLogo;
    this.imvLimitArrow = imvLimitArrow;
    this.lineCoupon = lineCoupon;
    this.llClosed = llClosed;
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
  public static ItemCouponUseAbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means layout attributes on the XML root are not resolved against
    // any parent. Use the three-argument overload when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponUseAbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own FrameLayout instead of the parent,
    // which bind needs, while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_coupon_use_able, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponUseAbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching and leaves the block at the first miss, so
    // the failure message names the earliest missing view in this order. For example, if both
    // llClosed and txvFrom are absent, the block exits at llClosed and the message reports that
    // id.
    missingId: {
      id = R.id.imvChoiceInvoice;
      // findChildViewById is generic, so the assignment casts the found view to ImageView. A view
      // with this id but another class throws ClassCastException rather than reaching the null
      // check.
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
      // Any View subclass passes here because the target type is View itself.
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

      // Reached only after all twenty-two lookups succeed. The cast requires the inflated root to
      // be a FrameLayout.
      return new ItemCouponUseAbleBinding((FrameLayout) rootView, imvChoiceInvoice,
          imvCouponPlusLogo, imvLimitArrow, lineCoupon, llClosed, llIsDeductMany, llLayout,
          rlCouponTypeTag, rlRootItem, txvAvailableAmount, txvCouponFlag, txvCouponLimit,
          txvCouponMode, txvCouponToUse, txvCouponTypeName, txvCouponUsage, txvFrom,
          txvHasDeductAmount, txvIsDeductMany, txvMoneyAccount, txvTodayOver, txvValidTime);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name, so the
    // exception text is readable. For example, it ends in id/txvValidTime when that was the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
