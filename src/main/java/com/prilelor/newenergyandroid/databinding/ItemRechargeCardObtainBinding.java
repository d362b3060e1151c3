/*
 * Maps the item_recharge_card_obtain layout, whose root is a LinearLayout, onto twelve typed,
 * final child references. The two inflate overloads inflate the layout and then hand the root to
 * bind, and a caller holding an existing view can call bind directly. bind resolves each child id
 * in declaration order and returns a populated holder only if none is missing; otherwise it throws
 * with the resource name of the first absent id. The fields never change after construction, so a
 * holder stays tied to the one tree it was bound to.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemRechargeCardObtainBinding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnObtain;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imvChoicePayment;

  @NonNull
  public final RoundLinearLayout rlRecommendTag;

  /**
   * Space views are bound like the rest, so a layout variant without spaceLeft or spaceRight makes
   * bind throw even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final TextView txvCompany;

  @NonNull
  public final TextView txvNumber;

  @NonNull
  public final TextView txvStation;

  @NonNull
  public final TextView txvStationOne;

  @NonNull
  public final TextView txvTag;

  private ItemRechargeCardObtainBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnObtain, @NonNull ImageView imgType,
      @NonNull ImageView imvChoicePayment, @NonNull RoundLinearLayout rlRecommendTag,
      @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull TextView txvCardName,
      @NonNull TextView txvCompany, @NonNull TextView txvNumber, @NonNull TextView txvStation,
      @NonNull TextView txvStationOne, @NonNull TextView txvTag) {
    this.rootView = rootView;
    this.btnObtain = btnObtain;
    this.imgType = imgType;
    this.imvChoicePayment = imvChoicePayment;
    this.rlRecommendTag = rlRecommendTag;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.txvCardName = txvCardName;
    this.txvCompany = txvCompany;
    this.txvNumber = txvNumber;
    this.txvStation = txvStation;
    this.txvStationOne = txvStationOne;
    this.txvTag = txvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardObtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the result carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: passing false there and calling addView
    // afterwards still gives the root layout params from the parent. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_recharge_card_obtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root may already sit in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardObtainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any null lookup breaks out of this labelled block; only a full pass reaches the return
    // inside it.
    missingId: {
      id = R.id.btnObtain;
      // Children are found among the root's descendants, never the root itself. If two descendants
      // share an id, the search order decides which one is taken.
      RoundTextView btnObtain = ViewBindings.findChildViewById(rootView, id);
      if (btnObtain == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imvChoicePayment;
      ImageView imvChoicePayment = ViewBindings.findChildViewById(rootView, id);
      if (imvChoicePayment == null) {
        break missingId;
      }

      id = R.id.rlRecommendTag;
      RoundLinearLayout rlRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendTag == null) {
        break missingId;
      }

      id = R.id.spaceLeft;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.spaceRight;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.txvCardName;
      TextView txvCardName = ViewBindings.findChildViewById(rootView, id);
      if (txvCardName == null) {
        break missingId;
      }

      id = R.id.txvCompany;
      TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvCompany == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      id = R.id.txvStation;
      TextView txvStation = ViewBindings.findChildViewById(rootView, id);
      if (txvStation == null) {
        break missingId;
      }

      id = R.id.txvStationOne;
      TextView txvStationOne = ViewBindings.findChildViewById(rootView, id);
      if (txvStationOne == null) {
        break missingId;
      }

      id = R.id.txvTag;
      TextView txvTag = ViewBindings.findChildViewById(rootView, id);
      if (txvTag == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve lookups succeed, so a root of
      // another class throws ClassCastException here instead of the missing-view error.
      return new ItemRechargeCardObtainBinding((LinearLayout) rootView, btnObtain, imgType,
          imvChoicePayment, rlRecommendTag, spaceLeft, spaceRight, txvCardName, txvCompany,
          txvNumber, txvStation, txvStationOne, txvTag);
    }
    // id still holds the failing lookup's value, for example R.id.txvTag when only that view is
    // absent, and the message then names txvTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
