/*
 * Gives typed access to the eight child views of the recharge history dialog layout: two query
 * buttons, three month radio buttons, one radio group and two time fields. It follows the same
 * path as the other dialog holders: inflate creates the layout and passes it to bind. bind looks
 * each child up by id and either returns a fully populated instance or throws naming the first
 * missing id.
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

public final class DialogRechargeHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind obtains it by casting its argument to RoundLinearLayout.
   */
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

  @NonNull
  public final RadioGroup rgpQueryMonth;

  @NonNull
  public final RoundTextView txvQueryEndTime;

  @NonNull
  public final RoundTextView txvQueryStarTime;

  /**
   * Private so that instances only come from bind, after every view has been found.
   */
  private DialogRechargeHistoryBinding(@NonNull RoundLinearLayout rootView,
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

  /**
   * Inflates without a parent, so layout_* attributes on the root element have no parent to take
   * effect in.
   */
  @NonNull
  public static DialogRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static DialogRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the flag is applied by the explicit addView below,
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id left on the missing view, so the code
    // after the block only runs on failure.
    missingId: {
      id = R.id.btnQueryOK;
      RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        break missingId;
      }

      // Example: with btnQueryOK present and btnQueryReset absent, id holds R.id.btnQueryReset at
      // the break, and the lookups for the month buttons are skipped.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RoundLinearLayout.
      return new DialogRechargeHistoryBinding((RoundLinearLayout) rootView, btnQueryOK,
          btnQueryReset, rbQueryOneMonth, rbQuerySixMonth, rbQueryThreeMonth, rgpQueryMonth,
          txvQueryEndTime, txvQueryStarTime);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
