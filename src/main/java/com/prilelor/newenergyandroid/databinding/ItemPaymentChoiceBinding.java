/*
 * Binds the item_payment_choice layout, whose root is a LinearLayout, to typed fields so callers
 * reach its twelve child views without repeated lookups. Callers either use inflate, which
 * inflates the layout and passes the root to bind, or call bind on a view they already inflated.
 * bind resolves every child by id and builds the binding through the private constructor. Binding
 * is all-or-nothing: if any id is absent, bind throws instead of returning a partial object, so
 * every public field is non-null once an instance exists.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RadioGroupPlus;

public final class ItemPaymentChoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imvChoicePayment;

  @NonNull
  public final ImageView imvPayment;

  @NonNull
  public final View lineView;

  @NonNull
  public final RadioButton rbVoltage12;

  @NonNull
  public final RadioButton rbVoltage24;

  /**
   * Declared as the app's RadioGroupPlus, so the view under this id must be that class for bind to
   * succeed.
   */
  @NonNull
  public final RadioGroupPlus rgpChargeVoltage;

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
   * Private, so the only way to get an instance is through bind, which has already found every
   * view.
   */
  private ItemPaymentChoiceBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull ImageView imvChoicePayment, @NonNull ImageView imvPayment, @NonNull View lineView,
      @NonNull RadioButton rbVoltage12, @NonNull RadioButton rbVoltage24,
      @NonNull RadioGroupPlus rgpChargeVoltage, @NonNull RelativeLayout rlLayout,
      @NonNull TextView txvAction, @NonNull TextView txvPaymentMoney,
      @NonNull TextView txvPaymentTitle, @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imvChoicePayment = imvChoicePayment;
    this.imvPayment = imvPayment;
    this.lineView = lineView;
    this.rbVoltage12 = rbVoltage12;
    this.rbVoltage24 = rbVoltage24;
    this.rgpChargeVoltage = rgpChargeVoltage;
    this.rlLayout = rlLayout;
    this.txvAction = txvAction;
    this.txvPaymentMoney = txvPaymentMoney;
    this.txvPaymentTitle = txvPaymentTitle;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to apply to; use
    // the three-argument form when the item will sit in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent;
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.item_payment_choice, parent, false);
    // Attaching is done by hand after inflating, and with attachToParent true the parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id is overwritten before each lookup, so on an early exit it holds the id of the first
    // missing view in the order checked below.
    missingId: {
      id = R.id.bottomView;
      // The generic result is cast to the variable's type at assignment, so a view with this id
      // but a different class throws ClassCastException instead of being reported as missing.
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

      id = R.id.rbVoltage12;
      RadioButton rbVoltage12 = ViewBindings.findChildViewById(rootView, id);
      if (rbVoltage12 == null) {
        break missingId;
      }

      id = R.id.rbVoltage24;
      RadioButton rbVoltage24 = ViewBindings.findChildViewById(rootView, id);
      if (rbVoltage24 == null) {
        break missingId;
      }

      id = R.id.rgpChargeVoltage;
      RadioGroupPlus rgpChargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (rgpChargeVoltage == null) {
        break missingId;
      }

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

      // Reached only when all twelve lookups succeeded; rootView must itself be a LinearLayout or
      // this cast throws.
      return new ItemPaymentChoiceBinding((LinearLayout) rootView, bottomView, imvChoicePayment,
          imvPayment, lineView, rbVoltage12, rbVoltage24, rgpChargeVoltage, rlLayout, txvAction,
          txvPaymentMoney, txvPaymentTitle, txvTips);
    }
    // Example: if only txvTips is absent, every earlier check passes, id still holds R.id.txvTips,
    // and the message ends with that resource's full name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
