/*
 * Wraps the item_search_word layout, whose root is itself a RoundTextView with no children looked
 * up. rootView and txvSearchText end up holding the same object, so getRoot() and the field can be
 * used interchangeably.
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

public final class ItemSearchWordBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView txvSearchText;

  private ItemSearchWordBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView txvSearchText) {
    this.rootView = rootView;
    this.txvSearchText = txvSearchText;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWordBinding bind(@NonNull View rootView) {
    // No child lookup happens here that would otherwise dereference rootView. Without this check a
    // null argument would pass the casts and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view. A root of any other type fails this cast with
    // ClassCastException.
    RoundTextView txvSearchText = (RoundTextView) rootView;

    return new ItemSearchWordBinding((RoundTextView) rootView, txvSearchText);
  }
}
