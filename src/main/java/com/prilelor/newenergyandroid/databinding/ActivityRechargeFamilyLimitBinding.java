/*
 * Holds typed references to the views of the activity_recharge_family_limit layout: a LinearLayout
 * root, a child LinearLayout and a SwipeRefreshLayout. inflate builds the tree and hands its root
 * to bind. bind resolves the two children by id in order and throws on the first one that is
 * absent. The llRootView field is never looked up: it holds the root itself, so llRootView and
 * getRoot return the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityRechargeFamilyLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityRechargeFamilyLimitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llRootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llRootView = llRootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeFamilyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller has to place the returned root itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeFamilyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the return value the layout root. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recharge_family_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeFamilyLimitBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed the lookup.
    int id;
    missingId: {
      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // No lookup and no break happen here, so llRootView can never be the id named in the error.
      // If the root is not a LinearLayout, this cast throws ClassCastException before
      // swipeRefreshLayout is searched.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityRechargeFamilyLimitBinding((LinearLayout) rootView, llLayout, llRootView,
          swipeRefreshLayout);
    }
    // Example: if llLayout is absent, the block ends before swipeRefreshLayout is searched and the
    // message names only llLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
