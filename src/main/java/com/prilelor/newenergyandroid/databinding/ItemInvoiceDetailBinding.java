/*
 * Holds direct references to the four TextViews of the item_invoice_detail layout, whose root is a
 * LinearLayout. Either inflate overload creates the layout and hands its root to bind, which finds
 * each child by id in a fixed order and builds the instance; bind can also be called alone on a
 * view inflated elsewhere. Fields are final and set once, and a missing child makes bind throw
 * instead of returning a partial binding.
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

public final class ItemInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvProductAmount;

  @NonNull
  public final TextView txvProductName;

  @NonNull
  public final TextView txvTaxAmount;

  @NonNull
  public final TextView txvTaxRate;

  private ItemInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvProductAmount, @NonNull TextView txvProductName,
      @NonNull TextView txvTaxAmount, @NonNull TextView txvTaxRate) {
    this.rootView = rootView;
    this.txvProductAmount = txvProductAmount;
    this.txvProductName = txvProductName;
    this.txvTaxAmount = txvTaxAmount;
    this.txvTaxRate = txvTaxRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent rather than the layout root that bind needs; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txvProductAmount;
      TextView txvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvProductAmount == null) {
        break missingId;
      }

      id = R.id.txvProductName;
      TextView txvProductName = ViewBindings.findChildViewById(rootView, id);
      if (txvProductName == null) {
        break missingId;
      }

      id = R.id.txvTaxAmount;
      TextView txvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvTaxAmount == null) {
        break missingId;
      }

      id = R.id.txvTaxRate;
      TextView txvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (txvTaxRate == null) {
        break missingId;
      }

      return new ItemInvoiceDetailBinding((LinearLayout) rootView, txvProductAmount, txvProductName,
          txvTaxAmount, txvTaxRate);
    }
    // For example, if txvTaxAmount is missing, the first two lookups succeed, the third breaks
    // out, and the message names txvTaxAmount's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
