/*
 * Gives typed access to the dialog_station_customer_list layout: a RoundLinearLayout root with a
 * RecyclerView and one TextView. inflate creates the tree and hands it to bind. bind requires both
 * children and throws an exception naming the first one it cannot find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogStationCustomerListBinding implements ViewBinding {
  /**
   * The layout's root view, exposed through getRoot.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView txvShareCancle;

  private DialogStationCustomerListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView rcList, @NonNull TextView txvShareCancle) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.txvShareCancle = txvShareCancle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and bind then gets the layout's own root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationCustomerListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If rcList is missing, the break skips txvShareCancle and
    // id stays R.id.rcList.
    missingId: {
      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.txvShareCancle;
      TextView txvShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvShareCancle == null) {
        break missingId;
      }

      return new DialogStationCustomerListBinding((RoundLinearLayout) rootView, rcList,
          txvShareCancle);
    }
    // Resolves the failing id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
