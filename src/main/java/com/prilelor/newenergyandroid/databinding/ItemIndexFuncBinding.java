/*
 * Binds the item_index_func layout: a LinearLayout root with an ImageView, imvFuncImg, and a
 * TextView, txvFuncName. inflate builds the views and bind resolves the two children by ID. The
 * root is stored twice, as the private rootView and as the public itemView, so both fields refer
 * to the same object.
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

public final class ItemIndexFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFuncImg;

  /**
   * itemView is the root itself, not a separate child.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView txvFuncName;

  /**
   * The constructor is private; only bind creates instances, after both lookups succeed.
   */
  private ItemIndexFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvFuncImg,
      @NonNull LinearLayout itemView, @NonNull TextView txvFuncName) {
    this.rootView = rootView;
    this.imvFuncImg = imvFuncImg;
    this.itemView = itemView;
    this.txvFuncName = txvFuncName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root layout parameters. Attaching is a separate step
    // that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imvFuncImg is looked up before txvFuncName, so if both are missing the message names
    // imvFuncImg.
    missingId: {
      id = R.id.imvFuncImg;
      ImageView imvFuncImg = ViewBindings.findChildViewById(rootView, id);
      if (imvFuncImg == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.txvFuncName;
      TextView txvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (txvFuncName == null) {
        break missingId;
      }

      return new ItemIndexFuncBinding((LinearLayout) rootView, imvFuncImg, itemView, txvFuncName);
    }
    // Converts the ID left by the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
