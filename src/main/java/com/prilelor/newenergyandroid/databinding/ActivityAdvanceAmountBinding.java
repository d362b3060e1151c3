/*
 * Holds typed references to the views of the activity_advance_amount layout, whose root is an
 * AutoKeyboardLayout. inflate inflates that layout and passes its root to bind. bind looks up
 * eight required children in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the name of the first missing id. The fields are set once in the
 * private constructor, and getRoot returns the root with its own type.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.AutoKeyboardLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAdvanceAmountBinding implements ViewBinding {
  /**
   * The root itself. Unlike the child fields, it is not looked up but cast from the view given to
   * bind.
   */
  @NonNull
  private final AutoKeyboardLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final EditText edtCustomContent;

  /**
   * Bound from the id label_prepaid_payment_lab_1; ids written with underscores map to camel-case
   * field names.
   */
  @NonNull
  public final RoundTextView labelPrepaidPaymentLab1;

  @NonNull
  public final LinearLayout llChargeBottom;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvChargingModeSublist;

  /**
   * Bound from the id scroll_view, following the same underscore-to-camel-case mapping.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundTextView txvSubmit;

  private ActivityAdvanceAmountBinding(@NonNull AutoKeyboardLayout rootView,
      @NonNull TextView btnClear, @NonNull EditText edtCustomContent,
      @NonNull RoundTextView labelPrepaidPaymentLab1, @NonNull LinearLayout llChargeBottom,
      @NonNull LinearLayout llTitleLayout, @NonNull RecyclerView rvChargingModeSublist,
      @NonNull NestedScrollView scrollView, @NonNull RoundTextView txvSubmit) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.edtCustomContent = edtCustomContent;
    this.labelPrepaidPaymentLab1 = labelPrepaidPaymentLab1;
    this.llChargeBottom = llChargeBottom;
    this.llTitleLayout = llTitleLayout;
    this.rvChargingModeSublist = rvChargingModeSublist;
    this.scrollView = scrollView;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public AutoKeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so attaching happens only in the next step. parent must
    // be non-null there, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_advance_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both edtCustomContent and scroll_view are missing, id holds edtCustomContent at the
    // break, so only that id is reported.
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edtCustomContent;
      EditText edtCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomContent == null) {
        break missingId;
      }

      id = R.id.label_prepaid_payment_lab_1;
      RoundTextView labelPrepaidPaymentLab1 = ViewBindings.findChildViewById(rootView, id);
      if (labelPrepaidPaymentLab1 == null) {
        break missingId;
      }

      id = R.id.llChargeBottom;
      LinearLayout llChargeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChargeBottom == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvChargingModeSublist;
      RecyclerView rvChargingModeSublist = ViewBindings.findChildViewById(rootView, id);
      if (rvChargingModeSublist == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txvSubmit;
      RoundTextView txvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txvSubmit == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not an AutoKeyboardLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ActivityAdvanceAmountBinding((AutoKeyboardLayout) rootView, btnClear,
          edtCustomContent, labelPrepaidPaymentLab1, llChargeBottom, llTitleLayout,
          rvChargingModeSublist, scrollView, txvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
