/*
 * Holds typed references to the required views of the activity_my_order layout: a TabLayout, a
 * ViewPager2, two text menu items and a FrameLayout, all under a LinearLayout root. The inflate
 * overloads create the layout and hand its root to bind. bind resolves every field by ID in
 * declaration order, then either builds the binding or throws with the first ID it could not find.
 * All fields are final and are set once by the private constructor, which runs only after every
 * lookup has succeeded, so a binding always has every view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilelor.newenergyandroid.R;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frlScreenDialog;

  @NonNull
  public final TabLayout tabOrderTabs;

  @NonNull
  public final TextView txvMenuInvoice;

  @NonNull
  public final TextView txvMenuScreen;

  @NonNull
  public final ViewPager2 vpOrderPager;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frlScreenDialog, @NonNull TabLayout tabOrderTabs,
      @NonNull TextView txvMenuInvoice, @NonNull TextView txvMenuScreen,
      @NonNull ViewPager2 vpOrderPager) {
    this.rootView = rootView;
    this.frlScreenDialog = frlScreenDialog;
    this.tabOrderTabs = tabOrderTabs;
    this.txvMenuInvoice = txvMenuInvoice;
    this.txvMenuScreen = txvMenuScreen;
    this.vpOrderPager = vpOrderPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    // Attaching happens here rather than in the inflater, because the inflater would then return
    // the parent instead of the inflated root that bind needs. A true flag with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.frlScreenDialog;
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.tabOrderTabs;
      TabLayout tabOrderTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderTabs == null) {
        break missingId;
      }

      id = R.id.txvMenuInvoice;
      TextView txvMenuInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuInvoice == null) {
        break missingId;
      }

      id = R.id.txvMenuScreen;
      TextView txvMenuScreen = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuScreen == null) {
        break missingId;
      }

      id = R.id.vpOrderPager;
      ViewPager2 vpOrderPager = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderPager == null) {
        break missingId;
      }

      return new ActivityMyOrderBinding((LinearLayout) rootView, frlScreenDialog, tabOrderTabs,
          txvMenuInvoice, txvMenuScreen, vpOrderPager);
    }
    // This point is reached only through a break, with id holding the last ID assigned. For
    // example, if tabOrderTabs is absent, frlScreenDialog was already found, id is
    // R.id.tabOrderTabs, and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
