/*
 * Gives typed, final references to the views of one dialog layout, so callers can read and set its
 * radio buttons, groups, labels, time fields and query buttons without repeated lookups. Either
 * inflate method builds the view tree and passes it to bind. bind finds each required child by id,
 * stops at the first one that is absent, and only then calls the private constructor, so a binding
 * never exists with a missing field. The root RoundLinearLayout is held twice: privately as
 * rootView, returned by getRoot(), and publicly as rootDialogOrder.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RadioGroupPlus;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogOrderPersonalScreenBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnQueryOK;

  @NonNull
  public final RoundTextView btnQueryReset;

  @NonNull
  public final RadioButton rbQueryNicOrder;

  @NonNull
  public final RadioButton rbQueryOneMonth;

  @NonNull
  public final RadioButton rbQueryOrderAll;

  @NonNull
  public final RadioButton rbQueryShareOrder;

  @NonNull
  public final RadioButton rbQuerySixMonth;

  @NonNull
  public final RadioButton rbQueryThreeMonth;

  /**
   * Typed as the project's RadioGroupPlus, while rgpQueryMonth is a platform RadioGroup. Listener
   * and check calls must therefore follow the API of each type separately.
   */
  @NonNull
  public final RadioGroupPlus rgpOrderType;

  @NonNull
  public final TextView rgpOrderTypeLab;

  @NonNull
  public final RadioGroup rgpQueryMonth;

  @NonNull
  public final TextView rgpQueryMonthLab;

  /**
   * This is the same object as rootView and getRoot(). It is the layout root itself, not a child
   * found by id.
   */
  @NonNull
  public final RoundLinearLayout rootDialogOrder;

  @NonNull
  public final Space spaceOrderType;

  @NonNull
  public final RoundTextView txvQueryEndTime;

  @NonNull
  public final RoundTextView txvQueryStarTime;

  @NonNull
  public final TextView txvQueryStarTimeLab;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Arguments are stored exactly as given, with no further checks.
   */
  private DialogOrderPersonalScreenBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
      @NonNull RadioButton rbQueryNicOrder, @NonNull RadioButton rbQueryOneMonth,
      @NonNull RadioButton rbQueryOrderAll, @NonNull RadioButton rbQueryShareOrder,
      @NonNull RadioButton rbQuerySixMonth, @NonNull RadioButton rbQueryThreeMonth,
      @NonNull RadioGroupPlus rgpOrderType, @NonNull TextView rgpOrderTypeLab,
      @NonNull RadioGroup rgpQueryMonth, @NonNull TextView rgpQueryMonthLab,
      @NonNull RoundLinearLayout rootDialogOrder, @NonNull Space spaceOrderType,
      @NonNull RoundTextView txvQueryEndTime, @NonNull RoundTextView txvQueryStarTime,
      @NonNull TextView txvQueryStarTimeLab) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.btnQueryReset = btnQueryReset;
    this.rbQueryNicOrder = rbQueryNicOrder;
    this.rbQueryOneMonth = rbQueryOneMonth;
    this.rbQueryOrderAll = rbQueryOrderAll;
    this.rbQueryShareOrder = rbQueryShareOrder;
    this.rbQuerySixMonth = rbQuerySixMonth;
    this.rbQueryThreeMonth = rbQueryThreeMonth;
    this.rgpOrderType = rgpOrderType;
    this.rgpOrderTypeLab = rgpOrderTypeLab;
    this.rgpQueryMonth = rgpQueryMonth;
    this.rgpQueryMonthLab = rgpQueryMonthLab;
    this.rootDialogOrder = rootDialogOrder;
    this.spaceOrderType = spaceOrderType;
    this.txvQueryEndTime = txvQueryEndTime;
    this.txvQueryStarTime = txvQueryStarTime;
    this.txvQueryStarTimeLab = txvQueryStarTimeLab;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPersonalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPersonalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params. The view is attached
    // afterwards only on request, and attachToParent set to true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_personal_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPersonalScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one records its id first. A missing view therefore
    // breaks out with id still naming it. For example, if btnQueryOK is found but btnQueryReset is
    // not, the error names btnQueryReset, and any later gaps go unreported until that one is
    // fixed.
    missingId: {
      id = R.id.btnQueryOK;
      RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        break missingId;
      }

      id = R.id.btnQueryReset;
      RoundTextView btnQueryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryReset == null) {
        break missingId;
      }

      id = R.id.rbQueryNicOrder;
      RadioButton rbQueryNicOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryNicOrder == null) {
        break missingId;
      }

      id = R.id.rbQueryOneMonth;
      RadioButton rbQueryOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryOneMonth == null) {
        break missingId;
      }

      id = R.id.rbQueryOrderAll;
      RadioButton rbQueryOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryOrderAll == null) {
        break missingId;
      }

      id = R.id.rbQueryShareOrder;
      RadioButton rbQueryShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryShareOrder == null) {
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

      id = R.id.rgpOrderType;
      RadioGroupPlus rgpOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rgpOrderType == null) {
        break missingId;
      }

      id = R.id.rgpOrderTypeLab;
      TextView rgpOrderTypeLab = ViewBindings.findChildViewById(rootView, id);
      if (rgpOrderTypeLab == null) {
        break missingId;
      }

      id = R.id.rgpQueryMonth;
      RadioGroup rgpQueryMonth = ViewBindings.findChildViewById(rootView, id);
      if (rgpQueryMonth == null) {
        break missingId;
      }

      id = R.id.rgpQueryMonthLab;
      TextView rgpQueryMonthLab = ViewBindings.findChildViewById(rootView, id);
      if (rgpQueryMonthLab == null) {
        break missingId;
      }

      // This value comes from the root itself, not from a search. findChildViewById only looks
      // below rootView, so it could never match the root's own id. The cast happens before the
      // remaining lookups, so a root of the wrong type fails with a ClassCastException even if
      // later views are also missing.
      RoundLinearLayout rootDialogOrder = (RoundLinearLayout) rootView;

      id = R.id.spaceOrderType;
      Space spaceOrderType = ViewBindings.findChildViewById(rootView, id);
      if (spaceOrderType == null) {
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

      id = R.id.txvQueryStarTimeLab;
      TextView txvQueryStarTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvQueryStarTimeLab == null) {
        break missingId;
      }

      // The second cast of rootView yields the same reference as rootDialogOrder, so the rootView
      // and rootDialogOrder fields always point to one view.
      return new DialogOrderPersonalScreenBinding((RoundLinearLayout) rootView, btnQueryOK,
          btnQueryReset, rbQueryNicOrder, rbQueryOneMonth, rbQueryOrderAll, rbQueryShareOrder,
          rbQuerySixMonth, rbQueryThreeMonth, rgpOrderType, rgpOrderTypeLab, rgpQueryMonth,
          rgpQueryMonthLab, rootDialogOrder, spaceOrderType, txvQueryEndTime, txvQueryStarTime,
          txvQueryStarTimeLab);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message ends in
    // something like :id/txvQueryEndTime. The exception is a NullPointerException, so callers that
    // catch it cannot tell it apart from other null failures by type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
