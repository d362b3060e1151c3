/*
 * Wraps the activity_log_off_success layout and keeps its LinearLayout root and one RoundTextView
 * as final fields. The one-argument inflate passes no parent to the three-argument one, which
 * inflates and then calls bind. bind builds an instance only if txvBackHome is found below the
 * root.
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

public final class ActivityLogOffSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvBackHome;

  private ActivityLogOffSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvBackHome) {
    this.rootView = rootView;
    this.txvBackHome = txvBackHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout's own root, which is what bind needs; when
    // attachToParent is true, that root is then added to parent as its last child.
    View root = inflater.inflate(R.layout.activity_log_off_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txvBackHome;
      RoundTextView txvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (txvBackHome == null) {
        break missingId;
      }

      return new ActivityLogOffSuccessBinding((LinearLayout) rootView, txvBackHome);
    }
    // Reached only through break: id still holds the lookup that failed, here R.id.txvBackHome,
    // and getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
