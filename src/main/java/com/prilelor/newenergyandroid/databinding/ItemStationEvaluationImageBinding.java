/*
 * Wraps the item_station_evaluation_image layout, a FrameLayout root holding one NiceImageView, in
 * a holder with a single final child reference. Both inflate overloads finish in bind, which
 * either finds the image and returns the holder or throws.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;

public final class ItemStationEvaluationImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NiceImageView imvCommentImage;

  private ItemStationEvaluationImageBinding(@NonNull FrameLayout rootView,
      @NonNull NiceImageView imvCommentImage) {
    this.rootView = rootView;
    this.imvCommentImage = imvCommentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationEvaluationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationEvaluationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root here. Attaching happens
    // below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_station_evaluation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationEvaluationImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Only one lookup exists, so any failure names imvCommentImage.
      id = R.id.imvCommentImage;
      NiceImageView imvCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (imvCommentImage == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ItemStationEvaluationImageBinding((FrameLayout) rootView, imvCommentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
