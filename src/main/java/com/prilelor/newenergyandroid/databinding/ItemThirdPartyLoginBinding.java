/*
 * Wraps the item_third_party_login layout and exposes only its LinearLayout root, since no child
 * views are bound. bind does no id lookups, so its only checks are the explicit null test and the
 * cast.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;

/**
 * A view binding for the item_third_party_login.xml layout file.
 */
public final class ItemThirdPartyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemThirdPartyLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPartyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPartyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_third_party_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPartyLoginBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this null test is the only explicit check, and its message
    // carries the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ItemThirdPartyLoginBinding((LinearLayout) rootView);
  }
}
