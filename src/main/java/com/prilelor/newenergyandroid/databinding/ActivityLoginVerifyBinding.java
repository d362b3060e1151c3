/*
 * Wraps the activity_login_verify layout, which must have a RelativeLayout at its top. It exposes
 * an InputCodeLayout, a LinearLayout and two TextViews found below the root, plus the root under
 * the name rlRoot. inflate creates the tree and passes it to bind, which checks the four
 * descendants in turn and throws NullPointerException naming the first id it cannot find, so no
 * instance is built with a missing view.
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

public final class ActivityLoginVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputCodeLayout edtSmsCode;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Another reference to the root view, kept alongside rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txvCounterDown;

  @NonNull
  public final TextView txvLoginPhone;

  /**
   * Private, so instances come only from bind after its checks have passed.
   */
  private ActivityLoginVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull InputCodeLayout edtSmsCode, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlRoot, @NonNull TextView txvCounterDown,
      @NonNull TextView txvLoginPhone) {
    this.rootView = rootView;
    this.edtSmsCode = edtSmsCode;
    this.llTitleLayout = llTitleLayout;
    this.rlRoot = rlRoot;
    this.txvCounterDown = txvCounterDown;
    this.txvLoginPhone = txvLoginPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block, skipping the constructor and falling through to the
    // error with the failing id still in id.
    missingId: {
      id = R.id.edtSmsCode;
      InputCodeLayout edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // Needs no check: it is the root itself, which the child search would not return.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txvCounterDown;
      TextView txvCounterDown = ViewBindings.findChildViewById(rootView, id);
      if (txvCounterDown == null) {
        break missingId;
      }

      // Last check. For example, if only this view is absent, the first three lookups succeed and
      // the error names txvLoginPhone.
      id = R.id.txvLoginPhone;
      TextView txvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvLoginPhone == null) {
        break missingId;
      }

      return new ActivityLoginVerifyBinding((RelativeLayout) rootView, edtSmsCode, llTitleLayout,
          rlRoot, txvCounterDown, txvLoginPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
