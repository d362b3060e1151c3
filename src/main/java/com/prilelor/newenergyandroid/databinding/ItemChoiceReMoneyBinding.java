/*
 * Binds the recharge-amount item from R.layout.item_choice_re_money, whose root is a
 * RoundRelativeLayout holding an image, nested layouts and several text views. Either inflate
 * overload builds the tree and passes its root to bind. bind runs eleven id lookups in field order
 * and reuses the root as rlMoney, and only then calls the private constructor. The first absent
 * child stops the lookups and ends in a NullPointerException that names it.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemChoiceReMoneyBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout btnCoupons;

  /**
   * Typed as TextView despite its prefix; bind casts the found view to TextView, so the layout
   * element with this id must be a TextView.
   */
  @NonNull
  public final TextView imvHot;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RoundRelativeLayout rlMoney;

  @NonNull
  public final TextView txvCoupons;

  @NonNull
  public final TextView txvLab;

  @NonNull
  public final TextView txvMoney;

  @NonNull
  public final TextView txvUnit;

  /**
   * Takes each reference in field order and stores it as is; being private, it is reached only
   * through bind after every lookup succeeded.
   */
  private ItemChoiceReMoneyBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView bgView, @NonNull RelativeLayout body, @NonNull RelativeLayout btnCoupons,
      @NonNull TextView imvHot, @NonNull RelativeLayout llLayout, @NonNull LinearLayout llMoney,
      @NonNull RelativeLayout rlLayout, @NonNull RoundRelativeLayout rlMoney,
      @NonNull TextView txvCoupons, @NonNull TextView txvLab, @NonNull TextView txvMoney,
      @NonNull TextView txvUnit) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.body = body;
    this.btnCoupons = btnCoupons;
    this.imvHot = imvHot;
    this.llLayout = llLayout;
    this.llMoney = llMoney;
    this.rlLayout = rlLayout;
    this.rlMoney = rlMoney;
    this.txvCoupons = txvCoupons;
    this.txvLab = txvLab;
    this.txvMoney = txvMoney;
    this.txvUnit = txvUnit;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceReMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceReMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so bind always receives the item root;
    // attaching, if requested, follows.
    View root = inflater.inflate(R.layout.item_choice_re_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceReMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnCoupons;
      RelativeLayout btnCoupons = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupons == null) {
        break missingId;
      }

      id = R.id.imvHot;
      TextView imvHot = ViewBindings.findChildViewById(rootView, id);
      if (imvHot == null) {
        break missingId;
      }

      id = R.id.llLayout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, so this step cannot break out; a root that is not a
      // RoundRelativeLayout fails here with a ClassCastException after the seven earlier lookups
      // have run.
      RoundRelativeLayout rlMoney = (RoundRelativeLayout) rootView;

      id = R.id.txvCoupons;
      TextView txvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txvCoupons == null) {
        break missingId;
      }

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvUnit;
      TextView txvUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvUnit == null) {
        break missingId;
      }

      // The root is cast once more here, but the earlier rlMoney cast already rejected any other
      // root type, so this one cannot fail.
      return new ItemChoiceReMoneyBinding((RoundRelativeLayout) rootView, bgView, body, btnCoupons,
          imvHot, llLayout, llMoney, rlLayout, rlMoney, txvCoupons, txvLab, txvMoney, txvUnit);
    }
    // Example: if txvLab is absent while the earlier views exist, id equals R.id.txvLab, and
    // txvMoney and txvUnit are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
