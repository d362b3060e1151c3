/*
 * Binds the activity_id_auth_success layout, a LinearLayout root with one required RoundTextView,
 * txvIdAuthBack, to typed fields. Both inflate overloads end in bind, which finds that child among
 * the root's descendants and either builds an instance or throws a NullPointerException naming the
 * absent id.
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

public final class ActivityIdAuthSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvIdAuthBack;

  private ActivityIdAuthSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvIdAuthBack) {
    this.rootView = rootView;
    this.txvIdAuthBack = txvIdAuthBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, and parent only supplies layout params.
    // Attaching is done here instead, and a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_id_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdAuthSuccessBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.txvIdAuthBack;
      RoundTextView txvIdAuthBack = ViewBindings.findChildViewById(rootView, id);
      if (txvIdAuthBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityIdAuthSuccessBinding((LinearLayout) rootView, txvIdAuthBack);
    }
    // The name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
