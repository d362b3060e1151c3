/*
 * Wraps the item_nearby_service layout, whose root is a LinearLayout, in a binding with three
 * children: a TextViewDrawable for the address and plain text views for distance and title.
 * inflate creates the tree and delegates to bind. bind checks each child by id and either builds
 * the immutable binding or throws for the first id it cannot find.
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
import com.prilelor.newenergyandroid.widget.TextViewDrawable;

public final class ItemNearbyServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewDrawable txvNearAddress;

  @NonNull
  public final TextView txvNearDistance;

  @NonNull
  public final TextView txvNearTitle;

  private ItemNearbyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewDrawable txvNearAddress, @NonNull TextView txvNearDistance,
      @NonNull TextView txvNearTitle) {
    this.rootView = rootView;
    this.txvNearAddress = txvNearAddress;
    this.txvNearDistance = txvNearDistance;
    this.txvNearTitle = txvNearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape layout parameters while the caller's flag
    // alone decides whether addView runs; with attachToParent true a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_nearby_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block makes every missing-child case jump to the single throw after it; id
    // keeps the last attempted lookup, so if txvNearDistance is absent the message names
    // txvNearDistance and txvNearTitle is never searched.
    missingId: {
      id = R.id.txvNearAddress;
      TextViewDrawable txvNearAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvNearAddress == null) {
        break missingId;
      }

      id = R.id.txvNearDistance;
      TextView txvNearDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvNearDistance == null) {
        break missingId;
      }

      id = R.id.txvNearTitle;
      TextView txvNearTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvNearTitle == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the root must really be a LinearLayout for
      // the cast to hold.
      return new ItemNearbyServiceBinding((LinearLayout) rootView, txvNearAddress, txvNearDistance,
          txvNearTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
