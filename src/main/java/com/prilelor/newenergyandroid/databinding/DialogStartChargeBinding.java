/*
 * Gives typed access to the two child views of the start-charge dialog layout, a progress bar and
 * a waiting-time text. Callers inflate the layout or pass an existing view to bind. bind looks
 * both children up by id and returns a holder, or throws naming the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class DialogStartChargeBinding implements ViewBinding {
  /**
   * The root here is a plain RelativeLayout, so bind casts its argument to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pgbView;

  @NonNull
  public final TextView txvWaitingTime;

  private DialogStartChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pgbView, @NonNull TextView txvWaitingTime) {
    this.rootView = rootView;
    this.pgbView = pgbView;
    this.txvWaitingTime = txvWaitingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * unchecked.
   */
  @NonNull
  public static DialogStartChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; attaching is handled only by the addView below.
    View root = inflater.inflate(R.layout.dialog_start_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If pgbView is absent, id still holds R.id.pgbView at the break and txvWaitingTime is never
    // looked up.
    missingId: {
      id = R.id.pgbView;
      ProgressBar pgbView = ViewBindings.findChildViewById(rootView, id);
      if (pgbView == null) {
        break missingId;
      }

      id = R.id.txvWaitingTime;
      TextView txvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (txvWaitingTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here after both lookups
      // succeed.
      return new DialogStartChargeBinding((RelativeLayout) rootView, pgbView, txvWaitingTime);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
