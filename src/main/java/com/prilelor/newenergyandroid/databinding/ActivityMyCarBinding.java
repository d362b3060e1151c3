/*
 * Binds the activity_my_car layout: a RelativeLayout root with top and bottom containers, a
 * RecyclerView, a SwipeRefreshLayout and a RoundTextView. Either inflate overload builds the tree
 * and calls bind. bind looks each child up by id in declaration order and constructs the binding
 * only when all five are present. The first absent id ends the search and is reported by name in a
 * NullPointerException.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMyCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView rvMyCarList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Declared as the app's RoundTextView, so the layout must use that class, or a subclass, at this
   * id.
   */
  @NonNull
  public final RoundTextView txvAddCar;

  private ActivityMyCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView rvMyCarList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout topLayout,
      @NonNull RoundTextView txvAddCar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rvMyCarList = rvMyCarList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.txvAddCar = txvAddCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no inherited layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is this layout's root and not the parent; the
    // addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so bottomLayout is named when it and any later view are both missing;
      // txvAddCar is checked last.
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rvMyCarList;
      RecyclerView rvMyCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCarList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvAddCar;
      RoundTextView txvAddCar = ViewBindings.findChildViewById(rootView, id);
      if (txvAddCar == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires a RelativeLayout root, or ClassCastException is
      // thrown.
      return new ActivityMyCarBinding((RelativeLayout) rootView, bottomLayout, rvMyCarList,
          swipeRefreshLayout, topLayout, txvAddCar);
    }
    // Only reached through a break; id still carries the missing view's id, resolved to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
