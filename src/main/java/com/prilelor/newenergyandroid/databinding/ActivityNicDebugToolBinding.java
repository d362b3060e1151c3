/*
 * Binds the activity_nic_debug_tool layout, whose root is a LinearLayout, to one FlowLayout and
 * two NicFuncBig views. inflate inflates the layout and then calls bind on its root. bind looks up
 * the three children by id, throws a NullPointerException naming the first missing one, and
 * otherwise returns a binding with all fields set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.NicFuncBig;

/**
 * Use the static functions to create a new view binding directly.
 */
public final class ActivityNicDebugToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowFunc;

  @NonNull
  public final NicFuncBig llFuncCCSetting;

  @NonNull
  public final NicFuncBig llFuncPhaseElectricity;

  private ActivityNicDebugToolBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowFunc, @NonNull NicFuncBig llFuncCCSetting,
      @NonNull NicFuncBig llFuncPhaseElectricity) {
    this.rootView = rootView;
    this.flowFunc = flowFunc;
    this.llFuncCCSetting = llFuncCCSetting;
    this.llFuncPhaseElectricity = llFuncPhaseElectricity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicDebugToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicDebugToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params
    // unless attachToParent asks for the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_nic_debug_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicDebugToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flowFunc;
      // The lookup result is assigned straight to the app's FlowLayout type, so a view with this
      // id of another class fails with a ClassCastException here instead of producing null.
      FlowLayout flowFunc = ViewBindings.findChildViewById(rootView, id);
      if (flowFunc == null) {
        break missingId;
      }

      id = R.id.llFuncCCSetting;
      NicFuncBig llFuncCCSetting = ViewBindings.findChildViewById(rootView, id);
      if (llFuncCCSetting == null) {
        break missingId;
      }

      id = R.id.llFuncPhaseElectricity;
      NicFuncBig llFuncPhaseElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llFuncPhaseElectricity == null) {
        break missingId;
      }

      // Reached only after all three lookups found their views; the cast throws a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityNicDebugToolBinding((LinearLayout) rootView, flowFunc, llFuncCCSetting,
          llFuncPhaseElectricity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
