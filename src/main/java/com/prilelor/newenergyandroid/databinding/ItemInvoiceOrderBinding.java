/*
 * Binds the item_invoice_order layout, a RoundLinearLayout root holding two ImageViews and five
 * TextViews, to named fields. inflate creates the view tree and bind resolves every child by id
 * before constructing the binding, so a returned instance never holds a null field. Lookups run in
 * declaration order and stop at the first missing view, which is the one named in the thrown
 * NullPointerException.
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

public final class ItemInvoiceOrderBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imvChoiceInvoice;

  @NonNull
  public final ImageView imvInvoiceType;

  @NonNull
  public final TextView txvInvoiceTime;

  @NonNull
  public final TextView txvInvoiceType;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvStationName;

  private ItemInvoiceOrderBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imvChoiceInvoice, @NonNull ImageView imvInvoiceType,
      @NonNull TextView txvInvoiceTime, @NonNull TextView txvInvoiceType,
      @NonNull TextView txvOrderAmount, @NonNull TextView txvOrderCode,
      @NonNull TextView txvStationName) {
    this.rootView = rootView;
    this.imvChoiceInvoice = imvChoiceInvoice;
    this.imvInvoiceType = imvInvoiceType;
    this.txvInvoiceTime = txvInvoiceTime;
    this.txvInvoiceType = txvInvoiceType;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderCode = txvOrderCode;
    this.txvStationName = txvStationName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root then lacks parent-derived layout params
    // until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_order, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the binding wraps the inflated root; this
      // branch calls addView on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nothing is cached between calls; each bind call searches the given tree afresh, so binding
    // the same view twice yields two instances referring to the same children.
    missingId: {
      id = R.id.imvChoiceInvoice;
      ImageView imvChoiceInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceInvoice == null) {
        break missingId;
      }

      id = R.id.imvInvoiceType;
      ImageView imvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (imvInvoiceType == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTime;
      TextView txvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.txvInvoiceType;
      TextView txvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceType == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root is cast to
      // RoundLinearLayout here, so passing some other view type fails with ClassCastException at
      // this point.
      return new ItemInvoiceOrderBinding((RoundLinearLayout) rootView, imvChoiceInvoice,
          imvInvoiceType, txvInvoiceTime, txvInvoiceType, txvOrderAmount, txvOrderCode,
          txvStationName);
    }
    // Example: if the layout lacked txvOrderCode, the first five lookups succeed, the sixth breaks
    // out, and the message names txvOrderCode's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
