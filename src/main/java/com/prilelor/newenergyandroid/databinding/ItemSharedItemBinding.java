/*
 * Holds typed references to the views of the item_shared_item layout: a RecyclerView and two
 * TextViews under a RoundLinearLayout root. Both inflate overloads end in bind, which looks each
 * child up by ID and passes them to the private constructor. Every instance therefore comes from
 * one view tree, and its fields never change afterwards.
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

public final class ItemSharedItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView txvStatus;

  @NonNull
  public final TextView txvTime;

  private ItemSharedItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView rcList, @NonNull TextView txvStatus, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.txvStatus = txvStatus;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is left to the flag below, and a null parent yields a root without such params.
    View root = inflater.inflate(R.layout.item_shared_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RoundLinearLayout.
      return new ItemSharedItemBinding((RoundLinearLayout) rootView, rcList, txvStatus, txvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
