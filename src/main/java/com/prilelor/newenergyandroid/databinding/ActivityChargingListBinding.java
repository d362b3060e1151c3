/*
 * Binds the activity_charging_list layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up each required child by id and creates the holder only when
 * every child is found. The root is also exposed as rootMain, so rootMain and getRoot return the
 * same LinearLayout.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityChargingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChargingList;

  @NonNull
  public final RoundTextView txvChargingAdd;

  private ActivityChargingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootMain,
      @NonNull androidx.recyclerview.widget.RecyclerView rvChargingList,
      @NonNull RoundTextView txvChargingAdd) {
    this.rootView = rootView;
    this.rootMain = rootMain;
    this.rvChargingList = rvChargingList;
    this.txvChargingAdd = txvChargingAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without a container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView attaches it afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charging_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingListBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
    // with ClassCastException.
    LinearLayout rootMain = (LinearLayout) rootView;

    int id;
    // A failed lookup leaves this block with id still set to the id just tried. If rvChargingList
    // is absent, id stays R.id.rvChargingList and txvChargingAdd is never searched.
    missingId: {
      id = R.id.rvChargingList;
      androidx.recyclerview.widget.RecyclerView rvChargingList = ViewBindings.findChildViewById(rootView, id);
      if (rvChargingList == null) {
        break missingId;
      }

      id = R.id.txvChargingAdd;
      RoundTextView txvChargingAdd = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingAdd == null) {
        break missingId;
      }

      return new ActivityChargingListBinding((LinearLayout) rootView, rootMain, rvChargingList,
          txvChargingAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
