/*
 * Gives typed access to the item_meow_trade_list layout, a RelativeLayout holding an ImageView, a
 * plain View and three TextViews, all required. The inflate overloads create the tree and pass it
 * to bind. bind resolves the five children one after another, stops at the first absent one and
 * reports its id. Otherwise it builds a binding with every field non-null.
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

public final class ItemMeowTradeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvTransType;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView txvTransMoney;

  @NonNull
  public final TextView txvTransTime;

  @NonNull
  public final TextView txvTransType;

  /**
   * Private; the five children arrive from bind already checked, so the fields never hold null.
   */
  private ItemMeowTradeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvTransType, @NonNull View lineView, @NonNull TextView txvTransMoney,
      @NonNull TextView txvTransTime, @NonNull TextView txvTransType) {
    this.rootView = rootView;
    this.imvTransType = imvTransType;
    this.lineView = lineView;
    this.txvTransMoney = txvTransMoney;
    this.txvTransTime = txvTransTime;
    this.txvTransType = txvTransType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeowTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means parent is only
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_meow_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowTradeListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before every lookup, so when imvTransType and lineView are found but
      // txvTransMoney is not, the break carries txvTransMoney's id and the last two lookups are
      // skipped.
      id = R.id.imvTransType;
      ImageView imvTransType = ViewBindings.findChildViewById(rootView, id);
      if (imvTransType == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The result is used as plain View, so unlike the typed lookups this one cannot fail with a
      // ClassCastException.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      // The root cast happens only after all five children are found, and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemMeowTradeListBinding((RelativeLayout) rootView, imvTransType, lineView,
          txvTransMoney, txvTransTime, txvTransType);
    }
    // Reached only through a break; the message names the resource of the first child found
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
