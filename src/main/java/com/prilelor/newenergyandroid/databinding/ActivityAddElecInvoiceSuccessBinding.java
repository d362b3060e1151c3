/*
 * Binds layout R.layout.activity_add_elec_invoice_success, whose only required child is the
 * RoundTextView btnInvoiceHistory under a LinearLayout root. inflate builds the tree and passes
 * its root to bind, which checks that child and wraps both in the binding.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAddElecInvoiceSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnInvoiceHistory;

  private ActivityAddElecInvoiceSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnInvoiceHistory) {
    this.rootView = rootView;
    this.btnInvoiceHistory = btnInvoiceHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddElecInvoiceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddElecInvoiceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not parent; attaching happens below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_elec_invoice_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddElecInvoiceSuccessBinding bind(@NonNull View rootView) {
    // With a single lookup the id is used directly in both the search and the message, which reads
    // like com.prilelor.newenergyandroid:id/btnInvoiceHistory.
    RoundTextView btnInvoiceHistory = ViewBindings.findChildViewById(rootView, R.id.btnInvoiceHistory);
    if (btnInvoiceHistory == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnInvoiceHistory);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
    return new ActivityAddElecInvoiceSuccessBinding((LinearLayout) rootView, btnInvoiceHistory);
  }
}
