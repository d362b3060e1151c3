/*
 * Holds the views of the footer_nearby_station_more layout, a RelativeLayout root containing a
 * Space and a TextView. Either inflate path ends in bind. bind checks that both children exist
 * before building the binding, whose final fields callers then read along with getRoot.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FooterNearbyStationMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txvMoreStation;

  private FooterNearbyStationMoreBinding(@NonNull RelativeLayout rootView, @NonNull Space space,
      @NonNull TextView txvMoreStation) {
    this.rootView = rootView;
    this.space = space;
    this.txvMoreStation = txvMoreStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; the caller places getRoot into a
   * container later.
   */
  @NonNull
  public static FooterNearbyStationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNearbyStationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_nearby_station_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNearbyStationMoreBinding bind(@NonNull View rootView) {
    int id;
    // Even the Space is required: if its id is missing, bind throws before it looks for
    // txvMoreStation.
    missingId: {
      Space space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        id = R.id.space;
        break missingId;
      }

      TextView txvMoreStation = ViewBindings.findChildViewById(rootView, R.id.txvMoreStation);
      if (txvMoreStation == null) {
        id = R.id.txvMoreStation;
        break missingId;
      }

      return new FooterNearbyStationMoreBinding((RelativeLayout) rootView, space, txvMoreStation);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
