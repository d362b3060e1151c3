/*
 * Binds the activity_meow_refund_record layout to a root LinearLayout plus a TabLayout and a
 * ViewPager2, both of which are required. The inflate methods inflate the layout and call bind,
 * which finds each view by id and throws a NullPointerException naming the first id not found.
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

public final class ActivityMeowRefundRecordBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabOrderTabs;

  @NonNull
  public final ViewPager2 vpOrderPager;

  private ActivityMeowRefundRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabOrderTabs, @NonNull ViewPager2 vpOrderPager) {
    this.rootView = rootView;
    this.tabOrderTabs = tabOrderTabs;
    this.vpOrderPager = vpOrderPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so parent only sets layout params; attachToParent then triggers
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_meow_refund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowRefundRecordBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing id is reported.
    int id;
    // A null lookup breaks here with id still set to the id tried; if only vpOrderPager is absent,
    // id is R.id.vpOrderPager.
    missingId: {
      id = R.id.tabOrderTabs;
      TabLayout tabOrderTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderTabs == null) {
        break missingId;
      }

      id = R.id.vpOrderPager;
      ViewPager2 vpOrderPager = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderPager == null) {
        break missingId;
      }

      return new ActivityMeowRefundRecordBinding((LinearLayout) rootView, tabOrderTabs,
          vpOrderPager);
    }
    // getResourceName turns the id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
