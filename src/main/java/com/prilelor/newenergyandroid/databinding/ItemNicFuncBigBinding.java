/*
 * Binds the item_nic_func_big layout: a LinearLayout root holding an image and two text views for
 * a title and a description. inflate inflates the tree and calls bind. bind finds each child by
 * id, in the order image, description, title, and throws on the first one it cannot find.
 * Otherwise it returns an immutable binding holding all three views.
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

public final class ItemNicFuncBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFuncImage;

  @NonNull
  public final TextView txvFuncDesc;

  @NonNull
  public final TextView txvFuncTitle;

  private ItemNicFuncBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvFuncImage,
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
  public static ItemNicFuncBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNicFuncBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only informs layout parameters, and the
    // addView call below attaches it only when asked, needing a non-null parent then.
    View root = inflater.inflate(R.layout.item_nic_func_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNicFuncBigBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception after the block can name which child was
    // absent; a missing imvFuncImage stops the search before txvFuncDesc is tried.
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

      // All three views were found; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new ItemNicFuncBigBinding((LinearLayout) rootView, imvFuncImage, txvFuncDesc,
          txvFuncTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
