/*
 * Binds the item_station_config layout, a LinearLayout root with one ImageView and one TextView,
 * to final fields. Every instance comes from bind, reached directly or through either inflate
 * overload. bind constructs the holder only after both children are found.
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

public final class ItemStationConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvConfigIcon;

  @NonNull
  public final TextView txvConfigName;

  private ItemStationConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvConfigIcon, @NonNull TextView txvConfigName) {
    this.rootView = rootView;
    this.imvConfigIcon = imvConfigIcon;
    this.txvConfigName = txvConfigName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params to the root
    // without adding it. Adding is left to the check below.
    View root = inflater.inflate(R.layout.item_station_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationConfigBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.imvConfigIcon;
      ImageView imvConfigIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvConfigIcon == null) {
        break missingId;
      }

      id = R.id.txvConfigName;
      TextView txvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (txvConfigName == null) {
        break missingId;
      }

      return new ItemStationConfigBinding((LinearLayout) rootView, imvConfigIcon, txvConfigName);
    }
    // Reached only through a break, with id still set to the child that was not found.
    // getResourceName turns it into a readable name such as package:id/txvConfigName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
