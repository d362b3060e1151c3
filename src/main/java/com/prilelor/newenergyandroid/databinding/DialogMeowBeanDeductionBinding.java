/*
 * Keeps final references to the eleven child views of the dialog_meow_bean_deduction layout, which
 * is rooted in a RoundRelativeLayout. Both inflate methods inflate that layout and hand the root
 * to bind. bind searches for each child by id in declaration order and throws on the first one it
 * cannot find; on success it passes all references to the private constructor.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogMeowBeanDeductionBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Declared as a RelativeLayout. The layout element with this id must be a RelativeLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final ImageView imvDeductionFalse;

  @NonNull
  public final ImageView imvDeductionTrue;

  @NonNull
  public final RelativeLayout rlDeductionFalse;

  @NonNull
  public final RelativeLayout rlDeductionTrue;

  @NonNull
  public final RelativeLayout rlNoCan;

  @NonNull
  public final TextView txvDeductionAmount;

  @NonNull
  public final RoundTextView txvDeductionOK;

  @NonNull
  public final TextView txvDeductionQuantity;

  @NonNull
  public final TextView txvDeductionTitle;

  @NonNull
  public final TextView txvMeowQuantity;

  private DialogMeowBeanDeductionBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RelativeLayout imvCloseDialog, @NonNull ImageView imvDeductionFalse,
      @NonNull ImageView imvDeductionTrue, @NonNull RelativeLayout rlDeductionFalse,
      @NonNull RelativeLayout rlDeductionTrue, @NonNull RelativeLayout rlNoCan,
      @NonNull TextView txvDeductionAmount, @NonNull RoundTextView txvDeductionOK,
      @NonNull TextView txvDeductionQuantity, @NonNull TextView txvDeductionTitle,
      @NonNull TextView txvMeowQuantity) {
    this.rootView = rootView;
    this.imvCloseDialog = imvCloseDialog;
    this.imvDeductionFalse = imvDeductionFalse;
    this.imvDeductionTrue = imvDeductionTrue;
    this.rlDeductionFalse = rlDeductionFalse;
    this.rlDeductionTrue = rlDeductionTrue;
    this.rlNoCan = rlNoCan;
    this.txvDeductionAmount = txvDeductionAmount;
    this.txvDeductionOK = txvDeductionOK;
    this.txvDeductionQuantity = txvDeductionQuantity;
    this.txvDeductionTitle = txvDeductionTitle;
    this.txvMeowQuantity = txvMeowQuantity;
  }

  /**
   * Returns the root typed as RoundRelativeLayout, the same object bind received.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeowBeanDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeowBeanDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by hand next, so the returned
    // root is always the layout itself; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_meow_bean_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeowBeanDeductionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought. Only
    // the return at its end avoids the throw below.
    missingId: {
      // If imvCloseDialog is absent, id is R.id.imvCloseDialog at the break, none of the other ten
      // lookups run, and the error names that id alone.
      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.imvDeductionFalse;
      ImageView imvDeductionFalse = ViewBindings.findChildViewById(rootView, id);
      if (imvDeductionFalse == null) {
        break missingId;
      }

      id = R.id.imvDeductionTrue;
      ImageView imvDeductionTrue = ViewBindings.findChildViewById(rootView, id);
      if (imvDeductionTrue == null) {
        break missingId;
      }

      id = R.id.rlDeductionFalse;
      RelativeLayout rlDeductionFalse = ViewBindings.findChildViewById(rootView, id);
      if (rlDeductionFalse == null) {
        break missingId;
      }

      id = R.id.rlDeductionTrue;
      RelativeLayout rlDeductionTrue = ViewBindings.findChildViewById(rootView, id);
      if (rlDeductionTrue == null) {
        break missingId;
      }

      id = R.id.rlNoCan;
      RelativeLayout rlNoCan = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCan == null) {
        break missingId;
      }

      id = R.id.txvDeductionAmount;
      TextView txvDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductionAmount == null) {
        break missingId;
      }

      id = R.id.txvDeductionOK;
      RoundTextView txvDeductionOK = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductionOK == null) {
        break missingId;
      }

      id = R.id.txvDeductionQuantity;
      TextView txvDeductionQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductionQuantity == null) {
        break missingId;
      }

      id = R.id.txvDeductionTitle;
      TextView txvDeductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductionTitle == null) {
        break missingId;
      }

      id = R.id.txvMeowQuantity;
      TextView txvMeowQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowQuantity == null) {
        break missingId;
      }

      // Runs only once all eleven lookups have succeeded. rootView must itself be a
      // RoundRelativeLayout, or this cast throws ClassCastException.
      return new DialogMeowBeanDeductionBinding((RoundRelativeLayout) rootView, imvCloseDialog,
          imvDeductionFalse, imvDeductionTrue, rlDeductionFalse, rlDeductionTrue, rlNoCan,
          txvDeductionAmount, txvDeductionOK, txvDeductionQuantity, txvDeductionTitle,
          txvMeowQuantity);
    }
    // Converts the failing id to its resource name so the message identifies the missing view.
    // Throwing here means no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
