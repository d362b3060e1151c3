/*
 * Binds the activity_my_station_collect layout, a LinearLayout root containing the RecyclerView
 * rvMyCarList and a SwipeRefreshLayout, to final fields. Both inflate overloads end in bind. bind
 * looks the two children up by ID in that order and throws with the first missing one, so the
 * private constructor only ever receives non-null views.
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

public final class ActivityMyStationCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyCarList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyStationCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyCarList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvMyCarList = rvMyCarList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStationCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStationCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects.
    // Attaching happens afterwards and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_my_station_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStationCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup can name the missing view.
    int id;
    missingId: {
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

      return new ActivityMyStationCollectBinding((LinearLayout) rootView, rvMyCarList,
          swipeRefreshLayout);
    }
    // If rvMyCarList is missing, the SwipeRefreshLayout is never looked up, and id is
    // R.id.rvMyCarList when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
