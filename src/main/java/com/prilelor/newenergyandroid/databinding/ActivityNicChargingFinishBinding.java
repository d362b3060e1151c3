/*
 * Binds the activity_nic_charging_finish layout, whose root is a LinearLayout, to typed fields for
 * the charge-state and invite views. inflate inflates the layout and passes its root to bind, and
 * bind finds each child by id in order. It throws on the first missing one, naming its resource,
 * and otherwise builds the binding through the private constructor.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Use the static functions to create a new view binding directly.
 */
public final class ActivityNicChargingFinishBinding implements ViewBinding {
  /**
   * rootView and rootMain refer to the same LinearLayout object, the root of the tree; rootMain is
   * the public handle to it, and rootView backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvChargeState;

  @NonNull
  public final ImageView imvInviteClose;

  @NonNull
  public final LinearLayout llInviteTitle;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final RoundTextView txvAcceptInvite;

  @NonNull
  public final TextView txvChargeGunException;

  @NonNull
  public final TextView txvChargeState;

  @NonNull
  public final TextView txvText1;

  @NonNull
  public final TextView txvText2;

  private ActivityNicChargingFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvChargeState, @NonNull ImageView imvInviteClose,
      @NonNull LinearLayout llInviteTitle, @NonNull RelativeLayout rlInvite,
      @NonNull LinearLayout rootMain, @NonNull RoundTextView txvAcceptInvite,
      @NonNull TextView txvChargeGunException, @NonNull TextView txvChargeState,
      @NonNull TextView txvText1, @NonNull TextView txvText2) {
    this.rootView = rootView;
    this.imvChargeState = imvChargeState;
    this.imvInviteClose = imvInviteClose;
    this.llInviteTitle = llInviteTitle;
    this.rlInvite = rlInvite;
    this.rootMain = rootMain;
    this.txvAcceptInvite = txvAcceptInvite;
    this.txvChargeGunException = txvChargeGunException;
    this.txvChargeState = txvChargeState;
    this.txvText1 = txvText1;
    this.txvText2 = txvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicChargingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicChargingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; the inflater itself never attaches,
    // so the returned root is always the layout's own root, and a null parent with attachToParent
    // true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_nic_charging_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicChargingFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvChargeState;
      ImageView imvChargeState = ViewBindings.findChildViewById(rootView, id);
      if (imvChargeState == null) {
        break missingId;
      }

      id = R.id.imvInviteClose;
      ImageView imvInviteClose = ViewBindings.findChildViewById(rootView, id);
      if (imvInviteClose == null) {
        break missingId;
      }

      id = R.id.llInviteTitle;
      LinearLayout llInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInviteTitle == null) {
        break missingId;
      }

      id = R.id.rlInvite;
      RelativeLayout rlInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlInvite == null) {
        break missingId;
      }

      // The root needs no lookup because findChildViewById searches only inside rootView and would
      // never match the root itself, so it is taken by a cast; the cast throws a
      // ClassCastException if the root is not a LinearLayout, and that check runs only after the
      // four lookups above have succeeded.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvAcceptInvite;
      RoundTextView txvAcceptInvite = ViewBindings.findChildViewById(rootView, id);
      if (txvAcceptInvite == null) {
        break missingId;
      }

      id = R.id.txvChargeGunException;
      TextView txvChargeGunException = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeGunException == null) {
        break missingId;
      }

      id = R.id.txvChargeState;
      TextView txvChargeState = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeState == null) {
        break missingId;
      }

      id = R.id.txvText1;
      TextView txvText1 = ViewBindings.findChildViewById(rootView, id);
      if (txvText1 == null) {
        break missingId;
      }

      id = R.id.txvText2;
      TextView txvText2 = ViewBindings.findChildViewById(rootView, id);
      if (txvText2 == null) {
        break missingId;
      }

      return new ActivityNicChargingFinishBinding((LinearLayout) rootView, imvChargeState,
          imvInviteClose, llInviteTitle, rlInvite, rootMain, txvAcceptInvite, txvChargeGunException,
          txvChargeState, txvText1, txvText2);
    }
    // If any lookup broke out of the block, control lands here with id set to that view;
    // getResourceName turns it into a name such as package:id/txvText1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
