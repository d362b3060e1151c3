/*
 * Binds the activity_test_station_list layout, whose root must be a RelativeLayout. inflate builds
 * the tree from that resource and passes its root to bind. bind finds the search button, the
 * search field, the back image, the station list, the refresh layout and the top bar by id.
 * llRootView is not looked up but is the root itself, so it and rootView name the same object. A
 * missing view ends binding with a NullPointerException that names the first one absent.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;

public final class ActivityTestStationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final EditTextWithDel edtSearchWord;

  @NonNull
  public final ImageView imvBack;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final RecyclerView rvTestStationList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Parameters follow field order; the first two are both the root.
   */
  private ActivityTestStationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull EditTextWithDel edtSearchWord,
      @NonNull ImageView imvBack, @NonNull RelativeLayout llRootView,
      @NonNull RecyclerView rvTestStationList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearchWord = edtSearchWord;
    this.imvBack = imvBack;
    this.llRootView = llRootView;
    this.rvTestStationList = rvTestStationList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is done by addView below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestStationListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Lookups run in field order and each sets id first, so a break leaves id naming the missing
      // view.
      id = R.id.btnSearch;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearchWord;
      EditTextWithDel edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id; it cannot break out, but a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.rvTestStationList;
      RecyclerView rvTestStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvTestStationList == null) {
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

      // Reached only after all six lookups found a view; rootView is passed twice, once as the
      // root and once as llRootView.
      return new ActivityTestStationListBinding((RelativeLayout) rootView, btnSearch,
          edtSearchWord, imvBack, llRootView, rvTestStationList, swipeRefreshLayout, topLayout);
    }
    // For example, if edtSearchWord and topLayout are both absent, the block stops at
    // edtSearchWord and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
