/*
 * Keeps final references to the six child views of the dialog_meow_status layout beneath a plain
 * RelativeLayout root. inflate produces the root and delegates to bind, which finds each child by
 * id in order and throws on the first absent one.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogMeowStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnQueryOK;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ImageView imvImg;

  /**
   * A descendant found by id, distinct from the root, which is typed as a plain RelativeLayout.
   */
  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private DialogMeowStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnQueryOK,
      @NonNull TextView btnRecharge, @NonNull ImageView imvImg,
      @NonNull RoundRelativeLayout rLayout, @NonNull TextView txvContent,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.btnRecharge = btnRecharge;
    this.imvImg = imvImg;
    this.rLayout = rLayout;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeowStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeowStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. If attachToParent is true, the
    // root is added to parent afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_meow_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeowStatusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // Any failed lookup breaks here with id naming that view. For example, a missing btnRecharge
    // leaves id at R.id.btnRecharge and skips the last four lookups.
    missingId: {
      id = R.id.btnQueryOK;
      TextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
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

      // Reached only when all six children were found. rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new DialogMeowStatusBinding((RelativeLayout) rootView, btnQueryOK, btnRecharge, imvImg,
          rLayout, txvContent, txvTitle);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
