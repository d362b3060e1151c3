/*
 * Binds one card-order list row from item_card_order_list. The row offers cancel, delete and pay
 * buttons, a type image and six text fields for amounts, card details, quantity, status and time.
 * The rounded root is also published as llCarInfo, so that field needs no lookup. Both inflate
 * overloads delegate to bind, which checks each child in turn. Only a fully resolved set reaches
 * the private constructor, and a gap raises a NullPointerException naming the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemCardOrderListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final RoundTextView btnDelete;

  @NonNull
  public final RoundTextView btnPay;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final RoundLinearLayout llCarInfo;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvCardMoney;

  @NonNull
  public final TextView txvCardType;

  @NonNull
  public final TextView txvGoodsQuantity;

  @NonNull
  public final TextView txvStatus;

  @NonNull
  public final TextView txvTime;

  private ItemCardOrderListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnCancel, @NonNull RoundTextView btnDelete,
      @NonNull RoundTextView btnPay, @NonNull ImageView imgType,
      @NonNull RoundLinearLayout llCarInfo, @NonNull TextView txvActualAmount,
      @NonNull TextView txvCardMoney, @NonNull TextView txvCardType,
      @NonNull TextView txvGoodsQuantity, @NonNull TextView txvStatus, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnPay = btnPay;
    this.imgType = imgType;
    this.llCarInfo = llCarInfo;
    this.txvActualAmount = txvActualAmount;
    this.txvCardMoney = txvCardMoney;
    this.txvCardType = txvCardType;
    this.txvGoodsQuantity = txvGoodsQuantity;
    this.txvStatus = txvStatus;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent but not attaching lets the root take layout parameters suited to that
    // parent while the caller decides whether to add it.
    View root = inflater.inflate(R.layout.item_card_order_list, parent, false);
    if (attachToParent) {
      // Expects a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardOrderListBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Ten children are looked up, in the same order as the constructor's parameters minus
    // llCarInfo, and id is set before each, so the break leaves id at the first gap; e.g. if
    // btnPay is absent, btnCancel and btnDelete have been found, imgType onward is skipped and the
    // message names btnPay.
    missingId: {
      id = R.id.btnCancel;
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      RoundTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPay;
      RoundTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // llCarInfo is taken from the root instead of looked up, so id is not touched here and a
      // missing-view error can never name llCarInfo; the cast throws ClassCastException for any
      // other root type.
      RoundLinearLayout llCarInfo = (RoundLinearLayout) rootView;

      // Lookups resume after the root alias; a failure from here on reports one of the text
      // fields.
      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvCardMoney;
      TextView txvCardMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvCardMoney == null) {
        break missingId;
      }

      id = R.id.txvCardType;
      TextView txvCardType = ViewBindings.findChildViewById(rootView, id);
      if (txvCardType == null) {
        break missingId;
      }

      id = R.id.txvGoodsQuantity;
      TextView txvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as llCarInfo, so both refer
      // to the same view.
      return new ItemCardOrderListBinding((RoundLinearLayout) rootView, btnCancel, btnDelete, btnPay,
          imgType, llCarInfo, txvActualAmount, txvCardMoney, txvCardType, txvGoodsQuantity,
          txvStatus, txvTime);
    }
    // The failing id is turned into its resource name so the exception states which child of
    // item_card_order_list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
