/*
 * Binds activity_accout_update_passwd_phone, a LinearLayout root with a RoundTextView, two input
 * fields and two ImageViews, to typed references. The first input is typed as a plain EditText and
 * the second as an EditTextWithDel. Inflate builds the tree and bind looks up the five children by
 * id. Bind throws on the first absent child and otherwise returns a binding with every field set,
 * including llRootView, which is the root itself.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAccoutUpdatePasswdPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnUpdatePasswd;

  /**
   * Declared as plain EditText, unlike edtNewPasswdAgain, so only EditText members are reachable
   * through this field without a cast.
   */
  @NonNull
  public final EditText edtNewPasswd;

  @NonNull
  public final EditTextWithDel edtNewPasswdAgain;

  @NonNull
  public final ImageView imvPasswdEyeNew;

  @NonNull
  public final ImageView imvPasswdEyeNewAgain;

  @NonNull
  public final LinearLayout llRootView;

  private ActivityAccoutUpdatePasswdPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnUpdatePasswd, @NonNull EditText edtNewPasswd,
      @NonNull EditTextWithDel edtNewPasswdAgain, @NonNull ImageView imvPasswdEyeNew,
      @NonNull ImageView imvPasswdEyeNewAgain, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.btnUpdatePasswd = btnUpdatePasswd;
    this.edtNewPasswd = edtNewPasswd;
    this.edtNewPasswdAgain = edtNewPasswdAgain;
    this.imvPasswdEyeNew = imvPasswdEyeNew;
    this.imvPasswdEyeNewAgain = imvPasswdEyeNewAgain;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutUpdatePasswdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutUpdatePasswdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater only builds layout params from the parent; the addView
    // below attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accout_update_passwd_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutUpdatePasswdPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id keeps the last id tried, so after a break the message names the first absent view in the
    // order btnUpdatePasswd, edtNewPasswd, edtNewPasswdAgain, imvPasswdEyeNew,
    // imvPasswdEyeNewAgain.
    missingId: {
      id = R.id.btnUpdatePasswd;
      RoundTextView btnUpdatePasswd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePasswd == null) {
        break missingId;
      }

      id = R.id.edtNewPasswd;
      EditText edtNewPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswd == null) {
        break missingId;
      }

      id = R.id.edtNewPasswdAgain;
      EditTextWithDel edtNewPasswdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswdAgain == null) {
        break missingId;
      }

      id = R.id.imvPasswdEyeNew;
      ImageView imvPasswdEyeNew = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEyeNew == null) {
        break missingId;
      }

      id = R.id.imvPasswdEyeNewAgain;
      ImageView imvPasswdEyeNewAgain = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEyeNewAgain == null) {
        break missingId;
      }

      // LlRootView is taken from the root by a cast, not by a lookup; a root of another type
      // throws ClassCastException here.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new ActivityAccoutUpdatePasswdPhoneBinding((LinearLayout) rootView, btnUpdatePasswd,
          edtNewPasswd, edtNewPasswdAgain, imvPasswdEyeNew, imvPasswdEyeNewAgain, llRootView);
    }
    // Resolves the failing id to a name such as package:id/edtNewPasswd so the exception
    // identifies which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
