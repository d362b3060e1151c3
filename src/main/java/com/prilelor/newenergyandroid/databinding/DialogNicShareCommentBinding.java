/*
 * Wraps an inflated dialog layout whose root is a RoundLinearLayout and exposes its close image,
 * comment RecyclerView and count text as final fields. Both inflate methods end in bind, and bind
 * is the only caller of the private constructor, so every instance holds views that were all
 * found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogNicShareCommentBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imvCloseDialog;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TextView txvCommentCount;

  private DialogNicShareCommentBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imvCloseDialog, @NonNull RecyclerView rvCommentList,
      @NonNull TextView txvCommentCount) {
    this.rootView = rootView;
    this.imvCloseDialog = imvCloseDialog;
    this.rvCommentList = rvCommentList;
    this.txvCommentCount = txvCommentCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicShareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicShareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout params from parent,
    // and the view is then added by hand. If attachToParent is true while parent is null, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_nic_share_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicShareCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // Only the first missing view in this order is reported: a layout lacking both rvCommentList
    // and txvCommentCount fails on rvCommentList alone.
    missingId: {
      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.txvCommentCount;
      TextView txvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txvCommentCount == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a
      // RoundLinearLayout.
      return new DialogNicShareCommentBinding((RoundLinearLayout) rootView, imvCloseDialog,
          rvCommentList, txvCommentCount);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/rvCommentList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
