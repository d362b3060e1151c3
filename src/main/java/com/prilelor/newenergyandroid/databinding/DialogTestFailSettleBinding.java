/*
 * Gives typed access to the dialog_test_fail_settle layout: a rounded recharge view, an image, a
 * rounded container and a content text view under a RelativeLayout root. Inflation hands the new
 * tree to bind. bind finds the four children in a fixed order and throws on the first that is
 * absent. The holder only references these views and keeps no other state.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogTestFailSettleBinding implements ViewBinding {
/**
 * The root stays private and is read through getRoot().
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RoundTextView btnRecharge;

@NonNull
public final ImageView imvImg;

@NonNull
public final RoundRelativeLayout rLayout;

@NonNull
public final TextView txvContent;

/**
 * The constructor is private; bind is the only place that builds an instance, after all lookups
 * pass.
 */
private DialogTestFailSettleBinding(@NonNull RelativeLayout rootView,
    @NonNull RoundTextView btnRecharge, @NonNull ImageView imvImg,
    @NonNull RoundRelativeLayout rLayout, @NonNull TextView txvContent) {
  this.rootView = rootView;
  this.btnRecharge = btnRecharge;
  this.imvImg = imvImg;
  this.rLayout = rLayout;
  this.txvContent = txvContent;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates without a parent, leaving the root detached and without parent LayoutParams.
 */
@NonNull
public static DialogTestFailSettleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflation never attaches by itself. Attaching happens through addView only when attachToParent
 * is true, and then the parent must not be null.
 */
@NonNull
public static DialogTestFailSettleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_test_fail_settle, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTestFailSettleBinding bind(@NonNull View rootView) {
  // Look up each required child; the first missing one leaves the block with its id set.
  int id;
  // The lookup order is btnRecharge, imvImg, rLayout, txvContent. For example, a layout that lacks
  // imvImg and txvContent is reported as missing imvImg.
  missingId: {
    id = R.id.btnRecharge;
    RoundTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
    if (btnRecharge == null) {
      break missingId;
    }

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

    // The root must be a RelativeLayout, or this cast throws ClassCastException once every child
    // has been found.
    return new DialogTestFailSettleBinding((RelativeLayout) rootView, btnRecharge, imvImg, rLayout,
        txvContent);
  }
  // id was last set to the failing child's id, so the message names exactly that view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
