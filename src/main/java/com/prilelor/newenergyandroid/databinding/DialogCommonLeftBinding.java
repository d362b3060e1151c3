/*
 * Inflates the dialog_common_left layout, or wraps one already inflated, and holds typed
 * references to its RelativeLayout root and eight child views. Both inflate overloads delegate to
 * bind, the only caller of the private constructor. bind throws before constructing anything if
 * any of the eight ids is absent. All fields are final, so a binding always refers to the one view
 * tree it was built from.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogCommonLeftBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, which returns it typed as RelativeLayout
   * instead of the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llServiceBlock;

  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private DialogCommonLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull View line, @NonNull LinearLayout llServiceBlock,
      @NonNull RoundRelativeLayout rLayout, @NonNull RelativeLayout rlContent,
      @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.line = line;
    this.llServiceBlock = llServiceBlock;
    this.rLayout = rLayout;
    this.rlContent = rlContent;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root, which bind needs;
    // attaching is done separately by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Eight lookups in field order; the first null stops the rest, e.g. with btnOk and rLayout
      // both missing, the error names btnOk.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llServiceBlock;
      LinearLayout llServiceBlock = ViewBindings.findChildViewById(rootView, id);
      if (llServiceBlock == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the root itself must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new DialogCommonLeftBinding((RelativeLayout) rootView, btnCancel, btnOk, line,
          llServiceBlock, rLayout, rlContent, txvContent, txvTitle);
    }
    // After a break, id is the last id assigned, which is the one whose lookup returned null;
    // getResourceName converts it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
