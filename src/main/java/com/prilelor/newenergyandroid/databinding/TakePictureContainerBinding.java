/*
 * Inflates the take_picture_container layout, or wraps an existing one, and exposes its
 * RelativeLayout root along with a CameraView, four ImageViews, a TextView and a RoundTextView.
 * The root doubles as rlTakePic, so those two fields point to one view. bind resolves the children
 * by id in field order and takes rlTakePic from the root partway through. It either returns a
 * complete instance or throws naming the first child it could not find. Instances carry only these
 * final view references.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.prilelor.newenergyandroid.widget.camera.CameraView;

public final class TakePictureContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's own CameraView from the widget.camera package, while
   * TakePictureContainerFullScreenBinding expects a PreviewView under the same id name.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imvCloseCamera;

  @NonNull
  public final ImageView imvIDExample;

  @NonNull
  public final ImageView imvIDFrame;

  @NonNull
  public final TextView imvIdTips;

  @NonNull
  public final ImageView imvTakePic;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlTakePic;

  @NonNull
  public final RoundTextView txvTakeFromPhoto;

  private TakePictureContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView imvCloseCamera,
      @NonNull ImageView imvIDExample, @NonNull ImageView imvIDFrame, @NonNull TextView imvIdTips,
      @NonNull ImageView imvTakePic, @NonNull RelativeLayout rlTakePic,
      @NonNull RoundTextView txvTakeFromPhoto) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imvCloseCamera = imvCloseCamera;
    this.imvIDExample = imvIDExample;
    this.imvIDFrame = imvIDFrame;
    this.imvIdTips = imvIdTips;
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
  public static TakePictureContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePictureContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; the manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.take_picture_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePictureContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cameraView;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // throws ClassCastException at this assignment rather than returning null.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imvCloseCamera;
      ImageView imvCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseCamera == null) {
        break missingId;
      }

      id = R.id.imvIDExample;
      ImageView imvIDExample = ViewBindings.findChildViewById(rootView, id);
      if (imvIDExample == null) {
        break missingId;
      }

      id = R.id.imvIDFrame;
      ImageView imvIDFrame = ViewBindings.findChildViewById(rootView, id);
      if (imvIDFrame == null) {
        break missingId;
      }

      id = R.id.imvIdTips;
      TextView imvIdTips = ViewBindings.findChildViewById(rootView, id);
      if (imvIdTips == null) {
        break missingId;
      }

      id = R.id.imvTakePic;
      ImageView imvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (imvTakePic == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, because findChildViewById never matches the
      // root itself. It does not change id, so a later failure still reports txvTakeFromPhoto.
      RelativeLayout rlTakePic = (RelativeLayout) rootView;

      id = R.id.txvTakeFromPhoto;
      RoundTextView txvTakeFromPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txvTakeFromPhoto == null) {
        break missingId;
      }

      // This second cast yields the same view as rlTakePic; a root that is not a RelativeLayout
      // already failed at the earlier cast.
      return new TakePictureContainerBinding((RelativeLayout) rootView, cameraView, imvCloseCamera,
          imvIDExample, imvIDFrame, imvIdTips, imvTakePic, rlTakePic, txvTakeFromPhoto);
    }
    // Reached only through a break, with id set to the first absent view in the order cameraView,
    // imvCloseCamera, imvIDExample, imvIDFrame, imvIdTips, imvTakePic, txvTakeFromPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
