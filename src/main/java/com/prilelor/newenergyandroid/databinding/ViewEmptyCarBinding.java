/*
 * Binds the view_empty_car layout: a RelativeLayout root with a RoundTextView txvAddCar and a
 * TextView txvEmptyTitle. Both inflate overloads end in bind, the only caller of the private
 * constructor, so an instance exists only after both views were found under the root.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ViewEmptyCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView txvAddCar;

  @NonNull
  public final TextView txvEmptyTitle;

  private ViewEmptyCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView txvAddCar, @NonNull TextView txvEmptyTitle) {
    this.rootView = rootView;
    this.txvAddCar = txvAddCar;
    this.txvEmptyTitle = txvEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. The parent, when given,
    // still shapes the root's LayoutParams, and attaching the root needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_empty_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txvAddCar;
      RoundTextView txvAddCar = ViewBindings.findChildViewById(rootView, id);
      if (txvAddCar == null) {
        break missingId;
      }

      // Checked after txvAddCar, so if both views are absent the error names txvAddCar, the first
      // in order.
      id = R.id.txvEmptyTitle;
      TextView txvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyTitle == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here.
      return new ViewEmptyCarBinding((RelativeLayout) rootView, txvAddCar, txvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
