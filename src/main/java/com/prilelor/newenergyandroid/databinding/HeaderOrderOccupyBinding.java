/*
 * Binds the header_order_occupy layout: a LinearLayout root with a single TextView, txvValue. Both
 * inflate overloads end in bind, which requires that TextView to be present before it builds the
 * instance.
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

public final class HeaderOrderOccupyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvValue;

  private HeaderOrderOccupyBinding(@NonNull LinearLayout rootView, @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.txvValue = txvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrderOccupyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderOccupyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters. The root is added below
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.header_order_occupy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderOccupyBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txvValue;
      // If no view under rootView has R.id.txvValue, the break skips construction and the
      // exception names that ID.
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      // Reaching this line means the lookup succeeded. A root that is not a LinearLayout still
      // throws ClassCastException here.
      return new HeaderOrderOccupyBinding((LinearLayout) rootView, txvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
