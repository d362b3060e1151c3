/*
 * Inflates or wraps the activity_log_off_fail layout and holds its LinearLayout root and one
 * RecyclerView. Both inflate overloads end in bind. bind looks the RecyclerView up below the root
 * and throws NullPointerException naming the id if it is absent, so a built instance has no null
 * field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityLogOffFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLogOffFail;

  /**
   * Private so that bind is the only way to get an instance, which keeps the non-null check ahead
   * of construction.
   */
  private ActivityLogOffFailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLogOffFail) {
    this.rootView = rootView;
    this.rvLogOffFail = rvLogOffFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the returned view
    // stays the inflated root; the root is attached separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_log_off_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvLogOffFail;
      RecyclerView rvLogOffFail = ViewBindings.findChildViewById(rootView, id);
      if (rvLogOffFail == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLogOffFailBinding((LinearLayout) rootView, rvLogOffFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
