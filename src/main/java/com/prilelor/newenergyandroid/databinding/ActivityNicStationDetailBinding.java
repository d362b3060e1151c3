/*
 * Holds final references to the views of the station detail layout. inflate builds the view tree
 * and delegates to bind, which finds each child view by id and wraps the two included sub-layouts
 * in their own binding objects. The resulting instance exposes those views and nested bindings as
 * fields, and getRoot returns the RelativeLayout that bind received. Lookups run in a fixed order,
 * and the first missing view stops bind with a NullPointerException naming its resource.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityNicStationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView imvScanCode;

  /**
   * A nested binding, not a view. Its own fields reach the views inside the included layout, and
   * its root is the view found under include1.
   */
  @NonNull
  public final IncludeNicStationDetailHeaderBinding include1;

  /**
   * Also a nested binding, built by IncludeNicNearbyBinding.bind from the view found under
   * include2.
   */
  @NonNull
  public final IncludeNicNearbyBinding include2;

  @NonNull
  public final RoundLinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvPileList;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TabLayout tabStationTabs;

  @NonNull
  public final TextView txvStationFav;

  @NonNull
  public final TextView txvStationFix;

  private ActivityNicStationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView imvScanCode,
      @NonNull IncludeNicStationDetailHeaderBinding include1,
      @NonNull IncludeNicNearbyBinding include2, @NonNull RoundLinearLayout llBottomLayout,
      @NonNull LinearLayout llTitleLayout, @NonNull RecyclerView rvPileList,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TabLayout tabStationTabs,
      @NonNull TextView txvStationFav, @NonNull TextView txvStationFix) {
    this.rootView = rootView;
    this.imvScanCode = imvScanCode;
    this.include1 = include1;
    this.include2 = include2;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rvPileList = rvPileList;
    this.scrollerLayout = scrollerLayout;
    this.tabStationTabs = tabStationTabs;
    this.txvStationFav = txvStationFav;
    this.txvStationFix = txvStationFix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nic_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicStationDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imvScanCode;
      RoundTextView imvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (imvScanCode == null) {
        break missingId;
      }

      // The include is found as a plain View because only its presence is checked here. The nested
      // bind does any typed lookups inside it.
      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked. Any failure inside it
      // therefore surfaces from this call, even if a later view in this layout is also missing.
      IncludeNicStationDetailHeaderBinding binding_include1 = IncludeNicStationDetailHeaderBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      IncludeNicNearbyBinding binding_include2 = IncludeNicNearbyBinding.bind(include2);

      id = R.id.llBottomLayout;
      RoundLinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvPileList;
      RecyclerView rvPileList = ViewBindings.findChildViewById(rootView, id);
      if (rvPileList == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      // Typed lookups work the same for library widgets: a view with this id but another class
      // throws ClassCastException on assignment.
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tabStationTabs;
      TabLayout tabStationTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabStationTabs == null) {
        break missingId;
      }

      id = R.id.txvStationFav;
      TextView txvStationFav = ViewBindings.findChildViewById(rootView, id);
      if (txvStationFav == null) {
        break missingId;
      }

      id = R.id.txvStationFix;
      TextView txvStationFix = ViewBindings.findChildViewById(rootView, id);
      if (txvStationFix == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here rather than checked. A root of another type throws
      // ClassCastException at this point, after all lookups have succeeded.
      return new ActivityNicStationDetailBinding((RelativeLayout) rootView, imvScanCode,
          binding_include1, binding_include2, llBottomLayout, llTitleLayout, rvPileList,
          scrollerLayout, tabStationTabs, txvStationFav, txvStationFix);
    }
    // Reports the id left by the break in package:type/entry form. A missing tabStationTabs, for
    // example, yields a message ending in id/tabStationTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
