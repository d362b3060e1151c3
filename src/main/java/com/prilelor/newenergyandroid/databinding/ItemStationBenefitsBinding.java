/*
 * Gives typed access to the item_station_benefits layout, a LinearLayout root with one ImageView
 * and one TextView. inflate builds the tree and defers to bind, which resolves both children by ID
 * before constructing the holder. Callers either get both references or an exception.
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

public final class ItemStationBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTagIcon;

  @NonNull
  public final TextView txvTagText;

  private ItemStationBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvTagIcon, @NonNull TextView txvTagText) {
    this.rootView = rootView;
    this.imvTagIcon = imvTagIcon;
    this.txvTagText = txvTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_station_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationBenefitsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The icon is looked up first, so when both children are absent the error names imvTagIcon.
      id = R.id.imvTagIcon;
      ImageView imvTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvTagIcon == null) {
        break missingId;
      }

      id = R.id.txvTagText;
      TextView txvTagText = ViewBindings.findChildViewById(rootView, id);
      if (txvTagText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a view other than a LinearLayout passed to bind throws
      // ClassCastException here.
      return new ItemStationBenefitsBinding((LinearLayout) rootView, imvTagIcon, txvTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
