/*
 * Gives typed access to the four children of the dialog_nic_firmware_low layout, two images and
 * two titles, under a RelativeLayout root. inflate builds the tree and delegates to bind. bind
 * resolves the ids one after another and builds the holder only if every one is found. Otherwise
 * it throws with the missing id's resource name.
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

/**
 * 固件升级弹窗
 */
public final class DialogNicFirmwareLowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCheckingImage;

  /**
   * Only referenced here. Any click handling for this image is left to the code that uses the
   * binding.
   */
  @NonNull
  public final ImageView imvCloseDialog;

  @NonNull
  public final TextView txvCheckingSubTitle;

  @NonNull
  public final TextView txvCheckingTitle;

  private DialogNicFirmwareLowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvCheckingImage, @NonNull ImageView imvCloseDialog,
      @NonNull TextView txvCheckingSubTitle, @NonNull TextView txvCheckingTitle) {
    this.rootView = rootView;
    this.imvCheckingImage = imvCheckingImage;
    this.imvCloseDialog = imvCloseDialog;
    this.txvCheckingSubTitle = txvCheckingSubTitle;
    this.txvCheckingTitle = txvCheckingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicFirmwareLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicFirmwareLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflation so that the layout root, not the parent, is returned for bind.
    // A non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nic_firmware_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicFirmwareLowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the absent view. For example,
    // a missing txvCheckingSubTitle means imvCheckingImage and imvCloseDialog were found and
    // txvCheckingTitle was never tried.
    missingId: {
      id = R.id.imvCheckingImage;
      ImageView imvCheckingImage = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckingImage == null) {
        break missingId;
      }

      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.txvCheckingSubTitle;
      TextView txvCheckingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCheckingSubTitle == null) {
        break missingId;
      }

      id = R.id.txvCheckingTitle;
      TextView txvCheckingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCheckingTitle == null) {
        break missingId;
      }

      return new DialogNicFirmwareLowBinding((RelativeLayout) rootView, imvCheckingImage,
          imvCloseDialog, txvCheckingSubTitle, txvCheckingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
