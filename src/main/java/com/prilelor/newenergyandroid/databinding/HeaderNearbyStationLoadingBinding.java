/*
 * Wraps the header_nearby_station_loading layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. The inflate overloads inflate and optionally attach the
 * layout, then bind casts the root and wraps it.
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

public final class HeaderNearbyStationLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderNearbyStationLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNearbyStationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNearbyStationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_nearby_station_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNearbyStationLoadingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // a named exception, which the plain cast would not do.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LinearLayout.
    return new HeaderNearbyStationLoadingBinding((LinearLayout) rootView);
  }
}
