/*
 * Holds typed references to the views of the item_device_type layout, whose root is a
 * RoundRelativeLayout. Either inflate overload builds that layout and passes the root to bind.
 * bind looks up each required child by id and throws if one is absent. The binding object only
 * keeps the views it was given; all its fields are final and never reassigned.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Set from the root view itself in bind, so this field and getRoot return the same object.
   */
  @NonNull
  public final RoundRelativeLayout content;

  @NonNull
  public final ImageView imvChose;

  @NonNull
  public final ImageView imvType;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field comes from a
   * successful lookup or cast.
   */
  private ItemDeviceTypeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout content, @NonNull ImageView imvChose, @NonNull ImageView imvType,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.imvChose = imvChose;
    this.imvType = imvType;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The root is cast before any child lookup. A root of another class fails here with
      // ClassCastException, not with the missing-id exception.
      RoundRelativeLayout content = (RoundRelativeLayout) rootView;

      id = R.id.imvChose;
      ImageView imvChose = ViewBindings.findChildViewById(rootView, id);
      if (imvChose == null) {
        break missingId;
      }

      id = R.id.imvType;
      ImageView imvType = ViewBindings.findChildViewById(rootView, id);
      if (imvType == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ItemDeviceTypeBinding((RoundRelativeLayout) rootView, content, imvChose, imvType,
          txvTitle);
    }
    // id still holds the last id tried, so the message names the first absent child. For example,
    // if imvChose is found but imvType is not, it names imvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
