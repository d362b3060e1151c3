/*
 * Wraps the item_repair_order layout: a RelativeLayout root plus fourteen children, made up of
 * three image views, two LinearLayout containers and nine text views. inflate creates the tree and
 * always passes it to bind, which resolves every child by id and calls the private constructor
 * only when all are found. The result has no state other than these final references, so callers
 * show, hide or fill parts of the row through the public fields. Adding or renaming a view in the
 * layout changes which fields and lookups this holder needs.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemRepairOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvOrderChoice;

  @NonNull
  public final ImageView imvOrderType;

  @NonNull
  public final ImageView imvTest;

  @NonNull
  public final LinearLayout llActualAmount;

  @NonNull
  public final LinearLayout llPromotionAmount;

  @NonNull
  public final TextView txvActualAmount;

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
  public final TextView txvPromotionAmount;

  @NonNull
  public final TextView txvStationName;

  /**
   * Private, so only bind can build an instance, and only with references it actually found; the
   * body only stores them.
   */
  private ItemRepairOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvOrderChoice, @NonNull ImageView imvOrderType, @NonNull ImageView imvTest,
      @NonNull LinearLayout llActualAmount, @NonNull LinearLayout llPromotionAmount,
      @NonNull TextView txvActualAmount, @NonNull TextView txvOrderAmount,
      @NonNull TextView txvOrderAmountTitle, @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderStatus, @NonNull TextView txvOrderTime,
      @NonNull TextView txvOrderType, @NonNull TextView txvPromotionAmount,
      @NonNull TextView txvStationName) {
    this.rootView = rootView;
    this.imvOrderChoice = imvOrderChoice;
    this.imvOrderType = imvOrderType;
    this.imvTest = imvTest;
    this.llActualAmount = llActualAmount;
    this.llPromotionAmount = llPromotionAmount;
    this.txvActualAmount = txvActualAmount;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderAmountTitle = txvOrderAmountTitle;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderStatus = txvOrderStatus;
    this.txvOrderTime = txvOrderTime;
    this.txvOrderType = txvOrderType;
    this.txvPromotionAmount = txvPromotionAmount;
    this.txvStationName = txvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row is not attached and its root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row; with true it would return the parent,
    // and bind would then search the parent's tree.
    View root = inflater.inflate(R.layout.item_repair_order, parent, false);
    // If attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.imvOrderChoice;
      ImageView imvOrderChoice = ViewBindings.findChildViewById(rootView, id);
      if (imvOrderChoice == null) {
        break missingId;
      }

      id = R.id.imvOrderType;
      ImageView imvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imvOrderType == null) {
        break missingId;
      }

      // imvTest is required like every other child; a layout without it fails here even though the
      // rest of the row is complete.
      id = R.id.imvTest;
      ImageView imvTest = ViewBindings.findChildViewById(rootView, id);
      if (imvTest == null) {
        break missingId;
      }

      // The containers are looked up like any other view; a child's visibility does not matter,
      // only whether it is in the tree.
      id = R.id.llActualAmount;
      LinearLayout llActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (llActualAmount == null) {
        break missingId;
      }

      id = R.id.llPromotionAmount;
      LinearLayout llPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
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

      id = R.id.txvPromotionAmount;
      TextView txvPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new ItemRepairOrderBinding((RelativeLayout) rootView, imvOrderChoice, imvOrderType,
          imvTest, llActualAmount, llPromotionAmount, txvActualAmount, txvOrderAmount,
          txvOrderAmountTitle, txvOrderCode, txvOrderStatus, txvOrderTime, txvOrderType,
          txvPromotionAmount, txvStationName);
    }
    // Converts the id of the first failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException, so it never returns a holder with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
