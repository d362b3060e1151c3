/*
 * Binds the charging advertisement dialog layout: a LinearLayout root containing a Banner
 * carousel, its CircleIndicator, a show button, a cancel image and a rounded container. inflate
 * creates the tree and passes it to bind, which resolves the five children in field order. bind
 * returns the holder or throws naming the first missing ID. The holder does not link the indicator
 * to the banner or load any images; that work falls to its user.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class DialogChargingAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to Banner, so the view with this ID must be that widget or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final Banner bannerIndex;

  @NonNull
  public final TextView btnShow;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RoundLinearLayout rLayout;

  private DialogChargingAdBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerIndex,
      @NonNull TextView btnShow, @NonNull ImageView imvCancel, @NonNull CircleIndicator indicator,
      @NonNull RoundLinearLayout rLayout) {
    this.rootView = rootView;
    this.bannerIndex = bannerIndex;
    this.btnShow = btnShow;
    this.imvCancel = imvCancel;
    this.indicator = indicator;
    this.rLayout = rLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand lets the root take layout parameters from parent.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_charging_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargingAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first null lookup. For example, with bannerIndex present and btnShow missing,
    // id equals R.id.btnShow when the block is left, and imvCancel, indicator and rLayout are
    // skipped.
    missingId: {
      id = R.id.bannerIndex;
      Banner bannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndex == null) {
        break missingId;
      }

      id = R.id.btnShow;
      TextView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.imvCancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundLinearLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      return new DialogChargingAdBinding((LinearLayout) rootView, bannerIndex, btnShow, imvCancel,
          indicator, rLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
