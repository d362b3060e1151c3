/*
 * Binds the item_ewallet_trade_list layout, a RelativeLayout root with two ImageView and four
 * TextView children that are all required. inflate builds the layout and hands the root to bind.
 * bind looks the children up in field order and stops at the first absent id. Once all six are
 * found, bind casts the root and passes every view to the private constructor, so no partly filled
 * binding is ever returned.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemEwalletTradeListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; unlike some other bindings, the root is not also exposed as a
   * named field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so if this id is missing the remaining five children are never
   * checked.
   */
  @NonNull
  public final ImageView imvArrowRight;

  @NonNull
  public final ImageView imvTransType;

  @NonNull
  public final TextView txvTransMoney;

  @NonNull
  public final TextView txvTransTime;

  @NonNull
  public final TextView txvTransType;

  /**
   * Last lookup in bind; its check is reached only after the other five children were found.
   */
  @NonNull
  public final TextView txvWalletBalance;

  /**
   * Private, so only bind creates instances, passing views in the same order it finds them.
   */
  private ItemEwalletTradeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvArrowRight, @NonNull ImageView imvTransType,
      @NonNull TextView txvTransMoney, @NonNull TextView txvTransTime,
      @NonNull TextView txvTransType, @NonNull TextView txvWalletBalance) {
    this.rootView = rootView;
    this.imvArrowRight = imvArrowRight;
    this.imvTransType = imvTransType;
    this.txvTransMoney = txvTransMoney;
    this.txvTransTime = txvTransTime;
    this.txvTransType = txvTransType;
    this.txvWalletBalance = txvWalletBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEwalletTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEwalletTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_ewallet_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEwalletTradeListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.imvArrowRight;
      // The generic lookup is cast to ImageView at this assignment, so a view with this id of
      // another class throws ClassCastException here.
      ImageView imvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imvArrowRight == null) {
        break missingId;
      }

      id = R.id.imvTransType;
      ImageView imvTransType = ViewBindings.findChildViewById(rootView, id);
      if (imvTransType == null) {
        break missingId;
      }

      id = R.id.txvTransMoney;
      TextView txvTransMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvTransMoney == null) {
        break missingId;
      }

      id = R.id.txvTransTime;
      TextView txvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTransTime == null) {
        break missingId;
      }

      id = R.id.txvTransType;
      TextView txvTransType = ViewBindings.findChildViewById(rootView, id);
      if (txvTransType == null) {
        break missingId;
      }

      id = R.id.txvWalletBalance;
      TextView txvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvWalletBalance == null) {
        break missingId;
      }

      // The root cast happens only here, so a RelativeLayout mismatch surfaces after all six
      // children are confirmed present.
      return new ItemEwalletTradeListBinding((RelativeLayout) rootView, imvArrowRight, imvTransType,
          txvTransMoney, txvTransTime, txvTransType, txvWalletBalance);
    }
    // Names the first id not found. For example, if imvArrowRight and imvTransType are found but
    // txvTransMoney is not, the message names txvTransMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
