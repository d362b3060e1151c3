/*
 * Holds typed references to the twenty-one named children of the item_dis_order_list layout, plus
 * its RoundLinearLayout root. inflate builds that layout and hands the root to bind. bind looks
 * the children up one by one in a fixed order and stops at the first id that is absent. Only after
 * every lookup succeeds does bind cast the root and pass all views to the private constructor. A
 * binding therefore exists only when the layout supplies each view with a compatible class.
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

public final class ItemDisOrderListBinding implements ViewBinding {
  /**
   * Not exposed as a named field; callers reach it only through getRoot.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Looked up first in bind, so if this id is absent no other child is checked and the exception
   * names this one.
   */
  @NonNull
  public final ImageView imvOrderType;

  @NonNull
  public final ImageView imvParking;

  @NonNull
  public final ImageView imvTest;

  /**
   * Declared as a plain LinearLayout. The view with this id must be a LinearLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final TextView txvLabTitle1;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderAmountTitle;

  /**
   * This and the other six RoundTextView fields require the layout to use that widget class at
   * their ids. A plain TextView there would fail the cast inserted at the assignment in bind.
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

  /**
   * Last id looked up in bind; reaching its check means the other twenty children were all found.
   */
  @NonNull
  public final TextView txvStationTitle;

  /**
   * Private, so instances come only from bind, with the arguments in the same order as the lookups
   * there.
   */
  private ItemDisOrderListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imvOrderType, @NonNull ImageView imvParking, @NonNull ImageView imvTest,
      @NonNull LinearLayout llOrderAmount, @NonNull TextView txvLabTitle1,
      @NonNull TextView txvOrderAmount, @NonNull TextView txvOrderAmountTitle,
      @NonNull RoundTextView txvOrderCancel, @NonNull TextView txvOrderCode,
      @NonNull RoundTextView txvOrderDel, @NonNull TextView txvOrderDiscountAmount,
      @NonNull RoundTextView txvOrderEv, @NonNull RoundTextView txvOrderPay,
      @NonNull RoundTextView txvOrderRefund, @NonNull RoundTextView txvOrderSettle,
      @NonNull TextView txvOrderStatus, @NonNull TextView txvOrderTime,
      @NonNull TextView txvOrderType, @NonNull RoundTextView txvReturnStatus,
      @NonNull TextView txvStationName, @NonNull TextView txvStationTitle) {
    this.rootView = rootView;
    this.imvOrderType = imvOrderType;
    this.imvParking = imvParking;
    this.imvTest = imvTest;
    this.llOrderAmount = llOrderAmount;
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
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then attaches with addView. In that
    // case a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dis_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisOrderListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to the declared type happens at each assignment.
      // A view with the right id but the wrong class throws ClassCastException there, not the
      // missing-id exception.
      id = R.id.imvOrderType;
      ImageView imvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imvOrderType == null) {
        break missingId;
      }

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

      id = R.id.llOrderAmount;
      LinearLayout llOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAmount == null) {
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

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // before a root of the wrong class is detected.
      return new ItemDisOrderListBinding((RoundLinearLayout) rootView, imvOrderType, imvParking,
          imvTest, llOrderAmount, txvLabTitle1, txvOrderAmount, txvOrderAmountTitle,
          txvOrderCancel, txvOrderCode, txvOrderDel, txvOrderDiscountAmount, txvOrderEv, txvOrderPay,
          txvOrderRefund, txvOrderSettle, txvOrderStatus, txvOrderTime, txvOrderType,
          txvReturnStatus, txvStationName, txvStationTitle);
    }
    // id still holds the id that failed. For example, if the first nine children are found and
    // txvOrderDel is absent, the message names txvOrderDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
