/*
 * Holds typed references to the refund screen views in the activity_refund layout. Its
 * LinearLayout root is reachable only through getRoot. Either inflate overload builds the tree and
 * passes it to bind. bind finds the list, the text views and the RoundTextView txvOneClickRefund
 * in field order. Any absent view aborts with a NullPointerException naming it, so every public
 * field of a returned object is set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityRefundBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, there is no public alias for the root here; getRoot is the only
   * access.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRefundList;

  @NonNull
  public final TextView txvBalance;

  @NonNull
  public final TextView txvNoRefundOrder;

  @NonNull
  public final TextView txvNonRefundableAmount;

  @NonNull
  public final RoundTextView txvOneClickRefund;

  @NonNull
  public final TextView txvRefundCustom;

  @NonNull
  public final TextView txvRefundMoney;

  @NonNull
  public final TextView txvRefundTitle;

  /**
   * Private, so instances are built only by bind once every view is found.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRefundList,
      @NonNull TextView txvBalance, @NonNull TextView txvNoRefundOrder,
      @NonNull TextView txvNonRefundableAmount, @NonNull RoundTextView txvOneClickRefund,
      @NonNull TextView txvRefundCustom, @NonNull TextView txvRefundMoney,
      @NonNull TextView txvRefundTitle) {
    this.rootView = rootView;
    this.rvRefundList = rvRefundList;
    this.txvBalance = txvBalance;
    this.txvNoRefundOrder = txvNoRefundOrder;
    this.txvNonRefundableAmount = txvNonRefundableAmount;
    this.txvOneClickRefund = txvOneClickRefund;
    this.txvRefundCustom = txvRefundCustom;
    this.txvRefundMoney = txvRefundMoney;
    this.txvRefundTitle = txvRefundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the root is created without a container.
   */
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params during inflation. It receives the root only when
   * attachToParent is true, and a null parent then makes addView throw.
   */
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups, each setting id first, so a break leaves id on the missing view. For example,
   * if rvRefundList, txvBalance and txvNoRefundOrder exist but txvNonRefundableAmount does not,
   * the message names txvNonRefundableAmount and the remaining four are skipped.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvRefundList;
      RecyclerView rvRefundList = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundList == null) {
        break missingId;
      }

      id = R.id.txvBalance;
      TextView txvBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvBalance == null) {
        break missingId;
      }

      id = R.id.txvNoRefundOrder;
      TextView txvNoRefundOrder = ViewBindings.findChildViewById(rootView, id);
      if (txvNoRefundOrder == null) {
        break missingId;
      }

      id = R.id.txvNonRefundableAmount;
      TextView txvNonRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvNonRefundableAmount == null) {
        break missingId;
      }

      id = R.id.txvOneClickRefund;
      RoundTextView txvOneClickRefund = ViewBindings.findChildViewById(rootView, id);
      if (txvOneClickRefund == null) {
        break missingId;
      }

      id = R.id.txvRefundCustom;
      TextView txvRefundCustom = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundCustom == null) {
        break missingId;
      }

      id = R.id.txvRefundMoney;
      TextView txvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundMoney == null) {
        break missingId;
      }

      id = R.id.txvRefundTitle;
      TextView txvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ActivityRefundBinding((LinearLayout) rootView, rvRefundList, txvBalance,
          txvNoRefundOrder, txvNonRefundableAmount, txvOneClickRefund, txvRefundCustom,
          txvRefundMoney, txvRefundTitle);
    }
    // getResourceName turns the failing id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
