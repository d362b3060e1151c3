/*
 * Binds the item_coupon_setting layout, whose root is itself the only bound view. That
 * RoundTextView is exposed both by getRoot and as txvCoupon, and both reference the same object.
 * No child lookup is needed, so bind only checks and casts the root.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemCouponSettingBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView txvCoupon;

  private ItemCouponSettingBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView txvCoupon) {
    this.rootView = rootView;
    this.txvCoupon = txvCoupon;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_setting, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSettingBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException for a null argument before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RoundTextView.
    RoundTextView txvCoupon = (RoundTextView) rootView;

    return new ItemCouponSettingBinding((RoundTextView) rootView, txvCoupon);
  }
}
