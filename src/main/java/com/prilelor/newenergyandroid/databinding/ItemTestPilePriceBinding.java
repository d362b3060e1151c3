/*
 * Binds the item_test_pile_price layout, whose root is a FrameLayout with ten required children.
 * The children are two ImageViews, a plain View, three LinearLayouts and four TextViews. inflate
 * creates the tree and passes its root to bind. bind looks up each child by id in declaration
 * order and builds the instance only if all ten are present. Otherwise it throws, naming the first
 * id it could not find. The public final fields then give callers direct, typed access without
 * further lookups.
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

public final class ItemTestPilePriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlanName;

  @NonNull
  public final ImageView imvLimitArrow;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View lineNote;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llTestNote;

  /**
   * Looked up and cast as a LinearLayout, so the view with this id in the layout must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlStationItem;

  @NonNull
  public final TextView txvPlanName;

  @NonNull
  public final TextView txvTestNote;

  @NonNull
  public final TextView txvTestOriginalPrice;

  @NonNull
  public final TextView txvTestPrice;

  private ItemTestPilePriceBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlanName,
      @NonNull ImageView imvLimitArrow, @NonNull View lineNote, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llTestNote, @NonNull LinearLayout rlStationItem,
      @NonNull TextView txvPlanName, @NonNull TextView txvTestNote,
      @NonNull TextView txvTestOriginalPrice, @NonNull TextView txvTestPrice) {
    this.rootView = rootView;
    this.imgPlanName = imgPlanName;
    this.imvLimitArrow = imvLimitArrow;
    this.lineNote = lineNote;
    this.llLayout = llLayout;
    this.llTestNote = llTestNote;
    this.rlStationItem = rlStationItem;
    this.txvPlanName = txvPlanName;
    this.txvTestNote = txvTestNote;
    this.txvTestOriginalPrice = txvTestOriginalPrice;
    this.txvTestPrice = txvTestPrice;
  }

  /**
   * Returns the FrameLayout passed to bind, which is the top of the inflated tree and what a
   * container should add.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestPilePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned root is the layout's own FrameLayout. With
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemTestPilePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_pile_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestPilePriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run imgPlanName, imvLimitArrow, lineNote, llLayout, llTestNote, rlStationItem,
    // txvPlanName, txvTestNote, txvTestOriginalPrice, txvTestPrice. A break leaves id on the first
    // failure. For example, if llTestNote is missing, id is R.id.llTestNote and the five lookups
    // after it are skipped.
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

      // The assignment here needs no cast beyond View, so only a missing id, never the view's
      // class, can stop the search at this step.
      id = R.id.lineNote;
      View lineNote = ViewBindings.findChildViewById(rootView, id);
      if (lineNote == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llTestNote;
      LinearLayout llTestNote = ViewBindings.findChildViewById(rootView, id);
      if (llTestNote == null) {
        break missingId;
      }

      id = R.id.rlStationItem;
      LinearLayout rlStationItem = ViewBindings.findChildViewById(rootView, id);
      if (rlStationItem == null) {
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

      id = R.id.txvTestOriginalPrice;
      TextView txvTestOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvTestPrice;
      TextView txvTestPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPrice == null) {
        break missingId;
      }

      // All ten children were found. The root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ItemTestPilePriceBinding((FrameLayout) rootView, imgPlanName, imvLimitArrow,
          lineNote, llLayout, llTestNote, rlStationItem, txvPlanName, txvTestNote,
          txvTestOriginalPrice, txvTestPrice);
    }
    // getResourceName maps the id from the failed step to its package:id/name form, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
