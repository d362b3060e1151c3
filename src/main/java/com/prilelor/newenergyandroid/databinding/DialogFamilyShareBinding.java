/*
 * Binds the views of R.layout.dialog_family_share. inflate builds the tree and passes it to bind,
 * which looks up four children by ID, casts the root to RoundRelativeLayout and stores all of them
 * in final fields. A missing child aborts bind with an exception, so a returned binding always has
 * every field set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

/**
 * A view binding for the layout file `dialog_family_share.xml`.
 */
public final class DialogFamilyShareBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout btnAdd;

  @NonNull
  public final RoundRelativeLayout btnShare;

  /**
   * Typed as a RelativeLayout, so image calls such as setImageResource are not available on it.
   */
  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final TextView txvTitle;

  private DialogFamilyShareBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout btnAdd, @NonNull RoundRelativeLayout btnShare,
      @NonNull RelativeLayout imvCloseDialog, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnShare = btnShare;
    this.imvCloseDialog = imvCloseDialog;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is returned and bound. The
    // parent only supplies LayoutParams, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_family_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one throws with its resource name.
    int id;
    // On a failed lookup the break skips the return and lands on the throw, with id still naming
    // the missing child. For example, id is R.id.btnShare when btnAdd was found but btnShare was
    // not.
    missingId: {
      id = R.id.btnAdd;
      RoundRelativeLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RoundRelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RoundRelativeLayout; a different root
      // type throws ClassCastException after the lookups succeed.
      return new DialogFamilyShareBinding((RoundRelativeLayout) rootView, btnAdd, btnShare,
          imvCloseDialog, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
