/*
 * Binds the activity_accout_find_passwd_set layout: a root LinearLayout with a RoundTextView, an
 * EditTextWithDel, an ImageView and a separator View. inflate creates the layout without attaching
 * it and then adds it to the parent when asked. bind then finds each child by id and throws a
 * NullPointerException naming the first absent id. All fields are final and set once in the
 * private constructor, so the binding keeps the views present at bind time.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAccoutFindPasswdSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnSavePassword;

  @NonNull
  public final EditTextWithDel edtNewPasswd;

  /**
   * Typed as plain ImageView, so an ImageView or any subclass with this id in the layout binds.
   */
  @NonNull
  public final ImageView imvPasswdEye;

  /**
   * The same object as rootView. It is taken from the root rather than looked up, so it cannot be
   * missing.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * Named differently from its XML id, view_login_line_1, and bind looks it up under that id.
   */
  @NonNull
  public final View viewLoginLine1;

  private ActivityAccoutFindPasswdSetBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSavePassword, @NonNull EditTextWithDel edtNewPasswd,
      @NonNull ImageView imvPasswdEye, @NonNull LinearLayout llRootView,
      @NonNull View viewLoginLine1) {
    this.rootView = rootView;
    this.btnSavePassword = btnSavePassword;
    this.edtNewPasswd = edtNewPasswd;
    this.imvPasswdEye = imvPasswdEye;
    this.llRootView = llRootView;
    this.viewLoginLine1 = viewLoginLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutFindPasswdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutFindPasswdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means the returned binding wraps the inflated
    // root, not the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_accout_find_passwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutFindPasswdSetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id. Only
    // when btnSavePassword, edtNewPasswd, imvPasswdEye and the separator are all found is the
    // binding returned.
    missingId: {
      id = R.id.btnSavePassword;
      RoundTextView btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.edtNewPasswd;
      EditTextWithDel edtNewPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswd == null) {
        break missingId;
      }

      id = R.id.imvPasswdEye;
      ImageView imvPasswdEye = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEye == null) {
        break missingId;
      }

      // Assigned straight from the root, so id is not updated and this step cannot fail the
      // lookup.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.view_login_line_1;
      View viewLoginLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine1 == null) {
        break missingId;
      }

      return new ActivityAccoutFindPasswdSetBinding((LinearLayout) rootView, btnSavePassword,
          edtNewPasswd, imvPasswdEye, llRootView, viewLoginLine1);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
