/*
 * Exposes the views of the invoice-history layout as fields: a LinearLayout root holding a
 * TabLayout and a ViewPager2. Both inflate overloads end in bind. bind finds each child by id and
 * builds the binding only when both are present; otherwise it throws and names the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilelor.newenergyandroid.R;

public final class ActivityInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabInvoiceTabs;

  @NonNull
  public final ViewPager2 vpInvoicePager;

  private ActivityInvoiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabInvoiceTabs, @NonNull ViewPager2 vpInvoicePager) {
    this.rootView = rootView;
    this.tabInvoiceTabs = tabInvoiceTabs;
    this.vpInvoicePager = vpInvoicePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root takes its layout params from it, but attach is false. Attaching
    // is done afterward by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block is left by break at the first lookup that returns null, which skips the
    // constructor. For example, if the tab layout is found but the pager is absent, id still holds
    // R.id.vpInvoicePager when control reaches the throw.
    missingId: {
      id = R.id.tabInvoiceTabs;
      TabLayout tabInvoiceTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabInvoiceTabs == null) {
        break missingId;
      }

      id = R.id.vpInvoicePager;
      ViewPager2 vpInvoicePager = ViewBindings.findChildViewById(rootView, id);
      if (vpInvoicePager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityInvoiceHistoryBinding((LinearLayout) rootView, tabInvoiceTabs,
          vpInvoicePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
