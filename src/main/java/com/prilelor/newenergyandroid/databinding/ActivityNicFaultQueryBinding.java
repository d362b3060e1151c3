/*
 * Binds the activity_nic_fault_query layout to typed references for a RecyclerView, four text
 * views (two of them RoundTextView), a RoundLinearLayout, a LinearLayout and the LinearLayout
 * root. Callers reach bind through either inflate overload or call it on an existing tree. bind
 * resolves children by ID in the order the fields are declared and casts the root for rootMain. It
 * constructs the instance only after every lookup succeeds, so no field is null. The first absent
 * child stops binding with a NullPointerException whose message holds that child's resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityNicFaultQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final RoundLinearLayout llFaultQuery;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it by a cast of the root.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final RecyclerView rvFaultQuery;

  @NonNull
  public final RoundTextView txvContactUs;

  @NonNull
  public final TextView txvEmptyFault;

  @NonNull
  public final TextView txvFaultTip;

  @NonNull
  public final RoundTextView txvUploadFault;

  private ActivityNicFaultQueryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull RoundLinearLayout llFaultQuery,
      @NonNull LinearLayout rootMain, @NonNull RecyclerView rvFaultQuery,
      @NonNull RoundTextView txvContactUs, @NonNull TextView txvEmptyFault,
      @NonNull TextView txvFaultTip, @NonNull RoundTextView txvUploadFault) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.llFaultQuery = llFaultQuery;
    this.rootMain = rootMain;
    this.rvFaultQuery = rvFaultQuery;
    this.txvContactUs = txvContactUs;
    this.txvEmptyFault = txvEmptyFault;
    this.txvFaultTip = txvFaultTip;
    this.txvUploadFault = txvUploadFault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicFaultQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicFaultQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_nic_fault_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicFaultQueryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llFaultQuery;
      // findChildViewById infers its return type from this variable, so a view with this ID that
      // is not a RoundLinearLayout fails with ClassCastException at this assignment.
      RoundLinearLayout llFaultQuery = ViewBindings.findChildViewById(rootView, id);
      if (llFaultQuery == null) {
        break missingId;
      }

      // No lookup: the main layout is the root itself, so the inflated root must be a LinearLayout
      // for this cast to pass.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.rvFaultQuery;
      RecyclerView rvFaultQuery = ViewBindings.findChildViewById(rootView, id);
      if (rvFaultQuery == null) {
        break missingId;
      }

      id = R.id.txvContactUs;
      RoundTextView txvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txvContactUs == null) {
        break missingId;
      }

      id = R.id.txvEmptyFault;
      TextView txvEmptyFault = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyFault == null) {
        break missingId;
      }

      id = R.id.txvFaultTip;
      TextView txvFaultTip = ViewBindings.findChildViewById(rootView, id);
      if (txvFaultTip == null) {
        break missingId;
      }

      id = R.id.txvUploadFault;
      RoundTextView txvUploadFault = ViewBindings.findChildViewById(rootView, id);
      if (txvUploadFault == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what keeps every NonNull field
      // true.
      return new ActivityNicFaultQueryBinding((LinearLayout) rootView, llBottomLayout,
          llFaultQuery, rootMain, rvFaultQuery, txvContactUs, txvEmptyFault, txvFaultTip,
          txvUploadFault);
    }
    // Example: with rvFaultQuery absent, the lookups stop there, id still holds R.id.rvFaultQuery,
    // and the message ends with that resource's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
