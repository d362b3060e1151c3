/*
 * Binds the item_coupon_activity layout. The inflate overloads create the view tree and hand its
 * root to bind, which looks up the two TextViews by id. It returns a holder whose final fields
 * reference those views, and getRoot returns the LinearLayout root.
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

public final class ItemCouponActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvActDesc;

  @NonNull
  public final TextView txvActTitle;

  private ItemCouponActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView txvActDesc,
      @NonNull TextView txvActTitle) {
    this.rootView = rootView;
    this.txvActDesc = txvActDesc;
    this.txvActTitle = txvActTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of parent, while parent still
    // supplies layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_coupon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txvActDesc;
      // The typed assignment casts the found view, so a view with this id that is not a TextView
      // throws ClassCastException.
      TextView txvActDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvActDesc == null) {
        break missingId;
      }

      id = R.id.txvActTitle;
      TextView txvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvActTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCouponActivityBinding((LinearLayout) rootView, txvActDesc, txvActTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
