/*
 * Inflates or wraps the empty_parking_station layout, whose LinearLayout root is the only view
 * this binding holds.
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

public final class EmptyParkingStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyParkingStationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyParkingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyParkingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own root, and attaches to parent only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_parking_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyParkingStationBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, bind's only checks are this explicit null test and
    // the cast to LinearLayout below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyParkingStationBinding((LinearLayout) rootView);
  }
}
