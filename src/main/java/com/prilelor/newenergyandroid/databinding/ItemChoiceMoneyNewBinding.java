/*
 * Binds the newer recharge-amount item from R.layout.item_choice_money_new, rooted at a plain
 * RelativeLayout. Unlike the other money item, all three children, rlMoney included, are searched
 * for by id below the root, so none of them is the root itself. inflate builds the tree, and bind
 * checks each child in field order before constructing the binding.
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

public final class ItemChoiceMoneyNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView body;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final TextView txvRechargeMoney;

  private ItemChoiceMoneyNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView body,
      @NonNull RelativeLayout rlMoney, @NonNull TextView txvRechargeMoney) {
    this.rootView = rootView;
    this.body = body;
    this.rlMoney = rlMoney;
    this.txvRechargeMoney = txvRechargeMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_choice_money_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceMoneyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.body;
      ImageView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.rlMoney;
      // Searched beneath the root, so a layout whose root element itself carries this id would not
      // satisfy the lookup, and binding would fail here.
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.txvRechargeMoney;
      TextView txvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeMoney == null) {
        break missingId;
      }

      return new ItemChoiceMoneyNewBinding((RelativeLayout) rootView, body, rlMoney,
          txvRechargeMoney);
    }
    // Example: with body and rlMoney present but txvRechargeMoney absent, id equals
    // R.id.txvRechargeMoney here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
