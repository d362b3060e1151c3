/*
 * Wraps the item_test_staion_price layout, whose root is a FrameLayout, and exposes nine views
 * found by id beneath it. Here rlStationItem is a LinearLayout child located by id, not the root.
 * Both inflate methods end in bind, which resolves children once in a fixed order and fails fast
 * on the first one missing. It raises a NullPointerException carrying that view's resource name,
 * so every field of a built binding is non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

/**
 * A view binding for the item_test_staion_price.xml layout file.
 */
public final class ItemTestStaionPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlanName;

  @NonNull
  public final ImageView imvLimitArrow;

  @NonNull
  public final View lineNote;

  @NonNull
  public final LinearLayout llTestNote;

  @NonNull
  public final LinearLayout llTestPriceLayout;

  @NonNull
  public final LinearLayout rlStationItem;

  @NonNull
  public final TextView txvPlanItemCount;

  @NonNull
  public final TextView txvPlanName;

  @NonNull
  public final TextView txvTestNote;

  private ItemTestStaionPriceBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlanName,
      @NonNull ImageView imvLimitArrow, @NonNull View lineNote, @NonNull LinearLayout llTestNote,
      @NonNull LinearLayout llTestPriceLayout, @NonNull LinearLayout rlStationItem,
      @NonNull TextView txvPlanItemCount, @NonNull TextView txvPlanName,
      @NonNull TextView txvTestNote) {
    this.rootView = rootView;
    this.imgPlanName = imgPlanName;
    this.imvLimitArrow = imvLimitArrow;
    this.lineNote = lineNote;
    this.llTestNote = llTestNote;
    this.llTestPriceLayout = llTestPriceLayout;
    this.rlStationItem = rlStationItem;
    this.txvPlanItemCount = txvPlanItemCount;
    this.txvPlanName = txvPlanName;
    this.txvTestNote = txvTestNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestStaionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestStaionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; attachment is a separate addView call, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test_staion_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestStaionPriceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; if lineNote is absent, imgPlanName and imvLimitArrow
    // are found first, the break leaves id as R.id.lineNote, and the remaining six are never
    // searched.
    int id;
    missingId: {
      id = R.id.imgPlanName;
      ImageView imgPlanName = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanName == null) {
        break missingId;
      }

      id = R.id.imvLimitArrow;
      ImageView imvLimitArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvLimitArrow == null) {
        break missingId;
      }

      id = R.id.lineNote;
      View lineNote = ViewBindings.findChildViewById(rootView, id);
      if (lineNote == null) {
        break missingId;
      }

      id = R.id.llTestNote;
      LinearLayout llTestNote = ViewBindings.findChildViewById(rootView, id);
      if (llTestNote == null) {
        break missingId;
      }

      id = R.id.llTestPriceLayout;
      LinearLayout llTestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTestPriceLayout == null) {
        break missingId;
      }

      id = R.id.rlStationItem;
      LinearLayout rlStationItem = ViewBindings.findChildViewById(rootView, id);
      if (rlStationItem == null) {
        break missingId;
      }

      id = R.id.txvPlanItemCount;
      TextView txvPlanItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txvPlanItemCount == null) {
        break missingId;
      }

      id = R.id.txvPlanName;
      TextView txvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txvPlanName == null) {
        break missingId;
      }

      id = R.id.txvTestNote;
      TextView txvTestNote = ViewBindings.findChildViewById(rootView, id);
      if (txvTestNote == null) {
        break missingId;
      }

      // Casting requires the root view to be a FrameLayout; another root type fails with
      // ClassCastException after all nine children were found.
      return new ItemTestStaionPriceBinding((FrameLayout) rootView, imgPlanName, imvLimitArrow,
          lineNote, llTestNote, llTestPriceLayout, rlStationItem, txvPlanItemCount, txvPlanName,
          txvTestNote);
    }
    // Turns the failing numeric id into its "package:id/name" form so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
