/*
 * Gives typed access to the dialog_test_confirm layout: a cancel text view, a rounded OK view, a
 * rounded container, a LinearLayout content area and five text views, under a RelativeLayout root.
 * Either inflate overload creates the tree and hands it to bind. bind resolves all nine children
 * by id and stops at the first absent one with a NullPointerException naming it. The returned
 * holder only keeps references; it adds no listeners and no state beyond the views found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Each public field is final and non-null once bind returns, so callers can use the views without
 * null checks.
 */
public final class DialogTestConfirmBinding implements ViewBinding {
/**
 * The root is exposed only through getRoot(), which returns it as a RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView btnCancel;

@NonNull
public final RoundTextView btnOk;

@NonNull
public final RoundRelativeLayout rLayout;

@NonNull
public final LinearLayout rlContent;

@NonNull
public final TextView txvChargeTestPay;

@NonNull
public final TextView txvChargeTestPrice;

@NonNull
public final TextView txvTestCoupons;

@NonNull
public final TextView txvTestPlan;

@NonNull
public final TextView txvTitle;

/**
 * The constructor is private: instances come only from bind, which has already checked every
 * argument for null.
 */
private DialogTestConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
    @NonNull RoundTextView btnOk, @NonNull RoundRelativeLayout rLayout,
    @NonNull LinearLayout rlContent, @NonNull TextView txvChargeTestPay,
    @NonNull TextView txvChargeTestPrice, @NonNull TextView txvTestCoupons,
    @NonNull TextView txvTestPlan, @NonNull TextView txvTitle) {
  this.rootView = rootView;
  this.btnCancel = btnCancel;
  this.btnOk = btnOk;
  this.rLayout = rLayout;
  this.rlContent = rlContent;
  this.txvChargeTestPay = txvChargeTestPay;
  this.txvChargeTestPrice = txvChargeTestPrice;
  this.txvTestCoupons = txvTestCoupons;
  this.txvTestPlan = txvTestPlan;
  this.txvTitle = txvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and no attaching, so the root's layout size attributes get no parent
 * LayoutParams to apply to.
 */
@NonNull
public static DialogTestConfirmBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * attach=false is always passed to the inflater so that this method controls attaching. With
 * attachToParent=true the parent must be non-null, because addView is called on it directly.
 */
@NonNull
public static DialogTestConfirmBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_test_confirm, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTestConfirmBinding bind(@NonNull View rootView) {
  // Look up each required child; the first missing one leaves the block with its id set.
  int id;
  // Lookups go in a fixed order: btnCancel, btnOk, rLayout, rlContent, then the four txv fields
  // and txvTitle last. For example, if rlContent and txvTitle are both absent, only rlContent is
  // reported.
  missingId: {
    id = R.id.btnCancel;
    TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.btnOk;
    RoundTextView btnOk = ViewBindings.findChildViewById(rootView, id);
    if (btnOk == null) {
      break missingId;
    }

    id = R.id.rLayout;
    RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
    if (rLayout == null) {
      break missingId;
    }

    id = R.id.rlContent;
    LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
    if (rlContent == null) {
      break missingId;
    }

    id = R.id.txvChargeTestPay;
    TextView txvChargeTestPay = ViewBindings.findChildViewById(rootView, id);
    if (txvChargeTestPay == null) {
      break missingId;
    }

    id = R.id.txvChargeTestPrice;
    TextView txvChargeTestPrice = ViewBindings.findChildViewById(rootView, id);
    if (txvChargeTestPrice == null) {
      break missingId;
    }

    id = R.id.txvTestCoupons;
    TextView txvTestCoupons = ViewBindings.findChildViewById(rootView, id);
    if (txvTestCoupons == null) {
      break missingId;
    }

    id = R.id.txvTestPlan;
    TextView txvTestPlan = ViewBindings.findChildViewById(rootView, id);
    if (txvTestPlan == null) {
      break missingId;
    }

    id = R.id.txvTitle;
    TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
    if (txvTitle == null) {
      break missingId;
    }

    // The root cast happens last, so a root that is not a RelativeLayout fails with
    // ClassCastException only after all nine children were found.
    return new DialogTestConfirmBinding((RelativeLayout) rootView, btnCancel, btnOk, rLayout,
        rlContent, txvChargeTestPay, txvChargeTestPrice, txvTestCoupons, txvTestPlan, txvTitle);
  }
  // id still holds the id of the child that failed, because each check assigns it just before
  // looking the child up.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
