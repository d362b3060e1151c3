/*
 * Wraps the item_repair_nearby_station layout. inflate builds the tree and bind finds its two text
 * views by id and pairs them with the LinearLayout root. Callers set the row's text through the
 * public fields and display it through getRoot.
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

public final class ItemRepairNearbyStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvStationDistance;

  @NonNull
  public final TextView txvStationName;

  private ItemRepairNearbyStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvStationDistance, @NonNull TextView txvStationName) {
    this.rootView = rootView;
    this.txvStationDistance = txvStationDistance;
    this.txvStationName = txvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairNearbyStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; with no parent, the layout_ attributes on the root are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; it is not attached here, so bind gets the row and
    // not the parent.
    View root = inflater.inflate(R.layout.item_repair_nearby_station, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairNearbyStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.txvStationDistance;
      TextView txvStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvStationDistance == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new ItemRepairNearbyStationBinding((LinearLayout) rootView, txvStationDistance,
          txvStationName);
    }
    // Builds the readable resource name for whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
