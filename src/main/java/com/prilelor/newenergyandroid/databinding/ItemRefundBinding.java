/*
 * Wraps the item_refund layout in a holder. inflate builds the tree from that layout and hands it
 * to bind, which finds two image views and three text views by id and stores them with the
 * RelativeLayout root. Callers fill the row through the public fields and show it through getRoot.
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

public final class ItemRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvArrowRight;

  @NonNull
  public final ImageView imvRefundIcon;

  @NonNull
  public final TextView txvRechargeTime;

  @NonNull
  public final TextView txvRechargeTotal;

  @NonNull
  public final TextView txvRefundableAmount;

  private ItemRefundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvArrowRight,
      @NonNull ImageView imvRefundIcon, @NonNull TextView txvRechargeTime,
      @NonNull TextView txvRechargeTotal, @NonNull TextView txvRefundableAmount) {
    this.rootView = rootView;
    this.imvArrowRight = imvArrowRight;
    this.imvRefundIcon = imvRefundIcon;
    this.txvRechargeTime = txvRechargeTime;
    this.txvRechargeTotal = txvRechargeTotal;
    this.txvRefundableAmount = txvRefundableAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and the layout_ attributes on its root are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind receives the inflated row rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_refund, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundBinding bind(@NonNull View rootView) {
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

      id = R.id.txvRechargeTime;
      TextView txvRechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeTime == null) {
        break missingId;
      }

      id = R.id.txvRechargeTotal;
      TextView txvRechargeTotal = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeTotal == null) {
        break missingId;
      }

      id = R.id.txvRefundableAmount;
      TextView txvRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundableAmount == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemRefundBinding((RelativeLayout) rootView, imvArrowRight, imvRefundIcon,
          txvRechargeTime, txvRechargeTotal, txvRefundableAmount);
    }
    // id still holds the failed lookup's id, which is turned into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
