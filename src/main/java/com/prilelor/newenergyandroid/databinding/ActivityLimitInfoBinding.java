/*
 * Exposes a layout that has no fields beyond its LinearLayout root, so bind only checks and casts
 * that root. inflate reads R.layout.activity_limit_info, attaches it to parent only if asked, and
 * passes the result to bind.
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

public final class ActivityLimitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLimitInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_limit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitInfoBinding bind(@NonNull View rootView) {
    // There is no id lookup here, so a null root is the only failure checked, reported as
    // NullPointerException with the message rootView. A root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLimitInfoBinding((LinearLayout) rootView);
  }
}
