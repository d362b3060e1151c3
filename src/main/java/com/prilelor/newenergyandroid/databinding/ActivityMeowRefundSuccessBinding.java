/*
 * Binds the activity_meow_refund_success layout, whose root LinearLayout must contain a
 * RoundTextView with id btnSubmit. The inflate methods inflate the layout and hand the root to
 * bind, which throws a NullPointerException naming that id when the view is absent.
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

public final class ActivityMeowRefundSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  private ActivityMeowRefundSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only sets layout params; when attachToParent is true the root
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meow_refund_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowRefundSuccessBinding bind(@NonNull View rootView) {
    // Look up the required view; a missing id is reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top view to be one; any other type throws
      // ClassCastException here.
      return new ActivityMeowRefundSuccessBinding((LinearLayout) rootView, btnSubmit);
    }
    // Reached only when btnSubmit was not found, so id is R.id.btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
