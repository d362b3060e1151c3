/*
 * Holds the views of activity_login_bind_mobile: a LinearLayout root, a RoundTextView, an
 * EditTextWithDel and a plain View. bind finds three of them under the root by id and reuses the
 * root as llRootView. It throws NullPointerException with the resource name of the first id it
 * cannot find.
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

public final class ActivityLoginBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final EditTextWithDel edtPhone;

  /**
   * Refers to the root view; rootView and llRootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final View viewLoginLine1;

  private ActivityLoginBindMobileBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      // Taken from the root by cast because the child lookup does not match the root's own id; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      // The resource id is view_login_line_1 while the field is viewLoginLine1; renaming the id in
      // the layout means changing this reference too.
      id = R.id.view_login_line_1;
      View viewLoginLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine1 == null) {
        break missingId;
      }

      return new ActivityLoginBindMobileBinding((LinearLayout) rootView, btnLogin, edtPhone,
          llRootView, viewLoginLine1);
    }
    // If btnLogin is absent, the later lookups never run, so only btnLogin's name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
