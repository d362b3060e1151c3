/*
 * Binds the include_nic_nearby layout, a NestedScrollView that holds a LinearLayout, a
 * RecyclerView and five text views. bind casts the root, then looks up each required child by id
 * in a fixed order. It stops at the first child that is absent and throws a NullPointerException
 * that names it, and it builds the binding only when all seven are found. Both inflate overloads
 * funnel into bind, so a binding reached by either path has passed the same checks.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class IncludeNicNearbyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as the root, because bind fills it from the root view itself and not
   * from a child lookup.
   */
  @NonNull
  public final NestedScrollView linNicNearbyInfo;

  @NonNull
  public final LinearLayout llStationDetailNicService;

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
   * Private, so only bind can build an instance, and only after every view has been confirmed
   * non-null.
   */
  private IncludeNicNearbyBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView linNicNearbyInfo,
      @NonNull LinearLayout llStationDetailNicService, @NonNull RecyclerView rvNearbyService,
      @NonNull TextView txvNearbyFix, @NonNull TextView txvNearbyFood,
      @NonNull TextView txvNearbyHotel, @NonNull TextView txvNearbyShop,
      @NonNull TextView txvNearbyWC) {
    this.rootView = rootView;
    this.linNicNearbyInfo = linNicNearbyInfo;
    this.llStationDetailNicService = llStationDetailNicService;
    this.rvNearbyService = rvNearbyService;
    this.txvNearbyFix = txvNearbyFix;
    this.txvNearbyFood = txvNearbyFood;
    this.txvNearbyHotel = txvNearbyHotel;
    this.txvNearbyShop = txvNearbyShop;
    this.txvNearbyWC = txvNearbyWC;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNicNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNicNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, but passing parent still lets the
    // inflater give the root the parent's layout params.
    View root = inflater.inflate(R.layout.include_nic_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNicNearbyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    NestedScrollView linNicNearbyInfo = (NestedScrollView) rootView;

    // id always holds the last id tried, so after a break it is the one that was not found. The
    // root cast just above runs before any lookup, so a root that is not a NestedScrollView fails
    // with ClassCastException instead of the missing-view error.
    int id;
    missingId: {
      // Lookups run in declaration order and the first miss wins: if txvNearbyFood and txvNearbyWC
      // were both absent, the exception would name only txvNearbyFood.
      id = R.id.llStationDetailNicService;
      LinearLayout llStationDetailNicService = ViewBindings.findChildViewById(rootView, id);
      if (llStationDetailNicService == null) {
        break missingId;
      }

      id = R.id.rvNearbyService;
      RecyclerView rvNearbyService = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyService == null) {
        break missingId;
      }

      id = R.id.txvNearbyFix;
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

      // linNicNearbyInfo and the first argument are the same view, so the root is passed twice.
      return new IncludeNicNearbyBinding((NestedScrollView) rootView, linNicNearbyInfo,
          llStationDetailNicService, rvNearbyService, txvNearbyFix, txvNearbyFood, txvNearbyHotel,
          txvNearbyShop, txvNearbyWC);
    }
    // Reached only through a break, with id set to the missing child, for example
    // R.id.rvNearbyService when the LinearLayout was found but the RecyclerView was not.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
