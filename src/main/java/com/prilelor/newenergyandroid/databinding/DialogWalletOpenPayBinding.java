/*
 * Inflates or wraps the dialog_wallet_open_pay layout and exposes its RelativeLayout root plus
 * nine child views as final fields. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only once every lookup succeeds, so a
 * returned binding never holds a null view. The binding keeps no state beyond these references,
 * which are set once.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogWalletOpenPayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the passed view to RelativeLayout, so a
   * layout with a different root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView imvImg;

  /**
   * Declared as plain View, so any widget class under the line2 id passes its lookup without a
   * cast error.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after all nine
   * lookups have succeeded.
   */
  private DialogWalletOpenPayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout action,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull ImageView imvImg,
      @NonNull View line2, @NonNull RoundRelativeLayout rLayout,
      @NonNull RelativeLayout rlContent, @NonNull TextView txvContent,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.action = action;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imvImg = imvImg;
    this.line2 = line2;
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
  public static DialogWalletOpenPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletOpenPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attach is always false, so the returned View is
    // the layout's own root rather than parent. Attaching happens in the next step, and when
    // attachToParent is true parent must not be null.
    View root = inflater.inflate(R.layout.dialog_wallet_open_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletOpenPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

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

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      return new DialogWalletOpenPayBinding((RelativeLayout) rootView, action, btnCancel, btnOk,
          imvImg, line2, rLayout, rlContent, txvContent, txvTitle);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // btnOk is absent, the checks for action and btnCancel pass, id is R.id.btnOk, and the message
    // ends with its full resource name, such as <package>:id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
