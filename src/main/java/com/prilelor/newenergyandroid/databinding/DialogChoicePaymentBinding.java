/*
 * Wraps the payment-choice dialog's views in typed, final fields for callers. Either inflate
 * method inflates R.layout.dialog_choice_payment and passes the root to bind; bind can also be
 * called on a view already inflated from that layout. bind looks up five children by id in a fixed
 * order and builds the binding only if all are found, otherwise it throws with the first missing
 * id's name. The root is expected to be a RoundRelativeLayout, and that cast happens only after
 * every lookup succeeds.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogChoicePaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view handed to bind, cast to RoundRelativeLayout.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final RoundTextView txvActionPay;

  @NonNull
  public final TextView txvPaymentPrice;

  /**
   * Reached only from bind, after all five children were found, so no field is ever null.
   */
  private DialogChoicePaymentBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RelativeLayout imvCloseDialog, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvPaymentList, @NonNull RoundTextView txvActionPay,
      @NonNull TextView txvPaymentPrice) {
    this.rootView = rootView;
    this.imvCloseDialog = imvCloseDialog;
    this.llTitle = llTitle;
    this.rvPaymentList = rvPaymentList;
    this.txvActionPay = txvActionPay;
    this.txvPaymentPrice = txvPaymentPrice;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the inflated root, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_choice_payment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoicePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing only the first, such as
    // imvCloseDialog before llTitle, is reported.
    missingId: {
      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvPaymentList;
      RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentList == null) {
        break missingId;
      }

      id = R.id.txvActionPay;
      RoundTextView txvActionPay = ViewBindings.findChildViewById(rootView, id);
      if (txvActionPay == null) {
        break missingId;
      }

      id = R.id.txvPaymentPrice;
      TextView txvPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentPrice == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new DialogChoicePaymentBinding((RoundRelativeLayout) rootView, imvCloseDialog, llTitle,
          rvPaymentList, txvActionPay, txvPaymentPrice);
    }
    // id still holds the id whose lookup returned null when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
