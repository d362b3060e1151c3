/*
 * Binds the activity_nic_occupy_order_detail layout to typed references for 23 child views under a
 * RelativeLayout root: image views, one of them a NiceImageView; a LinearLayout; five
 * RelativeLayout containers; a ScrollView; and text views, one of them a RoundTextView. Callers
 * get an instance from either inflate overload, which inflates the layout and passes its root to
 * bind, or by calling bind on a view tree they already have. bind looks up each child by ID in
 * declaration order and casts the root only at the end. Every field of the result is therefore
 * non-null. An absent child raises a NullPointerException that names that child's resource.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityNicOccupyOrderDetailBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; no public field aliases it, and it is cast to
   * RelativeLayout only when the instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCopyOrderCode;

  /**
   * Declared as the custom NiceImageView, so the view with this ID must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NiceImageView imvHeadImage;

  @NonNull
  public final ImageView imvPhoneCall;

  @NonNull
  public final LinearLayout llTopLayout;

  /**
   * Each rl field is a RelativeLayout found by its own ID, a separate reference from the TextView
   * that shares its suffix, so a caller can change the container and the text independently.
   */
  @NonNull
  public final RelativeLayout rlActualAmount;

  @NonNull
  public final RelativeLayout rlOrderRevenue;

  @NonNull
  public final RelativeLayout rlPayHandlerAmount;

  @NonNull
  public final RelativeLayout rlUnitPrice;

  @NonNull
  public final RelativeLayout rlUserName;

  /**
   * Declared as ScrollView, so the view bound to this ID must be one for the cast in bind to pass.
   */
  @NonNull
  public final ScrollView svOrderContent;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvChargeEndTime;

  @NonNull
  public final TextView txvDeviceCode;

  @NonNull
  public final TextView txvOccupyDuration;

  @NonNull
  public final TextView txvOccupyTime;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderRevenue;

  /**
   * Typed ImageView, not TextView, so bind casts the view with this ID to ImageView and callers
   * get only ImageView methods on it.
   */
  @NonNull
  public final ImageView txvOrderRevenueArrow;

  @NonNull
  public final TextView txvOrderState;

  @NonNull
  public final TextView txvPayHandlerAmount;

  @NonNull
  public final TextView txvUnitPrice;

  /**
   * The only RoundTextView in this binding; the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundTextView txvUpdateOrderState;

  @NonNull
  public final TextView txvUserName;

  /**
   * Private, and its only caller is bind, which calls it after all 23 lookups have succeeded, so
   * each field stays non-null for the life of the instance.
   */
  private ActivityNicOccupyOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvCopyOrderCode, @NonNull NiceImageView imvHeadImage,
      @NonNull ImageView imvPhoneCall, @NonNull LinearLayout llTopLayout,
      @NonNull RelativeLayout rlActualAmount, @NonNull RelativeLayout rlOrderRevenue,
      @NonNull RelativeLayout rlPayHandlerAmount, @NonNull RelativeLayout rlUnitPrice,
      @NonNull RelativeLayout rlUserName, @NonNull ScrollView svOrderContent,
      @NonNull TextView txvActualAmount, @NonNull TextView txvChargeEndTime,
      @NonNull TextView txvDeviceCode, @NonNull TextView txvOccupyDuration,
      @NonNull TextView txvOccupyTime, @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderRevenue, @NonNull ImageView txvOrderRevenueArrow,
      @NonNull TextView txvOrderState, @NonNull TextView txvPayHandlerAmount,
      @NonNull TextView txvUnitPrice, @NonNull RoundTextView txvUpdateOrderState,
      @NonNull TextView txvUserName) {
    this.rootView = rootView;
    this.imvCopyOrderCode = imvCopyOrderCode;
    this.imvHeadImage = imvHeadImage;
    this.imvPhoneCall = imvPhoneCall;
    this.llTopLayout = llTopLayout;
    this.rlActualAmount = rlActualAmount;
    this.rlOrderRevenue = rlOrderRevenue;
    this.rlPayHandlerAmount = rlPayHandlerAmount;
    this.rlUnitPrice = rlUnitPrice;
    this.rlUserName = rlUserName;
    this.svOrderContent = svOrderContent;
    this.txvActualAmount = txvActualAmount;
    this.txvChargeEndTime = txvChargeEndTime;
    this.txvDeviceCode = txvDeviceCode;
    this.txvOccupyDuration = txvOccupyDuration;
    this.txvOccupyTime = txvOccupyTime;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderRevenue = txvOrderRevenue;
    this.txvOrderRevenueArrow = txvOrderRevenueArrow;
    this.txvOrderState = txvOrderState;
    this.txvPayHandlerAmount = txvPayHandlerAmount;
    this.txvUnitPrice = txvUnitPrice;
    this.txvUpdateOrderState = txvUpdateOrderState;
    this.txvUserName = txvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, already typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNicOccupyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicOccupyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the parent, when given, only supplies layout parameters;
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_nic_occupy_order_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and a null parent, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicOccupyOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a check breaks out it still names the lookup
      // that failed.
      id = R.id.imvCopyOrderCode;
      ImageView imvCopyOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderCode == null) {
        break missingId;
      }

      id = R.id.imvHeadImage;
      NiceImageView imvHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (imvHeadImage == null) {
        break missingId;
      }

      id = R.id.imvPhoneCall;
      ImageView imvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoneCall == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.rlActualAmount;
      RelativeLayout rlActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlActualAmount == null) {
        break missingId;
      }

      id = R.id.rlOrderRevenue;
      RelativeLayout rlOrderRevenue = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderRevenue == null) {
        break missingId;
      }

      id = R.id.rlPayHandlerAmount;
      RelativeLayout rlPayHandlerAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPayHandlerAmount == null) {
        break missingId;
      }

      id = R.id.rlUnitPrice;
      RelativeLayout rlUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlUnitPrice == null) {
        break missingId;
      }

      id = R.id.rlUserName;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      // This is the tenth of the 23 lookups; the checks run strictly in declaration order and stop
      // at the first null.
      id = R.id.svOrderContent;
      ScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvChargeEndTime;
      TextView txvChargeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndTime == null) {
        break missingId;
      }

      id = R.id.txvDeviceCode;
      TextView txvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceCode == null) {
        break missingId;
      }

      id = R.id.txvOccupyDuration;
      TextView txvOccupyDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyDuration == null) {
        break missingId;
      }

      id = R.id.txvOccupyTime;
      TextView txvOccupyTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyTime == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderRevenue;
      TextView txvOrderRevenue = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderRevenue == null) {
        break missingId;
      }

      id = R.id.txvOrderRevenueArrow;
      // Stored as ImageView: a view with this ID of another class fails the cast here with
      // ClassCastException, not with the missing-view message.
      ImageView txvOrderRevenueArrow = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderRevenueArrow == null) {
        break missingId;
      }

      id = R.id.txvOrderState;
      TextView txvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderState == null) {
        break missingId;
      }

      id = R.id.txvPayHandlerAmount;
      TextView txvPayHandlerAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPayHandlerAmount == null) {
        break missingId;
      }

      id = R.id.txvUnitPrice;
      TextView txvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvUnitPrice == null) {
        break missingId;
      }

      id = R.id.txvUpdateOrderState;
      // Same cast rule as above, against the custom RoundTextView type.
      RoundTextView txvUpdateOrderState = ViewBindings.findChildViewById(rootView, id);
      if (txvUpdateOrderState == null) {
        break missingId;
      }

      id = R.id.txvUserName;
      TextView txvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txvUserName == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view message.
      return new ActivityNicOccupyOrderDetailBinding((RelativeLayout) rootView, imvCopyOrderCode,
          imvHeadImage, imvPhoneCall, llTopLayout, rlActualAmount, rlOrderRevenue,
          rlPayHandlerAmount, rlUnitPrice, rlUserName, svOrderContent, txvActualAmount,
          txvChargeEndTime, txvDeviceCode, txvOccupyDuration, txvOccupyTime, txvOrderCode,
          txvOrderRevenue, txvOrderRevenueArrow, txvOrderState, txvPayHandlerAmount, txvUnitPrice,
          txvUpdateOrderState, txvUserName);
    }
    // Example: if svOrderContent and txvUserName are both absent, the tenth lookup breaks first,
    // so the message names svOrderContent in package:id/name form and txvUserName is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
