/*
 * Binds the activity_wrok_with_flyio_test layout to a root RelativeLayout and a DWebView child.
 * inflate builds the view tree and calls bind, which casts the root and looks up the web view by
 * id, throwing with the id's name when it is absent.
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

public final class ActivityWrokWithFlyioTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final DWebView webview;

  private ActivityWrokWithFlyioTestBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityWrokWithFlyioTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrokWithFlyioTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's own root; adding it to
    // parent is done just below.
    View root = inflater.inflate(R.layout.activity_wrok_with_flyio_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrokWithFlyioTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken first and without a lookup; no break can happen before id is assigned below, which
      // keeps id definitely assigned on the error path.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.webview;
      DWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The only exit from the block that does not throw.
      return new ActivityWrokWithFlyioTestBinding((RelativeLayout) rootView, activityMain, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
