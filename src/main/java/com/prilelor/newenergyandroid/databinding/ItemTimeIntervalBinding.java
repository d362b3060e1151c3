/*
 * Wraps the item_time_interval layout: a LinearLayout root holding two RoundTextViews, txvTimeName
 * and txvTimeValue, found by id beneath it. The inflate methods lead into bind, which checks both
 * ids in order. Only if both exist does bind build the binding; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * A view binding for the item_time_interval.xml layout file.
 */
public final class ItemTimeIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvTimeName;

  @NonNull
  public final RoundTextView txvTimeValue;

  private ItemTimeIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvTimeName, @NonNull RoundTextView txvTimeValue) {
    this.rootView = rootView;
    this.txvTimeName = txvTimeName;
    this.txvTimeValue = txvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment waits for addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeIntervalBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched, so the error names txvTimeName if that view is absent,
    // and txvTimeValue only when the first lookup succeeded.
    int id;
    missingId: {
      id = R.id.txvTimeName;
      RoundTextView txvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeName == null) {
        break missingId;
      }

      id = R.id.txvTimeValue;
      RoundTextView txvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException.
      return new ItemTimeIntervalBinding((LinearLayout) rootView, txvTimeName, txvTimeValue);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
