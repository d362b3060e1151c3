/*
 * Wraps the block_location_text layout and exposes only its LinearLayout root, with no child
 * fields. inflate inflates the layout and passes the root to bind, which checks for null and
 * casts.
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

public final class BlockLocationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockLocationTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLocationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true; with a null parent that throws
   * NullPointerException.
   */
  @NonNull
  public static BlockLocationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_location_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ids are resolved here. A null root throws NullPointerException naming rootView, and a root
   * that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public static BlockLocationTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockLocationTextBinding((LinearLayout) rootView);
  }
}
