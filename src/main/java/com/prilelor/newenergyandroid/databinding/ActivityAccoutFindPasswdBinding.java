/*
 * Binds the activity_accout_find_passwd layout: a root LinearLayout holding a RoundTextView, an
 * EditTextWithDel and a separator View. Both inflate overloads end in bind. bind finds each child
 * by id in order and stops at the first missing one with a NullPointerException naming it. The
 * root is exposed twice, through getRoot and through the llRootView field.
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

public final class ActivityAccoutFindPasswdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnGetCode;

  @NonNull
  public final EditTextWithDel edtPhone;

  /**
   * The same object as rootView. bind assigns it from the root without a lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * The field name differs from its XML id, view_login_line_1, and bind looks the view up by that
   * id.
   */
  @NonNull
  public final View viewLoginLine1;

  private ActivityAccoutFindPasswdBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnGetCode, @NonNull EditTextWithDel edtPhone,
      @NonNull LinearLayout llRootView, @NonNull View viewLoginLine1) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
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
  public static ActivityAccoutFindPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutFindPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true, so
    // the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_accout_find_passwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutFindPasswdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGetCode;
      RoundTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself fills this field.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.view_login_line_1;
      View viewLoginLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine1 == null) {
        break missingId;
      }

      return new ActivityAccoutFindPasswdBinding((LinearLayout) rootView, btnGetCode, edtPhone,
          llRootView, viewLoginLine1);
    }
    // Resolves the id left by the failed lookup, for example view_login_line_1, into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
