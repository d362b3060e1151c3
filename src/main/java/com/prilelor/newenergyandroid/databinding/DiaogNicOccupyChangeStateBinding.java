/*
 * Inflates or wraps the diaog_nic_occupy_change_state layout, whose root is a RoundLinearLayout,
 * and exposes thirteen child views as final fields. Both inflate overloads funnel into bind, which
 * looks up each id in field order and constructs the binding only when all thirteen are present.
 * getRoot returns the RoundLinearLayout type, so callers get the custom class without casting.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DiaogNicOccupyChangeStateBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The only EditText in this binding. Reading or checking its text is left to the code that holds
   * the binding.
   */
  @NonNull
  public final EditText edtInputAmount;

  @NonNull
  public final ImageView imvActualAmount;

  @NonNull
  public final ImageView imvCustomAmount;

  @NonNull
  public final LinearLayout llActualAmount;

  @NonNull
  public final LinearLayout llChoiceSelect;

  @NonNull
  public final LinearLayout llCustomAmount;

  /**
   * Typed as RoundLinearLayout, unlike llActualAmount, llChoiceSelect and llCustomAmount. bind
   * fails with ClassCastException if the view under this id is not that class.
   */
  @NonNull
  public final RoundLinearLayout llInputAmount;

  @NonNull
  public final RoundRelativeLayout llOrderState;

  @NonNull
  public final RoundTextView txvChangeCancel;

  @NonNull
  public final RoundTextView txvChangeOk;

  @NonNull
  public final TextView txvChangeTips;

  /**
   * Declared as ImageView, so bind requires an ImageView or subclass under the txvOrderArrow id.
   */
  @NonNull
  public final ImageView txvOrderArrow;

  @NonNull
  public final TextView txvOrderState;

  /**
   * Private; only bind calls it, passing rootView already cast to RoundLinearLayout.
   */
  private DiaogNicOccupyChangeStateBinding(@NonNull RoundLinearLayout rootView,
      @NonNull EditText edtInputAmount, @NonNull ImageView imvActualAmount,
      @NonNull ImageView imvCustomAmount, @NonNull LinearLayout llActualAmount,
      @NonNull LinearLayout llChoiceSelect, @NonNull LinearLayout llCustomAmount,
      @NonNull RoundLinearLayout llInputAmount, @NonNull RoundRelativeLayout llOrderState,
      @NonNull RoundTextView txvChangeCancel, @NonNull RoundTextView txvChangeOk,
      @NonNull TextView txvChangeTips, @NonNull ImageView txvOrderArrow,
      @NonNull TextView txvOrderState) {
    this.rootView = rootView;
    this.edtInputAmount = edtInputAmount;
    this.imvActualAmount = imvActualAmount;
    this.imvCustomAmount = imvCustomAmount;
    this.llActualAmount = llActualAmount;
    this.llChoiceSelect = llChoiceSelect;
    this.llCustomAmount = llCustomAmount;
    this.llInputAmount = llInputAmount;
    this.llOrderState = llOrderState;
    this.txvChangeCancel = txvChangeCancel;
    this.txvChangeOk = txvChangeOk;
    this.txvChangeTips = txvChangeTips;
    this.txvOrderArrow = txvOrderArrow;
    this.txvOrderState = txvOrderState;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaogNicOccupyChangeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaogNicOccupyChangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is this layout's own root, not parent. If attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.diaog_nic_occupy_change_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaogNicOccupyChangeStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edtInputAmount;
      EditText edtInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAmount == null) {
        break missingId;
      }

      id = R.id.imvActualAmount;
      ImageView imvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (imvActualAmount == null) {
        break missingId;
      }

      id = R.id.imvCustomAmount;
      ImageView imvCustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (imvCustomAmount == null) {
        break missingId;
      }

      id = R.id.llActualAmount;
      LinearLayout llActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (llActualAmount == null) {
        break missingId;
      }

      id = R.id.llChoiceSelect;
      LinearLayout llChoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceSelect == null) {
        break missingId;
      }

      id = R.id.llCustomAmount;
      LinearLayout llCustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCustomAmount == null) {
        break missingId;
      }

      // The expected class here is RoundLinearLayout. A plain LinearLayout under this id would
      // throw ClassCastException on assignment rather than take the missing-view path.
      id = R.id.llInputAmount;
      RoundLinearLayout llInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (llInputAmount == null) {
        break missingId;
      }

      id = R.id.llOrderState;
      RoundRelativeLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.txvChangeCancel;
      RoundTextView txvChangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvChangeCancel == null) {
        break missingId;
      }

      id = R.id.txvChangeOk;
      RoundTextView txvChangeOk = ViewBindings.findChildViewById(rootView, id);
      if (txvChangeOk == null) {
        break missingId;
      }

      id = R.id.txvChangeTips;
      TextView txvChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (txvChangeTips == null) {
        break missingId;
      }

      id = R.id.txvOrderArrow;
      ImageView txvOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderArrow == null) {
        break missingId;
      }

      id = R.id.txvOrderState;
      TextView txvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderState == null) {
        break missingId;
      }

      // The cast to RoundLinearLayout requires the layout's root element to be that class or a
      // subclass.
      return new DiaogNicOccupyChangeStateBinding((RoundLinearLayout) rootView, edtInputAmount,
          imvActualAmount, imvCustomAmount, llActualAmount, llChoiceSelect, llCustomAmount,
          llInputAmount, llOrderState, txvChangeCancel, txvChangeOk, txvChangeTips, txvOrderArrow,
          txvOrderState);
    }
    // Example: if llChoiceSelect is absent, the first four lookups succeed and id is left as
    // R.id.llChoiceSelect. The thrown message names that resource, and the later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
