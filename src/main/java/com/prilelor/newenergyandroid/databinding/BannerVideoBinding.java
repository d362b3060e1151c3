/*
 * Keeps typed references to the four views of the banner_video layout under a RoundRelativeLayout
 * root: two images, a media controller and a video view. inflate builds the layout and hands its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind finds the children
 * by id in a fixed order and builds the holder only when every one is present. Otherwise it throws
 * with the resource name of the first one absent.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.video.UniversalMediaController;
import com.prilelor.newenergyandroid.widget.video.UniversalVideoView;

public final class BannerVideoBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView imvStartPlay;

  @NonNull
  public final ImageView imvVideoCover;

  @NonNull
  public final UniversalMediaController mediaController;

  @NonNull
  public final UniversalVideoView videoView;

  private BannerVideoBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView imvStartPlay, @NonNull ImageView imvVideoCover,
      @NonNull UniversalMediaController mediaController, @NonNull UniversalVideoView videoView) {
    this.rootView = rootView;
    this.imvStartPlay = imvStartPlay;
    this.imvVideoCover = imvVideoCover;
    this.mediaController = mediaController;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. addView does so only when attachToParent is true,
   * and a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in the order imvStartPlay, imvVideoCover, mediaController, videoView. Because id
    // is set before each one, if only videoView is missing the message names videoView.
    missingId: {
      id = R.id.imvStartPlay;
      ImageView imvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvStartPlay == null) {
        break missingId;
      }

      id = R.id.imvVideoCover;
      ImageView imvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imvVideoCover == null) {
        break missingId;
      }

      id = R.id.mediaController;
      UniversalMediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.videoView;
      UniversalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RoundRelativeLayout only after all four children are found, so a root
      // of another type fails with ClassCastException here.
      return new BannerVideoBinding((RoundRelativeLayout) rootView, imvStartPlay, imvVideoCover,
          mediaController, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
