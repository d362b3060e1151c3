/*
 * Binds the include_nic_station_detail_header layout, whose LinearLayout root carries a carrier
 * image, a navigation row and a set of text views, two of them RoundTextView and one
 * TextViewDrawable. bind checks thirteen child ids one after another and stops at the first absent
 * one with a NullPointerException that names it. The root itself becomes both the private root
 * field and llStationDetailNicHeader. The inflate overloads only produce a root view and hand it
 * to bind, so every instance holds fourteen public views, all non-null.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.prilelor.newenergyandroid.widget.TextViewDrawable;

/**
 * Fields are final and set once by the private constructor, so a binding keeps referring to the
 * views it was built from even if the hierarchy later changes.
 */
public final class IncludeNicStationDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCarrierImg;

  /**
   * Same object as rootView, taken from the root in bind instead of being found by id.
   */
  @NonNull
  public final LinearLayout llStationDetailNicHeader;

  @NonNull
  public final LinearLayout llStationNav;

  @NonNull
  public final TextView txvCarrierName;

  @NonNull
  public final TextView txvFastFreeAmount;

  @NonNull
  public final TextView txvFastFreeTotal;

  @NonNull
  public final TextView txvLatestChargeTime;

  /**
   * Typed as RoundTextView, so the assignment in bind checks the widget class: a plain TextView
   * with this id would throw ClassCastException there and not the missing-view error.
   */
  @NonNull
  public final RoundTextView txvShareTag;

  @NonNull
  public final TextView txvSlowAmount;

  @NonNull
  public final TextView txvSlowFreeTotal;

  @NonNull
  public final TextViewDrawable txvStationAddress;

  @NonNull
  public final TextView txvStationDistance;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final RoundTextView txvStationScore;

  private IncludeNicStationDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCarrierImg, @NonNull LinearLayout llStationDetailNicHeader,
      @NonNull LinearLayout llStationNav, @NonNull TextView txvCarrierName,
      @NonNull TextView txvFastFreeAmount, @NonNull TextView txvFastFreeTotal,
      @NonNull TextView txvLatestChargeTime, @NonNull RoundTextView txvShareTag,
      @NonNull TextView txvSlowAmount, @NonNull TextView txvSlowFreeTotal,
      @NonNull TextViewDrawable txvStationAddress, @NonNull TextView txvStationDistance,
      @NonNull TextView txvStationName, @NonNull RoundTextView txvStationScore) {
    this.rootView = rootView;
    this.imvCarrierImg = imvCarrierImg;
    this.llStationDetailNicHeader = llStationDetailNicHeader;
    this.llStationNav = llStationNav;
    this.txvCarrierName = txvCarrierName;
    this.txvFastFreeAmount = txvFastFreeAmount;
    this.txvFastFreeTotal = txvFastFreeTotal;
    this.txvLatestChargeTime = txvLatestChargeTime;
    this.txvShareTag = txvShareTag;
    this.txvSlowAmount = txvSlowAmount;
    this.txvSlowFreeTotal = txvSlowFreeTotal;
    this.txvStationAddress = txvStationAddress;
    this.txvStationDistance = txvStationDistance;
    this.txvStationName = txvStationName;
    this.txvStationScore = txvStationScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNicStationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNicStationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.include_nic_station_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNicStationDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.imvCarrierImg;
      ImageView imvCarrierImg = ViewBindings.findChildViewById(rootView, id);
      if (imvCarrierImg == null) {
        break missingId;
      }

      // Taken from the root and not looked up. The cast comes after the first lookup, so a root
      // that is not a LinearLayout and also lacks imvCarrierImg reports the missing view and not a
      // ClassCastException.
      LinearLayout llStationDetailNicHeader = (LinearLayout) rootView;

      id = R.id.llStationNav;
      LinearLayout llStationNav = ViewBindings.findChildViewById(rootView, id);
      if (llStationNav == null) {
        break missingId;
      }

      id = R.id.txvCarrierName;
      TextView txvCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (txvCarrierName == null) {
        break missingId;
      }

      id = R.id.txvFastFreeAmount;
      TextView txvFastFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvFastFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvFastFreeTotal;
      TextView txvFastFreeTotal = ViewBindings.findChildViewById(rootView, id);
      if (txvFastFreeTotal == null) {
        break missingId;
      }

      id = R.id.txvLatestChargeTime;
      TextView txvLatestChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvLatestChargeTime == null) {
        break missingId;
      }

      id = R.id.txvShareTag;
      RoundTextView txvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (txvShareTag == null) {
        break missingId;
      }

      id = R.id.txvSlowAmount;
      TextView txvSlowAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowAmount == null) {
        break missingId;
      }

      id = R.id.txvSlowFreeTotal;
      TextView txvSlowFreeTotal = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowFreeTotal == null) {
        break missingId;
      }

      // As with the two RoundTextView lookups, the assignment checks the TextViewDrawable type
      // here.
      id = R.id.txvStationAddress;
      TextViewDrawable txvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvStationAddress == null) {
        break missingId;
      }

      id = R.id.txvStationDistance;
      TextView txvStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvStationDistance == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationScore;
      RoundTextView txvStationScore = ViewBindings.findChildViewById(rootView, id);
      if (txvStationScore == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as llStationDetailNicHeader.
      return new IncludeNicStationDetailHeaderBinding((LinearLayout) rootView, imvCarrierImg,
          llStationDetailNicHeader, llStationNav, txvCarrierName, txvFastFreeAmount,
          txvFastFreeTotal, txvLatestChargeTime, txvShareTag, txvSlowAmount, txvSlowFreeTotal,
          txvStationAddress, txvStationDistance, txvStationName, txvStationScore);
    }
    // Reached only through a break, with id on the first missing view. For example, if every
    // lookup up to txvSlowFreeTotal succeeds and txvSlowAmount is absent, the message carries the
    // full resource name of txvSlowAmount.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
