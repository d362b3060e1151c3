/*
 * Binds the item_share_date_select layout, whose root is a RoundRelativeLayout holding a
 * LinearLayout and five TextViews. inflate builds the tree and hands it to bind. bind looks up
 * each child by id, and reuses the root itself as rootItem instead of searching for it. The result
 * is that getRoot() and rootItem are the same object, while the other six fields point to distinct
 * children.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemShareDateSelectBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Despite its name this field is typed as a TextView, and the lookup in bind requires that type.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llOldPrice;

  /**
   * Holds the same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RoundRelativeLayout rootItem;

  @NonNull
  public final TextView txvItem;

  @NonNull
  public final TextView txvOldPrice;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvSinglePrice;

  private ItemShareDateSelectBinding(@NonNull RoundRelativeLayout rootView, @NonNull TextView line,
      @NonNull LinearLayout llOldPrice, @NonNull RoundRelativeLayout rootItem,
      @NonNull TextView txvItem, @NonNull TextView txvOldPrice, @NonNull TextView txvPrice,
      @NonNull TextView txvSinglePrice) {
    this.rootView = rootView;
    this.line = line;
    this.llOldPrice = llOldPrice;
    this.rootItem = rootItem;
    this.txvItem = txvItem;
    this.txvOldPrice = txvOldPrice;
    this.txvPrice = txvPrice;
    this.txvSinglePrice = txvSinglePrice;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps addView as the single attachment point, used only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDateSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is line, llOldPrice, txvItem, txvOldPrice, txvPrice, txvSinglePrice. If
    // txvOldPrice and txvPrice are both absent, the message names txvOldPrice.
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llOldPrice;
      LinearLayout llOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOldPrice == null) {
        break missingId;
      }

      // rootItem is taken directly from rootView rather than searched for, so it can never cause
      // the missing-id exception. A root that is not a RoundRelativeLayout throws
      // ClassCastException here, before the remaining four lookups.
      RoundRelativeLayout rootItem = (RoundRelativeLayout) rootView;

      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      id = R.id.txvOldPrice;
      TextView txvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOldPrice == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvSinglePrice;
      TextView txvSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvSinglePrice == null) {
        break missingId;
      }

      // The repeated cast cannot fail at this point, because the same cast already succeeded when
      // rootItem was assigned.
      return new ItemShareDateSelectBinding((RoundRelativeLayout) rootView, line, llOldPrice,
          rootItem, txvItem, txvOldPrice, txvPrice, txvSinglePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
