/*
 * Binds the activity_change_phone_view layout: a LinearLayout root, an EditTextWithDel input, a
 * RoundTextView button and a plain View found by ID. bind looks up the three children in turn and
 * reuses the root as llRootView. If a child cannot be found, it throws a NullPointerException
 * naming the first absent ID.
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
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityChangePhoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final EditTextWithDel edtPhone;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * Plain View, so a view of any class under view_login_line_1 binds.
   */
  @NonNull
  public final View viewLoginLine1;

  private ActivityChangePhoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnLogin, @NonNull EditTextWithDel edtPhone,
      @NonNull LinearLayout llRootView, @NonNull View viewLoginLine1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtPhone = edtPhone;
    this.llRootView = llRootView;
    this.viewLoginLine1 = viewLoginLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.btnLogin;
      RoundTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // No lookup is made here because the root itself is used, so this step never sends bind to
      // the error path. If the root is not a LinearLayout, it throws ClassCastException instead.
      LinearLayout llRootView = (LinearLayout) rootView;

      // The resource name view_login_line_1 differs from the field name, so an error for this view
      // quotes view_login_line_1 rather than viewLoginLine1.
      id = R.id.view_login_line_1;
      View viewLoginLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine1 == null) {
        break missingId;
      }

      return new ActivityChangePhoneViewBinding((LinearLayout) rootView, btnLogin, edtPhone,
          llRootView, viewLoginLine1);
    }
    // id still holds the ID of the lookup that returned null, so the message names that view, for
    // example edtPhone when the input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
