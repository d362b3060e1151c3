/*
 * Binds the item_my_block layout, a LinearLayout root with an ImageView, an inner LinearLayout, a
 * RecyclerView and a TextView as required children. inflate builds the tree and calls bind. bind
 * finds the four children in order and throws naming the first absent one, so a returned binding
 * always has all four set. The binding only holds the RecyclerView and sets no adapter or layout
 * manager on it.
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

public final class ItemMyBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvServiceIcon;

  /**
   * A child found by id and distinct from the root even though both are LinearLayouts, since bind
   * only searches below the root.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rvServiceList;

  @NonNull
  public final TextView txvServiceTitle;

  private ItemMyBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvServiceIcon,
      @NonNull LinearLayout llLayout, @NonNull RecyclerView rvServiceList,
      @NonNull TextView txvServiceTitle) {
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
  public static ItemMyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params but is not attached to here; addView below does that,
    // requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all four ids among its descendants; a missing id is
   * reported before the root cast is reached.
   */
  @NonNull
  public static ItemMyBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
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
      RecyclerView rvServiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceList == null) {
        break missingId;
      }

      id = R.id.txvServiceTitle;
      TextView txvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceTitle == null) {
        break missingId;
      }

      return new ItemMyBlockBinding((LinearLayout) rootView, imvServiceIcon, llLayout,
          rvServiceList, txvServiceTitle);
    }
    // Reached only by a break, so id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
