/*
 * Holds the views of the activity_device_time_interval layout for direct field access. Among them
 * are a RecyclerView, a Switch with its swTimeLab text view, and three RoundTextView children.
 * inflate builds the view tree and hands the root to bind. bind looks up each child by id in a
 * fixed order, throws naming the first one absent, and only then calls the private constructor.
 * The RelativeLayout root is stored as both rootMain and the private rootView returned by getRoot.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityDeviceTimeIntervalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View contentTopLine;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final RecyclerView rvTimeInterval;

  @NonNull
  public final Switch swTime;

  @NonNull
  public final TextView swTimeLab;

  @NonNull
  public final RoundTextView txvAddRow;

  @NonNull
  public final RoundTextView txvDelRow;

  @NonNull
  public final RoundTextView txvSubmit;

  private ActivityDeviceTimeIntervalBinding(@NonNull RelativeLayout rootView,
      @NonNull View contentTopLine, @NonNull LinearLayout llActionBar,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rootMain,
      @NonNull RecyclerView rvTimeInterval, @NonNull Switch swTime, @NonNull TextView swTimeLab,
      @NonNull RoundTextView txvAddRow, @NonNull RoundTextView txvDelRow,
      @NonNull RoundTextView txvSubmit) {
    this.rootView = rootView;
    this.contentTopLine = contentTopLine;
    this.llActionBar = llActionBar;
    this.llTitleLayout = llTitleLayout;
    this.rootMain = rootMain;
    this.rvTimeInterval = rvTimeInterval;
    this.swTime = swTime;
    this.swTimeLab = swTimeLab;
    this.txvAddRow = txvAddRow;
    this.txvDelRow = txvDelRow;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTimeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unconverted into parameters, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTimeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; attaching is done by hand below. A
    // true attachToParent with a null parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.activity_device_time_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTimeIntervalBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so if both swTime and txvSubmit are absent, only swTime is
    // named. The root's class is checked only after contentTopLine, llActionBar and llTitleLayout
    // are found.
    missingId: {
      id = R.id.contentTopLine;
      View contentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine == null) {
        break missingId;
      }

      id = R.id.llActionBar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // rootMain is the root itself, with no id lookup; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.rvTimeInterval;
      // Only found and stored here; no adapter or layout manager is set, so the caller must supply
      // them.
      RecyclerView rvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeInterval == null) {
        break missingId;
      }

      id = R.id.swTime;
      // The found view is cast to Switch, so a view with this id of another class fails with a
      // ClassCastException rather than the missing-view error.
      Switch swTime = ViewBindings.findChildViewById(rootView, id);
      if (swTime == null) {
        break missingId;
      }

      id = R.id.swTimeLab;
      TextView swTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (swTimeLab == null) {
        break missingId;
      }

      id = R.id.txvAddRow;
      RoundTextView txvAddRow = ViewBindings.findChildViewById(rootView, id);
      if (txvAddRow == null) {
        break missingId;
      }

      id = R.id.txvDelRow;
      RoundTextView txvDelRow = ViewBindings.findChildViewById(rootView, id);
      if (txvDelRow == null) {
        break missingId;
      }

      id = R.id.txvSubmit;
      RoundTextView txvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txvSubmit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast is repeated for rootView, so
      // rootView and rootMain are the same object.
      return new ActivityDeviceTimeIntervalBinding((RelativeLayout) rootView, contentTopLine,
          llActionBar, llTitleLayout, rootMain, rvTimeInterval, swTime, swTimeLab, txvAddRow,
          txvDelRow, txvSubmit);
    }
    // The message uses the full resource name, for example one ending in ":id/rvTimeInterval", and
    // the throw keeps the @NonNull return from giving a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
