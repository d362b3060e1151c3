/*
 * Collects typed references to the nine views of the item_invoice_history layout: three
 * LinearLayout rows and six TextViews, under a RoundLinearLayout root. inflate builds the layout
 * and passes its root to bind. bind looks up each child by id and calls the private constructor
 * only when all nine were found. Callers then read the public final fields rather than searching
 * the tree each time, and getRoot returns that same root for adding to a container.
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
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llInvoiceCode;

  @NonNull
  public final LinearLayout llInvoiceNo;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final TextView txvInvoiceCode;

  @NonNull
  public final TextView txvInvoiceCreateTime;

  @NonNull
  public final TextView txvInvoiceNo;

  @NonNull
  public final TextView txvInvoiceStatus;

  @NonNull
  public final TextView txvInvoiceTitle;

  @NonNull
  public final TextView txvTotalAmount;

  private ItemInvoiceHistoryBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llInvoiceCode, @NonNull LinearLayout llInvoiceNo,
      @NonNull LinearLayout llTotalAmount, @NonNull TextView txvInvoiceCode,
      @NonNull TextView txvInvoiceCreateTime, @NonNull TextView txvInvoiceNo,
      @NonNull TextView txvInvoiceStatus, @NonNull TextView txvInvoiceTitle,
      @NonNull TextView txvTotalAmount) {
    this.rootView = rootView;
    this.llInvoiceCode = llInvoiceCode;
    this.llInvoiceNo = llInvoiceNo;
    this.llTotalAmount = llTotalAmount;
    this.txvInvoiceCode = txvInvoiceCode;
    this.txvInvoiceCreateTime = txvInvoiceCreateTime;
    this.txvInvoiceNo = txvInvoiceNo;
    this.txvInvoiceStatus = txvInvoiceStatus;
    this.txvInvoiceTitle = txvInvoiceTitle;
    this.txvTotalAmount = txvTotalAmount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller then adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the returned view is the layout root; when
    // attachToParent is true, parent receives it through addView on the next lines instead.
    View root = inflater.inflate(R.layout.item_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets the first failed lookup jump straight to the error path with id still
    // holding that view's id; the block ends in a return, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.llInvoiceCode;
      LinearLayout llInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceCode == null) {
        break missingId;
      }

      id = R.id.llInvoiceNo;
      LinearLayout llInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceNo == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvInvoiceCode;
      TextView txvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceCode == null) {
        break missingId;
      }

      id = R.id.txvInvoiceCreateTime;
      TextView txvInvoiceCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceCreateTime == null) {
        break missingId;
      }

      id = R.id.txvInvoiceNo;
      TextView txvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txvInvoiceStatus;
      TextView txvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTitle;
      TextView txvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.txvTotalAmount;
      TextView txvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed; if the view passed to bind is
      // not a RoundLinearLayout, this throws ClassCastException rather than the missing-view
      // error.
      return new ItemInvoiceHistoryBinding((RoundLinearLayout) rootView, llInvoiceCode,
          llInvoiceNo, llTotalAmount, txvInvoiceCode, txvInvoiceCreateTime, txvInvoiceNo,
          txvInvoiceStatus, txvInvoiceTitle, txvTotalAmount);
    }
    // For example, if txvInvoiceStatus is absent, id holds R.id.txvInvoiceStatus and
    // getResourceName yields its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
