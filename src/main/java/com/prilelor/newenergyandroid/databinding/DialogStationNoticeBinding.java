/*
 * Gives typed access to the dialog_station_notice layout: a LinearLayout root with a close image
 * and a RoundTextView for the notice text. inflate builds the tree and passes it to bind, which
 * throws if either child is missing.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogStationNoticeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCloseNotice;

  @NonNull
  public final RoundTextView txvNoticeText;

  private DialogStationNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCloseNotice, @NonNull RoundTextView txvNoticeText) {
    this.rootView = rootView;
    this.imvCloseNotice = imvCloseNotice;
    this.txvNoticeText = txvNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching comes afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the failing lookup. If imvCloseNotice
    // is missing, txvNoticeText is never searched.
    missingId: {
      id = R.id.imvCloseNotice;
      ImageView imvCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseNotice == null) {
        break missingId;
      }

      id = R.id.txvNoticeText;
      RoundTextView txvNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (txvNoticeText == null) {
        break missingId;
      }

      return new DialogStationNoticeBinding((LinearLayout) rootView, imvCloseNotice,
          txvNoticeText);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
