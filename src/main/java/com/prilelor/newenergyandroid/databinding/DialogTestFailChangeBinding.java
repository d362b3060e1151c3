/*
 * Gives typed access to the dialog_test_fail_change layout: a rounded OK view and a content text
 * view inside a RoundRelativeLayout root. Inflating creates the tree, and bind looks up the two
 * children by id. bind returns a holder only when both are present.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogTestFailChangeBinding implements ViewBinding {
/**
 * The root is typed as RoundRelativeLayout, so getRoot() returns it without a further cast.
 */
@NonNull
private final RoundRelativeLayout rootView;

@NonNull
public final RoundTextView btnQueryOK;

@NonNull
public final TextView txvContent;

private DialogTestFailChangeBinding(@NonNull RoundRelativeLayout rootView,
    @NonNull RoundTextView btnQueryOK, @NonNull TextView txvContent) {
  this.rootView = rootView;
  this.btnQueryOK = btnQueryOK;
  this.txvContent = txvContent;
}

@Override
@NonNull
public RoundRelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates without a parent, so the root is left detached and has no parent LayoutParams.
 */
@NonNull
public static DialogTestFailChangeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The parent only shapes the LayoutParams during inflation. attachToParent=true then adds the root
 * to it, which needs a non-null parent.
 */
@NonNull
public static DialogTestFailChangeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_test_fail_change, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTestFailChangeBinding bind(@NonNull View rootView) {
  // Look up each required child; the first missing one leaves the block with its id set.
  int id;
  // btnQueryOK is checked before txvContent, so if both are absent the exception names btnQueryOK.
  missingId: {
    id = R.id.btnQueryOK;
    RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
    if (btnQueryOK == null) {
      break missingId;
    }

    id = R.id.txvContent;
    TextView txvContent = ViewBindings.findChildViewById(rootView, id);
    if (txvContent == null) {
      break missingId;
    }

    // Fails with ClassCastException if the root is not a RoundRelativeLayout.
    return new DialogTestFailChangeBinding((RoundRelativeLayout) rootView, btnQueryOK, txvContent);
  }
  // Reports the full resource name of the first missing child, such as
  // com.prilelor.newenergyandroid:id/txvContent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
