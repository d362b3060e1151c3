/*
 * Builds a holder of typed references for the item_reduction_order_list layout: its
 * RoundLinearLayout root and eleven child views. Both inflate overloads build the view tree and
 * then pass it to bind. bind is the only place that finds children by id and calls the private
 * constructor, and it can also be called directly on a tree inflated elsewhere. After construction
 * the holder has no state other than these final references, so callers read and update the row
 * through its public fields instead of repeating id lookups.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemReductionOrderListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imvOrderType;

  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final TextView txvLabTitle1;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderAmountTitle;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderStatus;

  @NonNull
  public final TextView txvOrderTime;

  @NonNull
  public final TextView txvOrderType;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationTitle;

  /**
   * Private, so every instance comes from bind, which passes a reference only after finding it in
   * the tree; the constructor just stores them.
   */
  private ItemReductionOrderListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imvOrderType, @NonNull LinearLayout llOrderAmount,
      @NonNull TextView txvLabTitle1, @NonNull TextView txvOrderAmount,
      @NonNull TextView txvOrderAmountTitle, @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderStatus, @NonNull TextView txvOrderTime,
      @NonNull TextView txvOrderType, @NonNull TextView txvStationName,
      @NonNull TextView txvStationTitle) {
    this.rootView = rootView;
    this.imvOrderType = imvOrderType;
    this.llOrderAmount = llOrderAmount;
    this.txvLabTitle1 = txvLabTitle1;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderAmountTitle = txvOrderAmountTitle;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderStatus = txvOrderStatus;
    this.txvOrderTime = txvOrderTime;
    this.txvOrderType = txvOrderType;
    this.txvStationName = txvStationName;
    this.txvStationTitle = txvStationTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReductionOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the row comes back detached and the XML layout_
    // attributes on its root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReductionOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent is used only to build matching layout params. With
    // true, inflate would return the parent, and bind would then search the wrong view, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_reduction_order_list, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReductionOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break from this labeled block skips the return and drops to the error path, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.imvOrderType;
      ImageView imvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imvOrderType == null) {
        break missingId;
      }

      id = R.id.llOrderAmount;
      LinearLayout llOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvLabTitle1;
      TextView txvLabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txvLabTitle1 == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderAmountTitle;
      TextView txvOrderAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmountTitle == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderStatus;
      TextView txvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStatus == null) {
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

      // Reached only after all eleven lookups succeed; if the layout's root is not a
      // RoundLinearLayout, this cast throws ClassCastException instead of the missing-view error.
      return new ItemReductionOrderListBinding((RoundLinearLayout) rootView, imvOrderType,
          llOrderAmount, txvLabTitle1, txvOrderAmount, txvOrderAmountTitle, txvOrderCode,
          txvOrderStatus, txvOrderTime, txvOrderType, txvStationName, txvStationTitle);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends bind with an exception, so it never returns a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
