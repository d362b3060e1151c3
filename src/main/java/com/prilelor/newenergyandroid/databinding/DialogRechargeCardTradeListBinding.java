/*
 * Gives typed access to the thirteen child views of the recharge-card trade list dialog layout:
 * two query buttons, seven radio buttons, two radio groups and two time fields. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or hand an
 * already inflated view straight to bind. bind looks up every required child by id and builds the
 * immutable holder only when all of them are found. Otherwise it throws, naming the first id that
 * is absent. getRoot returns the root layout so it can be shown.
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

public final class DialogRechargeCardTradeListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so its type fixes what root the layout must have.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, and none is null after
   * bind returns, because bind throws instead of passing a null on.
   */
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
  public final RadioButton rbQueryRefund;

  @NonNull
  public final RadioButton rbQuerySixMonth;

  @NonNull
  public final RadioButton rbQueryThreeMonth;

  @NonNull
  public final RadioGroup rgpQueryMonth;

  /**
   * Unlike rgpQueryMonth this group is a RadioGroupPlus, so the element with this id in the layout
   * must be that class for the lookup in bind to succeed.
   */
  @NonNull
  public final RadioGroupPlus rgpTransType;

  @NonNull
  public final RoundTextView txvQueryEndTime;

  @NonNull
  public final RoundTextView txvQueryStarTime;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null before calling this.
   */
  private DialogRechargeCardTradeListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
      @NonNull RadioButton rbQueryAll, @NonNull RadioButton rbQueryConsume,
      @NonNull RadioButton rbQueryOneMonth, @NonNull RadioButton rbQueryRecharge,
      @NonNull RadioButton rbQueryRefund, @NonNull RadioButton rbQuerySixMonth,
      @NonNull RadioButton rbQueryThreeMonth, @NonNull RadioGroup rgpQueryMonth,
      @NonNull RadioGroupPlus rgpTransType, @NonNull RoundTextView txvQueryEndTime,
      @NonNull RoundTextView txvQueryStarTime) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.btnQueryReset = btnQueryReset;
    this.rbQueryAll = rbQueryAll;
    this.rbQueryConsume = rbQueryConsume;
    this.rbQueryOneMonth = rbQueryOneMonth;
    this.rbQueryRecharge = rbQueryRecharge;
    this.rbQueryRefund = rbQueryRefund;
    this.rbQuerySixMonth = rbQuerySixMonth;
    this.rbQueryThreeMonth = rbQueryThreeMonth;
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

  /**
   * With no parent, the inflater has no container to build layout params from, so layout_*
   * attributes on the root element are not applied.
   */
  @NonNull
  public static DialogRechargeCardTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogRechargeCardTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here, and
    // attaching, if requested, is done separately by the addView call below.
    View root = inflater.inflate(R.layout.dialog_recharge_card_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree, so it also serves views inflated elsewhere; lookups run in a
   * fixed order and stop at the first miss.
   */
  @NonNull
  public static DialogRechargeCardTradeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the id that was not found and skips the
    // return, so reaching the code after the block always means a failure.
    missingId: {
      id = R.id.btnQueryOK;
      RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        break missingId;
      }

      // Example: if btnQueryOK is found but btnQueryReset is not, id was set to R.id.btnQueryReset
      // just before the lookup, so the exception names that entry and none of the later views are
      // looked up.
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

      id = R.id.rbQueryRefund;
      RadioButton rbQueryRefund = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryRefund == null) {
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

      // The cast needs the passed root to be a RoundLinearLayout; any other root type fails here
      // with ClassCastException even when all children were found.
      return new DialogRechargeCardTradeListBinding((RoundLinearLayout) rootView, btnQueryOK,
          btnQueryReset, rbQueryAll, rbQueryConsume, rbQueryOneMonth, rbQueryRecharge, rbQueryRefund,
          rbQuerySixMonth, rbQueryThreeMonth, rgpQueryMonth, rgpTransType, txvQueryEndTime,
          txvQueryStarTime);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
