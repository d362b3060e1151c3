/*
 * Binds the item_month_select layout's views to typed fields. The inflate overloads build the tree
 * and pass its root to bind. bind looks up five children by id and stops at, and names, the first
 * one that is absent; otherwise it hands them with the root to the private constructor. The llItem
 * field is not looked up: it is the root view itself cast to RoundLinearLayout, so llItem and
 * getRoot() return the same object.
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

public final class ItemMonthSelectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imvItem;

  /**
   * Same object as rootView, set from the root in bind rather than found as a child.
   */
  @NonNull
  public final RoundLinearLayout llItem;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvActualAmountTag;

  @NonNull
  public final TextView txvItem;

  @NonNull
  public final TextView txvTag;

  private ItemMonthSelectBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imvItem,
      @NonNull RoundLinearLayout llItem, @NonNull TextView txvActualAmount,
      @NonNull TextView txvActualAmountTag, @NonNull TextView txvItem, @NonNull TextView txvTag) {
    this.rootView = rootView;
    this.imvItem = imvItem;
    this.llItem = llItem;
    this.txvActualAmount = txvActualAmount;
    this.txvActualAmountTag = txvActualAmountTag;
    this.txvItem = txvItem;
    this.txvTag = txvTag;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment is done by the addView below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_month_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RoundLinearLayout containing all five looked-up ids. A missing imvItem is
   * reported before the root's type is checked, while a wrong root type fails at the llItem cast
   * before the remaining lookups run.
   */
  @NonNull
  public static ItemMonthSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imvItem;
      ImageView imvItem = ViewBindings.findChildViewById(rootView, id);
      if (imvItem == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById only searches the root's
      // descendants and would never return the root.
      RoundLinearLayout llItem = (RoundLinearLayout) rootView;

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvActualAmountTag;
      TextView txvActualAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmountTag == null) {
        break missingId;
      }

      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      id = R.id.txvTag;
      TextView txvTag = ViewBindings.findChildViewById(rootView, id);
      if (txvTag == null) {
        break missingId;
      }

      return new ItemMonthSelectBinding((RoundLinearLayout) rootView, imvItem, llItem,
          txvActualAmount, txvActualAmountTag, txvItem, txvTag);
    }
    // Only a break gets here, with id naming the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
