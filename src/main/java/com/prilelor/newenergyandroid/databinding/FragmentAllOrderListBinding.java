/*
 * Maps the fragment_all_order_list layout to typed fields: a RelativeLayout root holding an empty
 * container, a RecyclerView and a SwipeRefreshLayout. inflate produces the view tree, and bind
 * finds the three children. A caller therefore gets either a binding in which every field is
 * non-null, or an exception.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FragmentAllOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAllOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout empty, @NonNull RecyclerView rvOrderList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvOrderList = rvOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed on to the inflater. When it is true, the root is added with
   * addView afterwards, which throws if parent is null.
   */
  @NonNull
  public static FragmentAllOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The search order is empty, rvOrderList, swipeRefreshLayout. Because the first failure breaks
    // out, a layout missing both the list and the refresh layout reports only rvOrderList.
    missingId: {
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }

      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, R.id.rvOrderList);
      if (rvOrderList == null) {
        id = R.id.rvOrderList;
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipeRefreshLayout;
        break missingId;
      }

      // The root is cast to RelativeLayout to match the field type. The three children are stored
      // exactly as found and are fixed for the life of the binding.
      return new FragmentAllOrderListBinding((RelativeLayout) rootView, empty, rvOrderList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
