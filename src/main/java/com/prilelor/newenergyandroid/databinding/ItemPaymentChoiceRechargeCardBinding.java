/*
 * Binds the item_payment_choice_recharge_card layout, whose root is a RelativeLayout, to nine
 * typed child fields. It has the bottom, line and money views but none of the voltage radio views.
 * Callers get an instance from inflate or from bind on an existing view. bind checks every id in
 * turn, so either all fields are set or a NullPointerException names the first missing view.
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

public final class ItemPaymentChoiceRechargeCardBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because this layout's root element differs from the LinearLayout roots of
   * the other payment-choice items.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imvChoicePayment;

  @NonNull
  public final ImageView imvPayment;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txvAction;

  @NonNull
  public final TextView txvPaymentMoney;

  @NonNull
  public final TextView txvPaymentTitle;

  @NonNull
  public final TextView txvTips;

  /**
   * Private; instances come only from bind.
   */
  private ItemPaymentChoiceRechargeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull ImageView imvChoicePayment, @NonNull ImageView imvPayment,
      @NonNull View lineView, @NonNull RelativeLayout rlLayout, @NonNull TextView txvAction,
      @NonNull TextView txvPaymentMoney, @NonNull TextView txvPaymentTitle,
      @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imvChoicePayment = imvChoicePayment;
    this.imvPayment = imvPayment;
    this.lineView = lineView;
    this.rlLayout = rlLayout;
    this.txvAction = txvAction;
    this.txvPaymentMoney = txvPaymentMoney;
    this.txvPaymentTitle = txvPaymentTitle;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentChoiceRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root keeps no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentChoiceRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.item_payment_choice_recharge_card, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentChoiceRechargeCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Leaving this block early skips the return, so control reaches the error path with id set to
    // the view that failed.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imvChoicePayment;
      ImageView imvChoicePayment = ViewBindings.findChildViewById(rootView, id);
      if (imvChoicePayment == null) {
        break missingId;
      }

      id = R.id.imvPayment;
      ImageView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // rlLayout is a child of the root, looked up by id like the other children.
      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.txvAction;
      TextView txvAction = ViewBindings.findChildViewById(rootView, id);
      if (txvAction == null) {
        break missingId;
      }

      id = R.id.txvPaymentMoney;
      TextView txvPaymentMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentMoney == null) {
        break missingId;
      }

      id = R.id.txvPaymentTitle;
      TextView txvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.txvTips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      // Runs only after all nine lookups are non-null; rootView must be a RelativeLayout or the
      // cast throws.
      return new ItemPaymentChoiceRechargeCardBinding((RelativeLayout) rootView, bottomView,
          imvChoicePayment, imvPayment, lineView, rlLayout, txvAction, txvPaymentMoney,
          txvPaymentTitle, txvTips);
    }
    // Example: if lineView is absent, the check on R.id.lineView breaks out first and the message
    // names that id, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
