/*
 * Wraps the item_current_setting layout, a FrameLayout root holding one RoundTextView, in a typed
 * holder. inflate builds the view tree and passes its root to bind. bind looks up the single child
 * by id and either constructs the holder or throws an exception naming the missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemCurrentSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView txvCurrentText;

  private ItemCurrentSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView txvCurrentText) {
    this.rootView = rootView;
    this.txvCurrentText = txvCurrentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root for bind; a
    // non-null parent only supplies layout parameters, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_current_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txvCurrentText;
      RoundTextView txvCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a missing txvCurrentText is reported
      // before a root of another type causes ClassCastException.
      return new ItemCurrentSettingBinding((FrameLayout) rootView, txvCurrentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
