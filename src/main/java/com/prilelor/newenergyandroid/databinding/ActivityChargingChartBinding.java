/*
 * Wraps an inflated layout rooted at a LinearLayout and exposes ten typed, non-null views. These
 * are two MPAndroidChart LineCharts, six TextViews, an AndroidX SwipeRefreshLayout, and the root
 * itself as rootMain. inflate always ends in bind, which searches for nine child IDs in a fixed
 * order and takes rootMain from the root by a cast. If any child is absent, it throws a
 * NullPointerException naming the first missing ID.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.prilelor.newenergyandroid.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never changes after creation.
 */
public final class ActivityChargingChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mpLeftLab;

  @NonNull
  public final TextView mpLeftLab2;

  @NonNull
  public final LineChart mpLineChart;

  @NonNull
  public final LineChart mpLineChart2;

  @NonNull
  public final TextView mpRightLab;

  @NonNull
  public final TextView mpRightLab2;

  /**
   * Same object as the root returned by getRoot; bind does not search for it.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView txvEmpty1;

  @NonNull
  public final TextView txvEmpty2;

  /**
   * The two LineChart parameters and the six TextView parameters are positional and share types,
   * so swapped arguments compile but bind views to the wrong fields.
   */
  private ActivityChargingChartBinding(@NonNull LinearLayout rootView, @NonNull TextView mpLeftLab,
      @NonNull TextView mpLeftLab2, @NonNull LineChart mpLineChart,
      @NonNull LineChart mpLineChart2, @NonNull TextView mpRightLab,
      @NonNull TextView mpRightLab2, @NonNull LinearLayout rootMain,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView txvEmpty1,
      @NonNull TextView txvEmpty2) {
    this.rootView = rootView;
    this.mpLeftLab = mpLeftLab;
    this.mpLeftLab2 = mpLeftLab2;
    this.mpLineChart = mpLineChart;
    this.mpLineChart2 = mpLineChart2;
    this.mpRightLab = mpRightLab;
    this.mpRightLab2 = mpRightLab2;
    this.rootMain = rootMain;
    this.srlRefresh = srlRefresh;
    this.txvEmpty1 = txvEmpty1;
    this.txvEmpty2 = txvEmpty2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_charging_chart, parent, false);
    // A null parent with this flag true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, and breaking out on a null leaves id at that lookup.
    // Only the first missing view is reported: for example mpLineChart when both it and txvEmpty2
    // are absent.
    missingId: {
      id = R.id.mpLeftLab;
      TextView mpLeftLab = ViewBindings.findChildViewById(rootView, id);
      if (mpLeftLab == null) {
        break missingId;
      }

      id = R.id.mpLeftLab2;
      TextView mpLeftLab2 = ViewBindings.findChildViewById(rootView, id);
      if (mpLeftLab2 == null) {
        break missingId;
      }

      id = R.id.mpLineChart;
      // A view of another class under this ID throws ClassCastException on assignment instead of
      // being reported as missing.
      LineChart mpLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mpLineChart == null) {
        break missingId;
      }

      id = R.id.mpLineChart2;
      LineChart mpLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (mpLineChart2 == null) {
        break missingId;
      }

      id = R.id.mpRightLab;
      TextView mpRightLab = ViewBindings.findChildViewById(rootView, id);
      if (mpRightLab == null) {
        break missingId;
      }

      id = R.id.mpRightLab2;
      TextView mpRightLab2 = ViewBindings.findChildViewById(rootView, id);
      if (mpRightLab2 == null) {
        break missingId;
      }

      // Because the root cast sits midway through the lookups, a root that is not a LinearLayout
      // is detected only after the six earlier lookups succeed.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.txvEmpty1;
      TextView txvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (txvEmpty1 == null) {
        break missingId;
      }

      id = R.id.txvEmpty2;
      TextView txvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (txvEmpty2 == null) {
        break missingId;
      }

      // This is the only return path and runs only after all nine lookups succeed; rootView is
      // cast again for the private root field.
      return new ActivityChargingChartBinding((LinearLayout) rootView, mpLeftLab, mpLeftLab2,
          mpLineChart, mpLineChart2, mpRightLab, mpRightLab2, rootMain, srlRefresh, txvEmpty1,
          txvEmpty2);
    }
    // getResourceName converts the failed ID into its package:type/entry name for the message, and
    // throws if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
