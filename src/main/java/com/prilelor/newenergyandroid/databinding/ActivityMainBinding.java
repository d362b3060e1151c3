/*
 * Inflates or wraps activity_main, whose top view is a RelativeLayout, and exposes the root as
 * activityMain plus three Buttons found beneath it. bind tries callJs, callNative and fly in that
 * order and throws NullPointerException with the resource name of the first one missing, so any
 * instance holds all four views.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button callJs;

  @NonNull
  public final Button callNative;

  @NonNull
  public final Button fly;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button callJs, @NonNull Button callNative,
      @NonNull Button fly) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.callJs = callJs;
    this.callNative = callNative;
    this.fly = fly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Done first and without an id, since the child search cannot find the root; a root of
      // another type throws ClassCastException before any lookup.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.callJs;
      Button callJs = ViewBindings.findChildViewById(rootView, id);
      if (callJs == null) {
        break missingId;
      }

      id = R.id.callNative;
      Button callNative = ViewBindings.findChildViewById(rootView, id);
      if (callNative == null) {
        break missingId;
      }

      // Each Button lookup is cast on assignment, so a view with this id that is not a Button
      // throws ClassCastException instead of the missing-view error.
      id = R.id.fly;
      Button fly = ViewBindings.findChildViewById(rootView, id);
      if (fly == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, callJs, callNative,
          fly);
    }
    // For example, with fly absent, id is R.id.fly and the message ends in :id/fly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
