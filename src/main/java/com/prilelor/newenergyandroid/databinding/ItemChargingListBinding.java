/*
 * Holds typed references to the views of one charging-list item layout, so callers can reach each
 * child without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.item_charging_list and hands its root to bind. bind finds every required child by id in
 * a fixed order and passes them all to the private constructor. The nested loading view is wrapped
 * in its own LoadsirLoadingBinding rather than stored as a plain view. Every field is final, so a
 * binding stays tied to the one view tree it was bound against.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemChargingListBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; bind casts the
   * incoming view to RoundLinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final ImageView imvOccupyCar;

  @NonNull
  public final LottieAnimationView lavGunInserted;

  /**
   * Unlike the other fields this is a binding, not a view: bind locates the view with id loading
   * and wraps it, so that view's own children are reached through this object.
   */
  @NonNull
  public final LoadsirLoadingBinding loading;

  @NonNull
  public final CircularProgressBar pgbElectric;

  @NonNull
  public final TextView remainElectric;

  @NonNull
  public final RelativeLayout rlChargingSoc;

  @NonNull
  public final RelativeLayout rlPileState;

  @NonNull
  public final TextView txvCarNo;

  @NonNull
  public final TextView txvChargeEndReason;

  @NonNull
  public final TextView txvChargeEndStart;

  @NonNull
  public final TextView txvGunName;

  @NonNull
  public final TextView txvNicShareName;

  @NonNull
  public final TextView txvOrderStatus;

  @NonNull
  public final TextView txvPileName;

  @NonNull
  public final TextView txvRealElectric;

  @NonNull
  public final TextView txvRealElectricTitle;

  @NonNull
  public final TextView txvRealTime;

  @NonNull
  public final TextView txvRealTimeTitle;

  @NonNull
  public final TextView txvRemainTime;

  @NonNull
  public final TextView txvRemainTimeTitle;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvTips;

  /**
   * Private so that instances come only from bind, which ensures every argument was found before
   * construction; it only stores references and does no checks of its own.
   */
  private ItemChargingListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView imvDevice,
      @NonNull ImageView imvOccupyCar, @NonNull LottieAnimationView lavGunInserted,
      @NonNull LoadsirLoadingBinding loading, @NonNull CircularProgressBar pgbElectric,
      @NonNull TextView remainElectric, @NonNull RelativeLayout rlChargingSoc,
      @NonNull RelativeLayout rlPileState, @NonNull TextView txvCarNo,
      @NonNull TextView txvChargeEndReason, @NonNull TextView txvChargeEndStart,
      @NonNull TextView txvGunName, @NonNull TextView txvNicShareName,
      @NonNull TextView txvOrderStatus, @NonNull TextView txvPileName,
      @NonNull TextView txvRealElectric, @NonNull TextView txvRealElectricTitle,
      @NonNull TextView txvRealTime, @NonNull TextView txvRealTimeTitle,
      @NonNull TextView txvRemainTime, @NonNull TextView txvRemainTimeTitle,
      @NonNull TextView txvStationName, @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imvDevice = imvDevice;
    this.imvOccupyCar = imvOccupyCar;
    this.lavGunInserted = lavGunInserted;
    this.loading = loading;
    this.pgbElectric = pgbElectric;
    this.remainElectric = remainElectric;
    this.rlChargingSoc = rlChargingSoc;
    this.rlPileState = rlPileState;
    this.txvCarNo = txvCarNo;
    this.txvChargeEndReason = txvChargeEndReason;
    this.txvChargeEndStart = txvChargeEndStart;
    this.txvGunName = txvGunName;
    this.txvNicShareName = txvNicShareName;
    this.txvOrderStatus = txvOrderStatus;
    this.txvPileName = txvPileName;
    this.txvRealElectric = txvRealElectric;
    this.txvRealElectricTitle = txvRealElectricTitle;
    this.txvRealTime = txvRealTime;
    this.txvRealTimeTitle = txvRealTimeTitle;
    this.txvRemainTime = txvRemainTime;
    this.txvRemainTimeTitle = txvRemainTimeTitle;
    this.txvStationName = txvStationName;
    this.txvTips = txvTips;
  }

  /**
   * Returns the same root object on every call, typed as RoundLinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is at hand: delegates with a null parent and no attaching,
   * so the returned root is detached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemChargingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ItemChargingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, but
    // keeps the root detached so that bind receives the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_charging_list, parent, false);
    // Attaching is done by hand after inflation; when false, the root is returned unattached and
    // attaching it is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated item root and fails fast: the first of the 24 required children that
   * cannot be found aborts the whole bind, so a half-filled binding is never returned.
   */
  @NonNull
  public static ItemChargingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every break leaves this labeled block early and lands on the error path after it, skipping
    // the constructor call; the success path exits only through the return at the end of the
    // block.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // its generic result is cast to the declared type, so a view of the wrong class fails with a
      // ClassCastException instead of returning null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Example: if bottomLayout is present but imvDevice is not, id holds R.id.imvDevice when the
      // break fires, so the error names imvDevice and no later lookups run.
      id = R.id.imvDevice;
      ImageView imvDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvDevice == null) {
        break missingId;
      }

      id = R.id.imvOccupyCar;
      ImageView imvOccupyCar = ViewBindings.findChildViewById(rootView, id);
      if (imvOccupyCar == null) {
        break missingId;
      }

      id = R.id.lavGunInserted;
      LottieAnimationView lavGunInserted = ViewBindings.findChildViewById(rootView, id);
      if (lavGunInserted == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because only its existence is checked here; its typed children
      // are handled by the nested binding below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only this wrapped binding is passed on to the constructor; the raw loading view itself is
      // not kept in any field.
      LoadsirLoadingBinding binding_loading = LoadsirLoadingBinding.bind(loading);

      id = R.id.pgbElectric;
      CircularProgressBar pgbElectric = ViewBindings.findChildViewById(rootView, id);
      if (pgbElectric == null) {
        break missingId;
      }

      id = R.id.remainElectric;
      TextView remainElectric = ViewBindings.findChildViewById(rootView, id);
      if (remainElectric == null) {
        break missingId;
      }

      id = R.id.rlChargingSoc;
      RelativeLayout rlChargingSoc = ViewBindings.findChildViewById(rootView, id);
      if (rlChargingSoc == null) {
        break missingId;
      }

      id = R.id.rlPileState;
      RelativeLayout rlPileState = ViewBindings.findChildViewById(rootView, id);
      if (rlPileState == null) {
        break missingId;
      }

      id = R.id.txvCarNo;
      TextView txvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvCarNo == null) {
        break missingId;
      }

      id = R.id.txvChargeEndReason;
      TextView txvChargeEndReason = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndReason == null) {
        break missingId;
      }

      id = R.id.txvChargeEndStart;
      TextView txvChargeEndStart = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndStart == null) {
        break missingId;
      }

      id = R.id.txvGunName;
      TextView txvGunName = ViewBindings.findChildViewById(rootView, id);
      if (txvGunName == null) {
        break missingId;
      }

      id = R.id.txvNicShareName;
      TextView txvNicShareName = ViewBindings.findChildViewById(rootView, id);
      if (txvNicShareName == null) {
        break missingId;
      }

      id = R.id.txvOrderStatus;
      TextView txvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStatus == null) {
        break missingId;
      }

      id = R.id.txvPileName;
      TextView txvPileName = ViewBindings.findChildViewById(rootView, id);
      if (txvPileName == null) {
        break missingId;
      }

      id = R.id.txvRealElectric;
      TextView txvRealElectric = ViewBindings.findChildViewById(rootView, id);
      if (txvRealElectric == null) {
        break missingId;
      }

      id = R.id.txvRealElectricTitle;
      TextView txvRealElectricTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRealElectricTitle == null) {
        break missingId;
      }

      id = R.id.txvRealTime;
      TextView txvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRealTime == null) {
        break missingId;
      }

      id = R.id.txvRealTimeTitle;
      TextView txvRealTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRealTimeTitle == null) {
        break missingId;
      }

      id = R.id.txvRemainTime;
      TextView txvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRemainTime == null) {
        break missingId;
      }

      id = R.id.txvRemainTimeTitle;
      TextView txvRemainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRemainTimeTitle == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvTips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast here is where a root of the wrong
      // type is rejected.
      return new ItemChargingListBinding((RoundLinearLayout) rootView, bottomLayout, imvDevice,
          imvOccupyCar, lavGunInserted, binding_loading, pgbElectric, remainElectric,
          rlChargingSoc, rlPileState, txvCarNo, txvChargeEndReason, txvChargeEndStart, txvGunName,
          txvNicShareName, txvOrderStatus, txvPileName, txvRealElectric, txvRealElectricTitle,
          txvRealTime, txvRealTimeTitle, txvRemainTime, txvRemainTimeTitle, txvStationName,
          txvTips);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
