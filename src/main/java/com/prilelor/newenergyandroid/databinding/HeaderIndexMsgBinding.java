/*
 * Wraps the header_index_msg layout, whose root is a RelativeLayout, and exposes five children: an
 * ImageView, a nested RelativeLayout, a LinearLayout, a RoundTextView and a ViewFlipper. Both
 * inflate overloads end in bind, which searches for the five ids in a fixed order beneath the
 * root. bind returns a binding only when every search succeeds. Otherwise it throws an exception
 * naming the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class HeaderIndexMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A separate child found by its own id beneath the root, not the root itself, even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout llIndexMsg;

  @NonNull
  public final LinearLayout llNewsMore;

  @NonNull
  public final RoundTextView txvRedPoint;

  /**
   * Typed as ViewFlipper, so the view with this id must be a ViewFlipper or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ViewFlipper vfNewsList;

  private HeaderIndexMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout llIndexMsg, @NonNull LinearLayout llNewsMore,
      @NonNull RoundTextView txvRedPoint, @NonNull ViewFlipper vfNewsList) {
    this.rootView = rootView;
    this.image = image;
    this.llIndexMsg = llIndexMsg;
    this.llNewsMore = llNewsMore;
    this.txvRedPoint = txvRedPoint;
    this.vfNewsList = vfNewsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIndexMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIndexMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root; attaching, if requested, is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_index_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIndexMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order image, llIndexMsg, llNewsMore, txvRedPoint, vfNewsList, and the
      // first failure stops the rest.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llIndexMsg;
      RelativeLayout llIndexMsg = ViewBindings.findChildViewById(rootView, id);
      if (llIndexMsg == null) {
        break missingId;
      }

      id = R.id.llNewsMore;
      LinearLayout llNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (llNewsMore == null) {
        break missingId;
      }

      id = R.id.txvRedPoint;
      RoundTextView txvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (txvRedPoint == null) {
        break missingId;
      }

      id = R.id.vfNewsList;
      ViewFlipper vfNewsList = ViewBindings.findChildViewById(rootView, id);
      if (vfNewsList == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a RelativeLayout.
      return new HeaderIndexMsgBinding((RelativeLayout) rootView, image, llIndexMsg, llNewsMore,
          txvRedPoint, vfNewsList);
    }
    // For example, if the first three lookups succeed and txvRedPoint fails, id names txvRedPoint
    // and vfNewsList is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
