/*
 * Binds the views of the station info popup layout to typed, final fields, so callers can use them
 * without looking each one up again. Both inflate overloads parse the layout and then pass its
 * root to bind. bind finds each of the 22 required children by id and creates the binding through
 * the private constructor. The binding holds no other state. If a child is missing, bind throws an
 * exception that names the first missing id, so no partly filled binding is ever returned.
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
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Implements ViewBinding with a RoundLinearLayout as the root type, so getRoot gives callers that
 * type without a cast.
 */
public final class PopupStationInfoBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FlowLayout flStationParamList;

  @NonNull
  public final ImageView imvCarrierImg;

  @NonNull
  public final LinearLayout llActivityTitle;

  @NonNull
  public final LinearLayout llFastLayout;

  @NonNull
  public final LinearLayout llParkingTitle;

  /**
   * This is a RoundLinearLayout found by id under the root. It is a separate field from rootView,
   * even though both have the same class.
   */
  @NonNull
  public final RoundLinearLayout llStationInfo;

  @NonNull
  public final TextView txvActivityTitle;

  @NonNull
  public final TextView txvCarrierName;

  @NonNull
  public final TextView txvChargeNear;

  @NonNull
  public final TextView txvDistance;

  @NonNull
  public final TextView txvFastFreeAmount;

  @NonNull
  public final TextView txvFastLabel;

  @NonNull
  public final TextView txvFastTotalAmount;

  @NonNull
  public final TextView txvParkingTitle;

  @NonNull
  public final TextView txvPriceNow;

  @NonNull
  public final TextView txvPriceNowUnit;

  /**
   * Declared as RoundTextView rather than TextView. The view in the layout with this id must be of
   * that class, or the assignment in bind fails with a ClassCastException. The same holds for
   * txvStationScore.
   */
  @NonNull
  public final RoundTextView txvShareTag;

  @NonNull
  public final TextView txvSlowFreeAmount;

  @NonNull
  public final TextView txvSlowLabel;

  @NonNull
  public final TextView txvSlowTotalAmount;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final RoundTextView txvStationScore;

  /**
   * Private, so bind is the only way to create an instance. Each argument has already passed
   * bind's null check.
   */
  private PopupStationInfoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FlowLayout flStationParamList, @NonNull ImageView imvCarrierImg,
      @NonNull LinearLayout llActivityTitle, @NonNull LinearLayout llFastLayout,
      @NonNull LinearLayout llParkingTitle, @NonNull RoundLinearLayout llStationInfo,
      @NonNull TextView txvActivityTitle, @NonNull TextView txvCarrierName,
      @NonNull TextView txvChargeNear, @NonNull TextView txvDistance,
      @NonNull TextView txvFastFreeAmount, @NonNull TextView txvFastLabel,
      @NonNull TextView txvFastTotalAmount, @NonNull TextView txvParkingTitle,
      @NonNull TextView txvPriceNow, @NonNull TextView txvPriceNowUnit,
      @NonNull RoundTextView txvShareTag, @NonNull TextView txvSlowFreeAmount,
      @NonNull TextView txvSlowLabel, @NonNull TextView txvSlowTotalAmount,
      @NonNull TextView txvStationName, @NonNull RoundTextView txvStationScore) {
    this.rootView = rootView;
    this.flStationParamList = flStationParamList;
    this.imvCarrierImg = imvCarrierImg;
    this.llActivityTitle = llActivityTitle;
    this.llFastLayout = llFastLayout;
    this.llParkingTitle = llParkingTitle;
    this.llStationInfo = llStationInfo;
    this.txvActivityTitle = txvActivityTitle;
    this.txvCarrierName = txvCarrierName;
    this.txvChargeNear = txvChargeNear;
    this.txvDistance = txvDistance;
    this.txvFastFreeAmount = txvFastFreeAmount;
    this.txvFastLabel = txvFastLabel;
    this.txvFastTotalAmount = txvFastTotalAmount;
    this.txvParkingTitle = txvParkingTitle;
    this.txvPriceNow = txvPriceNow;
    this.txvPriceNowUnit = txvPriceNowUnit;
    this.txvShareTag = txvShareTag;
    this.txvSlowFreeAmount = txvSlowFreeAmount;
    this.txvSlowLabel = txvSlowLabel;
    this.txvSlowTotalAmount = txvSlowTotalAmount;
    this.txvStationName = txvStationName;
    this.txvStationScore = txvStationScore;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view by hand below. That way this call returns the
    // inflated root itself, not the parent, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.popup_station_info, parent, false);
    // The caller must pass a non-null parent when attachToParent is true; otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static PopupStationInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the
    // search and its id is reported.
    int id;
    // Labelled block. Any break jumps past the return to the error path below, with id still set
    // to the lookup that failed.
    missingId: {
      // Each step sets id before its lookup, which keeps the reported id in step with the failure.
      // For example, if only txvDistance is absent, the first nine lookups succeed, id becomes
      // R.id.txvDistance, and the message names that resource.
      id = R.id.flStationParamList;
      FlowLayout flStationParamList = ViewBindings.findChildViewById(rootView, id);
      if (flStationParamList == null) {
        break missingId;
      }

      id = R.id.imvCarrierImg;
      ImageView imvCarrierImg = ViewBindings.findChildViewById(rootView, id);
      if (imvCarrierImg == null) {
        break missingId;
      }

      id = R.id.llActivityTitle;
      LinearLayout llActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (llActivityTitle == null) {
        break missingId;
      }

      id = R.id.llFastLayout;
      LinearLayout llFastLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFastLayout == null) {
        break missingId;
      }

      id = R.id.llParkingTitle;
      LinearLayout llParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llParkingTitle == null) {
        break missingId;
      }

      id = R.id.llStationInfo;
      // Looked up in the same way as the plain LinearLayouts above. Only the target type of the
      // assignment differs.
      RoundLinearLayout llStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStationInfo == null) {
        break missingId;
      }

      id = R.id.txvActivityTitle;
      TextView txvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvActivityTitle == null) {
        break missingId;
      }

      id = R.id.txvCarrierName;
      TextView txvCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (txvCarrierName == null) {
        break missingId;
      }

      id = R.id.txvChargeNear;
      TextView txvChargeNear = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeNear == null) {
        break missingId;
      }

      id = R.id.txvDistance;
      TextView txvDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvDistance == null) {
        break missingId;
      }

      id = R.id.txvFastFreeAmount;
      TextView txvFastFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvFastFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvFastLabel;
      TextView txvFastLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvFastLabel == null) {
        break missingId;
      }

      id = R.id.txvFastTotalAmount;
      TextView txvFastTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvFastTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvParkingTitle;
      TextView txvParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingTitle == null) {
        break missingId;
      }

      id = R.id.txvPriceNow;
      TextView txvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNow == null) {
        break missingId;
      }

      id = R.id.txvPriceNowUnit;
      TextView txvPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowUnit == null) {
        break missingId;
      }

      id = R.id.txvShareTag;
      // findChildViewById is generic, so the cast to RoundTextView happens at this assignment. A
      // view of the wrong class fails here rather than at the null check.
      RoundTextView txvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (txvShareTag == null) {
        break missingId;
      }

      id = R.id.txvSlowFreeAmount;
      TextView txvSlowFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvSlowLabel;
      TextView txvSlowLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowLabel == null) {
        break missingId;
      }

      id = R.id.txvSlowTotalAmount;
      TextView txvSlowTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowTotalAmount == null) {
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

      // Reached only after all 22 lookups have succeeded. The root must be a RoundLinearLayout, or
      // this cast throws ClassCastException.
      return new PopupStationInfoBinding((RoundLinearLayout) rootView, flStationParamList,
          imvCarrierImg, llActivityTitle, llFastLayout, llParkingTitle, llStationInfo,
          txvActivityTitle, txvCarrierName, txvChargeNear, txvDistance, txvFastFreeAmount,
          txvFastLabel, txvFastTotalAmount, txvParkingTitle, txvPriceNow, txvPriceNowUnit,
          txvShareTag, txvSlowFreeAmount, txvSlowLabel, txvSlowTotalAmount, txvStationName,
          txvStationScore);
    }
    // Turns the numeric id that failed into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null. Callers get either a complete binding or an exception
    // naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
