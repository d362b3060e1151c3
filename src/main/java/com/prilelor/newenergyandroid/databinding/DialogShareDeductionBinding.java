/*
 * Gives typed access to the eleven child views of the share deduction dialog layout. These are a
 * close area, a title, amount and quantity texts, a confirm button, and two mirrored option rows
 * named True and False, each with a container, an image and text. inflate creates the layout and
 * passes it to bind; callers may also bind an existing view. bind looks up the children in a fixed
 * order and returns a populated instance only if none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogShareDeductionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting its argument to RoundRelativeLayout.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Typed as RelativeLayout despite the imv prefix, so the layout element with this id must be a
   * RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final ImageView imvDeductionFalse;

  @NonNull
  public final ImageView imvDeductionTrue;

  /**
   * The True and False sides each have their own container, image and text fields, so views for
   * one side are never shared with the other.
   */
  @NonNull
  public final RelativeLayout rlDeductionFalse;

  @NonNull
  public final RelativeLayout rlDeductionTrue;

  @NonNull
  public final TextView txvDeductionAmount;

  @NonNull
  public final TextView txvDeductionFalse;

  @NonNull
  public final TextView txvDeductionFalseQuantity;

  @NonNull
  public final RoundTextView txvDeductionOK;

  @NonNull
  public final TextView txvDeductionQuantity;

  @NonNull
  public final TextView txvDeductionTitle;

  /**
   * Private so that instances come only from bind, which has found all eleven views.
   */
  private DialogShareDeductionBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RelativeLayout imvCloseDialog, @NonNull ImageView imvDeductionFalse,
      @NonNull ImageView imvDeductionTrue, @NonNull RelativeLayout rlDeductionFalse,
      @NonNull RelativeLayout rlDeductionTrue, @NonNull TextView txvDeductionAmount,
      @NonNull TextView txvDeductionFalse, @NonNull TextView txvDeductionFalseQuantity,
      @NonNull RoundTextView txvDeductionOK, @NonNull TextView txvDeductionQuantity,
      @NonNull TextView txvDeductionTitle) {
    this.rootView = rootView;
    this.imvCloseDialog = imvCloseDialog;
    this.imvDeductionFalse = imvDeductionFalse;
    this.imvDeductionTrue = imvDeductionTrue;
    this.rlDeductionFalse = rlDeductionFalse;
    this.rlDeductionTrue = rlDeductionTrue;
    this.txvDeductionAmount = txvDeductionAmount;
    this.txvDeductionFalse = txvDeductionFalse;
    this.txvDeductionFalseQuantity = txvDeductionFalseQuantity;
    this.txvDeductionOK = txvDeductionOK;
    this.txvDeductionQuantity = txvDeductionQuantity;
    this.txvDeductionTitle = txvDeductionTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_* attributes on the root element are not applied by the
   * inflater.
   */
  @NonNull
  public static DialogShareDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is invoked on it directly.
   */
  @NonNull
  public static DialogShareDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only provides layout params, and the flag is
    // honoured by the addView below.
    View root = inflater.inflate(R.layout.dialog_share_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDeductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup exits this block with id still naming that view, so control only
    // falls past the block on failure.
    missingId: {
      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      // Example: if imvCloseDialog is found but imvDeductionFalse is not, id is
      // R.id.imvDeductionFalse at the break, and the nine lookups after it are skipped.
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

      id = R.id.txvDeductionAmount;
      TextView txvDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductionAmount == null) {
        break missingId;
      }

      id = R.id.txvDeductionFalse;
      TextView txvDeductionFalse = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductionFalse == null) {
        break missingId;
      }

      id = R.id.txvDeductionFalseQuantity;
      TextView txvDeductionFalseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductionFalseQuantity == null) {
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

      // The cast requires a RoundRelativeLayout root; any other root type throws
      // ClassCastException even with every child present.
      return new DialogShareDeductionBinding((RoundRelativeLayout) rootView, imvCloseDialog,
          imvDeductionFalse, imvDeductionTrue, rlDeductionFalse, rlDeductionTrue, txvDeductionAmount,
          txvDeductionFalse, txvDeductionFalseQuantity, txvDeductionOK, txvDeductionQuantity,
          txvDeductionTitle);
    }
    // The id is turned into its package:type/entry resource name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
