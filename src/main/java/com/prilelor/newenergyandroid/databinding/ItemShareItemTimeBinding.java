/*
 * Wraps the item_share_item_time layout, whose root is itself a RoundTextViewDrawableCenter. No
 * children are looked up, so rootView and txvItem hold the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextViewDrawableCenter;

public final class ItemShareItemTimeBinding implements ViewBinding {
  @NonNull
  private final RoundTextViewDrawableCenter rootView;

  @NonNull
  public final RoundTextViewDrawableCenter txvItem;

  private ItemShareItemTimeBinding(@NonNull RoundTextViewDrawableCenter rootView,
      @NonNull RoundTextViewDrawableCenter txvItem) {
    this.rootView = rootView;
    this.txvItem = txvItem;
  }

  @Override
  @NonNull
  public RoundTextViewDrawableCenter getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemTimeBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts, since casting null succeeds, and
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RoundTextViewDrawableCenter. Any other view type fails here with
    // ClassCastException.
    RoundTextViewDrawableCenter txvItem = (RoundTextViewDrawableCenter) rootView;

    return new ItemShareItemTimeBinding((RoundTextViewDrawableCenter) rootView, txvItem);
  }
}
