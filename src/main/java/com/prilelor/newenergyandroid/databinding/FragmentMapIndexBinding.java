/*
 * Binds the fragment_map_index layout. inflate builds the view tree, bind finds twenty-seven
 * descendants by id, and the private constructor stores them beside the RelativeLayout root. The
 * same find-or-fail sequence as the other bindings applies, so either every field is non-null or
 * no instance is created. Several names repeat across layouts with different types: rlToolbar is a
 * LinearLayout here and rlSearch a RoundRelativeLayout. Code copied between fragments must
 * therefore follow this class's field types.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.prilelor.newenergyandroid.widget.kprogresshud.BackgroundLayout;

public final class FragmentMapIndexBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the BackgroundLayout from the kprogresshud widget package, so the layout entry with
   * id background must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final BackgroundLayout background;

  @NonNull
  public final RoundRelativeLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frlSingleStation;

  @NonNull
  public final ImageView imgAni;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvReLocationBottom;

  @NonNull
  public final ImageView imvReLocationCenter;

  @NonNull
  public final ImageView imvRefreshBottom;

  @NonNull
  public final ImageView imvRefreshCenter;

  @NonNull
  public final ImageView imvScreen;

  @NonNull
  public final ImageView imvShowArrow;

  @NonNull
  public final LinearLayout llMapBottomMenu;

  @NonNull
  public final LinearLayout llMapCenterMenu;

  @NonNull
  public final ImageView locationCenter;

  /**
   * Map widget from com.amap.api.maps. This class only holds the reference and calls none of its
   * methods, so any setup belongs to the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlHotScreenCount;

  @NonNull
  public final RelativeLayout rlMapView;

  /**
   * A RoundRelativeLayout in this layout, whereas the index layout's rlSearch is a
   * RoundLinearLayout.
   */
  @NonNull
  public final RoundRelativeLayout rlSearch;

  /**
   * Bound as a LinearLayout in this layout, unlike the RelativeLayout rlToolbar of the index
   * binding.
   */
  @NonNull
  public final LinearLayout rlToolbar;

  @NonNull
  public final RecyclerView rvHotTag;

  @NonNull
  public final RecyclerView rvSingleStation;

  @NonNull
  public final RecyclerView rvStationList;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView txvCurrentCity;

  @NonNull
  public final RoundTextView txvLocation;

  @NonNull
  public final RoundTextView txvScreenCount;

  /**
   * Parameters follow bind's lookup order, which is ordinal-alphabetical by id
   * (imvReLocationBottom precedes imvRefreshBottom because uppercase sorts first). Seven
   * ImageViews sit together, so swapping two of them at the call site still compiles but binds the
   * wrong views.
   */
  private FragmentMapIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundLayout background, @NonNull RoundRelativeLayout bottomSheet,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frlSingleStation,
      @NonNull ImageView imgAni, @NonNull ImageView imvLoading,
      @NonNull ImageView imvReLocationBottom, @NonNull ImageView imvReLocationCenter,
      @NonNull ImageView imvRefreshBottom, @NonNull ImageView imvRefreshCenter,
      @NonNull ImageView imvScreen, @NonNull ImageView imvShowArrow,
      @NonNull LinearLayout llMapBottomMenu, @NonNull LinearLayout llMapCenterMenu,
      @NonNull ImageView locationCenter, @NonNull MapView mapView,
      @NonNull RelativeLayout rlHotScreenCount, @NonNull RelativeLayout rlMapView,
      @NonNull RoundRelativeLayout rlSearch, @NonNull LinearLayout rlToolbar,
      @NonNull RecyclerView rvHotTag, @NonNull RecyclerView rvSingleStation,
      @NonNull RecyclerView rvStationList, @NonNull View titleBottomLine,
      @NonNull TextView txvCurrentCity, @NonNull RoundTextView txvLocation,
      @NonNull RoundTextView txvScreenCount) {
    // Only assigns; every value was null-checked in bind before this constructor runs.
    this.rootView = rootView;
    this.background = background;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.frlSingleStation = frlSingleStation;
    this.imgAni = imgAni;
    this.imvLoading = imvLoading;
    this.imvReLocationBottom = imvReLocationBottom;
    this.imvReLocationCenter = imvReLocationCenter;
    this.imvRefreshBottom = imvRefreshBottom;
    this.imvRefreshCenter = imvRefreshCenter;
    this.imvScreen = imvScreen;
    this.imvShowArrow = imvShowArrow;
    this.llMapBottomMenu = llMapBottomMenu;
    this.llMapCenterMenu = llMapCenterMenu;
    this.locationCenter = locationCenter;
    this.mapView = mapView;
    this.rlHotScreenCount = rlHotScreenCount;
    this.rlMapView = rlMapView;
    this.rlSearch = rlSearch;
    this.rlToolbar = rlToolbar;
    this.rvHotTag = rvHotTag;
    this.rvSingleStation = rvSingleStation;
    this.rvStationList = rvStationList;
    this.titleBottomLine = titleBottomLine;
    this.txvCurrentCity = txvCurrentCity;
    this.txvLocation = txvLocation;
    this.txvScreenCount = txvScreenCount;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout_ attributes are not applied until the
   * caller adds it to a parent.
   */
  @NonNull
  public static FragmentMapIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent informs the inflater's layout params only. The root is attached afterwards with
   * addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentMapIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Performs twenty-seven lookups in constructor-parameter order and stops at the first missing
   * id. Locals already found are discarded, and the method never returns a partial binding.
   */
  @NonNull
  public static FragmentMapIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere in this block goes to the name lookup and throw after it. Only the
    // final statement in the block returns.
    missingId: {
      id = R.id.background;
      // The generic result is cast to BackgroundLayout on assignment, so a view of another class
      // throws ClassCastException here rather than breaking out.
      BackgroundLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      RoundRelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frlSingleStation;
      FrameLayout frlSingleStation = ViewBindings.findChildViewById(rootView, id);
      if (frlSingleStation == null) {
        break missingId;
      }

      id = R.id.imgAni;
      ImageView imgAni = ViewBindings.findChildViewById(rootView, id);
      if (imgAni == null) {
        break missingId;
      }

      id = R.id.imvLoading;
      ImageView imvLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.imvReLocationBottom;
      ImageView imvReLocationBottom = ViewBindings.findChildViewById(rootView, id);
      if (imvReLocationBottom == null) {
        break missingId;
      }

      id = R.id.imvReLocationCenter;
      ImageView imvReLocationCenter = ViewBindings.findChildViewById(rootView, id);
      if (imvReLocationCenter == null) {
        break missingId;
      }

      id = R.id.imvRefreshBottom;
      ImageView imvRefreshBottom = ViewBindings.findChildViewById(rootView, id);
      if (imvRefreshBottom == null) {
        break missingId;
      }

      id = R.id.imvRefreshCenter;
      ImageView imvRefreshCenter = ViewBindings.findChildViewById(rootView, id);
      if (imvRefreshCenter == null) {
        break missingId;
      }

      id = R.id.imvScreen;
      ImageView imvScreen = ViewBindings.findChildViewById(rootView, id);
      if (imvScreen == null) {
        break missingId;
      }

      id = R.id.imvShowArrow;
      ImageView imvShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvShowArrow == null) {
        break missingId;
      }

      id = R.id.llMapBottomMenu;
      LinearLayout llMapBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMapBottomMenu == null) {
        break missingId;
      }

      id = R.id.llMapCenterMenu;
      LinearLayout llMapCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMapCenterMenu == null) {
        break missingId;
      }

      id = R.id.locationCenter;
      ImageView locationCenter = ViewBindings.findChildViewById(rootView, id);
      if (locationCenter == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Typed from the AMap library, so a layout whose mapView entry is another class fails the
      // implicit cast here.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlHotScreenCount;
      RelativeLayout rlHotScreenCount = ViewBindings.findChildViewById(rootView, id);
      if (rlHotScreenCount == null) {
        break missingId;
      }

      id = R.id.rlMapView;
      RelativeLayout rlMapView = ViewBindings.findChildViewById(rootView, id);
      if (rlMapView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RoundRelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      // Declared as LinearLayout to match this layout's rlToolbar entry, whatever the name
      // suggests.
      LinearLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rvHotTag;
      RecyclerView rvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTag == null) {
        break missingId;
      }

      id = R.id.rvSingleStation;
      RecyclerView rvSingleStation = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleStation == null) {
        break missingId;
      }

      id = R.id.rvStationList;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.txvCurrentCity;
      TextView txvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentCity == null) {
        break missingId;
      }

      id = R.id.txvLocation;
      RoundTextView txvLocation = ViewBindings.findChildViewById(rootView, id);
      if (txvLocation == null) {
        break missingId;
      }

      id = R.id.txvScreenCount;
      RoundTextView txvScreenCount = ViewBindings.findChildViewById(rootView, id);
      if (txvScreenCount == null) {
        break missingId;
      }

      // Locals are passed by position. The rootView cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new FragmentMapIndexBinding((RelativeLayout) rootView, background, bottomSheet,
          coordinatorLayout, frlSingleStation, imgAni, imvLoading, imvReLocationBottom,
          imvReLocationCenter, imvRefreshBottom, imvRefreshCenter, imvScreen, imvShowArrow,
          llMapBottomMenu, llMapCenterMenu, locationCenter, mapView, rlHotScreenCount, rlMapView,
          rlSearch, rlToolbar, rvHotTag, rvSingleStation, rvStationList, titleBottomLine,
          txvCurrentCity, txvLocation, txvScreenCount);
    }
    // Example: if imvScreen and rvHotTag are both absent, the break happens at imvScreen, so id
    // holds R.id.imvScreen and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
