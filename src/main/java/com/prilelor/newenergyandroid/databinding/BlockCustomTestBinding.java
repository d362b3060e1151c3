/*
 * Holds the block_custom_test layout's LinearLayout root and its four TextViews, txvCustomTest1 to
 * txvCustomTest4. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the four views in numeric order and returns the holder only when none of them is null.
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

public final class BlockCustomTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCustomTest1;

  @NonNull
  public final TextView txvCustomTest2;

  @NonNull
  public final TextView txvCustomTest3;

  @NonNull
  public final TextView txvCustomTest4;

  private BlockCustomTestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvCustomTest1, @NonNull TextView txvCustomTest2,
      @NonNull TextView txvCustomTest3, @NonNull TextView txvCustomTest4) {
    this.rootView = rootView;
    this.txvCustomTest1 = txvCustomTest1;
    this.txvCustomTest2 = txvCustomTest2;
    this.txvCustomTest3 = txvCustomTest3;
    this.txvCustomTest4 = txvCustomTest4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockCustomTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. The root is added to parent by addView only if
   * attachToParent is true, which throws NullPointerException when parent is null.
   */
  @NonNull
  public static BlockCustomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_custom_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockCustomTestBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each id is recorded before its lookup, so leaving the block keeps the failing one. If
    // txvCustomTest1 and txvCustomTest2 are found but txvCustomTest3 is not, the message names
    // txvCustomTest3 and txvCustomTest4 is skipped.
    missingId: {
      id = R.id.txvCustomTest1;
      TextView txvCustomTest1 = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomTest1 == null) {
        break missingId;
      }

      id = R.id.txvCustomTest2;
      TextView txvCustomTest2 = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomTest2 == null) {
        break missingId;
      }

      id = R.id.txvCustomTest3;
      TextView txvCustomTest3 = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomTest3 == null) {
        break missingId;
      }

      id = R.id.txvCustomTest4;
      TextView txvCustomTest4 = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomTest4 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a root of another type throws
      // ClassCastException only after all four text views have been found.
      return new BlockCustomTestBinding((LinearLayout) rootView, txvCustomTest1, txvCustomTest2,
          txvCustomTest3, txvCustomTest4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
