/*
 * Binds the include_status_bar_transparent layout, whose root view is the status bar view itself.
 * viewStatusBar and getRoot therefore return one object. inflate creates the root detached and
 * adds it to a parent only on request. bind then wraps the root directly.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;

public final class IncludeStatusBarTransparentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewStatusBar;

  private IncludeStatusBarTransparentBinding(@NonNull View rootView,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatusBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_status_bar_transparent, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatusBarTransparentBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would reject a null root, so bind checks it here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as viewStatusBar instead of being searched for.
    View viewStatusBar = rootView;

    return new IncludeStatusBarTransparentBinding(rootView, viewStatusBar);
  }
}
