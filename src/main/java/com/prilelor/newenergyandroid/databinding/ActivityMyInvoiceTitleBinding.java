/*
 * Binds the views of the activity_my_invoice_title layout, a LinearLayout root holding one
 * RecyclerView, to typed fields. Callers can use either inflate overload, and both end in bind.
 * Callers can also pass an already inflated root straight to bind. bind looks up the RecyclerView
 * by ID and throws at once if it is absent, so a binding never exists without it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityMyInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInvoiceTitle;

  private ActivityMyInvoiceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInvoiceTitle) {
    this.rootView = rootView;
    this.rvInvoiceTitle = rvInvoiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the inflated root comes back for bind. Attaching, if requested, is done by the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoiceTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.rvInvoiceTitle;
      RecyclerView rvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceTitle == null) {
        break missingId;
      }

      return new ActivityMyInvoiceTitleBinding((LinearLayout) rootView, rvInvoiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
