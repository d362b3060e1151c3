/*
 * Gives typed access to the dialog_station_customer_phone layout: a RoundLinearLayout root with
 * three TextViews, txvPhone1, txvPhone2 and txvShareCancle. inflate builds the tree and calls
 * bind. bind looks the three up in order and returns a binding only when all of them exist.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogStationCustomerPhoneBinding implements ViewBinding {
  /**
   * The root view handed out by getRoot.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvPhone1;

  @NonNull
  public final TextView txvPhone2;

  @NonNull
  public final TextView txvShareCancle;

  private DialogStationCustomerPhoneBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView txvPhone1, @NonNull TextView txvPhone2,
      @NonNull TextView txvShareCancle) {
    this.rootView = rootView;
    this.txvPhone1 = txvPhone1;
    this.txvPhone2 = txvPhone2;
    this.txvShareCancle = txvShareCancle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs. Attaching is
    // done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_station_customer_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationCustomerPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to it. If txvPhone2 is missing, id is
    // R.id.txvPhone2 and txvShareCancle is not searched.
    missingId: {
      id = R.id.txvPhone1;
      TextView txvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone1 == null) {
        break missingId;
      }

      id = R.id.txvPhone2;
      TextView txvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone2 == null) {
        break missingId;
      }

      id = R.id.txvShareCancle;
      TextView txvShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvShareCancle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RoundLinearLayout.
      return new DialogStationCustomerPhoneBinding((RoundLinearLayout) rootView, txvPhone1,
          txvPhone2, txvShareCancle);
    }
    // The exception names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
