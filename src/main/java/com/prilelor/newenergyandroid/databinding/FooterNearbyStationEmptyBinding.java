/*
 * Binds the footer_nearby_station_empty layout: a RelativeLayout root with an ImageView child and
 * a TextView child. inflate creates the views without letting the inflater attach them to the
 * parent. bind then finds both children and packages them with the root.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FooterNearbyStationEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvNoStation;

  @NonNull
  public final TextView txvNoStation;

  private FooterNearbyStationEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvNoStation, @NonNull TextView txvNoStation) {
    this.rootView = rootView;
    this.imvNoStation = imvNoStation;
    this.txvNoStation = txvNoStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNearbyStationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by a separate addView after inflation rather than by the inflater.
   * When it is true, parent must not be null.
   */
  @NonNull
  public static FooterNearbyStationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_nearby_station_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNearbyStationEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, imvNoStation then txvNoStation. The first one missing ends the search,
    // so only that id is named in the exception even when both are absent.
    missingId: {
      ImageView imvNoStation = ViewBindings.findChildViewById(rootView, R.id.imvNoStation);
      if (imvNoStation == null) {
        id = R.id.imvNoStation;
        break missingId;
      }

      TextView txvNoStation = ViewBindings.findChildViewById(rootView, R.id.txvNoStation);
      if (txvNoStation == null) {
        id = R.id.txvNoStation;
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. If bind is given a view of another
      // type, it fails here with a ClassCastException.
      return new FooterNearbyStationEmptyBinding((RelativeLayout) rootView, imvNoStation,
          txvNoStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
