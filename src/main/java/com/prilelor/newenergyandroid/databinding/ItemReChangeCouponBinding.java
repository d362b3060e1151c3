/*
 * Wraps one inflated coupon item layout whose root is a RelativeLayout and exposes typed
 * references to its children. The inflate methods create the view tree and pass its root to bind,
 * and bind can also be called on an existing root. bind resolves the children by id and either
 * throws on the first absent one or builds the binding, so every field is non-null once an
 * instance exists. itemLayout is the one field that is not looked up: it is the root itself, so it
 * and getRoot() return the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemReChangeCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnEx;

  /**
   * Same object as rootView, so changes made through either affect the single root view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Declared as a plain View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final TextView txvAucThresholdAmount;

  @NonNull
  public final TextView txvEx;

  @NonNull
  public final TextView txvLimit;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvNum;

  @NonNull
  public final RoundTextView txvTime;

  @NonNull
  public final TextView txvType1;

  @NonNull
  public final TextView txvType2;

  @NonNull
  public final TextView txvValue;

  /**
   * Private; bind is the only caller, and it passes the same reference for rootView and
   * itemLayout.
   */
  private ItemReChangeCouponBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnEx,
      @NonNull RelativeLayout itemLayout, @NonNull View line, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlNum, @NonNull TextView txvAucThresholdAmount,
      @NonNull TextView txvEx, @NonNull TextView txvLimit, @NonNull TextView txvName,
      @NonNull TextView txvNum, @NonNull RoundTextView txvTime, @NonNull TextView txvType1,
      @NonNull TextView txvType2, @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.btnEx = btnEx;
    this.itemLayout = itemLayout;
    this.line = line;
    this.rlLayout = rlLayout;
    this.rlNum = rlNum;
    this.txvAucThresholdAmount = txvAucThresholdAmount;
    this.txvEx = txvEx;
    this.txvLimit = txvLimit;
    this.txvName = txvName;
    this.txvNum = txvNum;
    this.txvTime = txvTime;
    this.txvType1 = txvType1;
    this.txvType2 = txvType2;
    this.txvValue = txvValue;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReChangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReChangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root and not the parent; a
    // given parent still supplies layout params of its own type.
    View root = inflater.inflate(R.layout.item_re_change_coupon, parent, false);
    // Adding the root by hand keeps bind working on the item root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReChangeCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup sets id first, so a break exits with the failing id. For example, if btnEx and
    // line are found but rlLayout is not, id equals R.id.rlLayout when the break runs.
    missingId: {
      id = R.id.btnEx;
      LinearLayout btnEx = ViewBindings.findChildViewById(rootView, id);
      if (btnEx == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining children are searched.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rlNum;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.txvAucThresholdAmount;
      TextView txvAucThresholdAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvAucThresholdAmount == null) {
        break missingId;
      }

      id = R.id.txvEx;
      TextView txvEx = ViewBindings.findChildViewById(rootView, id);
      if (txvEx == null) {
        break missingId;
      }

      id = R.id.txvLimit;
      TextView txvLimit = ViewBindings.findChildViewById(rootView, id);
      if (txvLimit == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txvNum;
      TextView txvNum = ViewBindings.findChildViewById(rootView, id);
      if (txvNum == null) {
        break missingId;
      }

      id = R.id.txvTime;
      RoundTextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvType1;
      TextView txvType1 = ViewBindings.findChildViewById(rootView, id);
      if (txvType1 == null) {
        break missingId;
      }

      id = R.id.txvType2;
      TextView txvType2 = ViewBindings.findChildViewById(rootView, id);
      if (txvType2 == null) {
        break missingId;
      }

      id = R.id.txvValue;
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast already succeeded for
      // itemLayout.
      return new ItemReChangeCouponBinding((RelativeLayout) rootView, btnEx, itemLayout, line,
          rlLayout, rlNum, txvAucThresholdAmount, txvEx, txvLimit, txvName, txvNum, txvTime,
          txvType1, txvType2, txvValue);
    }
    // getResourceName gives the failing id as package:id/name, so the message names the absent
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
