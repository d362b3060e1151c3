/*
 * Binds the item_service_block layout: a LinearLayout root with an icon ImageView, an inner
 * LinearLayout, a RecyclerView and a title TextView. inflate builds the tree and passes it to
 * bind. bind resolves all four children before constructing the immutable instance. The binding
 * sets no adapter or layout manager on rvServiceList; it only holds the reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemServiceBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvServiceIcon;

  /**
   * A nested LinearLayout found by id, distinct from the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rvServiceList;

  @NonNull
  public final TextView txvServiceTitle;

  private ItemServiceBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvServiceIcon, @NonNull LinearLayout llLayout,
      @NonNull RecyclerView rvServiceList, @NonNull TextView txvServiceTitle) {
    this.rootView = rootView;
    this.imvServiceIcon = imvServiceIcon;
    this.llLayout = llLayout;
    this.rvServiceList = rvServiceList;
    this.txvServiceTitle = txvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, means attachment happens in one place and
    // only when requested.
    View root = inflater.inflate(R.layout.item_service_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is imvServiceIcon, llLayout, rvServiceList, txvServiceTitle. If a layout lacks
    // both llLayout and txvServiceTitle, the block breaks at llLayout and the message names only
    // that id. The later lookups never run.
    missingId: {
      id = R.id.imvServiceIcon;
      ImageView imvServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvServiceIcon == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rvServiceList;
      // The lookup is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException on assignment rather than returning null.
      RecyclerView rvServiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceList == null) {
        break missingId;
      }

      id = R.id.txvServiceTitle;
      TextView txvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. A mismatch throws
      // ClassCastException after all four children were found.
      return new ItemServiceBlockBinding((LinearLayout) rootView, imvServiceIcon, llLayout,
          rvServiceList, txvServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
