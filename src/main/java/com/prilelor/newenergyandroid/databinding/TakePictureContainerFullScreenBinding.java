/*
 * Inflates the take_picture_container_full_screen layout, or wraps an existing one, and exposes
 * its RelativeLayout root, a CameraX PreviewView, two ImageViews and a RoundTextView. rlTakePic is
 * the root itself rather than a child, so it and rootView are one object. bind finds the four
 * children by id and returns a complete instance, or throws naming the first one that is absent.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class TakePictureContainerFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as androidx.camera.view.PreviewView, even though it shares the id name cameraView with
   * the custom CameraView in TakePictureContainerBinding; each binding expects its own layout's
   * view class.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView imvCloseCamera;

  @NonNull
  public final ImageView imvTakePic;

  @NonNull
  public final RelativeLayout rlTakePic;

  @NonNull
  public final RoundTextView txvTakeFromPhoto;

  private TakePictureContainerFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewView cameraView, @NonNull ImageView imvCloseCamera,
      @NonNull ImageView imvTakePic, @NonNull RelativeLayout rlTakePic,
      @NonNull RoundTextView txvTakeFromPhoto) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imvCloseCamera = imvCloseCamera;
    this.imvTakePic = imvTakePic;
    this.rlTakePic = rlTakePic;
    this.txvTakeFromPhoto = txvTakeFromPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePictureContainerFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePictureContainerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root bind needs. The
    // parent, if any, supplies LayoutParams only, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.take_picture_container_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePictureContainerFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cameraView;
      // If the view with this id is not a PreviewView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imvCloseCamera;
      ImageView imvCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseCamera == null) {
        break missingId;
      }

      id = R.id.imvTakePic;
      ImageView imvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (imvTakePic == null) {
        break missingId;
      }

      // The root is cast here because a search beneath it can never return the root. A root that
      // is not a RelativeLayout throws ClassCastException at this point, after three lookups have
      // succeeded.
      RelativeLayout rlTakePic = (RelativeLayout) rootView;

      id = R.id.txvTakeFromPhoto;
      RoundTextView txvTakeFromPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txvTakeFromPhoto == null) {
        break missingId;
      }

      return new TakePictureContainerFullScreenBinding((RelativeLayout) rootView, cameraView,
          imvCloseCamera, imvTakePic, rlTakePic, txvTakeFromPhoto);
    }
    // Only a break reaches here, leaving id on the first absent view in the order cameraView,
    // imvCloseCamera, imvTakePic, txvTakeFromPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
