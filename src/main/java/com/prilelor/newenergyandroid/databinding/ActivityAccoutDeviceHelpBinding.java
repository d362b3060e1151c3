/*
 * Wraps the activity_accout_device_help layout, whose root is a LinearLayout. No child view is
 * referenced by id, so the binding holds only the root. Both inflate overloads inflate the layout
 * and pass the root to bind.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;

public final class ActivityAccoutDeviceHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAccoutDeviceHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutDeviceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accout_device_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutDeviceHelpBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no child ids to look up, a null root is reported by
    // name here instead of being stored as a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAccoutDeviceHelpBinding((LinearLayout) rootView);
  }
}
