/*
 * Gives typed access to the dialog_station_customer layout: a RoundLinearLayout root holding two
 * RoundLinearLayout children, btnCenter and btnStation, and a close image. inflate builds the tree
 * and calls bind. bind resolves the three children in order and throws if one is missing, so the
 * fields of a returned binding are non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogStationCustomerBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnCenter;

  @NonNull
  public final RoundLinearLayout btnStation;

  @NonNull
  public final ImageView imvCloseDialog;

  private DialogStationCustomerBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout btnCenter, @NonNull RoundLinearLayout btnStation,
      @NonNull ImageView imvCloseDialog) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnStation = btnStation;
    this.imvCloseDialog = imvCloseDialog;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind must receive that root.
    View root = inflater.inflate(R.layout.dialog_station_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a break leaves id equal to the lookup that failed, for
    // example R.id.btnStation when only that view is absent.
    missingId: {
      id = R.id.btnCenter;
      RoundLinearLayout btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnStation;
      RoundLinearLayout btnStation = ViewBindings.findChildViewById(rootView, id);
      if (btnStation == null) {
        break missingId;
      }

      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      return new DialogStationCustomerBinding((RoundLinearLayout) rootView, btnCenter, btnStation,
          imvCloseDialog);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
