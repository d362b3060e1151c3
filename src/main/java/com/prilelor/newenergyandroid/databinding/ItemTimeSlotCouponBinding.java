/*
 * Wraps the time-slot coupon item layout so its LinearLayout root and eight TextViews can be used
 * as typed fields. Either inflate overload builds the layout and hands the root to bind. bind
 * finds every child by id and only then calls the private constructor, so a binding never exists
 * with a view missing. Callers may also call bind directly on a view they have already inflated,
 * and every reference is final once constructed.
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

/**
 * 分时优惠券控件
 */
public final class ItemTimeSlotCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout after all lookups succeed, so
   * a differently typed root fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once from the view bind found and is never looked up again.
   */
  @NonNull
  public final TextView labAmount;

  @NonNull
  public final TextView labElectric;

  @NonNull
  public final TextView labServiceAmount;

  @NonNull
  public final TextView txvAmount;

  @NonNull
  public final TextView txvElectric;

  @NonNull
  public final TextView txvPromotionAmount;

  @NonNull
  public final TextView txvServiceAmount;

  @NonNull
  public final TextView txvTime;

  private ItemTimeSlotCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView labAmount,
      @NonNull TextView labElectric, @NonNull TextView labServiceAmount,
      @NonNull TextView txvAmount, @NonNull TextView txvElectric,
      @NonNull TextView txvPromotionAmount, @NonNull TextView txvServiceAmount,
      @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.labAmount = labAmount;
    this.labElectric = labElectric;
    this.labServiceAmount = labServiceAmount;
    this.txvAmount = txvAmount;
    this.txvElectric = txvElectric;
    this.txvPromotionAmount = txvPromotionAmount;
    this.txvServiceAmount = txvServiceAmount;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, while
    // attaching is always left false here and done by addView only when requested.
    View root = inflater.inflate(R.layout.item_time_slot_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotCouponBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order, and id is set before each lookup, so the first null result
    // breaks out with id naming that view and the remaining lookups are skipped.
    missingId: {
      id = R.id.labAmount;
      TextView labAmount = ViewBindings.findChildViewById(rootView, id);
      if (labAmount == null) {
        break missingId;
      }

      id = R.id.labElectric;
      TextView labElectric = ViewBindings.findChildViewById(rootView, id);
      if (labElectric == null) {
        break missingId;
      }

      id = R.id.labServiceAmount;
      TextView labServiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (labServiceAmount == null) {
        break missingId;
      }

      id = R.id.txvAmount;
      TextView txvAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvAmount == null) {
        break missingId;
      }

      id = R.id.txvElectric;
      TextView txvElectric = ViewBindings.findChildViewById(rootView, id);
      if (txvElectric == null) {
        break missingId;
      }

      id = R.id.txvPromotionAmount;
      TextView txvPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPromotionAmount == null) {
        break missingId;
      }

      id = R.id.txvServiceAmount;
      TextView txvServiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceAmount == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      return new ItemTimeSlotCouponBinding((LinearLayout) rootView, labAmount, labElectric,
          labServiceAmount, txvAmount, txvElectric, txvPromotionAmount, txvServiceAmount, txvTime);
    }
    // Example: if labAmount and labElectric are found but labServiceAmount is not, id still holds
    // R.id.labServiceAmount, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
