/*
 * Inflates the skin1_dialog_time_slot layout, or wraps an existing one, and exposes its
 * RoundLinearLayout root, a RecyclerView and two TextViews named for cancel and OK. The root is
 * also exposed as rlBg, so rootView and rlBg are the same object. bind takes rlBg straight from
 * the root and finds the other three views by id beneath it. It returns a complete instance or
 * throws on the first view that is missing.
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

public final class Skin1DialogTimeSlotBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same view as rootView; bind fills both from the same root.
   */
  @NonNull
  public final RoundLinearLayout rlBg;

  @NonNull
  public final RecyclerView rvTimeSlot;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvOk;

  private Skin1DialogTimeSlotBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout rlBg, @NonNull RecyclerView rvTimeSlot,
      @NonNull TextView txvCancel, @NonNull TextView txvOk) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.rvTimeSlot = rvTimeSlot;
    this.txvCancel = txvCancel;
    this.txvOk = txvOk;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Skin1DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Skin1DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind must cast to
    // RoundLinearLayout; attaching to a null parent throws at addView.
    View root = inflater.inflate(R.layout.skin1_dialog_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Skin1DialogTimeSlotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById only looks beneath
      // the root. A root of another type throws ClassCastException here, before any lookup.
      RoundLinearLayout rlBg = (RoundLinearLayout) rootView;

      id = R.id.rvTimeSlot;
      RecyclerView rvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlot == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvOk;
      TextView txvOk = ViewBindings.findChildViewById(rootView, id);
      if (txvOk == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same view as rlBg.
      return new Skin1DialogTimeSlotBinding((RoundLinearLayout) rootView, rlBg, rvTimeSlot,
          txvCancel, txvOk);
    }
    // Reached only by a break, so id names whichever of rvTimeSlot, txvCancel or txvOk was checked
    // first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
