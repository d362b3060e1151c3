/*
 * Binds the item_preference_normal_tag layout, whose root is also its only bound view, a
 * RoundTextView. inflate inflates the layout and attaches it if asked, and bind wraps the root
 * without any id lookup.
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

public final class ItemPreferenceNormalTagBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView txvPreferenceTag;

  private ItemPreferenceNormalTagBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView txvPreferenceTag) {
    this.rootView = rootView;
    this.txvPreferenceTag = txvPreferenceTag;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceNormalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceNormalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preference_normal_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceNormalTagBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods there is no child lookup, so the only failures are a null
    // root, reported with the parameter name, or a root that is not a RoundTextView, which fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundTextView txvPreferenceTag = (RoundTextView) rootView;

    // rootView and txvPreferenceTag are the same object, so getRoot and the field can be used in
    // place of each other.
    return new ItemPreferenceNormalTagBinding((RoundTextView) rootView, txvPreferenceTag);
  }
}
