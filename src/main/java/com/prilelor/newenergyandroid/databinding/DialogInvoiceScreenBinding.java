/*
 * Binds the dialog_invoice_screen layout to thirteen required children plus its RoundLinearLayout
 * root: btnQueryOK and btnQueryReset, the min and max money EditTexts, the llCarrier row and
 * txvCarrier label, four RadioButtons with their RadioGroupPlus, and the start and end time views.
 * Both inflate overloads hand the inflated tree to bind. bind looks up every child once, in the
 * same order as the fields, and stops at the first one that is missing. The fields are final, so
 * an instance refers to the same views for its whole life.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RadioGroupPlus;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogInvoiceScreenBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnQueryOK;

  @NonNull
  public final RoundTextView btnQueryReset;

  @NonNull
  public final EditText edtInputMoneyMax;

  @NonNull
  public final EditText edtInputMoneyMin;

  @NonNull
  public final RoundLinearLayout llCarrier;

  /**
   * Each radio button is bound as its own field, so code can read or set one directly without
   * going through rgpOrderType.
   */
  @NonNull
  public final RadioButton rbQueryAll;

  @NonNull
  public final RadioButton rbQueryCharge;

  @NonNull
  public final RadioButton rbQueryRecharge;

  @NonNull
  public final RadioButton rbQueryTest;

  @NonNull
  public final RadioGroupPlus rgpOrderType;

  @NonNull
  public final TextView txvCarrier;

  @NonNull
  public final RoundTextView txvQueryEndTime;

  @NonNull
  public final RoundTextView txvQueryStarTime;

  private DialogInvoiceScreenBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
      @NonNull EditText edtInputMoneyMax, @NonNull EditText edtInputMoneyMin,
      @NonNull RoundLinearLayout llCarrier, @NonNull RadioButton rbQueryAll,
      @NonNull RadioButton rbQueryCharge, @NonNull RadioButton rbQueryRecharge,
      @NonNull RadioButton rbQueryTest, @NonNull RadioGroupPlus rgpOrderType,
      @NonNull TextView txvCarrier, @NonNull RoundTextView txvQueryEndTime,
      @NonNull RoundTextView txvQueryStarTime) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.btnQueryReset = btnQueryReset;
    this.edtInputMoneyMax = edtInputMoneyMax;
    this.edtInputMoneyMin = edtInputMoneyMin;
    this.llCarrier = llCarrier;
    this.rbQueryAll = rbQueryAll;
    this.rbQueryCharge = rbQueryCharge;
    this.rbQueryRecharge = rbQueryRecharge;
    this.rbQueryTest = rbQueryTest;
    this.rgpOrderType = rgpOrderType;
    this.txvCarrier = txvCarrier;
    this.txvQueryEndTime = txvQueryEndTime;
    this.txvQueryStarTime = txvQueryStarTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build matching layout params; attaching is done by
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invoice_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call; because
    // the block ends in a return, the code after it runs only after a break.
    missingId: {
      id = R.id.btnQueryOK;
      RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        // id is R.id.btnQueryOK at this point, so the error message names this view.
        break missingId;
      }

      id = R.id.btnQueryReset;
      RoundTextView btnQueryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryReset == null) {
        break missingId;
      }

      id = R.id.edtInputMoneyMax;
      EditText edtInputMoneyMax = ViewBindings.findChildViewById(rootView, id);
      if (edtInputMoneyMax == null) {
        break missingId;
      }

      id = R.id.edtInputMoneyMin;
      EditText edtInputMoneyMin = ViewBindings.findChildViewById(rootView, id);
      if (edtInputMoneyMin == null) {
        break missingId;
      }

      id = R.id.llCarrier;
      RoundLinearLayout llCarrier = ViewBindings.findChildViewById(rootView, id);
      if (llCarrier == null) {
        break missingId;
      }

      id = R.id.rbQueryAll;
      RadioButton rbQueryAll = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryAll == null) {
        break missingId;
      }

      id = R.id.rbQueryCharge;
      RadioButton rbQueryCharge = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryCharge == null) {
        break missingId;
      }

      id = R.id.rbQueryRecharge;
      RadioButton rbQueryRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryRecharge == null) {
        break missingId;
      }

      id = R.id.rbQueryTest;
      RadioButton rbQueryTest = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryTest == null) {
        break missingId;
      }

      id = R.id.rgpOrderType;
      // rgpOrderType is looked up after the four radio buttons, so if a radio button and the group
      // are both missing, the error names the radio button.
      RadioGroupPlus rgpOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rgpOrderType == null) {
        break missingId;
      }

      id = R.id.txvCarrier;
      TextView txvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txvCarrier == null) {
        break missingId;
      }

      id = R.id.txvQueryEndTime;
      RoundTextView txvQueryEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvQueryEndTime == null) {
        break missingId;
      }

      id = R.id.txvQueryStarTime;
      RoundTextView txvQueryStarTime = ViewBindings.findChildViewById(rootView, id);
      if (txvQueryStarTime == null) {
        break missingId;
      }

      // Several parameters share a type (three RoundTextView pairs, two EditTexts, four
      // RadioButtons), so a swapped argument would still compile; the order here must match the
      // constructor's parameter order. The cast requires a RoundLinearLayout root.
      return new DialogInvoiceScreenBinding((RoundLinearLayout) rootView, btnQueryOK, btnQueryReset,
          edtInputMoneyMax, edtInputMoneyMin, llCarrier, rbQueryAll, rbQueryCharge, rbQueryRecharge,
          rbQueryTest, rgpOrderType, txvCarrier, txvQueryEndTime, txvQueryStarTime);
    }
    // Only the first gap is reported. For example, if txvCarrier and txvQueryStarTime are both
    // missing, the lookups stop at txvCarrier, the message names only it, and txvQueryStarTime is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
