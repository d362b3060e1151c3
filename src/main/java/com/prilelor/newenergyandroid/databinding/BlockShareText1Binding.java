/*
 * Wraps the block_share_text1 layout, whose binding exposes only its LinearLayout root and no
 * child views. The inflate overloads build the tree and call bind, which checks for null and casts
 * the root.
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

public final class BlockShareText1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockShareText1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockShareText1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockShareText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_share_text1, parent, false);
    // When attachToParent is true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockShareText1Binding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass the cast and be stored, so getRoot
    // would break its non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
    return new BlockShareText1Binding((LinearLayout) rootView);
  }
}
