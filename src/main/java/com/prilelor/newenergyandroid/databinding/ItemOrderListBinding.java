/*
 * Holds direct references to the 25 child views of the item_order_list layout and to its
 * RoundLinearLayout root, so code that fills an order row can reach each widget without repeated
 * ID lookups. Either inflate overload builds the view tree and hands its root to bind, which can
 * also be called alone on a tree inflated elsewhere. bind resolves the children in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming that ID, so a
 * returned binding has every field set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot. The private constructor makes bind the only way to obtain an instance.
 */
public final class ItemOrderListBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RoundLinearLayout; if the layout's
   * root is any other type, that cast in bind throws ClassCastException.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor, and is never null in a
   * constructed binding, because bind throws before construction when any lookup returns null.
   */
  @NonNull
  public final ImageView imvGuns;

  @NonNull
  public final ImageView imvOrderType;

  @NonNull
  public final ImageView imvParking;

  @NonNull
  public final ImageView imvTest;

  @NonNull
  public final ImageView imvXin;

  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView txvLabTitle1;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderAmountTitle;

  /**
   * A RoundTextView field like this one needs the layout's view with that ID to be a RoundTextView
   * or a subclass; otherwise the assignment from the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView txvOrderCancel;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final RoundTextView txvOrderDel;

  @NonNull
  public final TextView txvOrderDiscountAmount;

  @NonNull
  public final RoundTextView txvOrderEv;

  @NonNull
  public final RoundTextView txvOrderPay;

  @NonNull
  public final RoundTextView txvOrderRefund;

  @NonNull
  public final RoundTextView txvOrderSettle;

  @NonNull
  public final TextView txvOrderStatus;

  @NonNull
  public final TextView txvOrderTime;

  @NonNull
  public final TextView txvOrderType;

  @NonNull
  public final RoundTextView txvReturnStatus;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationTitle;

  @NonNull
  public final TextView txvTime;

  /**
   * Stores each argument as given and checks nothing, relying on bind to have verified every view
   * first.
   */
  private ItemOrderListBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imvGuns,
      @NonNull ImageView imvOrderType, @NonNull ImageView imvParking, @NonNull ImageView imvTest,
      @NonNull ImageView imvXin, @NonNull LinearLayout llOrderAmount, @NonNull LinearLayout llTime,
      @NonNull TextView txvLabTitle1, @NonNull TextView txvOrderAmount,
      @NonNull TextView txvOrderAmountTitle, @NonNull RoundTextView txvOrderCancel,
      @NonNull TextView txvOrderCode, @NonNull RoundTextView txvOrderDel,
      @NonNull TextView txvOrderDiscountAmount, @NonNull RoundTextView txvOrderEv,
      @NonNull RoundTextView txvOrderPay, @NonNull RoundTextView txvOrderRefund,
      @NonNull RoundTextView txvOrderSettle, @NonNull TextView txvOrderStatus,
      @NonNull TextView txvOrderTime, @NonNull TextView txvOrderType,
      @NonNull RoundTextView txvReturnStatus, @NonNull TextView txvStationName,
      @NonNull TextView txvStationTitle, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.imvGuns = imvGuns;
    this.imvOrderType = imvOrderType;
    this.imvParking = imvParking;
    this.imvTest = imvTest;
    this.imvXin = imvXin;
    this.llOrderAmount = llOrderAmount;
    this.llTime = llTime;
    this.txvLabTitle1 = txvLabTitle1;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderAmountTitle = txvOrderAmountTitle;
    this.txvOrderCancel = txvOrderCancel;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderDel = txvOrderDel;
    this.txvOrderDiscountAmount = txvOrderDiscountAmount;
    this.txvOrderEv = txvOrderEv;
    this.txvOrderPay = txvOrderPay;
    this.txvOrderRefund = txvOrderRefund;
    this.txvOrderSettle = txvOrderSettle;
    this.txvOrderStatus = txvOrderStatus;
    this.txvOrderTime = txvOrderTime;
    this.txvOrderType = txvOrderType;
    this.txvReturnStatus = txvReturnStatus;
    this.txvStationName = txvStationName;
    this.txvStationTitle = txvStationTitle;
    this.txvTime = txvTime;
  }

  /**
   * Returns RoundLinearLayout rather than View as a covariant override, so callers can use the
   * root's own type without casting.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to build layout params, so the
   * layout_* attributes on the root element are not applied.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater still uses parent to build the root's
    // layout params but returns the root itself rather than parent; the attach happens explicitly
    // below.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from item_order_list and neither inflates nor attaches
   * anything.
   */
  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before every lookup, so when a break leaves this block, id holds the ID of
    // the view that was not found; the only other exit is the return, so code after the block runs
    // only for a missing view.
    missingId: {
      id = R.id.imvGuns;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches.
      ImageView imvGuns = ViewBindings.findChildViewById(rootView, id);
      if (imvGuns == null) {
        break missingId;
      }

      id = R.id.imvOrderType;
      ImageView imvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imvOrderType == null) {
        break missingId;
      }

      // Example: if imvGuns and imvOrderType are found but imvParking is not, the break here
      // leaves id equal to R.id.imvParking, and that name appears in the exception even if later
      // views are also absent.
      id = R.id.imvParking;
      ImageView imvParking = ViewBindings.findChildViewById(rootView, id);
      if (imvParking == null) {
        break missingId;
      }

      id = R.id.imvTest;
      ImageView imvTest = ViewBindings.findChildViewById(rootView, id);
      if (imvTest == null) {
        break missingId;
      }

      id = R.id.imvXin;
      ImageView imvXin = ViewBindings.findChildViewById(rootView, id);
      if (imvXin == null) {
        break missingId;
      }

      id = R.id.llOrderAmount;
      LinearLayout llOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAmount == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.txvLabTitle1;
      TextView txvLabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txvLabTitle1 == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderAmountTitle;
      TextView txvOrderAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmountTitle == null) {
        break missingId;
      }

      id = R.id.txvOrderCancel;
      RoundTextView txvOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCancel == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderDel;
      RoundTextView txvOrderDel = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderDel == null) {
        break missingId;
      }

      id = R.id.txvOrderDiscountAmount;
      TextView txvOrderDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderDiscountAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderEv;
      RoundTextView txvOrderEv = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderEv == null) {
        break missingId;
      }

      id = R.id.txvOrderPay;
      RoundTextView txvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderPay == null) {
        break missingId;
      }

      id = R.id.txvOrderRefund;
      RoundTextView txvOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderRefund == null) {
        break missingId;
      }

      id = R.id.txvOrderSettle;
      RoundTextView txvOrderSettle = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderSettle == null) {
        break missingId;
      }

      id = R.id.txvOrderStatus;
      TextView txvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStatus == null) {
        break missingId;
      }

      id = R.id.txvOrderTime;
      TextView txvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTime == null) {
        break missingId;
      }

      id = R.id.txvOrderType;
      TextView txvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderType == null) {
        break missingId;
      }

      id = R.id.txvReturnStatus;
      RoundTextView txvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvReturnStatus == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationTitle;
      TextView txvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationTitle == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a RoundLinearLayout; the children are
      // passed in the constructor's parameter order.
      return new ItemOrderListBinding((RoundLinearLayout) rootView, imvGuns, imvOrderType,
          imvParking, imvTest, imvXin, llOrderAmount, llTime, txvLabTitle1, txvOrderAmount,
          txvOrderAmountTitle, txvOrderCancel, txvOrderCode, txvOrderDel, txvOrderDiscountAmount,
          txvOrderEv, txvOrderPay, txvOrderRefund, txvOrderSettle, txvOrderStatus, txvOrderTime,
          txvOrderType, txvReturnStatus, txvStationName, txvStationTitle, txvTime);
    }
    // The resource name makes the message readable, for example
    // "com.prilelor.newenergyandroid:id/txvTime" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
