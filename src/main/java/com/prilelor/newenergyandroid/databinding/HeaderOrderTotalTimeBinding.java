/*
 * Wraps the header_order_total_time layout, whose root is a LinearLayout, and exposes two
 * children: a RoundRelativeLayout and a TextView. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds both ids in order and returns a binding. If either is missing,
 * it throws an exception naming the first one absent.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class HeaderOrderTotalTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout btnTime;

  @NonNull
  public final TextView txvTime;

  private HeaderOrderTotalTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout btnTime, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrderTotalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderTotalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; attaching is left to addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_order_total_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderTotalTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // btnTime is searched first, so if both views are missing the message names btnTime.
      id = R.id.btnTime;
      RoundRelativeLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new HeaderOrderTotalTimeBinding((LinearLayout) rootView, btnTime, txvTime);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
