/*
 * Binds the views of the activity_share_order_detail layout to typed fields, so callers reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required descendant by id in a fixed order and hands them all
 * to the private constructor. It throws on the first absent id rather than returning a partial
 * object, so every binding it creates has all its fields set. The fields are final and assigned
 * once, and the root itself serves both as getRoot() and as rlRootView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Holds one final reference per bound view. Nothing here reads or changes the views, so setting
 * text, adapters or listeners is left to whoever owns the binding.
 */
public final class ActivityShareOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same object as rlRootView, because bind
   * passes the root view for both constructor parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnAction;

  @NonNull
  public final RelativeLayout btnActualCost;

  @NonNull
  public final RelativeLayout btnIntegral;

  @NonNull
  public final ImageView imgTimeRemaining;

  @NonNull
  public final RoundTextView imvPayment;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llActualCost;

  @NonNull
  public final LinearLayout llBottomPayment;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llReturnAmount;

  @NonNull
  public final LinearLayout llReturnIntegral;

  @NonNull
  public final RoundLinearLayout llStationInfo;

  @NonNull
  public final LinearLayout llTimeRemaining;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rcActualCost;

  @NonNull
  public final RecyclerView rcIntegral;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlOrderCode;

  /**
   * Not filled by a child lookup: bind sets this to the root view itself, cast to RelativeLayout,
   * so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final ImageView rtOrderCode;

  @NonNull
  public final NestedScrollView svPaymentContent;

  @NonNull
  public final TextView txvActualCost;

  @NonNull
  public final TextView txvDay;

  @NonNull
  public final TextView txvIntegral;

  @NonNull
  public final TextView txvLabIntegral;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvReturnAmount;

  @NonNull
  public final TextView txvReturnIntegral;

  @NonNull
  public final RoundTextView txvReturnStatus;

  @NonNull
  public final TextView txvRoomName;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvTimeLab;

  @NonNull
  public final TextView txvTimeRemaining;

  /**
   * Private, so bind is the only way to create an instance. It stores the arguments as given and
   * checks nothing, relying on bind to have rejected any null.
   */
  private ActivityShareOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnAction, @NonNull RelativeLayout btnActualCost,
      @NonNull RelativeLayout btnIntegral, @NonNull ImageView imgTimeRemaining,
      @NonNull RoundTextView imvPayment, @NonNull View line, @NonNull LinearLayout llActualCost,
      @NonNull LinearLayout llBottomPayment, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llReturnAmount, @NonNull LinearLayout llReturnIntegral,
      @NonNull RoundLinearLayout llStationInfo, @NonNull LinearLayout llTimeRemaining,
      @NonNull LinearLayout llTitleLayout, @NonNull RecyclerView rcActualCost,
      @NonNull RecyclerView rcIntegral, @NonNull RecyclerView rcList,
      @NonNull RelativeLayout rlOrderCode, @NonNull RelativeLayout rlRootView,
      @NonNull ImageView rtOrderCode, @NonNull NestedScrollView svPaymentContent,
      @NonNull TextView txvActualCost, @NonNull TextView txvDay, @NonNull TextView txvIntegral,
      @NonNull TextView txvLabIntegral, @NonNull TextView txvOrderCode,
      @NonNull TextView txvReturnAmount, @NonNull TextView txvReturnIntegral,
      @NonNull RoundTextView txvReturnStatus, @NonNull TextView txvRoomName,
      @NonNull TextView txvStationName, @NonNull TextView txvTimeLab,
      @NonNull TextView txvTimeRemaining) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActualCost = btnActualCost;
    this.btnIntegral = btnIntegral;
    this.imgTimeRemaining = imgTimeRemaining;
    this.imvPayment = imvPayment;
    this.line = line;
    this.llActualCost = llActualCost;
    this.llBottomPayment = llBottomPayment;
    this.llIntegral = llIntegral;
    this.llReturnAmount = llReturnAmount;
    this.llReturnIntegral = llReturnIntegral;
    this.llStationInfo = llStationInfo;
    this.llTimeRemaining = llTimeRemaining;
    this.llTitleLayout = llTitleLayout;
    this.rcActualCost = rcActualCost;
    this.rcIntegral = rcIntegral;
    this.rcList = rcList;
    this.rlOrderCode = rlOrderCode;
    this.rlRootView = rlRootView;
    this.rtOrderCode = rtOrderCode;
    this.svPaymentContent = svPaymentContent;
    this.txvActualCost = txvActualCost;
    this.txvDay = txvDay;
    this.txvIntegral = txvIntegral;
    this.txvLabIntegral = txvLabIntegral;
    this.txvOrderCode = txvOrderCode;
    this.txvReturnAmount = txvReturnAmount;
    this.txvReturnIntegral = txvReturnIntegral;
    this.txvReturnStatus = txvReturnStatus;
    this.txvRoomName = txvRoomName;
    this.txvStationName = txvStationName;
    this.txvTimeLab = txvTimeLab;
    this.txvTimeRemaining = txvTimeRemaining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so the parent only supplies layout parameters,
    // then attaches by hand below. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityShareOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      // The generic return type is inferred from the variable. A view that exists under this id
      // but has another class therefore fails here with a ClassCastException, not with the
      // missing-view message.
      RoundTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActualCost;
      RelativeLayout btnActualCost = ViewBindings.findChildViewById(rootView, id);
      if (btnActualCost == null) {
        break missingId;
      }

      id = R.id.btnIntegral;
      RelativeLayout btnIntegral = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegral == null) {
        break missingId;
      }

      id = R.id.imgTimeRemaining;
      ImageView imgTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeRemaining == null) {
        break missingId;
      }

      id = R.id.imvPayment;
      RoundTextView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llActualCost;
      LinearLayout llActualCost = ViewBindings.findChildViewById(rootView, id);
      if (llActualCost == null) {
        break missingId;
      }

      id = R.id.llBottomPayment;
      LinearLayout llBottomPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayment == null) {
        break missingId;
      }

      id = R.id.llIntegral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.llReturnAmount;
      LinearLayout llReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (llReturnAmount == null) {
        break missingId;
      }

      id = R.id.llReturnIntegral;
      LinearLayout llReturnIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llReturnIntegral == null) {
        break missingId;
      }

      id = R.id.llStationInfo;
      RoundLinearLayout llStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStationInfo == null) {
        break missingId;
      }

      id = R.id.llTimeRemaining;
      LinearLayout llTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRemaining == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rcActualCost;
      RecyclerView rcActualCost = ViewBindings.findChildViewById(rootView, id);
      if (rcActualCost == null) {
        break missingId;
      }

      id = R.id.rcIntegral;
      RecyclerView rcIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rcIntegral == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rlOrderCode;
      RelativeLayout rlOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCode == null) {
        break missingId;
      }

      // The root is not searched for by id but cast directly. A root that is not a RelativeLayout
      // throws ClassCastException at this point, after all the earlier lookups have succeeded.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rtOrderCode;
      ImageView rtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rtOrderCode == null) {
        break missingId;
      }

      id = R.id.svPaymentContent;
      NestedScrollView svPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (svPaymentContent == null) {
        break missingId;
      }

      id = R.id.txvActualCost;
      TextView txvActualCost = ViewBindings.findChildViewById(rootView, id);
      if (txvActualCost == null) {
        break missingId;
      }

      id = R.id.txvDay;
      TextView txvDay = ViewBindings.findChildViewById(rootView, id);
      if (txvDay == null) {
        break missingId;
      }

      id = R.id.txvIntegral;
      TextView txvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txvIntegral == null) {
        break missingId;
      }

      id = R.id.txvLabIntegral;
      TextView txvLabIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txvLabIntegral == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvReturnAmount;
      TextView txvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvReturnAmount == null) {
        break missingId;
      }

      id = R.id.txvReturnIntegral;
      TextView txvReturnIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txvReturnIntegral == null) {
        break missingId;
      }

      id = R.id.txvReturnStatus;
      RoundTextView txvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvReturnStatus == null) {
        break missingId;
      }

      id = R.id.txvRoomName;
      TextView txvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txvRoomName == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvTimeLab;
      TextView txvTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeLab == null) {
        break missingId;
      }

      id = R.id.txvTimeRemaining;
      TextView txvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeRemaining == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root appears twice in the call, as
      // rootView and as rlRootView.
      return new ActivityShareOrderDetailBinding((RelativeLayout) rootView, btnAction,
          btnActualCost, btnIntegral, imgTimeRemaining, imvPayment, line, llActualCost,
          llBottomPayment, llIntegral, llReturnAmount, llReturnIntegral, llStationInfo,
          llTimeRemaining, llTitleLayout, rcActualCost, rcIntegral, rcList, rlOrderCode, rlRootView,
          rtOrderCode, svPaymentContent, txvActualCost, txvDay, txvIntegral, txvLabIntegral,
          txvOrderCode, txvReturnAmount, txvReturnIntegral, txvReturnStatus, txvRoomName,
          txvStationName, txvTimeLab, txvTimeRemaining);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. Its full
    // resource name goes into the message, for example "com.prilelor.newenergyandroid:id/txvDay"
    // when txvDay is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the listed ids can never yield a binding: callers get this
    // exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
