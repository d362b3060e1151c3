/*
 * Wraps the activity_frozen_explain layout, exposing only its LinearLayout root with no child
 * fields. The inflate overloads create the tree, and bind wraps whatever root it is given after a
 * null check and a cast.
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

public final class ActivityFrozenExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFrozenExplainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrozenExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrozenExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frozen_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrozenExplainBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard, and it throws
    // NullPointerException with the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout. No children are inspected.
    return new ActivityFrozenExplainBinding((LinearLayout) rootView);
  }
}
