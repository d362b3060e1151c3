/*
 * Maps the item_recharge_card_station layout, rooted at a RelativeLayout, onto four final
 * references: a divider view and three text views. Inflation goes through bind, which resolves the
 * ids lineView, txvAddress, txvDistance and txvStationName in that order and throws with the first
 * missing name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemRechargeCardStationBinding implements ViewBinding {
  /**
   * Returned by getRoot; set by casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvDistance;

  @NonNull
  public final TextView txvStationName;

  private ItemRechargeCardStationBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull TextView txvAddress, @NonNull TextView txvDistance,
      @NonNull TextView txvStationName) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.txvAddress = txvAddress;
    this.txvDistance = txvDistance;
    this.txvStationName = txvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens at the next step, and
    // there a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_recharge_card_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // id tracks the current lookup so the throw after this block can name the view that was not
    // found.
    missingId: {
      id = R.id.lineView;
      // lineView is typed as plain View, so any view class under this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.txvAddress;
      TextView txvAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txvDistance;
      TextView txvDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvDistance == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      // All four children were found; casting the root throws ClassCastException if it is not a
      // RelativeLayout.
      return new ItemRechargeCardStationBinding((RelativeLayout) rootView, lineView, txvAddress,
          txvDistance, txvStationName);
    }
    // If txvAddress and txvDistance were both missing, only txvAddress is reported, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
