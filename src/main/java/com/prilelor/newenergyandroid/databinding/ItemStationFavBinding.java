/*
 * Binds the item_station_fav layout, whose root is an EasySwipeMenuLayout, to typed references for
 * three children and the root itself. Inflating ends in bind, which finds the children by ID and
 * then reuses the root as swipeMenu, so the holder is built only when all three exist. swipeMenu
 * and getRoot() return the same object, so either can be used to reach the swipe layout.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EasySwipeMenuLayout;

public final class ItemStationFavBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final LinearLayout rlDelStation;

  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  private ItemStationFavBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout right,
      @NonNull LinearLayout rlDelStation, @NonNull EasySwipeMenuLayout swipeMenu) {
    this.rootView = rootView;
    this.content = content;
    this.right = right;
    this.rlDelStation = rlDelStation;
    this.swipeMenu = swipeMenu;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from it without adding it. The
    // flag check below does the adding.
    View root = inflater.inflate(R.layout.item_station_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationFavBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // content, right and rlDelStation are searched in that order. If right is absent, the error
      // names right and rlDelStation is never searched.
      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlDelStation;
      LinearLayout rlDelStation = ViewBindings.findChildViewById(rootView, id);
      if (rlDelStation == null) {
        break missingId;
      }

      // No lookup is done for swipeMenu: the root itself fills this field, so it cannot be
      // missing. Its cast matches the one applied to rootView below.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

      return new ItemStationFavBinding((EasySwipeMenuLayout) rootView, content, right,
          rlDelStation, swipeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
