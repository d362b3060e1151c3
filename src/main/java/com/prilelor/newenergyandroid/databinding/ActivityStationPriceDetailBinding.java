/*
 * Binds the station price detail layout, which holds charge and discharge sections, each a
 * container with a label and a line, plus a price list and pile code and title text. Both inflate
 * overloads end in bind, and bind also accepts a root inflated elsewhere. bind finds the eleven
 * required views in a fixed order from frlMorePileInfo to txvPileTitle; the first missing one ends
 * binding with a NullPointerException naming it. When all are found, the private constructor
 * stores them in final fields, so a binding, once made, always refers to the same views.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityStationPriceDetailBinding implements ViewBinding {
  /**
   * The top view of the layout; only getRoot exposes it, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frlMorePileInfo;

  @NonNull
  public final LinearLayout llActionType;

  /**
   * Charge section container; its label and line are held separately in txvCharge and
   * txvChargeLine.
   */
  @NonNull
  public final RelativeLayout rlCharge;

  /**
   * Discharge section container, matching rlCharge, with txvDischarge and txvDischargeLine as its
   * parts.
   */
  @NonNull
  public final RelativeLayout rlDischarge;

  @NonNull
  public final RecyclerView rvStationPriceList;

  @NonNull
  public final TextView txvCharge;

  /**
   * A RoundTextView, so this field gives access to that widget's own methods rather than only
   * TextView's.
   */
  @NonNull
  public final RoundTextView txvChargeLine;

  @NonNull
  public final TextView txvDischarge;

  @NonNull
  public final RoundTextView txvDischargeLine;

  @NonNull
  public final TextView txvPileCode;

  @NonNull
  public final TextView txvPileTitle;

  /**
   * Private, so the only way to get an instance is bind, which checks every view first.
   */
  private ActivityStationPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frlMorePileInfo, @NonNull LinearLayout llActionType,
      @NonNull RelativeLayout rlCharge, @NonNull RelativeLayout rlDischarge,
      @NonNull RecyclerView rvStationPriceList, @NonNull TextView txvCharge,
      @NonNull RoundTextView txvChargeLine, @NonNull TextView txvDischarge,
      @NonNull RoundTextView txvDischargeLine, @NonNull TextView txvPileCode,
      @NonNull TextView txvPileTitle) {
    this.rootView = rootView;
    this.frlMorePileInfo = frlMorePileInfo;
    this.llActionType = llActionType;
    this.rlCharge = rlCharge;
    this.rlDischarge = rlDischarge;
    this.rvStationPriceList = rvStationPriceList;
    this.txvCharge = txvCharge;
    this.txvChargeLine = txvChargeLine;
    this.txvDischarge = txvDischarge;
    this.txvDischargeLine = txvDischargeLine;
    this.txvPileCode = txvPileCode;
    this.txvPileTitle = txvPileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the View type the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityStationPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here; attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_station_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationPriceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the throw, and it leaves id set to the
    // lookup that just failed.
    missingId: {
      id = R.id.frlMorePileInfo;
      FrameLayout frlMorePileInfo = ViewBindings.findChildViewById(rootView, id);
      if (frlMorePileInfo == null) {
        break missingId;
      }

      id = R.id.llActionType;
      LinearLayout llActionType = ViewBindings.findChildViewById(rootView, id);
      if (llActionType == null) {
        break missingId;
      }

      id = R.id.rlCharge;
      RelativeLayout rlCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.rlDischarge;
      RelativeLayout rlDischarge = ViewBindings.findChildViewById(rootView, id);
      if (rlDischarge == null) {
        break missingId;
      }

      id = R.id.rvStationPriceList;
      RecyclerView rvStationPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationPriceList == null) {
        break missingId;
      }

      id = R.id.txvCharge;
      TextView txvCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvCharge == null) {
        break missingId;
      }

      id = R.id.txvChargeLine;
      // Looked up with the same RoundTextView type as its field, which findChildViewById returns
      // through a generic cast.
      RoundTextView txvChargeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeLine == null) {
        break missingId;
      }

      id = R.id.txvDischarge;
      TextView txvDischarge = ViewBindings.findChildViewById(rootView, id);
      if (txvDischarge == null) {
        break missingId;
      }

      id = R.id.txvDischargeLine;
      RoundTextView txvDischargeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvDischargeLine == null) {
        break missingId;
      }

      id = R.id.txvPileCode;
      TextView txvPileCode = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCode == null) {
        break missingId;
      }

      id = R.id.txvPileTitle;
      // Last lookup: if everything up to here was found but txvPileTitle is absent, the exception
      // names R.id.txvPileTitle.
      TextView txvPileTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPileTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws a ClassCastException here, after
      // all eleven lookups.
      return new ActivityStationPriceDetailBinding((LinearLayout) rootView, frlMorePileInfo,
          llActionType, rlCharge, rlDischarge, rvStationPriceList, txvCharge, txvChargeLine,
          txvDischarge, txvDischargeLine, txvPileCode, txvPileTitle);
    }
    // id still holds the last identifier tried, and getResourceName makes it a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
