/*
 * Binds the recharge-amount choice item laid out in R.layout.item_choice_money, whose root is a
 * RoundRelativeLayout. inflate creates the tree, then bind looks up the image and amount text
 * under the root and hands them, together with the root, to the private constructor. A missing
 * child ends in a NullPointerException naming its id.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemChoiceMoneyBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final RoundRelativeLayout rlMoney;

  @NonNull
  public final TextView txvRechargeMoney;

  private ItemChoiceMoneyBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView imvSelect, @NonNull RoundRelativeLayout rlMoney,
      @NonNull TextView txvRechargeMoney) {
    this.rootView = rootView;
    this.imvSelect = imvSelect;
    this.rlMoney = rlMoney;
    this.txvRechargeMoney = txvRechargeMoney;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_money, parent, false);
    // With attachToParent true, parent must be non-null, as it is used directly for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imvSelect;
      ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      // rlMoney is the root itself, cast rather than looked up, so it needs no id bookkeeping and
      // is the same object getRoot returns; a root of another type throws ClassCastException here,
      // after imvSelect was already found.
      RoundRelativeLayout rlMoney = (RoundRelativeLayout) rootView;

      id = R.id.txvRechargeMoney;
      TextView txvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeMoney == null) {
        break missingId;
      }

      return new ItemChoiceMoneyBinding((RoundRelativeLayout) rootView, imvSelect, rlMoney,
          txvRechargeMoney);
    }
    // id holds whichever of imvSelect or txvRechargeMoney was checked last, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
