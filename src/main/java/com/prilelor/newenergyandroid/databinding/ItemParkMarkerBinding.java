/*
 * Wraps the item_park_marker layout, a FrameLayout root with one ImageView, imvParkIcon. The
 * inflate overloads build the tree and delegate to bind, which finds imvParkIcon or throws a
 * NullPointerException naming its ID, so a returned binding always has both references set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemParkMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvParkIcon;

  private ItemParkMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvParkIcon) {
    this.rootView = rootView;
    this.imvParkIcon = imvParkIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent from which to produce layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the root and not parent; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_park_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imvParkIcon;
      ImageView imvParkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvParkIcon == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemParkMarkerBinding((FrameLayout) rootView, imvParkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
