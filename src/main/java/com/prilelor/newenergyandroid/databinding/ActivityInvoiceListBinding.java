/*
 * Exposes the invoice-list layout's views as final fields, set once in the private constructor.
 * The layout has a FrameLayout root with a select-all CheckBox, two RecyclerViews, title and
 * bottom LinearLayouts, two FrameLayout containers, a RoundTextView and an order-count TextView.
 * inflate reads R.layout.activity_invoice_list and hands the root to bind. bind checks the nine
 * children in a fixed order and builds the binding only if every one exists, so each binding
 * refers to a single inflated tree.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityInvoiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbChoiceInvoiceAll;

  @NonNull
  public final FrameLayout frlOperators;

  @NonNull
  public final FrameLayout frlScreenDialog;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvInvoiceOrder;

  @NonNull
  public final RecyclerView rvOperators;

  @NonNull
  public final RoundTextView txvInvoiceNext;

  @NonNull
  public final TextView txvInvoiceOrderCount;

  /**
   * The constructor is private, so instances come only from inflate or bind. bind has already
   * confirmed that every argument is non-null.
   */
  private ActivityInvoiceListBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbChoiceInvoiceAll, @NonNull FrameLayout frlOperators,
      @NonNull FrameLayout frlScreenDialog, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llTitleLayout, @NonNull RecyclerView rvInvoiceOrder,
      @NonNull RecyclerView rvOperators, @NonNull RoundTextView txvInvoiceNext,
      @NonNull TextView txvInvoiceOrderCount) {
    this.rootView = rootView;
    this.cbChoiceInvoiceAll = cbChoiceInvoiceAll;
    this.frlOperators = frlOperators;
    this.frlScreenDialog = frlScreenDialog;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rvInvoiceOrder = rvInvoiceOrder;
    this.rvOperators = rvOperators;
    this.txvInvoiceNext = txvInvoiceNext;
    this.txvInvoiceOrderCount = txvInvoiceOrderCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater uses parent
    // only for layout params. The explicit addView then attaches the root, and it needs parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this order and stop at the first null. Because id is reassigned before each
    // lookup, the error names exactly that view. If llTitleLayout is absent, the message gives its
    // resource name, and rvInvoiceOrder and later views are never checked.
    missingId: {
      id = R.id.cbChoiceInvoiceAll;
      CheckBox cbChoiceInvoiceAll = ViewBindings.findChildViewById(rootView, id);
      if (cbChoiceInvoiceAll == null) {
        break missingId;
      }

      id = R.id.frlOperators;
      FrameLayout frlOperators = ViewBindings.findChildViewById(rootView, id);
      if (frlOperators == null) {
        break missingId;
      }

      id = R.id.frlScreenDialog;
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvInvoiceOrder;
      RecyclerView rvInvoiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceOrder == null) {
        break missingId;
      }

      id = R.id.rvOperators;
      RecyclerView rvOperators = ViewBindings.findChildViewById(rootView, id);
      if (rvOperators == null) {
        break missingId;
      }

      id = R.id.txvInvoiceNext;
      RoundTextView txvInvoiceNext = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceNext == null) {
        break missingId;
      }

      id = R.id.txvInvoiceOrderCount;
      TextView txvInvoiceOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceOrderCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with ClassCastException.
      return new ActivityInvoiceListBinding((FrameLayout) rootView, cbChoiceInvoiceAll, frlOperators,
          frlScreenDialog, llBottomLayout, llTitleLayout, rvInvoiceOrder, rvOperators,
          txvInvoiceNext, txvInvoiceOrderCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
