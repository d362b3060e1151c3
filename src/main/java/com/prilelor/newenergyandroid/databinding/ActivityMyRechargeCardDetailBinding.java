/*
 * Exposes typed fields for the activity_my_recharge_card_detail layout: a station row, the root
 * LinearLayout, an inner rootMain LinearLayout, a SwipeRefreshLayout and six TextViews. The
 * inflate overloads build the layout and pass its root to bind. bind casts the root for llRootView
 * and looks up each other view by ID in field order. The first absent view ends the lookups with a
 * NullPointerException naming its ID, so a returned binding holds a non-null reference in every
 * field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityMyRechargeCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnStation;

  /**
   * Holds the root view itself, the same object getRoot returns, rather than a child found by ID.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * A separate LinearLayout found by its own ID under the root. Unlike llRootView, it is not the
   * root.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvCompany;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextView txvStation;

  @NonNull
  public final TextView txvStatus;

  @NonNull
  public final TextView txvTime;

  private ActivityMyRechargeCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnStation, @NonNull LinearLayout llRootView,
      @NonNull LinearLayout rootMain, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvCompany, @NonNull TextView txvMessage, @NonNull TextView txvPhone,
      @NonNull TextView txvStation, @NonNull TextView txvStatus, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnStation = btnStation;
    this.llRootView = llRootView;
    this.rootMain = rootMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvCompany = txvCompany;
    this.txvMessage = txvMessage;
    this.txvPhone = txvPhone;
    this.txvStation = txvStation;
    this.txvStatus = txvStatus;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRechargeCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRechargeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root comes back instead of the parent and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_my_recharge_card_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRechargeCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.btnStation;
      RelativeLayout btnStation = ViewBindings.findChildViewById(rootView, id);
      if (btnStation == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so id still holds R.id.btnStation. The only failure
      // possible at this step is a ClassCastException for a root that is not a LinearLayout.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rootMain;
      LinearLayout rootMain = ViewBindings.findChildViewById(rootView, id);
      if (rootMain == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvCompany;
      TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvCompany == null) {
        break missingId;
      }

      id = R.id.txvMessage;
      TextView txvMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvStation;
      TextView txvStation = ViewBindings.findChildViewById(rootView, id);
      if (txvStation == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is passed twice, once as the private rootView and once as
      // llRootView.
      return new ActivityMyRechargeCardDetailBinding((LinearLayout) rootView, btnStation,
          llRootView, rootMain, swipeRefreshLayout, txvCompany, txvMessage, txvPhone, txvStation,
          txvStatus, txvTime);
    }
    // For example, if txvPhone is absent, btnStation through txvMessage were found and id is
    // R.id.txvPhone. The message is then the fixed prefix followed by that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
