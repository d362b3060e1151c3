/*
 * Binds the banner_video_test layout: a RoundRelativeLayout root holding a start-play image, a
 * cover image, a UniversalMediaController and a UniversalVideoView. Each inflate call funnels into
 * bind. bind resolves the four children by id one after another and returns a holder only when
 * every lookup succeeds. On the first null it stops and throws an exception carrying that view's
 * resource name.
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

public final class BannerVideoTestBinding implements ViewBinding {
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

  private BannerVideoTestBinding(@NonNull RoundRelativeLayout rootView,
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
  public static BannerVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching. The root joins parent through addView only when
   * attachToParent is true, so a null parent with true throws NullPointerException.
   */
  @NonNull
  public static BannerVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoTestBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id tracks the view currently being looked up. If imvStartPlay and imvVideoCover exist but
    // mediaController does not, the break leaves id at R.id.mediaController and videoView is never
    // searched.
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

      // The cast of the root to RoundRelativeLayout happens only after all lookups pass; a root of
      // another type throws ClassCastException at this point.
      return new BannerVideoTestBinding((RoundRelativeLayout) rootView, imvStartPlay, imvVideoCover,
          mediaController, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
