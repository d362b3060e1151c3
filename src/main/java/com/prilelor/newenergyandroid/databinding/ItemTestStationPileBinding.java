/*
 * Wraps the item_test_station_pile layout, a LinearLayout root with three TextViews found by id
 * beneath it. The inflate methods feed bind, which checks the three ids in order. Binding stops at
 * the first one absent with a NullPointerException naming it.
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

/**
 * A view binding for the item_test_station_pile.xml layout file.
 */
public final class ItemTestStationPileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvPileName;

  @NonNull
  public final TextView txvTestOriginalPrice;

  @NonNull
  public final TextView txvTestPrice;

  private ItemTestStationPileBinding(@NonNull LinearLayout rootView, @NonNull TextView txvPileName,
      @NonNull TextView txvTestOriginalPrice, @NonNull TextView txvTestPrice) {
    this.rootView = rootView;
    this.txvPileName = txvPileName;
    this.txvTestOriginalPrice = txvTestOriginalPrice;
    this.txvTestPrice = txvTestPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestStationPileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestStationPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while false defers attachment to addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test_station_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestStationPileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the first missing view; with
    // txvTestPrice alone absent, the first two lookups succeed and id ends as R.id.txvTestPrice.
    int id;
    missingId: {
      id = R.id.txvPileName;
      TextView txvPileName = ViewBindings.findChildViewById(rootView, id);
      if (txvPileName == null) {
        break missingId;
      }

      id = R.id.txvTestOriginalPrice;
      TextView txvTestOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvTestPrice;
      TextView txvTestPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemTestStationPileBinding((LinearLayout) rootView, txvPileName,
          txvTestOriginalPrice, txvTestPrice);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
