/*
 * Binds the activity_nic_doctor layout, whose root is a LinearLayout, to typed references for two
 * TextViews and the root. Both inflate overloads end in bind, which casts the root, resolves each
 * TextView by ID and builds the instance only when both are found; otherwise it throws a
 * NullPointerException naming the absent resource.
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

public final class ActivityNicDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as the private rootView; bind takes it from the root cast and
   * not from a lookup.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvFaultQuery;

  @NonNull
  public final TextView txvSelfChecking;

  private ActivityNicDoctorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootMain,
      @NonNull TextView txvFaultQuery, @NonNull TextView txvSelfChecking) {
    this.rootView = rootView;
    this.rootMain = rootMain;
    this.txvFaultQuery = txvFaultQuery;
    this.txvSelfChecking = txvSelfChecking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the parent's layout parameters; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_nic_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicDoctorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvFaultQuery;
      TextView txvFaultQuery = ViewBindings.findChildViewById(rootView, id);
      if (txvFaultQuery == null) {
        break missingId;
      }

      id = R.id.txvSelfChecking;
      TextView txvSelfChecking = ViewBindings.findChildViewById(rootView, id);
      if (txvSelfChecking == null) {
        break missingId;
      }

      return new ActivityNicDoctorBinding((LinearLayout) rootView, rootMain, txvFaultQuery,
          txvSelfChecking);
    }
    // If txvFaultQuery is absent, id still holds R.id.txvFaultQuery and txvSelfChecking is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
