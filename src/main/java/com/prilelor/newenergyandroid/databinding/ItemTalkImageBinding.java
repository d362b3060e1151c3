/*
 * Binds the item_talk_image layout, whose root is a RoundLinearLayout holding one required
 * NiceImageView. inflate builds the tree and passes its root to bind, which finds the image view
 * by id and stores it with the root in a new instance. getRoot returns that root so it can be
 * added to a container.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemTalkImageBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final NiceImageView imvTalkImage;

  private ItemTalkImageBinding(@NonNull RoundLinearLayout rootView,
      @NonNull NiceImageView imvTalkImage) {
    this.rootView = rootView;
    this.imvTalkImage = imvTalkImage;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, because the inflater is never asked to attach. If
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemTalkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only imvTalkImage is required. If it is absent, id still holds R.id.imvTalkImage, and the
    // code after the block throws with its resource name.
    missingId: {
      id = R.id.imvTalkImage;
      NiceImageView imvTalkImage = ViewBindings.findChildViewById(rootView, id);
      if (imvTalkImage == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the bound root is a RoundLinearLayout.
      return new ItemTalkImageBinding((RoundLinearLayout) rootView, imvTalkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
