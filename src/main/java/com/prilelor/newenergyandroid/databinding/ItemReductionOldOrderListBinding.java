/*
 * Maps the item_reduction_old_order_list layout, whose root is a RoundLinearLayout, onto nine
 * final child references: a LinearLayout and eight text views. A holder is created only by bind,
 * which both inflate overloads call after inflating. bind looks up the ids in the order they are
 * declared and builds the holder only when all are present. Otherwise it throws with the first
 * missing id's resource name. The references are final, so a holder keeps pointing at the tree it
 * was built from.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemReductionOldOrderListBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the view it receives to RoundLinearLayout, so the layout's
   * top view must be that class.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * A container inside the root; because findChildViewById skips the root, the root's own id could
   * not satisfy this lookup.
   */
  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final TextView txvLabTitle1;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderTime;

  @NonNull
  public final TextView txvOrderType;

  @NonNull
  public final TextView txvReductionType;

  @NonNull
  public final TextView txvReductionTypeLab;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationTitle;

  private ItemReductionOldOrderListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llOrderAmount, @NonNull TextView txvLabTitle1,
      @NonNull TextView txvOrderCode, @NonNull TextView txvOrderTime,
      @NonNull TextView txvOrderType, @NonNull TextView txvReductionType,
      @NonNull TextView txvReductionTypeLab, @NonNull TextView txvStationName,
      @NonNull TextView txvStationTitle) {
    this.rootView = rootView;
    this.llOrderAmount = llOrderAmount;
    this.txvLabTitle1 = txvLabTitle1;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderTime = txvOrderTime;
    this.txvOrderType = txvOrderType;
    this.txvReductionType = txvReductionType;
    this.txvReductionTypeLab = txvReductionTypeLab;
    this.txvStationName = txvStationName;
    this.txvStationTitle = txvStationTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReductionOldOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReductionOldOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below and throws there
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_reduction_old_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReductionOldOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any lookup returning null breaks to the throw after this block, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.llOrderAmount;
      // A view found under this id but of another class fails the typed assignment with a
      // ClassCastException, not the missing-view error.
      LinearLayout llOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvLabTitle1;
      TextView txvLabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txvLabTitle1 == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderTime;
      TextView txvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTime == null) {
        break missingId;
      }

      id = R.id.txvOrderType;
      TextView txvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderType == null) {
        break missingId;
      }

      id = R.id.txvReductionType;
      TextView txvReductionType = ViewBindings.findChildViewById(rootView, id);
      if (txvReductionType == null) {
        break missingId;
      }

      id = R.id.txvReductionTypeLab;
      TextView txvReductionTypeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvReductionTypeLab == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationTitle;
      TextView txvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast of the root happens last, so a root
      // of the wrong class surfaces only after the children were found.
      return new ItemReductionOldOrderListBinding((RoundLinearLayout) rootView, llOrderAmount,
          txvLabTitle1, txvOrderCode, txvOrderTime, txvOrderType, txvReductionType,
          txvReductionTypeLab, txvStationName, txvStationTitle);
    }
    // id holds the last lookup tried; if only txvStationTitle is absent, the message names
    // txvStationTitle, the final id in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
