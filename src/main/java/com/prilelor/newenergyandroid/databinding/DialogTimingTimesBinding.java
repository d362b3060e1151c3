/*
 * Gives typed access to the dialog_timing_times layout: three text views inside a
 * RoundLinearLayout root, with the root also exposed as dialogBg. Both inflate overloads pass the
 * new tree to bind. bind finds the three children by id and constructs the holder only when all
 * are present.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogTimingTimesBinding implements ViewBinding {
@NonNull
private final RoundLinearLayout rootView;

/**
 * This holds the same object as the root, because bind takes it from the root view rather than
 * from a child lookup.
 */
@NonNull
public final RoundLinearLayout dialogBg;

@NonNull
public final TextView txvTimingCustom;

@NonNull
public final TextView txvTimingEveryday;

@NonNull
public final TextView txvTimingOnce;

private DialogTimingTimesBinding(@NonNull RoundLinearLayout rootView,
    @NonNull RoundLinearLayout dialogBg, @NonNull TextView txvTimingCustom,
    @NonNull TextView txvTimingEveryday, @NonNull TextView txvTimingOnce) {
  this.rootView = rootView;
  this.dialogBg = dialogBg;
  this.txvTimingCustom = txvTimingCustom;
  this.txvTimingEveryday = txvTimingEveryday;
  this.txvTimingOnce = txvTimingOnce;
}

@Override
@NonNull
public RoundLinearLayout getRoot() {
  return rootView;
}

/**
 * Inflates without a parent, leaving the root detached.
 */
@NonNull
public static DialogTimingTimesBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * attach=false keeps attaching under this method's control. With attachToParent=true, addView is
 * called on the parent, which therefore cannot be null.
 */
@NonNull
public static DialogTimingTimesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_timing_times, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTimingTimesBinding bind(@NonNull View rootView) {
  // Look up each required child; the first missing one leaves the block with its id set.
  int id;
  missingId: {
    // The root cast comes first here, so a root of another type fails with ClassCastException
    // before any child is looked up.
    RoundLinearLayout dialogBg = (RoundLinearLayout) rootView;

    // The text views are checked in the order txvTimingCustom, txvTimingEveryday, txvTimingOnce.
    // For example, if txvTimingEveryday and txvTimingOnce are both absent, the exception names
    // txvTimingEveryday.
    id = R.id.txvTimingCustom;
    TextView txvTimingCustom = ViewBindings.findChildViewById(rootView, id);
    if (txvTimingCustom == null) {
      break missingId;
    }

    id = R.id.txvTimingEveryday;
    TextView txvTimingEveryday = ViewBindings.findChildViewById(rootView, id);
    if (txvTimingEveryday == null) {
      break missingId;
    }

    id = R.id.txvTimingOnce;
    TextView txvTimingOnce = ViewBindings.findChildViewById(rootView, id);
    if (txvTimingOnce == null) {
      break missingId;
    }

    // The root is passed twice, once as the root and once as dialogBg, so both fields refer to one
    // view.
    return new DialogTimingTimesBinding((RoundLinearLayout) rootView, dialogBg, txvTimingCustom,
        txvTimingEveryday, txvTimingOnce);
  }
  // id holds the failing child's id, because each step assigns it before its lookup.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
