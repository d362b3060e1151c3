/*
 * Gives typed access to the views of the activity_available_coupon_station layout: a
 * RelativeLayout root holding three RecyclerView lists, two LinearLayout divider rows, a
 * ConsecutiveScrollerLayout and a TextView. Both inflate overloads build the view tree and pass
 * its root to bind, which is the only path to an instance because the constructor is private. bind
 * looks up each required child by id and either returns a binding whose final fields point at
 * those views for its whole life, or throws naming the first id it could not find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.prilelor.newenergyandroid.R;

public final class ActivityAvailableCouponStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSplitLine;

  @NonNull
  public final LinearLayout llSplitLineClosed;

  @NonNull
  public final RecyclerView rvAvailableList;

  @NonNull
  public final RecyclerView rvClosedList;

  @NonNull
  public final RecyclerView rvUnAvailableList;

  @NonNull
  public final ConsecutiveScrollerLayout svAvailableCoupon;

  @NonNull
  public final TextView txvBottom;

  private ActivityAvailableCouponStationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSplitLine, @NonNull LinearLayout llSplitLineClosed,
      @NonNull RecyclerView rvAvailableList, @NonNull RecyclerView rvClosedList,
      @NonNull RecyclerView rvUnAvailableList, @NonNull ConsecutiveScrollerLayout svAvailableCoupon,
      @NonNull TextView txvBottom) {
    this.rootView = rootView;
    this.llSplitLine = llSplitLine;
    this.llSplitLineClosed = llSplitLineClosed;
    this.rvAvailableList = rvAvailableList;
    this.rvClosedList = rvClosedList;
    this.rvUnAvailableList = rvUnAvailableList;
    this.svAvailableCoupon = svAvailableCoupon;
    this.txvBottom = txvBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableCouponStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableCouponStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because LayoutInflater would otherwise
    // return the parent rather than the new root; the parent only supplies layout params, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.activity_available_coupon_station, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableCouponStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id set to the first view that
    // was not found.
    missingId: {
      id = R.id.llSplitLine;
      LinearLayout llSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (llSplitLine == null) {
        break missingId;
      }

      id = R.id.llSplitLineClosed;
      LinearLayout llSplitLineClosed = ViewBindings.findChildViewById(rootView, id);
      if (llSplitLineClosed == null) {
        break missingId;
      }

      id = R.id.rvAvailableList;
      RecyclerView rvAvailableList = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableList == null) {
        break missingId;
      }

      id = R.id.rvClosedList;
      RecyclerView rvClosedList = ViewBindings.findChildViewById(rootView, id);
      if (rvClosedList == null) {
        break missingId;
      }

      id = R.id.rvUnAvailableList;
      RecyclerView rvUnAvailableList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnAvailableList == null) {
        break missingId;
      }

      id = R.id.svAvailableCoupon;
      ConsecutiveScrollerLayout svAvailableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (svAvailableCoupon == null) {
        break missingId;
      }

      id = R.id.txvBottom;
      TextView txvBottom = ViewBindings.findChildViewById(rootView, id);
      if (txvBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAvailableCouponStationBinding((RelativeLayout) rootView, llSplitLine,
          llSplitLineClosed, rvAvailableList, rvClosedList, rvUnAvailableList, svAvailableCoupon,
          txvBottom);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
