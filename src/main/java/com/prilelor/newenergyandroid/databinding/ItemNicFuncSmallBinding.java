/*
 * Binds the item_nic_func_small layout, a LinearLayout with an image and text views for title and
 * description. It follows the same inflate-then-bind flow as the other bindings. bind resolves the
 * children in order and reports the first missing id by throwing. A successful call yields final
 * fields that stay tied to the one inflated tree.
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

public final class ItemNicFuncSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFuncImage;

  @NonNull
  public final TextView txvFuncDesc;

  @NonNull
  public final TextView txvFuncTitle;

  private ItemNicFuncSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvFuncImage,
      @NonNull TextView txvFuncDesc, @NonNull TextView txvFuncTitle) {
    this.rootView = rootView;
    this.imvFuncImage = imvFuncImage;
    this.txvFuncDesc = txvFuncDesc;
    this.txvFuncTitle = txvFuncTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNicFuncSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNicFuncSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout parameters without
    // adding the view; attaching happens below only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_nic_func_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNicFuncSmallBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on a break it holds the id that returned null; if
    // imvFuncImage and txvFuncDesc are present but txvFuncTitle is not, the message names
    // txvFuncTitle.
    int id;
    missingId: {
      id = R.id.imvFuncImage;
      ImageView imvFuncImage = ViewBindings.findChildViewById(rootView, id);
      if (imvFuncImage == null) {
        break missingId;
      }

      id = R.id.txvFuncDesc;
      TextView txvFuncDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvFuncDesc == null) {
        break missingId;
      }

      id = R.id.txvFuncTitle;
      TextView txvFuncTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFuncTitle == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout root type; any other root throws here after all
      // lookups have passed.
      return new ItemNicFuncSmallBinding((LinearLayout) rootView, imvFuncImage, txvFuncDesc,
          txvFuncTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
