/*
 * Wraps the item_repair_reasons layout, whose only view is its RoundTextView root, so getRoot and
 * txvReason return the same object and bind needs no child lookups.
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

public final class ItemRepairReasonsBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView txvReason;

  private ItemRepairReasonsBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView txvReason) {
    this.rootView = rootView;
    this.txvReason = txvReason;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the text view itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_repair_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairReasonsBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so this check is what stops bind from returning a holder
    // with null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RoundTextView.
    RoundTextView txvReason = (RoundTextView) rootView;

    return new ItemRepairReasonsBinding((RoundTextView) rootView, txvReason);
  }
}
