/*
 * Holds typed references to the three required views of the activity_reduction_order_list layout,
 * whose root is a LinearLayout. Either inflate overload builds the tree and passes it to bind.
 * bind looks up rootMain, rvList and swipeRefreshLayout in that order and throws on the first one
 * absent.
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

public final class ActivityReductionOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityReductionOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootMain, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rootMain = rootMain;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps no container layout params.
   */
  @NonNull
  public static ActivityReductionOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params during inflation; it receives the root only when attachToParent
   * is true, and then it must not be null.
   */
  @NonNull
  public static ActivityReductionOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reduction_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. rootView itself must be a LinearLayout or the final
   * cast fails. Example: if rootMain and rvList exist but swipeRefreshLayout does not, id ends as
   * R.id.swipeRefreshLayout and the thrown message names it.
   */
  @NonNull
  public static ActivityReductionOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rootMain;
      LinearLayout rootMain = ViewBindings.findChildViewById(rootView, id);
      if (rootMain == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityReductionOrderListBinding((LinearLayout) rootView, rootMain, rvList,
          swipeRefreshLayout);
    }
    // The lookup that failed last set id, so this always names the view that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
