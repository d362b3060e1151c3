/*
 * Exposes the views of a layout with a RelativeLayout root, title and bottom LinearLayouts, a
 * RoundTextView and two TextViews. inflate reads R.layout.activity_log_off and passes the root to
 * bind. bind searches for the five children in a fixed order and builds the binding only when all
 * are present. The first missing child is named in a NullPointerException.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundTextView txvLogOff;

  @NonNull
  public final TextView txvLogOffAgreement;

  @NonNull
  public final TextView txvLogOffPhone;

  /**
   * The constructor stores references only and checks nothing; bind guarantees each argument was
   * found before calling it.
   */
  private ActivityLogOffBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull RoundTextView txvLogOff, @NonNull TextView txvLogOffAgreement,
      @NonNull TextView txvLogOffPhone) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.txvLogOff = txvLogOff;
    this.txvLogOffAgreement = txvLogOffAgreement;
    this.txvLogOffPhone = txvLogOffPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params here. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The search stops at the first null. If txvLogOffAgreement is missing, the two layouts and
    // txvLogOff are found, id becomes R.id.txvLogOffAgreement, and txvLogOffPhone is never looked
    // up.
    missingId: {
      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.txvLogOff;
      RoundTextView txvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOff == null) {
        break missingId;
      }

      id = R.id.txvLogOffAgreement;
      TextView txvLogOffAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOffAgreement == null) {
        break missingId;
      }

      id = R.id.txvLogOffPhone;
      TextView txvLogOffPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOffPhone == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException here.
      return new ActivityLogOffBinding((RelativeLayout) rootView, llBottomLayout, llTitleLayout,
          txvLogOff, txvLogOffAgreement, txvLogOffPhone);
    }
    // getResourceName turns the failed id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
