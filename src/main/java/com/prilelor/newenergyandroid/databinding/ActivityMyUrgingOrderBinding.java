/*
 * Wraps the activity_my_urging_order layout in typed fields. Both inflate methods build the view
 * tree and pass its root to bind, which finds five required child views by ID and stores them,
 * with the root, in final fields. Because the constructor is private, callers get an instance only
 * through inflate or bind. If any required view is absent, bind throws rather than returning a
 * partial binding.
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

public final class ActivityMyUrgingOrderBinding implements ViewBinding {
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

  private ActivityMyUrgingOrderBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyUrgingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater makes no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUrgingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but the parent is still passed so the root's layout
    // params fit it. Attaching is done by hand below. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_urging_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUrgingOrderBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks straight past the return below. The id variable keeps the value it
    // had at the break, and the code after the block reports that value.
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

      // This is reached only when all five lookups found a view. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMyUrgingOrderBinding((LinearLayout) rootView, frlScreenDialog,
          tabOrderTabs, txvMenuInvoice, txvMenuScreen, vpOrderPager);
    }
    // This turns the int ID into a readable name, e.g.
    // "com.prilelor.newenergyandroid:id/vpOrderPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
