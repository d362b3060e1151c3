/*
 * Wraps the item_edit_plate layout, whose root is a single RoundTextViewDrawableCenter with no
 * children to look up. bind only checks the root and casts it, and both txvItem and getRoot return
 * that same view.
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

public final class ItemEditPlateBinding implements ViewBinding {
  @NonNull
  private final RoundTextViewDrawableCenter rootView;

  @NonNull
  public final RoundTextViewDrawableCenter txvItem;

  private ItemEditPlateBinding(@NonNull RoundTextViewDrawableCenter rootView,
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
  public static ItemEditPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_edit_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPlateBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before the cast is reached. A non-null root of another
    // class instead throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundTextViewDrawableCenter txvItem = (RoundTextViewDrawableCenter) rootView;

    // The same root object is passed twice, once as the root and once as txvItem.
    return new ItemEditPlateBinding((RoundTextViewDrawableCenter) rootView, txvItem);
  }
}
