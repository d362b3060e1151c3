/*
 * Binds R.layout.dialog_green, a RelativeLayout root with an ImageView and a TextView. inflate
 * builds the tree, and bind finds both children by ID and throws on the first missing one. getRoot
 * then returns the root for use as content.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

/**
 * A view binding for the layout file `dialog_green.xml`.
 */
public final class DialogGreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView txvValue;

  /**
   * Private; within this class only bind constructs it, passing views it has already checked for
   * null.
   */
  private DialogGreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.txvValue = txvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one throws with its resource name.
    int id;
    // A null lookup breaks out past the return and leaves id at that child's ID. For example, id
    // is R.id.txvValue when itemImg exists but txvValue does not.
    missingId: {
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.txvValue;
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element is not a RelativeLayout.
      return new DialogGreenBinding((RelativeLayout) rootView, itemImg, txvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
