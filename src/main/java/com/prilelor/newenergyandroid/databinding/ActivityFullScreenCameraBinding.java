/*
 * Binds the full-screen camera layout: inflate turns the layout resource into a view tree and
 * passes it to bind. bind finds the two container views under the root, wraps each in its own
 * nested binding, and keeps both with the root in an immutable holder. Inner views are reached
 * through the nested bindings, not through fields here.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityFullScreenCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConfirmResultContainerBinding confirmResultContainer;

  @NonNull
  public final TakePictureContainerFullScreenBinding takePictureContainer;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private ActivityFullScreenCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ConfirmResultContainerBinding confirmResultContainer,
      @NonNull TakePictureContainerFullScreenBinding takePictureContainer) {
    this.rootView = rootView;
    this.confirmResultContainer = confirmResultContainer;
    this.takePictureContainer = takePictureContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params resolve against it; attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirmResultContainer;
      // Searches the root's descendants; if both containers are missing, id still holds this first
      // one, so the error names confirmResultContainer.
      View confirmResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmResultContainer == null) {
        break missingId;
      }
      ConfirmResultContainerBinding binding_confirmResultContainer = ConfirmResultContainerBinding.bind(confirmResultContainer);

      id = R.id.takePictureContainer;
      View takePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (takePictureContainer == null) {
        break missingId;
      }
      TakePictureContainerFullScreenBinding binding_takePictureContainer = TakePictureContainerFullScreenBinding.bind(takePictureContainer);

      return new ActivityFullScreenCameraBinding((RelativeLayout) rootView,
          binding_confirmResultContainer, binding_takePictureContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
