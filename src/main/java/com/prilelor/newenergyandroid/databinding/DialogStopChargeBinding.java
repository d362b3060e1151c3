/*
 * Gives typed access to the views of the dialog_stop_charge layout: an image, a rounded container
 * and three text views, held under a RelativeLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id and creates the holder only
 * when all five are found. After construction every field is final, so a holder never points at
 * different views; the views themselves stay mutable.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogStopChargeBinding implements ViewBinding {
/**
 * Root of the inflated tree. It is private, so callers reach it only through getRoot().
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView imvImg;

@NonNull
public final RoundRelativeLayout rLayout;

@NonNull
public final TextView txvContent;

@NonNull
public final TextView txvTime;

@NonNull
public final TextView txvTitle;

private DialogStopChargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvImg,
    @NonNull RoundRelativeLayout rLayout, @NonNull TextView txvContent,
    @NonNull TextView txvTime, @NonNull TextView txvTitle) {
  this.rootView = rootView;
  this.imvImg = imvImg;
  this.rLayout = rLayout;
  this.txvContent = txvContent;
  this.txvTime = txvTime;
  this.txvTitle = txvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached
 * anywhere.
 */
@NonNull
public static DialogStopChargeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The inflater is given attach=false so the parent only supplies LayoutParams; attaching is done
 * below with addView. That means attachToParent=true needs a non-null parent.
 */
@NonNull
public static DialogStopChargeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_stop_charge, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogStopChargeBinding bind(@NonNull View rootView) {
  // Look up each required child; the first missing one leaves the block with its id set.
  int id;
  // The children are checked in field order, so if several are absent the first one in this order
  // is reported. For example, with both txvContent and txvTime gone, the message names txvContent.
  missingId: {
    id = R.id.imvImg;
    ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
    if (imvImg == null) {
      break missingId;
    }

    id = R.id.rLayout;
    RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
    if (rLayout == null) {
      break missingId;
    }

    id = R.id.txvContent;
    TextView txvContent = ViewBindings.findChildViewById(rootView, id);
    if (txvContent == null) {
      break missingId;
    }

    id = R.id.txvTime;
    TextView txvTime = ViewBindings.findChildViewById(rootView, id);
    if (txvTime == null) {
      break missingId;
    }

    id = R.id.txvTitle;
    TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
    if (txvTitle == null) {
      break missingId;
    }

    // The cast runs only after every lookup succeeds. If the root is not a RelativeLayout it
    // throws ClassCastException rather than the NullPointerException below.
    return new DialogStopChargeBinding((RelativeLayout) rootView, imvImg, rLayout, txvContent,
        txvTime, txvTitle);
  }
  // getResourceName turns the int id into a readable full name such as
  // com.prilelor.newenergyandroid:id/txvTime.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
