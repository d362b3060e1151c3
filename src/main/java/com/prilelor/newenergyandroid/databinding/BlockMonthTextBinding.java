/*
 * Wraps the block_month_text layout, giving access to nothing but its LinearLayout root. The
 * inflate overloads inflate the layout and hand the root to bind, which checks it for null and
 * casts it.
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

public final class BlockMonthTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockMonthTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMonthTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView only when attachToParent is true, so a null parent with
   * true throws NullPointerException.
   */
  @NonNull
  public static BlockMonthTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_month_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are required, so bind succeeds for any non-null LinearLayout; any other root
   * type throws ClassCastException.
   */
  @NonNull
  public static BlockMonthTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockMonthTextBinding((LinearLayout) rootView);
  }
}
