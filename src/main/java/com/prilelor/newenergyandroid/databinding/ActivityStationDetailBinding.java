/*
 * Turns the station detail layout into one object whose fields give typed access to its buttons,
 * lists, tabs, scroller and bottom bar. It also contains two nested bindings built over included
 * sub-layouts. Callers use either inflate overload, both of which end in bind, or call bind on a
 * tree they inflated themselves. bind looks up each required view in a fixed order and stops at
 * the first miss with an exception naming it, so a layout with several missing views reports only
 * the earliest in that order. Fields are final and set once, in the private constructor.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class ActivityStationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCustomer;

  @NonNull
  public final LinearLayout btnStationFix;

  @NonNull
  public final RecyclerView gvSelect;

  @NonNull
  public final RoundTextView imvScanCode;

  /**
   * Binding for the first included sub-layout, built by bind from the view found under
   * R.id.include1, not the raw view itself.
   */
  @NonNull
  public final IncludeStationDetailHeaderBinding include1;

  /**
   * Binding for the second included sub-layout; like include1 it wraps that subtree, so its own
   * fields reach views inside it.
   */
  @NonNull
  public final IncludeStationDetailInfoBinding include2;

  @NonNull
  public final RoundLinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvPileList;

  @NonNull
  public final RecyclerView rvStaionEvaluation;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TabLayout tabStationTabs;

  /**
   * Private so instances only come from bind, which guarantees every argument was found before
   * construction.
   */
  private ActivityStationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCustomer, @NonNull LinearLayout btnStationFix,
      @NonNull RecyclerView gvSelect, @NonNull RoundTextView imvScanCode,
      @NonNull IncludeStationDetailHeaderBinding include1,
      @NonNull IncludeStationDetailInfoBinding include2,
      @NonNull RoundLinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull RecyclerView rvPileList, @NonNull RecyclerView rvStaionEvaluation,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TabLayout tabStationTabs) {
    this.rootView = rootView;
    this.btnCustomer = btnCustomer;
    this.btnStationFix = btnStationFix;
    this.gvSelect = gvSelect;
    this.imvScanCode = imvScanCode;
    this.include1 = include1;
    this.include2 = include2;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rvPileList = rvPileList;
    this.rvStaionEvaluation = rvStaionEvaluation;
    this.scrollerLayout = scrollerLayout;
    this.tabStationTabs = tabStationTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the concrete RelativeLayout type, narrowing the plain View that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and the root's layout params come from
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; adding it afterwards keeps bind working on the right view.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: each null check breaks out to the throw,
    // and the return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.btnCustomer;
      LinearLayout btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnStationFix;
      LinearLayout btnStationFix = ViewBindings.findChildViewById(rootView, id);
      if (btnStationFix == null) {
        break missingId;
      }

      id = R.id.gvSelect;
      RecyclerView gvSelect = ViewBindings.findChildViewById(rootView, id);
      if (gvSelect == null) {
        break missingId;
      }

      id = R.id.imvScanCode;
      RoundTextView imvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (imvScanCode == null) {
        break missingId;
      }

      id = R.id.include1;
      // Looked up as a plain View because the field holds a binding over it, not the view.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, before the later lookups, so it
      // runs even if a later lookup then fails.
      IncludeStationDetailHeaderBinding binding_include1 = IncludeStationDetailHeaderBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Same pattern as include1, with the info binding over the second included subtree.
      IncludeStationDetailInfoBinding binding_include2 = IncludeStationDetailInfoBinding.bind(include2);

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

      id = R.id.rvStaionEvaluation;
      RecyclerView rvStaionEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rvStaionEvaluation == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tabStationTabs;
      TabLayout tabStationTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabStationTabs == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new ActivityStationDetailBinding((RelativeLayout) rootView, btnCustomer, btnStationFix,
          gvSelect, imvScanCode, binding_include1, binding_include2, llBottomLayout, llTitleLayout,
          rvPileList, rvStaionEvaluation, scrollerLayout, tabStationTabs);
    }
    // id still holds the identifier from the failed lookup, e.g. R.id.tabStationTabs if only the
    // tabs were missing, and getResourceName converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
