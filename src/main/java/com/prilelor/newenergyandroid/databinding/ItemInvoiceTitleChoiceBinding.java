/*
 * Binds the item_invoice_title_choice layout, a RelativeLayout root with one ImageView and two
 * TextViews, to final fields. inflate creates the tree and defers to bind, which resolves the
 * three children by id in order and throws if any is absent, so callers can use the fields without
 * null checks.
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

public final class ItemInvoiceTitleChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvChoiceInvoice;

  @NonNull
  public final TextView txvInvoiceTaxId;

  @NonNull
  public final TextView txvInvoiceTitle;

  private ItemInvoiceTitleChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvChoiceInvoice, @NonNull TextView txvInvoiceTaxId,
      @NonNull TextView txvInvoiceTitle) {
    this.rootView = rootView;
    this.imvChoiceInvoice = imvChoiceInvoice;
    this.txvInvoiceTaxId = txvInvoiceTaxId;
    this.txvInvoiceTitle = txvInvoiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTitleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTitleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root even when
    // attachToParent is true; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_invoice_title_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imvChoiceInvoice;
      ImageView imvChoiceInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceInvoice == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTaxId;
      TextView txvInvoiceTaxId = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTaxId == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTitle;
      TextView txvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the RelativeLayout cast throws
      // ClassCastException if bind was given a view of another type.
      return new ItemInvoiceTitleChoiceBinding((RelativeLayout) rootView, imvChoiceInvoice,
          txvInvoiceTaxId, txvInvoiceTitle);
    }
    // id is the last value assigned before the break, e.g. R.id.txvInvoiceTaxId when the tax-id
    // view is absent after the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
