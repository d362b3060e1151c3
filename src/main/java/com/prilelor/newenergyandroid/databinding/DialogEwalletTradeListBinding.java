/*
 * Holds typed references to the views of R.layout.dialog_ewallet_trade_list so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every required child by ID and passes them, with the root cast to
 * RoundLinearLayout, to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Every field is final and set once, so a binding stays tied to the tree it
 * was built from.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RadioGroupPlus;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * A view binding for the layout file `dialog_ewallet_trade_list.xml`.
 */
public final class DialogEwalletTradeListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, so the ViewBinding
   * contract hands it out as the concrete RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnQueryOK;

  @NonNull
  public final RoundTextView btnQueryReset;

  @NonNull
  public final RadioButton rbQueryAll;

  @NonNull
  public final RadioButton rbQueryConsume;

  @NonNull
  public final RadioButton rbQueryOneMonth;

  @NonNull
  public final RadioButton rbQueryRecharge;

  @NonNull
  public final RadioButton rbQuerySixMonth;

  @NonNull
  public final RadioButton rbQueryThreeMonth;

  @NonNull
  public final RadioButton rbQueryWithdrawal;

  @NonNull
  public final RadioButton rbRefund;

  /**
   * Typed as a plain RadioGroup, while rgpTransType is a RadioGroupPlus, so the two groups are
   * handled through different classes.
   */
  @NonNull
  public final RadioGroup rgpQueryMonth;

  @NonNull
  public final RadioGroupPlus rgpTransType;

  @NonNull
  public final RoundTextView txvQueryEndTime;

  @NonNull
  public final RoundTextView txvQueryStarTime;

  private DialogEwalletTradeListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
      @NonNull RadioButton rbQueryAll, @NonNull RadioButton rbQueryConsume,
      @NonNull RadioButton rbQueryOneMonth, @NonNull RadioButton rbQueryRecharge,
      @NonNull RadioButton rbQuerySixMonth, @NonNull RadioButton rbQueryThreeMonth,
      @NonNull RadioButton rbQueryWithdrawal, @NonNull RadioButton rbRefund,
      @NonNull RadioGroup rgpQueryMonth, @NonNull RadioGroupPlus rgpTransType,
      @NonNull RoundTextView txvQueryEndTime, @NonNull RoundTextView txvQueryStarTime) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.btnQueryReset = btnQueryReset;
    this.rbQueryAll = rbQueryAll;
    this.rbQueryConsume = rbQueryConsume;
    this.rbQueryOneMonth = rbQueryOneMonth;
    this.rbQueryRecharge = rbQueryRecharge;
    this.rbQuerySixMonth = rbQuerySixMonth;
    this.rbQueryThreeMonth = rbQueryThreeMonth;
    this.rbQueryWithdrawal = rbQueryWithdrawal;
    this.rbRefund = rbRefund;
    this.rgpQueryMonth = rgpQueryMonth;
    this.rgpTransType = rgpTransType;
    this.txvQueryEndTime = txvQueryEndTime;
    this.txvQueryStarTime = txvQueryStarTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEwalletTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEwalletTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and the
    // addView below does the attaching. This keeps root as the layout's own top view rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_ewallet_trade_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEwalletTradeListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one throws with its resource name.
    int id;
    // The labelled block turns each failed lookup into a jump past the return. id is set before
    // every lookup, so when the block is left it still holds the ID that was not found. For
    // example, if rbRefund is absent, the first nine lookups succeed, id is R.id.rbRefund at the
    // break, and the exception names that resource.
    missingId: {
      id = R.id.btnQueryOK;
      // findChildViewById searches the views below rootView, so these IDs must belong to
      // descendants of the root, not to the root itself.
      RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        break missingId;
      }

      id = R.id.btnQueryReset;
      RoundTextView btnQueryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryReset == null) {
        break missingId;
      }

      id = R.id.rbQueryAll;
      RadioButton rbQueryAll = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryAll == null) {
        break missingId;
      }

      id = R.id.rbQueryConsume;
      RadioButton rbQueryConsume = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryConsume == null) {
        break missingId;
      }

      id = R.id.rbQueryOneMonth;
      RadioButton rbQueryOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryOneMonth == null) {
        break missingId;
      }

      id = R.id.rbQueryRecharge;
      RadioButton rbQueryRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryRecharge == null) {
        break missingId;
      }

      id = R.id.rbQuerySixMonth;
      RadioButton rbQuerySixMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbQuerySixMonth == null) {
        break missingId;
      }

      id = R.id.rbQueryThreeMonth;
      RadioButton rbQueryThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryThreeMonth == null) {
        break missingId;
      }

      id = R.id.rbQueryWithdrawal;
      RadioButton rbQueryWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryWithdrawal == null) {
        break missingId;
      }

      id = R.id.rbRefund;
      RadioButton rbRefund = ViewBindings.findChildViewById(rootView, id);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rgpQueryMonth;
      RadioGroup rgpQueryMonth = ViewBindings.findChildViewById(rootView, id);
      if (rgpQueryMonth == null) {
        break missingId;
      }

      id = R.id.rgpTransType;
      RadioGroupPlus rgpTransType = ViewBindings.findChildViewById(rootView, id);
      if (rgpTransType == null) {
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

      // The cast assumes the layout's top element is a RoundLinearLayout. Any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new DialogEwalletTradeListBinding((RoundLinearLayout) rootView, btnQueryOK,
          btnQueryReset, rbQueryAll, rbQueryConsume, rbQueryOneMonth, rbQueryRecharge,
          rbQuerySixMonth, rbQueryThreeMonth, rbQueryWithdrawal, rbRefund, rgpQueryMonth,
          rgpTransType, txvQueryEndTime, txvQueryStarTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
