/*
 * Binds the view_empty_card_station layout, holding its LinearLayout root and the TextView
 * txvEmptyTitle. Both inflate overloads hand the inflated root to bind, which alone builds
 * instances, so txvEmptyTitle is never null in a returned binding.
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

public final class ViewEmptyCardStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvEmptyTitle;

  private ViewEmptyCardStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvEmptyTitle) {
    this.rootView = rootView;
    this.txvEmptyTitle = txvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCardStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyCardStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_empty_card_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyCardStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txvEmptyTitle;
      // A view of another class under this id throws ClassCastException here; only a missing view
      // reaches the resource-name error below.
      TextView txvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewEmptyCardStationBinding((LinearLayout) rootView, txvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
