/*
 * Binds activity_accout_update_passwd_old, a LinearLayout root with a RoundTextView, three
 * EditTextWithDel inputs and three ImageViews, to typed references. Inflate creates the view tree
 * and bind looks up the seven children by id, one after another. If any of them is absent, bind
 * throws a NullPointerException naming it; otherwise it returns a binding whose fields are all
 * set. LlRootView and getRoot return the same root view.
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

/**
 * An instance exists only after bind has found all seven children, so none of its public fields is
 * null.
 */
public final class ActivityAccoutUpdatePasswdOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnUpdatePasswd;

  @NonNull
  public final EditTextWithDel edtNewPasswd;

  @NonNull
  public final EditTextWithDel edtNewPasswdAgain;

  @NonNull
  public final EditTextWithDel edtOldPasswd;

  @NonNull
  public final ImageView imvPasswdEyeNew;

  @NonNull
  public final ImageView imvPasswdEyeNewAgain;

  @NonNull
  public final ImageView imvPasswdEyeOld;

  @NonNull
  public final LinearLayout llRootView;

  /**
   * RootView and llRootView receive the same object from bind.
   */
  private ActivityAccoutUpdatePasswdOldBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnUpdatePasswd, @NonNull EditTextWithDel edtNewPasswd,
      @NonNull EditTextWithDel edtNewPasswdAgain, @NonNull EditTextWithDel edtOldPasswd,
      @NonNull ImageView imvPasswdEyeNew, @NonNull ImageView imvPasswdEyeNewAgain,
      @NonNull ImageView imvPasswdEyeOld, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.btnUpdatePasswd = btnUpdatePasswd;
    this.edtNewPasswd = edtNewPasswd;
    this.edtNewPasswdAgain = edtNewPasswdAgain;
    this.edtOldPasswd = edtOldPasswd;
    this.imvPasswdEyeNew = imvPasswdEyeNew;
    this.imvPasswdEyeNewAgain = imvPasswdEyeNewAgain;
    this.imvPasswdEyeOld = imvPasswdEyeOld;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutUpdatePasswdOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutUpdatePasswdOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_accout_update_passwd_old, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires the parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutUpdatePasswdOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow the order in which the fields are declared. If edtOldPasswd and
    // imvPasswdEyeOld are both absent, the break happens at edtOldPasswd, so only that name
    // appears in the message.
    missingId: {
      id = R.id.btnUpdatePasswd;
      RoundTextView btnUpdatePasswd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePasswd == null) {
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

      id = R.id.edtOldPasswd;
      EditTextWithDel edtOldPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPasswd == null) {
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

      id = R.id.imvPasswdEyeOld;
      ImageView imvPasswdEyeOld = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEyeOld == null) {
        break missingId;
      }

      // The root is used as llRootView directly, so it cannot be reported as absent; a
      // non-LinearLayout root throws ClassCastException here, after all lookups succeed.
      LinearLayout llRootView = (LinearLayout) rootView;

      // The root is cast twice and passed as both rootView and llRootView, so the two parameters
      // hold the same view.
      return new ActivityAccoutUpdatePasswdOldBinding((LinearLayout) rootView, btnUpdatePasswd,
          edtNewPasswd, edtNewPasswdAgain, edtOldPasswd, imvPasswdEyeNew, imvPasswdEyeNewAgain,
          imvPasswdEyeOld, llRootView);
    }
    // GetResourceName yields a string of the form package:id/entry for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
