/*
 * Binds the item_car_choice layout, whose RelativeLayout root holds two images and two texts used
 * for a car's choice row. The inflate methods build the root from the layout and delegate to bind.
 * bind looks up the four children in sequence and only builds the object once all four are found.
 * Holders can then read the public fields directly, and getRoot returns the same root for
 * insertion into a list or parent.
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

public final class ItemCarChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView imvChoiceCar;

  @NonNull
  public final TextView txvCarNo;

  @NonNull
  public final TextView txvCarType;

  private ItemCarChoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgView,
      @NonNull ImageView imvChoiceCar, @NonNull TextView txvCarNo, @NonNull TextView txvCarType) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.imvChoiceCar = imvChoiceCar;
    this.txvCarNo = txvCarNo;
    this.txvCarType = txvCarType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding to the parent happens on the next lines
    // when requested.
    View root = inflater.inflate(R.layout.item_car_choice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarChoiceBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Lookups run imgView, imvChoiceCar, txvCarNo, txvCarType; since id is reassigned before each,
    // a missing txvCarNo with the two images present yields an error naming txvCarNo.
    missingId: {
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.imvChoiceCar;
      ImageView imvChoiceCar = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceCar == null) {
        break missingId;
      }

      id = R.id.txvCarNo;
      TextView txvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvCarNo == null) {
        break missingId;
      }

      id = R.id.txvCarType;
      TextView txvCarType = ViewBindings.findChildViewById(rootView, id);
      if (txvCarType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemCarChoiceBinding((RelativeLayout) rootView, imgView, imvChoiceCar, txvCarNo,
          txvCarType);
    }
    // Only reached after a failed lookup, so id is always one of the four child ids when the name
    // is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
