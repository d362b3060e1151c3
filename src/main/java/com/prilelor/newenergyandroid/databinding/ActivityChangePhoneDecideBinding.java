/*
 * Binds the activity_change_phone_decide layout, whose root is a LinearLayout, exposing a
 * RoundTextView button and a TextView found by ID. The inflate overloads build the tree and defer
 * to bind. bind either returns a binding holding both views or throws a NullPointerException
 * naming the first ID it could not find.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityChangePhoneDecideBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnChangePhone;

  @NonNull
  public final TextView txvCurrentPhone;

  private ActivityChangePhoneDecideBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnChangePhone, @NonNull TextView txvCurrentPhone) {
    this.rootView = rootView;
    this.btnChangePhone = btnChangePhone;
    this.txvCurrentPhone = txvCurrentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneDecideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneDecideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the add under this method's control; addView below runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone_decide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneDecideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      // If both views are absent, the message names btnChangePhone, because it is tried first and
      // id still holds its value.
      id = R.id.btnChangePhone;
      RoundTextView btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.txvCurrentPhone;
      TextView txvCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentPhone == null) {
        break missingId;
      }

      return new ActivityChangePhoneDecideBinding((LinearLayout) rootView, btnChangePhone,
          txvCurrentPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
