/*
 * Gives typed access to the nearby-services screen: two layout containers, a RecyclerView and five
 * TextViews. The inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind searches the root's descendants for each required id in a fixed order. On the
 * first id with no view it throws a NullPointerException naming it; only when every view is found
 * does it return a binding whose final fields point at them.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityStationNearbyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is how ViewBinding users get the top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStationDetailService;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * The list view; this class only finds it, and any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvNearbyService;

  @NonNull
  public final TextView txvNearbyFix;

  @NonNull
  public final TextView txvNearbyFood;

  @NonNull
  public final TextView txvNearbyHotel;

  @NonNull
  public final TextView txvNearbyShop;

  @NonNull
  public final TextView txvNearbyWC;

  /**
   * Private so a binding exists only after bind has found every view, which is why all parameters
   * can be marked NonNull.
   */
  private ActivityStationNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStationDetailService, @NonNull LinearLayout llTitleLayout,
      @NonNull RecyclerView rvNearbyService, @NonNull TextView txvNearbyFix,
      @NonNull TextView txvNearbyFood, @NonNull TextView txvNearbyHotel,
      @NonNull TextView txvNearbyShop, @NonNull TextView txvNearbyWC) {
    this.rootView = rootView;
    this.llStationDetailService = llStationDetailService;
    this.llTitleLayout = llTitleLayout;
    this.rvNearbyService = rvNearbyService;
    this.txvNearbyFix = txvNearbyFix;
    this.txvNearbyFood = txvNearbyFood;
    this.txvNearbyHotel = txvNearbyHotel;
    this.txvNearbyShop = txvNearbyShop;
    this.txvNearbyWC = txvNearbyWC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // needs; attaching is done by addView afterwards, and that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_station_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationNearbyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared exit: each failed check breaks here and reaches the throw
    // with id naming the missing view.
    missingId: {
      id = R.id.llStationDetailService;
      LinearLayout llStationDetailService = ViewBindings.findChildViewById(rootView, id);
      if (llStationDetailService == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvNearbyService;
      RecyclerView rvNearbyService = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyService == null) {
        break missingId;
      }

      id = R.id.txvNearbyFix;
      // The five TextViews are checked in the order Fix, Food, Hotel, Shop, WC; if Food and Shop
      // were both missing, only Food would be reported.
      TextView txvNearbyFix = ViewBindings.findChildViewById(rootView, id);
      if (txvNearbyFix == null) {
        break missingId;
      }

      id = R.id.txvNearbyFood;
      TextView txvNearbyFood = ViewBindings.findChildViewById(rootView, id);
      if (txvNearbyFood == null) {
        break missingId;
      }

      id = R.id.txvNearbyHotel;
      TextView txvNearbyHotel = ViewBindings.findChildViewById(rootView, id);
      if (txvNearbyHotel == null) {
        break missingId;
      }

      id = R.id.txvNearbyShop;
      TextView txvNearbyShop = ViewBindings.findChildViewById(rootView, id);
      if (txvNearbyShop == null) {
        break missingId;
      }

      id = R.id.txvNearbyWC;
      TextView txvNearbyWC = ViewBindings.findChildViewById(rootView, id);
      if (txvNearbyWC == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, else it throws a ClassCastException even
      // though every lookup succeeded.
      return new ActivityStationNearbyBinding((LinearLayout) rootView, llStationDetailService,
          llTitleLayout, rvNearbyService, txvNearbyFix, txvNearbyFood, txvNearbyHotel,
          txvNearbyShop, txvNearbyWC);
    }
    // getResourceName maps the numeric id held in id to a package:type/entry string, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
