/*
 * Holds the splash layout's views as typed final fields so callers need no repeated lookups. Both
 * inflate overloads end in bind, and bind can also take a tree that is already inflated. bind
 * checks each required child in a fixed order and throws on the first one it cannot find; only
 * when all are present does it build the instance, whose fields never change afterwards.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvAdImage;

  @NonNull
  public final RelativeLayout rlSplashLayout;

  /**
   * Same object as rootView: bind casts the root to fill this field, because the child search does
   * not look at the root itself.
   */
  @NonNull
  public final RelativeLayout splashRoot;

  @NonNull
  public final RoundTextView txvSkipAd;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvAdImage,
      @NonNull RelativeLayout rlSplashLayout, @NonNull RelativeLayout splashRoot,
      @NonNull RoundTextView txvSkipAd) {
    this.rootView = rootView;
    this.imvAdImage = imvAdImage;
    this.rlSplashLayout = rlSplashLayout;
    this.splashRoot = splashRoot;
    this.txvSkipAd = txvSkipAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached through the inflater, so its layout params can still
    // shape the root while adding stays a separate step; attachToParent true therefore needs a
    // non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps straight to the throw below, leaving id at the lookup that failed: if
    // rlSplashLayout is absent, id still holds R.id.rlSplashLayout and the message names it.
    missingId: {
      id = R.id.imvAdImage;
      ImageView imvAdImage = ViewBindings.findChildViewById(rootView, id);
      if (imvAdImage == null) {
        break missingId;
      }

      id = R.id.rlSplashLayout;
      RelativeLayout rlSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than the
      // missing-view exception.
      RelativeLayout splashRoot = (RelativeLayout) rootView;

      id = R.id.txvSkipAd;
      RoundTextView txvSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (txvSkipAd == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, imvAdImage, rlSplashLayout,
          splashRoot, txvSkipAd);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
