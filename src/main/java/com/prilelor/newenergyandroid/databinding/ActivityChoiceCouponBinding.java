/*
 * Binds the activity_choice_coupon layout to typed references: a LinearLayout root that holds a
 * TabLayout and a ViewPager2. Both inflate overloads pass the inflated root to bind. bind looks up
 * the two child IDs in order and builds an instance only when both are found, so each public field
 * is non-null once an instance exists.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilelor.newenergyandroid.R;

public final class ActivityChoiceCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabCouponTabs;

  @NonNull
  public final ViewPager2 vpCouponPager;

  private ActivityChoiceCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabCouponTabs, @NonNull ViewPager2 vpCouponPager) {
    this.rootView = rootView;
    this.tabCouponTabs = tabCouponTabs;
    this.vpCouponPager = vpCouponPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout parameters from the
    // parent but is not added to it. Adding happens below only on request, and attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_choice_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCouponBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabCouponTabs;
      TabLayout tabCouponTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabCouponTabs == null) {
        break missingId;
      }

      id = R.id.vpCouponPager;
      ViewPager2 vpCouponPager = ViewBindings.findChildViewById(rootView, id);
      if (vpCouponPager == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a LinearLayout therefore
      // fails here with ClassCastException rather than with the missing-view error.
      return new ActivityChoiceCouponBinding((LinearLayout) rootView, tabCouponTabs,
          vpCouponPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
