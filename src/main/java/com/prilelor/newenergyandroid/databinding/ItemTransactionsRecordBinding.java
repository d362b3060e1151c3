/*
 * Wraps the transaction record item layout, a RelativeLayout root holding one ImageView and four
 * TextViews, as typed fields. inflate builds R.layout.item_transactions_record and passes the root
 * to bind. bind resolves each child by id and constructs the binding, and it can also be applied
 * to a row that is already inflated.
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

public final class ItemTransactionsRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout root must be of
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvTransType;

  @NonNull
  public final TextView txvTransMoney;

  @NonNull
  public final TextView txvTransRefund;

  @NonNull
  public final TextView txvTransTime;

  @NonNull
  public final TextView txvTransType;

  private ItemTransactionsRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvTransType, @NonNull TextView txvTransMoney,
      @NonNull TextView txvTransRefund, @NonNull TextView txvTransTime,
      @NonNull TextView txvTransType) {
    this.rootView = rootView;
    this.imvTransType = imvTransType;
    this.txvTransMoney = txvTransMoney;
    this.txvTransRefund = txvTransRefund;
    this.txvTransTime = txvTransTime;
    this.txvTransType = txvTransType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false on the inflater; when attachToParent is true the root is added
    // to parent afterwards, keeping inflation and attaching as two separate steps.
    View root = inflater.inflate(R.layout.item_transactions_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to the
    // missing view; lookups run from imvTransType first to txvTransType last.
    missingId: {
      id = R.id.imvTransType;
      ImageView imvTransType = ViewBindings.findChildViewById(rootView, id);
      if (imvTransType == null) {
        break missingId;
      }

      id = R.id.txvTransMoney;
      TextView txvTransMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvTransMoney == null) {
        break missingId;
      }

      id = R.id.txvTransRefund;
      TextView txvTransRefund = ViewBindings.findChildViewById(rootView, id);
      if (txvTransRefund == null) {
        break missingId;
      }

      id = R.id.txvTransTime;
      TextView txvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTransTime == null) {
        break missingId;
      }

      id = R.id.txvTransType;
      TextView txvTransType = ViewBindings.findChildViewById(rootView, id);
      if (txvTransType == null) {
        break missingId;
      }

      return new ItemTransactionsRecordBinding((RelativeLayout) rootView, imvTransType,
          txvTransMoney, txvTransRefund, txvTransTime, txvTransType);
    }
    // Only the first missing view is reported: with both txvTransTime and txvTransType absent, the
    // message names txvTransTime because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
