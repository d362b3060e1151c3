/*
 * Holds the views of the dialog_nic_occupy_change_amount layout. These are an amount input inside
 * a rounded container, two rows each paired with an image, a tips text, and cancel and confirm
 * buttons. Construction goes through inflate, which creates the view tree, or directly through
 * bind on an existing root. Either way, bind checks nine ids in a fixed order and only then builds
 * the holder. Any absent id stops the process with a NullPointerException whose message carries
 * that id's resource name, so a partially filled binding is never returned.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * 占位场景修改-结束订单
 */
public final class DialogNicOccupyChangeAmountBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The field where an amount is typed. Nothing here restricts or parses its text, so the code
   * that reads it must handle empty or malformed input.
   */
  @NonNull
  public final EditText edtInputAmount;

  @NonNull
  public final ImageView imvChangeAmount;

  @NonNull
  public final ImageView imvFinishOrder;

  @NonNull
  public final LinearLayout llChangeAmount;

  @NonNull
  public final LinearLayout llFinishOrder;

  /**
   * Declared as RoundLinearLayout, unlike the plain LinearLayout rows, so the layout must use that
   * class for this id or the assignment in bind fails.
   */
  @NonNull
  public final RoundLinearLayout llInputAmount;

  @NonNull
  public final RoundTextView txvChangeCancel;

  @NonNull
  public final RoundTextView txvChangeOk;

  @NonNull
  public final TextView txvChangeTips;

  private DialogNicOccupyChangeAmountBinding(@NonNull RoundLinearLayout rootView,
      @NonNull EditText edtInputAmount, @NonNull ImageView imvChangeAmount,
      @NonNull ImageView imvFinishOrder, @NonNull LinearLayout llChangeAmount,
      @NonNull LinearLayout llFinishOrder, @NonNull RoundLinearLayout llInputAmount,
      @NonNull RoundTextView txvChangeCancel, @NonNull RoundTextView txvChangeOk,
      @NonNull TextView txvChangeTips) {
    this.rootView = rootView;
    this.edtInputAmount = edtInputAmount;
    this.imvChangeAmount = imvChangeAmount;
    this.imvFinishOrder = imvFinishOrder;
    this.llChangeAmount = llChangeAmount;
    this.llFinishOrder = llFinishOrder;
    this.llInputAmount = llInputAmount;
    this.txvChangeCancel = txvChangeCancel;
    this.txvChangeOk = txvChangeOk;
    this.txvChangeTips = txvChangeTips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicOccupyChangeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicOccupyChangeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. addView then attaches it only on
    // request, and a null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.dialog_nic_occupy_change_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicOccupyChangeAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup and the block is left at the first null, so the thrown
    // message always names the earliest missing view in this order. For example, if llFinishOrder
    // and txvChangeOk are both absent, only llFinishOrder is reported.
    missingId: {
      id = R.id.edtInputAmount;
      EditText edtInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAmount == null) {
        break missingId;
      }

      id = R.id.imvChangeAmount;
      ImageView imvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (imvChangeAmount == null) {
        break missingId;
      }

      id = R.id.imvFinishOrder;
      ImageView imvFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (imvFinishOrder == null) {
        break missingId;
      }

      id = R.id.llChangeAmount;
      LinearLayout llChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAmount == null) {
        break missingId;
      }

      id = R.id.llFinishOrder;
      LinearLayout llFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFinishOrder == null) {
        break missingId;
      }

      id = R.id.llInputAmount;
      RoundLinearLayout llInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (llInputAmount == null) {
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

      return new DialogNicOccupyChangeAmountBinding((RoundLinearLayout) rootView, edtInputAmount,
          imvChangeAmount, imvFinishOrder, llChangeAmount, llFinishOrder, llInputAmount,
          txvChangeCancel, txvChangeOk, txvChangeTips);
    }
    // Reached only through a break. getResourceName maps the id back to its name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
