/*
 * Binds the activity_id_camera layout, a RelativeLayout root holding two containers,
 * confirmResultContainer and takePictureContainer, each exposed as its own nested binding rather
 * than a raw view. bind finds each container among the root's descendants and hands it to the
 * matching nested bind. Only when both succeed does it build the instance; inflate just inflates
 * and calls bind.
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

public final class ActivityIdCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by ConfirmResultContainerBinding.bind from the view with id confirmResultContainer.
   */
  @NonNull
  public final ConfirmResultContainerBinding confirmResultContainer;

  @NonNull
  public final TakePictureContainerBinding takePictureContainer;

  private ActivityIdCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ConfirmResultContainerBinding confirmResultContainer,
      @NonNull TakePictureContainerBinding takePictureContainer) {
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
  public static ActivityIdCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below, so bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_id_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCameraBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.confirmResultContainer;
      View confirmResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmResultContainer == null) {
        break missingId;
      }
      // This nested bind runs before takePictureContainer is looked up, so anything it throws
      // surfaces ahead of a missing second container.
      ConfirmResultContainerBinding binding_confirmResultContainer = ConfirmResultContainerBinding.bind(confirmResultContainer);

      id = R.id.takePictureContainer;
      View takePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (takePictureContainer == null) {
        break missingId;
      }
      TakePictureContainerBinding binding_takePictureContainer = TakePictureContainerBinding.bind(takePictureContainer);

      return new ActivityIdCameraBinding((RelativeLayout) rootView, binding_confirmResultContainer,
          binding_takePictureContainer);
    }
    // id still holds the lookup that failed, for example R.id.takePictureContainer when only the
    // second container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
