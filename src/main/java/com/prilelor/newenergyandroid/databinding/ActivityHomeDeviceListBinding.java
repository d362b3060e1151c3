/*
 * Binds the activity_home_device_list layout: inflate builds the tree and passes it to bind. bind
 * finds a RoundTextView, a RecyclerView and a SwipeRefreshLayout beneath the root, takes the root
 * itself as rootMain, and returns a holder only when all three are found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityHomeDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnBind;

  /**
   * Same object as the root and as getRoot's result, filled by a cast in bind rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityHomeDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnBind, @NonNull LinearLayout rootMain,
      @NonNull RecyclerView rvDeviceList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.rootMain = rootMain;
    this.rvDeviceList = rvDeviceList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBind;
      RoundTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      // Cast after the btnBind check, so a missing btnBind is reported first; a root that is not a
      // LinearLayout then throws ClassCastException before the list lookups run.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.rvDeviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Example: with rvDeviceList present and swipeRefreshLayout absent, id is left as
      // R.id.swipeRefreshLayout and the message names it.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityHomeDeviceListBinding((LinearLayout) rootView, btnBind, rootMain,
          rvDeviceList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
