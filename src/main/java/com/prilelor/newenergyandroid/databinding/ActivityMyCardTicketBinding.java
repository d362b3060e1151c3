/*
 * Binds the activity_my_card_ticket layout, a LinearLayout root with a TabLayout and a ViewPager2.
 * inflate creates the tree and calls bind. bind resolves the tab strip first and then the pager,
 * returning a binding only when both exist. Otherwise it throws a NullPointerException with the
 * resource name of whichever lookup failed first.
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

public final class ActivityMyCardTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabTicketTabs;

  @NonNull
  public final ViewPager2 vpTicketPager;

  private ActivityMyCardTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabTicketTabs, @NonNull ViewPager2 vpTicketPager) {
    this.rootView = rootView;
    this.tabTicketTabs = tabTicketTabs;
    this.vpTicketPager = vpTicketPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; a true flag is applied
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_card_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tabTicketTabs is looked up before vpTicketPager, so it is the id reported if both are
      // absent.
      id = R.id.tabTicketTabs;
      TabLayout tabTicketTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabTicketTabs == null) {
        break missingId;
      }

      id = R.id.vpTicketPager;
      ViewPager2 vpTicketPager = ViewBindings.findChildViewById(rootView, id);
      if (vpTicketPager == null) {
        break missingId;
      }

      // Both children were found. The cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityMyCardTicketBinding((LinearLayout) rootView, tabTicketTabs, vpTicketPager);
    }
    // id still holds the lookup that failed; getResourceName converts it to its textual name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
