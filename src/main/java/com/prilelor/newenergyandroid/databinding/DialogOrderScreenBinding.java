/*
 * Holds the views of a dialog layout with a RoundLinearLayout root: query and reset buttons, start
 * and end time fields, a LinearLayout container, and radio buttons alongside two groups,
 * rgpQueryMonth and rgpTransType. Callers reach it through inflate, which hands the new tree to
 * bind, or by calling bind on an existing view. bind resolves every child by id before
 * constructing, so all fourteen public fields are non-null and never change after creation.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class DialogOrderScreenBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnQueryOK;

  @NonNull
  public final RoundTextView btnQueryReset;

  /**
   * A plain LinearLayout and the only container exposed here apart from the two radio groups.
   * Changing its visibility affects every child the layout places inside it.
   */
  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final RadioButton rbQueryAll;

  @NonNull
  public final RadioButton rbQueryCharge;

  @NonNull
  public final RadioButton rbQueryOneMonth;

  @NonNull
  public final RadioButton rbQuerySixMonth;

  @NonNull
  public final RadioButton rbQuerySpace;

  @NonNull
  public final RadioButton rbQueryTest;

  @NonNull
  public final RadioButton rbQueryThreeMonth;

  @NonNull
  public final RadioGroup rgpQueryMonth;

  /**
   * This group is a RadioGroupPlus, while rgpQueryMonth is a platform RadioGroup. Code that
   * handles checked-change events for both must use each type's own API.
   */
  @NonNull
  public final RadioGroupPlus rgpTransType;

  @NonNull
  public final RoundTextView txvQueryEndTime;

  @NonNull
  public final RoundTextView txvQueryStarTime;

  /**
   * The constructor is private and is called only from bind once all fourteen lookups succeed. It
   * stores the arguments unchanged.
   */
  private DialogOrderScreenBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
      @NonNull LinearLayout llOrderType, @NonNull RadioButton rbQueryAll,
      @NonNull RadioButton rbQueryCharge, @NonNull RadioButton rbQueryOneMonth,
      @NonNull RadioButton rbQuerySixMonth, @NonNull RadioButton rbQuerySpace,
      @NonNull RadioButton rbQueryTest, @NonNull RadioButton rbQueryThreeMonth,
      @NonNull RadioGroup rgpQueryMonth, @NonNull RadioGroupPlus rgpTransType,
      @NonNull RoundTextView txvQueryEndTime, @NonNull RoundTextView txvQueryStarTime) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.btnQueryReset = btnQueryReset;
    this.llOrderType = llOrderType;
    this.rbQueryAll = rbQueryAll;
    this.rbQueryCharge = rbQueryCharge;
    this.rbQueryOneMonth = rbQueryOneMonth;
    this.rbQuerySixMonth = rbQuerySixMonth;
    this.rbQuerySpace = rbQuerySpace;
    this.rbQueryTest = rbQueryTest;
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

  @NonNull
  public static DialogOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only uses parent for layout params. The explicit
    // addView then attaches the view when asked, and a null parent with attachToParent set to true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_order_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderScreenBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which failure is reported. For example, if llOrderType and
    // rbQueryTest are both absent, bind breaks at llOrderType and reports only that id, because id
    // is overwritten just before each lookup.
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

      id = R.id.llOrderType;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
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

      id = R.id.rbQueryOneMonth;
      RadioButton rbQueryOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryOneMonth == null) {
        break missingId;
      }

      id = R.id.rbQuerySixMonth;
      RadioButton rbQuerySixMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbQuerySixMonth == null) {
        break missingId;
      }

      id = R.id.rbQuerySpace;
      RadioButton rbQuerySpace = ViewBindings.findChildViewById(rootView, id);
      if (rbQuerySpace == null) {
        break missingId;
      }

      id = R.id.rbQueryTest;
      RadioButton rbQueryTest = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryTest == null) {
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

      // The root is cast rather than searched for, since findChildViewById only examines views
      // below it. A root that is not a RoundLinearLayout throws a ClassCastException here, after
      // all lookups have passed.
      return new DialogOrderScreenBinding((RoundLinearLayout) rootView, btnQueryOK, btnQueryReset,
          llOrderType, rbQueryAll, rbQueryCharge, rbQueryOneMonth, rbQuerySixMonth, rbQuerySpace,
          rbQueryTest, rbQueryThreeMonth, rgpQueryMonth, rgpTransType, txvQueryEndTime,
          txvQueryStarTime);
    }
    // Converts the int id left by the failed step into a readable resource name, e.g. one ending
    // in :id/rgpTransType, before throwing the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
