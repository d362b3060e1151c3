/*
 * Gives typed access to the views of the activity_refund_custom_detail layout: a LinearLayout
 * root, one EditTextWithDel, one RoundTextView and nine TextViews. inflate builds the layout and
 * passes its root to bind, and callers that already hold a built tree call bind directly. bind
 * finds each child by id in a fixed order and builds the binding only when all eleven exist.
 * Otherwise it throws, naming the first id that failed.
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
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityRefundCustomDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDel edtInputMoney;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvPaymentAccount;

  @NonNull
  public final TextView txvPaymentMethod;

  @NonNull
  public final TextView txvRechargeAmount;

  @NonNull
  public final TextView txvRechargeTime;

  @NonNull
  public final TextView txvRefundAll;

  @NonNull
  public final RoundTextView txvRefundTo;

  @NonNull
  public final TextView txvRefundableDesc;

  @NonNull
  public final TextView txvRefundedAmount;

  @NonNull
  public final TextView txvTransactionCode;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null first.
   */
  private ActivityRefundCustomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel edtInputMoney, @NonNull TextView txvOrderCode,
      @NonNull TextView txvPaymentAccount, @NonNull TextView txvPaymentMethod,
      @NonNull TextView txvRechargeAmount, @NonNull TextView txvRechargeTime,
      @NonNull TextView txvRefundAll, @NonNull RoundTextView txvRefundTo,
      @NonNull TextView txvRefundableDesc, @NonNull TextView txvRefundedAmount,
      @NonNull TextView txvTransactionCode) {
    this.rootView = rootView;
    this.edtInputMoney = edtInputMoney;
    this.txvOrderCode = txvOrderCode;
    this.txvPaymentAccount = txvPaymentAccount;
    this.txvPaymentMethod = txvPaymentMethod;
    this.txvRechargeAmount = txvRechargeAmount;
    this.txvRechargeTime = txvRechargeTime;
    this.txvRefundAll = txvRefundAll;
    this.txvRefundTo = txvRefundTo;
    this.txvRefundableDesc = txvRefundableDesc;
    this.txvRefundedAmount = txvRefundedAmount;
    this.txvTransactionCode = txvTransactionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundCustomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundCustomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater create layout params for the root from
    // parent without adding it, so root is always the layout's own top view and not parent.
    View root = inflater.inflate(R.layout.activity_refund_custom_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // view is added before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundCustomDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.edtInputMoney;
      EditTextWithDel edtInputMoney = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order and stop at the first failure, so only one id is ever
      // reported; if txvOrderCode and txvRefundTo were both absent, the message would name
      // txvOrderCode.
      if (edtInputMoney == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvPaymentAccount;
      TextView txvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentAccount == null) {
        break missingId;
      }

      id = R.id.txvPaymentMethod;
      TextView txvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txvRechargeAmount;
      TextView txvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.txvRechargeTime;
      TextView txvRechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeTime == null) {
        break missingId;
      }

      id = R.id.txvRefundAll;
      TextView txvRefundAll = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundAll == null) {
        break missingId;
      }

      id = R.id.txvRefundTo;
      // The result is cast to RoundTextView at this assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      RoundTextView txvRefundTo = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundTo == null) {
        break missingId;
      }

      id = R.id.txvRefundableDesc;
      TextView txvRefundableDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundableDesc == null) {
        break missingId;
      }

      id = R.id.txvRefundedAmount;
      TextView txvRefundedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundedAmount == null) {
        break missingId;
      }

      id = R.id.txvTransactionCode;
      TextView txvTransactionCode = ViewBindings.findChildViewById(rootView, id);
      if (txvTransactionCode == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // bind was given a view that is not a LinearLayout.
      return new ActivityRefundCustomDetailBinding((LinearLayout) rootView, edtInputMoney,
          txvOrderCode, txvPaymentAccount, txvPaymentMethod, txvRechargeAmount, txvRechargeTime,
          txvRefundAll, txvRefundTo, txvRefundableDesc, txvRefundedAmount, txvTransactionCode);
    }
    // Reached only by a break, with id holding the lookup that failed; getResourceName turns it
    // into the full resource name, one ending in id/txvOrderCode in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
