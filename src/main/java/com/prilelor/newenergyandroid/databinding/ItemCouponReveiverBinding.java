/*
 * Binds the item_coupon_reveiver layout, whose root is a RoundLinearLayout, to one LinearLayout
 * and six TextViews. Either inflate overload feeds bind, which checks the seven IDs in a fixed
 * order and constructs the binding only when all of them are found. The first absent ID ends the
 * search and is named in a NullPointerException. getRoot returns the RoundLinearLayout type
 * itself, so callers get it without a cast.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemCouponReveiverBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout linCouponLeft;

  @NonNull
  public final TextView txvCouponContition;

  @NonNull
  public final TextView txvCouponMode;

  @NonNull
  public final TextView txvCouponType;

  @NonNull
  public final TextView txvMoneyAccount;

  @NonNull
  public final TextView txvMoneyUnit;

  @NonNull
  public final TextView txvValidTime;

  private ItemCouponReveiverBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout linCouponLeft, @NonNull TextView txvCouponContition,
      @NonNull TextView txvCouponMode, @NonNull TextView txvCouponType,
      @NonNull TextView txvMoneyAccount, @NonNull TextView txvMoneyUnit,
      @NonNull TextView txvValidTime) {
    this.rootView = rootView;
    this.linCouponLeft = linCouponLeft;
    this.txvCouponContition = txvCouponContition;
    this.txvCouponMode = txvCouponMode;
    this.txvCouponType = txvCouponType;
    this.txvMoneyAccount = txvMoneyAccount;
    this.txvMoneyUnit = txvMoneyUnit;
    this.txvValidTime = txvValidTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponReveiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponReveiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters. Attachment happens
    // just below when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_reveiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponReveiverBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. If linCouponLeft is present and txvCouponContition is
    // absent, id is left as R.id.txvCouponContition and the five later lookups never run.
    missingId: {
      id = R.id.linCouponLeft;
      LinearLayout linCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (linCouponLeft == null) {
        break missingId;
      }

      id = R.id.txvCouponContition;
      TextView txvCouponContition = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponContition == null) {
        break missingId;
      }

      id = R.id.txvCouponMode;
      TextView txvCouponMode = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponMode == null) {
        break missingId;
      }

      id = R.id.txvCouponType;
      TextView txvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponType == null) {
        break missingId;
      }

      id = R.id.txvMoneyAccount;
      TextView txvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.txvMoneyUnit;
      TextView txvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.txvValidTime;
      TextView txvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (txvValidTime == null) {
        break missingId;
      }

      // The cast comes after all seven lookups succeed. A root that is not a RoundLinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ItemCouponReveiverBinding((RoundLinearLayout) rootView, linCouponLeft,
          txvCouponContition, txvCouponMode, txvCouponType, txvMoneyAccount, txvMoneyUnit,
          txvValidTime);
    }
    // getResourceName gives the package:type/entry form, so a missing txvValidTime yields a
    // message ending in :id/txvValidTime after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
