/*
 * Binds the item_search_station_title layout, whose root is a LinearLayout with two TextViews.
 * These use the same field names and R.id values as ItemSearchAmapTitleBinding but are read from a
 * different layout file. inflate produces the view tree and passes it to bind. bind checks both
 * children and fails with the resource name of the first missing one.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemSearchStationTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvSearchTitle;

  @NonNull
  public final TextView txvSearchTitleDesc;

  private ItemSearchStationTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvSearchTitle, @NonNull TextView txvSearchTitleDesc) {
    this.rootView = rootView;
    this.txvSearchTitle = txvSearchTitle;
    this.txvSearchTitleDesc = txvSearchTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_station_title, parent, false);
    // Attaching only after a successful inflate means a layout that fails to inflate never leaves
    // a partial view in parent. bind still runs after addView, so a missing child throws while the
    // root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStationTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because the lookup order is txvSearchTitle, then txvSearchTitleDesc, a layout missing both
      // reports txvSearchTitle.
      id = R.id.txvSearchTitle;
      TextView txvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSearchTitle == null) {
        break missingId;
      }

      id = R.id.txvSearchTitleDesc;
      TextView txvSearchTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvSearchTitleDesc == null) {
        break missingId;
      }

      // ClassCastException results if the root of the given view is not a LinearLayout.
      return new ItemSearchStationTitleBinding((LinearLayout) rootView, txvSearchTitle,
          txvSearchTitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
