/*
 * Wraps the header_order_total layout, whose root is a LinearLayout, and exposes six children.
 * They are two clickable-looking containers, three TextViews and one ImageView, typed exactly as
 * declared. The inflate overloads inflate without attaching during inflation, optionally call
 * addView, and pass the root to bind. bind searches the six ids in order. It returns a binding
 * only when all are found, and otherwise throws naming the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class HeaderOrderTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnThisMonthInfo;

  /**
   * A RoundRelativeLayout, so the view with id btnTime must be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final RoundRelativeLayout btnTime;

  @NonNull
  public final TextView txvLawReportEntry;

  @NonNull
  public final TextView txvThisMonthInfo;

  /**
   * Held as an ImageView, so the view with this id must be an ImageView or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView txvThisMonthTag;

  @NonNull
  public final TextView txvTime;

  private HeaderOrderTotalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnThisMonthInfo, @NonNull RoundRelativeLayout btnTime,
      @NonNull TextView txvLawReportEntry, @NonNull TextView txvThisMonthInfo,
      @NonNull ImageView txvThisMonthTag, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnThisMonthInfo = btnThisMonthInfo;
    this.btnTime = btnTime;
    this.txvLawReportEntry = txvLawReportEntry;
    this.txvThisMonthInfo = txvThisMonthInfo;
    this.txvThisMonthTag = txvThisMonthTag;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_order_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Searched in the order btnThisMonthInfo, btnTime, txvLawReportEntry, txvThisMonthInfo,
      // txvThisMonthTag, txvTime; each failure skips the rest.
      id = R.id.btnThisMonthInfo;
      LinearLayout btnThisMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnThisMonthInfo == null) {
        break missingId;
      }

      id = R.id.btnTime;
      RoundRelativeLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.txvLawReportEntry;
      TextView txvLawReportEntry = ViewBindings.findChildViewById(rootView, id);
      if (txvLawReportEntry == null) {
        break missingId;
      }

      id = R.id.txvThisMonthInfo;
      TextView txvThisMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvThisMonthInfo == null) {
        break missingId;
      }

      id = R.id.txvThisMonthTag;
      ImageView txvThisMonthTag = ViewBindings.findChildViewById(rootView, id);
      if (txvThisMonthTag == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a LinearLayout.
      return new HeaderOrderTotalBinding((LinearLayout) rootView, btnThisMonthInfo, btnTime,
          txvLawReportEntry, txvThisMonthInfo, txvThisMonthTag, txvTime);
    }
    // For example, if the first four lookups succeed and txvThisMonthTag fails, the message names
    // txvThisMonthTag and txvTime is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
