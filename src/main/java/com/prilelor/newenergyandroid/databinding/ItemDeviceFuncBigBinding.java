/*
 * Exposes the image and title views of the item_device_func_big layout together with its
 * LinearLayout root. Inflation passes the new tree to bind, which finds imvFuncImage first and
 * txvFuncTitle second, then constructs the holder. If either view is absent, bind throws an
 * exception naming that id and returns no holder.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemDeviceFuncBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFuncImage;

  @NonNull
  public final TextView txvFuncTitle;

  /**
   * Private, so every instance comes from bind and holds two non-null views found under the same
   * root.
   */
  private ItemDeviceFuncBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvFuncImage,
      @NonNull TextView txvFuncTitle) {
    this.rootView = rootView;
    this.imvFuncImage = imvFuncImage;
    this.txvFuncTitle = txvFuncTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFuncBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFuncBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_func_big, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added with the layout
    // parameters the inflater created from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFuncBigBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imvFuncImage;
      ImageView imvFuncImage = ViewBindings.findChildViewById(rootView, id);
      if (imvFuncImage == null) {
        break missingId;
      }

      id = R.id.txvFuncTitle;
      TextView txvFuncTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFuncTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the LinearLayout cast of the root is checked
      // here, after them.
      return new ItemDeviceFuncBigBinding((LinearLayout) rootView, imvFuncImage, txvFuncTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
