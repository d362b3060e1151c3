/*
 * Turns the activity_accout_login_passwd_valid layout into an object holding typed references to
 * its RelativeLayout root and to four child views: an InputCodeLayout, a title LinearLayout and
 * two TextViews. Either inflate overload builds the view tree and hands it to bind. Bind looks up
 * each child by id and throws if one cannot be found, so a returned binding never holds a null
 * view. Callers use getRoot as the content view and the public fields to reach the children.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.InputCodeLayout;

public final class ActivityAccoutLoginPasswdValidBinding implements ViewBinding {
  /**
   * The same object as llRootView, because bind fills both from one cast of the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputCodeLayout edtSmsCode;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView txvCounterDown;

  @NonNull
  public final TextView txvLoginPhone;

  /**
   * Private, so bind is the only place in this class that creates an instance; each field is
   * written once here.
   */
  private ActivityAccoutLoginPasswdValidBinding(@NonNull RelativeLayout rootView,
      @NonNull InputCodeLayout edtSmsCode, @NonNull RelativeLayout llRootView,
      @NonNull LinearLayout llTitleLayout, @NonNull TextView txvCounterDown,
      @NonNull TextView txvLoginPhone) {
    this.rootView = rootView;
    this.edtSmsCode = edtSmsCode;
    this.llRootView = llRootView;
    this.llTitleLayout = llTitleLayout;
    this.txvCounterDown = txvCounterDown;
    this.txvLoginPhone = txvLoginPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutLoginPasswdValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutLoginPasswdValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without attaching it; when attachToParent is true, addView below does the attaching,
    // so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_accout_login_passwd_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutLoginPasswdValidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first absent view
    // in this order. For example, if llTitleLayout is absent, the message ends with a name such as
    // package:id/llTitleLayout.
    missingId: {
      id = R.id.edtSmsCode;
      InputCodeLayout edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      // The root is never searched for by id; a root that is not a RelativeLayout fails here with
      // a ClassCastException instead of the exception below.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.txvCounterDown;
      TextView txvCounterDown = ViewBindings.findChildViewById(rootView, id);
      if (txvCounterDown == null) {
        break missingId;
      }

      id = R.id.txvLoginPhone;
      TextView txvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvLoginPhone == null) {
        break missingId;
      }

      return new ActivityAccoutLoginPasswdValidBinding((RelativeLayout) rootView, edtSmsCode,
          llRootView, llTitleLayout, txvCounterDown, txvLoginPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
