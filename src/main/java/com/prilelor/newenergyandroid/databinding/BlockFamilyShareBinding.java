/*
 * Wraps the block_family_share layout, which exposes no child views, only its LinearLayout root
 * through getRoot. inflate passes the inflated root to bind, which rejects null and casts the
 * root.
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

public final class BlockFamilyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockFamilyShareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFamilyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static BlockFamilyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_family_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing under the root is looked up, so any LinearLayout root is accepted, and a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public static BlockFamilyShareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockFamilyShareBinding((LinearLayout) rootView);
  }
}
