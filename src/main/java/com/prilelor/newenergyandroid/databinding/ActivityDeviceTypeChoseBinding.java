/*
 * Holds the views of the activity_device_type_chose layout for direct field access. inflate builds
 * the view tree and passes the root to bind. bind finds five children: two LinearLayout, a
 * RecyclerView and two RoundTextView. It throws naming the first id absent, and otherwise builds
 * the instance through the private constructor. Unlike rootMain in similar bindings, no public
 * field holds the root here: the RelativeLayout is reachable only through getRoot.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityDeviceTypeChoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView rvMyCarList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RoundTextView txvCancel;

  @NonNull
  public final RoundTextView txvSubmit;

  private ActivityDeviceTypeChoseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView rvMyCarList,
      @NonNull LinearLayout topLayout, @NonNull RoundTextView txvCancel,
      @NonNull RoundTextView txvSubmit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rvMyCarList = rvMyCarList;
    this.topLayout = topLayout;
    this.txvCancel = txvCancel;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTypeChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into parameters, and the
    // root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTypeChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root; a true attachToParent then needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_device_type_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTypeChoseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Checks run in the order written, so only the first absent view is reported: with both
    // rvMyCarList and txvSubmit missing, rvMyCarList is named.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rvMyCarList;
      RecyclerView rvMyCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCarList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      RoundTextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvSubmit;
      RoundTextView txvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txvSubmit == null) {
        break missingId;
      }

      // The root is cast only here, after all five children are found, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException only when nothing is missing.
      return new ActivityDeviceTypeChoseBinding((RelativeLayout) rootView, bottomLayout,
          rvMyCarList, topLayout, txvCancel, txvSubmit);
    }
    // The full resource name, for example one ending in ":id/txvCancel", goes into the message;
    // throwing keeps the @NonNull return from yielding a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
