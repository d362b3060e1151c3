/*
 * Binds the item_coupon_optimal layout to a holder with a LinearLayout root, a nested LinearLayout
 * named topLayout, five TextViews and one RoundTextView. bind looks up the seven children once, in
 * declaration order, and constructs the holder only if all of them are present. The inflate
 * overloads inflate the layout first and then call bind. Callers change the views through these
 * final fields and add getRoot to their hierarchy.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemCouponOptimalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is distinct from rootView even though both are LinearLayouts. The lookups in bind search
   * all descendants, so the text views do not need to be direct children of the root.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvBinding;

  @NonNull
  public final TextView txvLab;

  @NonNull
  public final TextView txvTestCoupons;

  @NonNull
  public final TextView txvTestCouponsIcon;

  @NonNull
  public final RoundTextView txvTestCouponsNum;

  @NonNull
  public final TextView txvTips;

  private ItemCouponOptimalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull TextView txvBinding, @NonNull TextView txvLab,
      @NonNull TextView txvTestCoupons, @NonNull TextView txvTestCouponsIcon,
      @NonNull RoundTextView txvTestCouponsNum, @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.txvBinding = txvBinding;
    this.txvLab = txvLab;
    this.txvTestCoupons = txvTestCoupons;
    this.txvTestCouponsIcon = txvTestCouponsIcon;
    this.txvTestCouponsNum = txvTestCouponsNum;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponOptimalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes on the XML root are dropped, so prefer the
    // three-argument overload inside containers.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponOptimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_optimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponOptimalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id naming that view, so the error reports the first missing
    // child in this order. For example, it names txvLab when both txvLab and txvTips are absent.
    missingId: {
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvBinding;
      TextView txvBinding = ViewBindings.findChildViewById(rootView, id);
      if (txvBinding == null) {
        break missingId;
      }

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      id = R.id.txvTestCoupons;
      TextView txvTestCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCoupons == null) {
        break missingId;
      }

      id = R.id.txvTestCouponsIcon;
      TextView txvTestCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCouponsIcon == null) {
        break missingId;
      }

      id = R.id.txvTestCouponsNum;
      // Assigning to RoundTextView casts the found view, so a view of another class under this id
      // throws ClassCastException.
      RoundTextView txvTestCouponsNum = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCouponsNum == null) {
        break missingId;
      }

      id = R.id.txvTips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      return new ItemCouponOptimalBinding((LinearLayout) rootView, topLayout, txvBinding, txvLab,
          txvTestCoupons, txvTestCouponsIcon, txvTestCouponsNum, txvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
