/*
 * Inflates activity_vehicle_report_detail and keeps a reference to its LinearLayout root. inflate
 * hands the new root to bind, and bind only casts it and stores it, so any view inside that layout
 * can be absent without an error here.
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

/**
 * Holds the root of activity_vehicle_report_detail. Its screen reads its views by id, so only the root is kept.
 */
public final class ActivityVehicleReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityVehicleReportDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root. The optional
    // addView then attaches it, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_vehicle_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleReportDetailBinding bind(@NonNull View rootView) {
    return new ActivityVehicleReportDetailBinding((LinearLayout) rootView);
  }
}
