/*
 * Binds the activity_id_camera_preview layout, a RelativeLayout root with a CameraView, two
 * ImageViews and a RoundTextView, to typed fields. bind looks up four children in declaration
 * order and stops at the first one absent, throwing a NullPointerException that names it.
 * rlTakePic is not looked up, because it is the root itself. inflate only inflates the layout and
 * passes its root to bind.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.prilelor.newenergyandroid.widget.camera.CameraView;

public final class ActivityIdCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imvCloseCamera;

  @NonNull
  public final ImageView imvIDFrame;

  /**
   * Same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rlTakePic;

  @NonNull
  public final RoundTextView txvTakeFromPhoto;

  private ActivityIdCameraPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView imvCloseCamera,
      @NonNull ImageView imvIDFrame, @NonNull RelativeLayout rlTakePic,
      @NonNull RoundTextView txvTakeFromPhoto) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imvCloseCamera = imvCloseCamera;
    this.imvIDFrame = imvIDFrame;
    this.rlTakePic = rlTakePic;
    this.txvTakeFromPhoto = txvTakeFromPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_id_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCameraPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.cameraView;
      // findChildViewById searches the root's descendants and never matches the root itself.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imvCloseCamera;
      ImageView imvCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseCamera == null) {
        break missingId;
      }

      id = R.id.imvIDFrame;
      ImageView imvIDFrame = ViewBindings.findChildViewById(rootView, id);
      if (imvIDFrame == null) {
        break missingId;
      }

      // The root stands in for rlTakePic, so this step cannot fail the missing-id check and id is
      // left unchanged.
      RelativeLayout rlTakePic = (RelativeLayout) rootView;

      id = R.id.txvTakeFromPhoto;
      RoundTextView txvTakeFromPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txvTakeFromPhoto == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout already fails with ClassCastException at the cast
      // above, before txvTakeFromPhoto is looked up.
      return new ActivityIdCameraPreviewBinding((RelativeLayout) rootView, cameraView, imvCloseCamera,
          imvIDFrame, rlTakePic, txvTakeFromPhoto);
    }
    // Example: with imvIDFrame absent, id is R.id.imvIDFrame and txvTakeFromPhoto is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
