/*
 * Wraps the item_parking_station layout, a LinearLayout root with four TextViews and two
 * RoundTextViews. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up the six children in declaration order, stops at the first that is missing, and throws a
 * NullPointerException carrying that view's resource name. A returned binding therefore has every
 * field non-null.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemParkingStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvDistance;

  @NonNull
  public final TextView txvFreeParkNum;

  @NonNull
  public final TextView txvFreeParkNumTitle;

  /**
   * A RoundTextView field like this one needs the layout's view with that ID to be a RoundTextView
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView txvParkAppointment;

  @NonNull
  public final TextView txvParkName;

  @NonNull
  public final RoundTextView txvParkNav;

  /**
   * The constructor is private, so bind, which has already checked every view, is its only caller.
   */
  private ItemParkingStationBinding(@NonNull LinearLayout rootView, @NonNull TextView txvDistance,
      @NonNull TextView txvFreeParkNum, @NonNull TextView txvFreeParkNumTitle,
      @NonNull RoundTextView txvParkAppointment, @NonNull TextView txvParkName,
      @NonNull RoundTextView txvParkNav) {
    this.rootView = rootView;
    this.txvDistance = txvDistance;
    this.txvFreeParkNum = txvFreeParkNum;
    this.txvFreeParkNumTitle = txvFreeParkNumTitle;
    this.txvParkAppointment = txvParkAppointment;
    this.txvParkName = txvParkName;
    this.txvParkNav = txvParkNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no layout params, so a later addView
    // without params gives the view the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parking_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if txvDistance and txvFreeParkNum are found but txvFreeParkNumTitle is not, id
    // equals R.id.txvFreeParkNumTitle at the break, and that name goes into the exception message.
    missingId: {
      id = R.id.txvDistance;
      TextView txvDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvDistance == null) {
        break missingId;
      }

      id = R.id.txvFreeParkNum;
      TextView txvFreeParkNum = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeParkNum == null) {
        break missingId;
      }

      id = R.id.txvFreeParkNumTitle;
      TextView txvFreeParkNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeParkNumTitle == null) {
        break missingId;
      }

      id = R.id.txvParkAppointment;
      RoundTextView txvParkAppointment = ViewBindings.findChildViewById(rootView, id);
      if (txvParkAppointment == null) {
        break missingId;
      }

      id = R.id.txvParkName;
      TextView txvParkName = ViewBindings.findChildViewById(rootView, id);
      if (txvParkName == null) {
        break missingId;
      }

      id = R.id.txvParkNav;
      RoundTextView txvParkNav = ViewBindings.findChildViewById(rootView, id);
      if (txvParkNav == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemParkingStationBinding((LinearLayout) rootView, txvDistance, txvFreeParkNum,
          txvFreeParkNumTitle, txvParkAppointment, txvParkName, txvParkNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
