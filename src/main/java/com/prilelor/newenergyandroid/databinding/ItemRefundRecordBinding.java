/*
 * Wraps the item_refund_record layout. inflate produces the tree and bind collects two image views
 * and four text views by id into one holder with the RelativeLayout root. Compared with
 * ItemRefundBinding's fields, it has txvRechargeMethod and txvRefundStatus and no
 * txvRechargeTotal, so code that fills both kinds of row cannot share one field list.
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

public final class ItemRefundRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvArrowRight;

  @NonNull
  public final ImageView imvRefundIcon;

  @NonNull
  public final TextView txvRechargeMethod;

  @NonNull
  public final TextView txvRechargeTime;

  @NonNull
  public final TextView txvRefundStatus;

  @NonNull
  public final TextView txvRefundableAmount;

  private ItemRefundRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvArrowRight, @NonNull ImageView imvRefundIcon,
      @NonNull TextView txvRechargeMethod, @NonNull TextView txvRechargeTime,
      @NonNull TextView txvRefundStatus, @NonNull TextView txvRefundableAmount) {
    this.rootView = rootView;
    this.imvArrowRight = imvArrowRight;
    this.imvRefundIcon = imvRefundIcon;
    this.txvRechargeMethod = txvRechargeMethod;
    this.txvRechargeTime = txvRechargeTime;
    this.txvRefundStatus = txvRefundStatus;
    this.txvRefundableAmount = txvRefundableAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ XML attributes produce no
    // layout params and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself, which bind needs; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_refund_record, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView runs on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.imvArrowRight;
      ImageView imvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imvArrowRight == null) {
        break missingId;
      }

      id = R.id.imvRefundIcon;
      ImageView imvRefundIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvRefundIcon == null) {
        break missingId;
      }

      id = R.id.txvRechargeMethod;
      TextView txvRechargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeMethod == null) {
        break missingId;
      }

      id = R.id.txvRechargeTime;
      TextView txvRechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeTime == null) {
        break missingId;
      }

      id = R.id.txvRefundStatus;
      TextView txvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundStatus == null) {
        break missingId;
      }

      id = R.id.txvRefundableAmount;
      TextView txvRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundableAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemRefundRecordBinding((RelativeLayout) rootView, imvArrowRight, imvRefundIcon,
          txvRechargeMethod, txvRechargeTime, txvRefundStatus, txvRefundableAmount);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
