/*
 * Gives typed access to the dialog_time_slot layout: a RecyclerView and two text views inside a
 * RoundLinearLayout root. That root is also exposed as rlBg. Inflating creates the tree, and bind
 * looks up the three children by id. bind fails with a NullPointerException naming the first one
 * absent.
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

public final class DialogTimeSlotBinding implements ViewBinding {
@NonNull
private final RoundLinearLayout rootView;

/**
 * This is the same object as the root: bind assigns it from the root itself rather than looking it
 * up.
 */
@NonNull
public final RoundLinearLayout rlBg;

@NonNull
public final RecyclerView rvTimeSlot;

@NonNull
public final TextView txvCancel;

@NonNull
public final TextView txvOk;

private DialogTimeSlotBinding(@NonNull RoundLinearLayout rootView,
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

/**
 * Inflates with no parent, so the root is not attached and has no parent LayoutParams.
 */
@NonNull
public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The parent only supplies LayoutParams during inflation. attachToParent=true then calls addView
 * on it, so the parent must be non-null in that case.
 */
@NonNull
public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_time_slot, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTimeSlotBinding bind(@NonNull View rootView) {
  // Look up each required child; the first missing one leaves the block with its id set.
  int id;
  missingId: {
    // The root is used directly as rlBg, with no id lookup. A root that is not a RoundLinearLayout
    // throws ClassCastException here, before any child is checked.
    RoundLinearLayout rlBg = (RoundLinearLayout) rootView;

    // The children are checked in the order rvTimeSlot, txvCancel, txvOk. For example, with both
    // txvCancel and txvOk absent, txvCancel is reported.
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

    return new DialogTimeSlotBinding((RoundLinearLayout) rootView, rlBg, rvTimeSlot, txvCancel,
        txvOk);
  }
  // Builds the message from the full resource name of the failing id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
