/*
 * Inflates or wraps the dialog_webview layout and exposes its RelativeLayout root with three
 * children typed as RoundTextView, RelativeLayout and Html5Webview. Either inflate overload ends
 * in bind, which resolves the three ids in order and builds the binding only when all are found.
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
import com.prilelor.newenergyandroid.widget.Html5Webview;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final Html5Webview wbCommonWeb;

  /**
   * Reached only from bind, once btnCancel, btnClose and wbCommonWeb are all non-null.
   */
  private DialogWebviewBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView btnCancel,
      @NonNull RelativeLayout btnClose, @NonNull Html5Webview wbCommonWeb) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.wbCommonWeb = wbCommonWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that root is the layout's own root view, which bind casts.
    // Attaching to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Assigning the result to Html5Webview throws ClassCastException if the wbCommonWeb id
      // belongs to another view class, instead of taking the missing-view path.
      id = R.id.wbCommonWeb;
      Html5Webview wbCommonWeb = ViewBindings.findChildViewById(rootView, id);
      if (wbCommonWeb == null) {
        break missingId;
      }

      return new DialogWebviewBinding((RelativeLayout) rootView, btnCancel, btnClose, wbCommonWeb);
    }
    // id still holds the lookup that failed, e.g. R.id.btnClose when btnCancel was found but
    // btnClose was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
