/*
 * Wraps the item_evaluate layout, whose only view is its RoundTextView root. bind looks up no
 * children; it null-checks and casts the root, so txvEvaluateText and getRoot return the same
 * object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView txvEvaluateText;

  private ItemEvaluateBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView txvEvaluateText) {
    this.rootView = rootView;
    this.txvEvaluateText = txvEvaluateText;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; a true attachToParent adds the root by hand and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // Gives a null root a named NullPointerException instead of letting the cast pass null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundTextView txvEvaluateText = (RoundTextView) rootView;

    // The cast root fills both fields; no other view is read from the layout.
    return new ItemEvaluateBinding((RoundTextView) rootView, txvEvaluateText);
  }
}
