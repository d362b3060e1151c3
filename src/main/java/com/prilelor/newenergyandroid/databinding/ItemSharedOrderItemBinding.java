/*
 * Wraps the item_shared_order_item layout, a RoundRelativeLayout root with a price and a time
 * TextView, in a holder with final references to both texts. Callers may inflate a fresh tree,
 * optionally attaching it to a parent, or pass an existing root to bind. The inflate path also
 * ends in bind, so the same lookup and checks apply either way.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemSharedOrderItemBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvTime;

  private ItemSharedOrderItemBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView txvPrice, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.txvPrice = txvPrice;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shared_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedOrderItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Lookup runs in this order. If txvPrice is absent, id still holds R.id.txvPrice at the
      // break, the message ends with its resource name in package:id/txvPrice form, and txvTime is
      // never searched.
      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      return new ItemSharedOrderItemBinding((RoundRelativeLayout) rootView, txvPrice, txvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
