/*
 * Binds the activity_meow_exchange_success layout, rooted in a LinearLayout, to its two
 * RoundTextView buttons: inflate builds the tree, and bind finds both buttons by id and constructs
 * the object only if each exists, otherwise throwing with the missing id's name.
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

public final class ActivityMeowExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancle;

  @NonNull
  public final RoundTextView btnSubmit;

  private ActivityMeowExchangeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnCancle, @NonNull RoundTextView btnSubmit) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only supplies layout params, and addView below
    // handles attaching when requested.
    View root = inflater.inflate(R.layout.activity_meow_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowExchangeSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress; if btnCancle is absent the break skips btnSubmit entirely
    // and only btnCancle is reported.
    missingId: {
      id = R.id.btnCancle;
      RoundTextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Both buttons were found to get here; the cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivityMeowExchangeSuccessBinding((LinearLayout) rootView, btnCancle, btnSubmit);
    }
    // Resolves the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
