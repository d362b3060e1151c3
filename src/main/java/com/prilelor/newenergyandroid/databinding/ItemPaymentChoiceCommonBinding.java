/*
 * Binds the item_payment_choice_common layout, rooted in a LinearLayout, to eleven typed child
 * fields. It differs from the plain payment-choice binding in having rightBtn and txvCardInfo and
 * no bottom, line or money views. inflate loads the layout and hands the root to bind. bind looks
 * up each child by id, and either builds the binding or throws naming the first id it could not
 * find, so a constructed instance never holds a null view.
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

public final class ItemPaymentChoiceCommonBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, typed as LinearLayout to match the layout's outer
   * element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvChoicePayment;

  @NonNull
  public final ImageView imvPayment;

  @NonNull
  public final RadioButton rbVoltage12;

  @NonNull
  public final RadioButton rbVoltage24;

  @NonNull
  public final RadioGroupPlus rgpChargeVoltage;

  /**
   * A RelativeLayout, not a Button, so the layout must declare rightBtn as a RelativeLayout or the
   * lookup fails with a cast error.
   */
  @NonNull
  public final RelativeLayout rightBtn;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txvAction;

  @NonNull
  public final TextView txvCardInfo;

  @NonNull
  public final TextView txvPaymentTitle;

  @NonNull
  public final TextView txvTips;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ItemPaymentChoiceCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvChoicePayment, @NonNull ImageView imvPayment,
      @NonNull RadioButton rbVoltage12, @NonNull RadioButton rbVoltage24,
      @NonNull RadioGroupPlus rgpChargeVoltage, @NonNull RelativeLayout rightBtn,
      @NonNull RelativeLayout rlLayout, @NonNull TextView txvAction, @NonNull TextView txvCardInfo,
      @NonNull TextView txvPaymentTitle, @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.imvChoicePayment = imvChoicePayment;
    this.imvPayment = imvPayment;
    this.rbVoltage12 = rbVoltage12;
    this.rbVoltage24 = rbVoltage24;
    this.rgpChargeVoltage = rgpChargeVoltage;
    this.rightBtn = rightBtn;
    this.rlLayout = rlLayout;
    this.txvAction = txvAction;
    this.txvCardInfo = txvCardInfo;
    this.txvPaymentTitle = txvPaymentTitle;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentChoiceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentChoiceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false here; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_payment_choice_common, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentChoiceCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id tracks the lookup in progress, so when a check breaks out it names the view that was not
    // found.
    missingId: {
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

      // Lookups run in field order, so when several ids are missing only the first in this
      // sequence is reported.
      id = R.id.rightBtn;
      RelativeLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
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

      id = R.id.txvCardInfo;
      TextView txvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvCardInfo == null) {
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

      // Every lookup has succeeded by this point; the cast requires the bound view to be a
      // LinearLayout.
      return new ItemPaymentChoiceCommonBinding((LinearLayout) rootView, imvChoicePayment,
          imvPayment, rbVoltage12, rbVoltage24, rgpChargeVoltage, rightBtn, rlLayout, txvAction,
          txvCardInfo, txvPaymentTitle, txvTips);
    }
    // getResourceName turns the numeric id into its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
