/*
 * Wraps the progress HUD layout, whose root is a BackgroundLayout containing a FrameLayout, an
 * ImageView and two TextViews. inflate builds R.layout.kprogresshud_hud and passes the root to
 * bind. bind uses the root itself as the background field and looks up the other four views by id
 * before constructing the binding.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.kprogresshud.BackgroundLayout;

public final class KprogresshudHudBinding implements ViewBinding {
  @NonNull
  private final BackgroundLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and stores it here too, so background and
   * getRoot() refer to one view.
   */
  @NonNull
  public final BackgroundLayout background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private KprogresshudHudBinding(@NonNull BackgroundLayout rootView,
      @NonNull BackgroundLayout background, @NonNull FrameLayout container,
      @NonNull TextView detailsLabel, @NonNull ImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.detailsLabel = detailsLabel;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public BackgroundLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KprogresshudHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KprogresshudHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kprogresshud_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KprogresshudHudBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing child would be reported.
    BackgroundLayout background = (BackgroundLayout) rootView;

    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups run in the order container, details_label, image, label; the first one absent
      // leaves id set for the error below.
      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new KprogresshudHudBinding((BackgroundLayout) rootView, background, container,
          detailsLabel, image, label);
    }
    // Example: a layout with container but no details_label produces a message ending in the
    // resource name of details_label, and image and label are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
