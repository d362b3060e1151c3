/*
 * Binds activity_accout_set_passwd, a LinearLayout root holding a RoundTextView, two
 * EditTextWithDel inputs and two ImageViews, to typed references. The root is exposed twice,
 * through getRoot and through llRootView, and bind fills both from the same cast of the root view.
 * Inflate creates the tree and bind checks it. Any absent child stops bind with a
 * NullPointerException naming its id, so a binding exists only for a layout in which all five
 * children are found.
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

public final class ActivityAccoutSetPasswdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnSetPasswd;

  @NonNull
  public final EditTextWithDel edtNewPasswd;

  @NonNull
  public final EditTextWithDel edtNewPasswdAgain;

  @NonNull
  public final ImageView imvPasswdEye;

  @NonNull
  public final ImageView imvPasswdEyeAgain;

  @NonNull
  public final LinearLayout llRootView;

  /**
   * Receives the root twice, once as rootView and once as llRootView; bind passes the same object
   * for both.
   */
  private ActivityAccoutSetPasswdBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSetPasswd, @NonNull EditTextWithDel edtNewPasswd,
      @NonNull EditTextWithDel edtNewPasswdAgain, @NonNull ImageView imvPasswdEye,
      @NonNull ImageView imvPasswdEyeAgain, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.btnSetPasswd = btnSetPasswd;
    this.edtNewPasswd = edtNewPasswd;
    this.edtNewPasswdAgain = edtNewPasswdAgain;
    this.imvPasswdEye = imvPasswdEye;
    this.imvPasswdEyeAgain = imvPasswdEyeAgain;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutSetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params here; attaching, when requested, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accout_set_passwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutSetPasswdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnSetPasswd, edtNewPasswd, edtNewPasswdAgain, imvPasswdEye,
    // imvPasswdEyeAgain. The first null leaves the block, and id keeps that lookup's value for the
    // message.
    missingId: {
      id = R.id.btnSetPasswd;
      RoundTextView btnSetPasswd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPasswd == null) {
        break missingId;
      }

      id = R.id.edtNewPasswd;
      EditTextWithDel edtNewPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswd == null) {
        break missingId;
      }

      id = R.id.edtNewPasswdAgain;
      EditTextWithDel edtNewPasswdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswdAgain == null) {
        break missingId;
      }

      id = R.id.imvPasswdEye;
      ImageView imvPasswdEye = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEye == null) {
        break missingId;
      }

      id = R.id.imvPasswdEyeAgain;
      ImageView imvPasswdEyeAgain = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEyeAgain == null) {
        break missingId;
      }

      // No lookup is made for llRootView because it is the root itself; it cannot be absent, but
      // it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new ActivityAccoutSetPasswdBinding((LinearLayout) rootView, btnSetPasswd,
          edtNewPasswd, edtNewPasswdAgain, imvPasswdEye, imvPasswdEyeAgain, llRootView);
    }
    // The resource name, for example package:id/imvPasswdEye, makes the failing view identifiable
    // without decoding the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
