/*
 * Binds the views of the item_choice_re_money_recharge_card layout to typed final fields, so
 * callers reach them without repeated id lookups. Both inflate overloads inflate the layout and
 * end in bind, and bind can also take a root that was inflated elsewhere. bind looks up eleven
 * child ids in a fixed order and throws at the first one it cannot find, naming that id. When all
 * are found, it builds the binding through the private constructor. The RoundRelativeLayout root
 * is exposed both by getRoot and by the rlMoney field, which hold the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemChoiceReMoneyRechargeCardBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout btnCoupons;

  @NonNull
  public final TextView imvHot;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * bind does not look this one up as a child; it assigns the root view itself, so changes through
   * rlMoney affect the same view getRoot returns.
   */
  @NonNull
  public final RoundRelativeLayout rlMoney;

  @NonNull
  public final TextView txvCoupons;

  @NonNull
  public final TextView txvLab;

  @NonNull
  public final TextView txvMoney;

  @NonNull
  public final TextView txvUnit;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ItemChoiceReMoneyRechargeCardBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView bgView, @NonNull RelativeLayout body, @NonNull RelativeLayout btnCoupons,
      @NonNull TextView imvHot, @NonNull RelativeLayout llLayout, @NonNull LinearLayout llMoney,
      @NonNull RelativeLayout rlLayout, @NonNull RoundRelativeLayout rlMoney,
      @NonNull TextView txvCoupons, @NonNull TextView txvLab, @NonNull TextView txvMoney,
      @NonNull TextView txvUnit) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.body = body;
    this.btnCoupons = btnCoupons;
    this.imvHot = imvHot;
    this.llLayout = llLayout;
    this.llMoney = llMoney;
    this.rlLayout = rlLayout;
    this.rlMoney = rlMoney;
    this.txvCoupons = txvCoupons;
    this.txvLab = txvLab;
    this.txvMoney = txvMoney;
    this.txvUnit = txvUnit;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceReMoneyRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root tag are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceReMoneyRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached: passing true would make LayoutInflater return the parent, and
    // bind would then search the wrong view. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_choice_re_money_recharge_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceReMoneyRechargeCardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the first view in this
    // order that was missing, and the later ids are never looked up.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnCoupons;
      RelativeLayout btnCoupons = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupons == null) {
        break missingId;
      }

      id = R.id.imvHot;
      // The field is typed as TextView, so the view at this id must be a TextView, or the
      // assignment throws ClassCastException instead of reaching the missing-view branch.
      TextView imvHot = ViewBindings.findChildViewById(rootView, id);
      if (imvHot == null) {
        break missingId;
      }

      id = R.id.llLayout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of any other type throws ClassCastException here, before
      // the remaining four lookups run.
      RoundRelativeLayout rlMoney = (RoundRelativeLayout) rootView;

      id = R.id.txvCoupons;
      TextView txvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txvCoupons == null) {
        break missingId;
      }

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvUnit;
      TextView txvUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvUnit == null) {
        break missingId;
      }

      return new ItemChoiceReMoneyRechargeCardBinding((RoundRelativeLayout) rootView, bgView, body,
          btnCoupons, imvHot, llLayout, llMoney, rlLayout, rlMoney, txvCoupons, txvLab, txvMoney,
          txvUnit);
    }
    // Turns the integer id into its full resource name, so the message says which view is absent
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
