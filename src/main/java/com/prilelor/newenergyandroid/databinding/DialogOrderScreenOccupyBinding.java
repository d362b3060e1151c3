/*
 * Binds a dialog layout whose root is a RoundLinearLayout to eight public view fields: query and
 * reset buttons, three month radio buttons, their RadioGroup, and start and end time fields. The
 * inflate methods build the tree and delegate to bind, which checks every required child in turn
 * and builds the binding only when none are missing.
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
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogOrderScreenOccupyBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnQueryOK;

  @NonNull
  public final RoundTextView btnQueryReset;

  @NonNull
  public final RadioButton rbQueryOneMonth;

  @NonNull
  public final RadioButton rbQuerySixMonth;

  @NonNull
  public final RadioButton rbQueryThreeMonth;

  /**
   * Unlike the other group fields in this package, this one is the platform RadioGroup. Its
   * checked-change callbacks therefore follow the standard RadioGroup contract.
   */
  @NonNull
  public final RadioGroup rgpQueryMonth;

  @NonNull
  public final RoundTextView txvQueryEndTime;

  @NonNull
  public final RoundTextView txvQueryStarTime;

  /**
   * The constructor is private, so bind is the only way to build one, after all eight views are
   * found. It stores the references without copying or checking them.
   */
  private DialogOrderScreenOccupyBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
      @NonNull RadioButton rbQueryOneMonth, @NonNull RadioButton rbQuerySixMonth,
      @NonNull RadioButton rbQueryThreeMonth, @NonNull RadioGroup rgpQueryMonth,
      @NonNull RoundTextView txvQueryEndTime, @NonNull RoundTextView txvQueryStarTime) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.btnQueryReset = btnQueryReset;
    this.rbQueryOneMonth = rbQueryOneMonth;
    this.rbQuerySixMonth = rbQuerySixMonth;
    this.rbQueryThreeMonth = rbQueryThreeMonth;
    this.rgpQueryMonth = rgpQueryMonth;
    this.txvQueryEndTime = txvQueryEndTime;
    this.txvQueryStarTime = txvQueryStarTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderScreenOccupyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderScreenOccupyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated. Attaching happens separately
    // below, and a null parent with attachToParent set to true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_order_screen_occupy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderScreenOccupyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so a break keeps the failing id. If
    // rgpQueryMonth is missing but the three radio buttons exist, the message names rgpQueryMonth,
    // and checks after it never run.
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

      // The root is cast, not looked up, because findChildViewById searches only below it. A root
      // of another type throws a ClassCastException here.
      return new DialogOrderScreenOccupyBinding((RoundLinearLayout) rootView, btnQueryOK,
          btnQueryReset, rbQueryOneMonth, rbQuerySixMonth, rbQueryThreeMonth, rgpQueryMonth,
          txvQueryEndTime, txvQueryStarTime);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
