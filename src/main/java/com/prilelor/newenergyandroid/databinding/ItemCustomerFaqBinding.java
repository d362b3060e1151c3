/*
 * Gives typed access to the two text views of the item_customer_faq layout under a LinearLayout
 * root. Both inflate overloads pass the inflated root to bind. bind looks up txvItem, then txvNo,
 * and throws with the resource name of whichever is missing first.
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

public final class ItemCustomerFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvItem;

  @NonNull
  public final TextView txvNo;

  private ItemCustomerFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView txvItem,
      @NonNull TextView txvNo) {
    this.rootView = rootView;
    this.txvItem = txvItem;
    this.txvNo = txvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller sets layout
    // parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerFaqBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      // Example: if txvItem is found but this lookup returns null, id holds R.id.txvNo, and the
      // code after the block builds the message from that name.
      id = R.id.txvNo;
      TextView txvNo = ViewBindings.findChildViewById(rootView, id);
      if (txvNo == null) {
        break missingId;
      }

      return new ItemCustomerFaqBinding((LinearLayout) rootView, txvItem, txvNo);
    }
    // getResourceName runs only on the failure path and throws its own exception if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
