/*
 * Binds the item_service_index_header layout, a LinearLayout root with an icon image and a title
 * text, to a holder with one final field per view. Both inflate overloads end in bind, which
 * resolves the two children by id before constructing the holder. When either child is missing,
 * bind throws a NullPointerException that names it instead of returning a partial holder.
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

public final class ItemServiceIndexHeaderBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it with its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvServiceIcon;

  @NonNull
  public final TextView txvServiceTitle;

  private ItemServiceIndexHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvServiceIcon, @NonNull TextView txvServiceTitle) {
    this.rootView = rootView;
    this.imvServiceIcon = imvServiceIcon;
    this.txvServiceTitle = txvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any container and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // parameters while controlling attachment here. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_index_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceIndexHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The icon is checked before the title, so when both are absent the message names
      // imvServiceIcon.
      id = R.id.imvServiceIcon;
      ImageView imvServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvServiceIcon == null) {
        break missingId;
      }

      id = R.id.txvServiceTitle;
      TextView txvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws a ClassCastException at
      // this cast.
      return new ItemServiceIndexHeaderBinding((LinearLayout) rootView, imvServiceIcon,
          txvServiceTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
