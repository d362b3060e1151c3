/*
 * Gives typed access to the four child views of the share dialog layout: a close image and three
 * text items. inflate creates the layout and hands it to bind, which can also be called on a view
 * inflated elsewhere. bind checks each required child by id and returns a holder only when all are
 * present, otherwise throwing with the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind sets it by casting its argument to RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Here the close control is an ImageView, so the layout element with this id must be one for the
   * lookup to succeed.
   */
  @NonNull
  public final ImageView imvCloseDialog;

  @NonNull
  public final TextView txvShareCancle;

  @NonNull
  public final TextView txvWechatFriends;

  @NonNull
  public final TextView txvWechatMoments;

  /**
   * Private so that every instance comes from bind with all four views already found.
   */
  private DialogShareBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imvCloseDialog, @NonNull TextView txvShareCancle,
      @NonNull TextView txvWechatFriends, @NonNull TextView txvWechatMoments) {
    this.rootView = rootView;
    this.imvCloseDialog = imvCloseDialog;
    this.txvShareCancle = txvShareCancle;
    this.txvWechatFriends = txvWechatFriends;
    this.txvWechatMoments = txvWechatMoments;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, as addView is called on it without a
   * check.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to parent happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id; later
    // lookups are not run.
    missingId: {
      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      // Example: if imvCloseDialog exists but txvShareCancle does not, the exception names the
      // txvShareCancle entry and the remaining two text items are never searched for.
      id = R.id.txvShareCancle;
      TextView txvShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvShareCancle == null) {
        break missingId;
      }

      id = R.id.txvWechatFriends;
      TextView txvWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (txvWechatFriends == null) {
        break missingId;
      }

      id = R.id.txvWechatMoments;
      TextView txvWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (txvWechatMoments == null) {
        break missingId;
      }

      // Requires the root to be a RoundLinearLayout; a different root type throws
      // ClassCastException here.
      return new DialogShareBinding((RoundLinearLayout) rootView, imvCloseDialog, txvShareCancle,
          txvWechatFriends, txvWechatMoments);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
