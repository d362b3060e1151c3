/*
 * Exposes a RelativeLayout root whose one looked-up child is a DWebView. The root is reachable
 * both as getRoot() and as activityMain. bind casts the root first, then finds the web view by id,
 * and throws with that id's resource name if it is absent.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.utils.dsbridge.DWebView;

public final class ActivityJsCallNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final DWebView webview;

  private ActivityJsCallNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull DWebView webview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsCallNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsCallNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_js_call_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsCallNativeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // activityMain comes from the root rather than an id lookup, so it cannot be missing. A root
      // that is not a RelativeLayout fails here with ClassCastException before the web view is
      // checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.webview;
      DWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityJsCallNativeBinding((RelativeLayout) rootView, activityMain, webview);
    }
    // This is reached only when the web view lookup returns null, so the message always names
    // R.id.webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
