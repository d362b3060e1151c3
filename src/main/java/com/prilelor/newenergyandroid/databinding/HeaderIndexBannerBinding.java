/*
 * Wraps the header_index_banner layout, a FrameLayout root holding one Banner, and exposes that
 * Banner as bannerIndex. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds the Banner and builds the instance, or throws naming the missing id.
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
import com.youth.banner.Banner;

public final class HeaderIndexBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerIndex;

  private HeaderIndexBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerIndex) {
    this.rootView = rootView;
    this.bannerIndex = bannerIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIndexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent; attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_index_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIndexBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bannerIndex;
      Banner bannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndex == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a FrameLayout.
      return new HeaderIndexBannerBinding((FrameLayout) rootView, bannerIndex);
    }
    // Only the Banner lookup can fail here, so the message always names bannerIndex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
