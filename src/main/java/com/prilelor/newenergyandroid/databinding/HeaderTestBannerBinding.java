/*
 * Binds the header_test_banner layout, whose FrameLayout root must contain a Banner with id
 * bannerIndex. Inflating and binding an existing view both end in bind, which looks that view up
 * once and keeps it in a final field for the caller.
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

public final class HeaderTestBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerIndex;

  private HeaderTestBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerIndex) {
    this.rootView = rootView;
    this.bannerIndex = bannerIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_test_banner, parent, false);
    // The inflater is never told to attach, so addView does the attaching here, and it needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTestBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bannerIndex;
      Banner bannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndex == null) {
        break missingId;
      }

      return new HeaderTestBannerBinding((FrameLayout) rootView, bannerIndex);
    }
    // getResourceName turns the missing id into a readable resource name for the exception text.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
