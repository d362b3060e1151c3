/*
 * Gives typed access to the four child views of the send-method dialog layout: two option buttons,
 * a close area and a title row. An inflate call, or a direct bind on an existing view, looks up
 * each child by id. The result is an instance with every field set, or a NullPointerException that
 * names the first id not found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogSendMethodBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting its argument to RoundRelativeLayout.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout btnPhone;

  @NonNull
  public final RoundRelativeLayout btnWx;

  /**
   * Typed as RelativeLayout, so the layout element with this id must be a RelativeLayout or
   * subclass; any other type fails at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final LinearLayout llTitle;

  private DialogSendMethodBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout btnPhone, @NonNull RoundRelativeLayout btnWx,
      @NonNull RelativeLayout imvCloseDialog, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.btnWx = btnWx;
    this.imvCloseDialog = imvCloseDialog;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static DialogSendMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout params; attaching is
    // done explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_send_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order listed and the first null exits the block, leaving id on the
    // missing view; a successful run returns before the code after the block.
    missingId: {
      id = R.id.btnPhone;
      RoundRelativeLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnWx;
      RoundRelativeLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundRelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogSendMethodBinding((RoundRelativeLayout) rootView, btnPhone, btnWx,
          imvCloseDialog, llTitle);
    }
    // The numeric id is turned into its package:type/entry resource name so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
