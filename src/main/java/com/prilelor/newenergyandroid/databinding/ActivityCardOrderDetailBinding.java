/*
 * Holds typed references to the views of the activity_card_order_detail layout: buttons, images,
 * layout rows, a NestedScrollView inside a SwipeRefreshLayout, and TextViews. inflate builds the
 * view tree from the layout and passes it to bind, which looks up twenty-two children by id in a
 * fixed order, casts the root to RelativeLayout and passes the root plus twenty-three views to the
 * private constructor. An instance exists only when every lookup succeeded, so no field is ever
 * null; the first missing id stops the lookups and is reported in a NullPointerException.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCardOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; rlRootView refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  /**
   * Declared as a LinearLayout, so the layout must use that class or a subclass for btnCopy;
   * otherwise the unchecked cast inside findChildViewById fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final RoundTextView btnMail;

  @NonNull
  public final RoundTextView btnPay;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final NiceImageView imvPaymentMethod;

  @NonNull
  public final RoundLinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlPayMethod;

  @NonNull
  public final RelativeLayout rlPayTime;

  /**
   * Not looked up by id: bind assigns the root cast to RelativeLayout, so this aliases rootView.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  /**
   * svOrderContent and swipeRefreshLayout are found as ordinary descendants, not as the root, so
   * they may sit at any depth under it.
   */
  @NonNull
  public final NestedScrollView svOrderContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvCardMoney;

  @NonNull
  public final TextView txvCardType;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvGoodsQuantity;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvPayMethod;

  @NonNull
  public final TextView txvPayTime;

  @NonNull
  public final TextView txvStatus;

  @NonNull
  public final TextView txvStatusTips;

  /**
   * Private so that bind is the only way to create an instance; it stores the arguments without
   * checks, relying on bind having already rejected nulls.
   */
  private ActivityCardOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnCancel, @NonNull LinearLayout btnCopy,
      @NonNull RoundTextView btnMail, @NonNull RoundTextView btnPay, @NonNull ImageView imgType,
      @NonNull NiceImageView imvPaymentMethod, @NonNull RoundLinearLayout llCarInfo,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlPayMethod,
      @NonNull RelativeLayout rlPayTime, @NonNull RelativeLayout rlRootView,
      @NonNull NestedScrollView svOrderContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvActualAmount, @NonNull TextView txvCardMoney,
      @NonNull TextView txvCardType, @NonNull TextView txvCreateTime,
      @NonNull TextView txvGoodsQuantity, @NonNull TextView txvOrderNo,
      @NonNull TextView txvPayMethod, @NonNull TextView txvPayTime, @NonNull TextView txvStatus,
      @NonNull TextView txvStatusTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnMail = btnMail;
    this.btnPay = btnPay;
    this.imgType = imgType;
    this.imvPaymentMethod = imvPaymentMethod;
    this.llCarInfo = llCarInfo;
    this.llTitleLayout = llTitleLayout;
    this.rlPayMethod = rlPayMethod;
    this.rlPayTime = rlPayTime;
    this.rlRootView = rlRootView;
    this.svOrderContent = svOrderContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvActualAmount = txvActualAmount;
    this.txvCardMoney = txvCardMoney;
    this.txvCardType = txvCardType;
    this.txvCreateTime = txvCreateTime;
    this.txvGoodsQuantity = txvGoodsQuantity;
    this.txvOrderNo = txvOrderNo;
    this.txvPayMethod = txvPayMethod;
    this.txvPayTime = txvPayTime;
    this.txvStatus = txvStatus;
    this.txvStatusTips = txvStatusTips;
  }

  /**
   * Covariant override of ViewBinding.getRoot, letting callers use RelativeLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCardOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; attaching happens only below via addView.
    View root = inflater.inflate(R.layout.activity_card_order_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below must exist in the tree under rootView, and rootView itself must be a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityCardOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order and the first null stops the scan, so views after a missing
      // one are never looked up.
      id = R.id.btnCancel;
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnMail;
      RoundTextView btnMail = ViewBindings.findChildViewById(rootView, id);
      if (btnMail == null) {
        break missingId;
      }

      id = R.id.btnPay;
      RoundTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imvPaymentMethod;
      NiceImageView imvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llCarInfo;
      RoundLinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlPayMethod;
      RelativeLayout rlPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlPayMethod == null) {
        break missingId;
      }

      id = R.id.rlPayTime;
      RelativeLayout rlPayTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPayTime == null) {
        break missingId;
      }

      // This cast is outside the id checks: a root of another ViewGroup type throws
      // ClassCastException here once the first ten lookups have succeeded, not the missing-view
      // exception.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.svOrderContent;
      NestedScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvCardMoney;
      TextView txvCardMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvCardMoney == null) {
        break missingId;
      }

      id = R.id.txvCardType;
      TextView txvCardType = ViewBindings.findChildViewById(rootView, id);
      if (txvCardType == null) {
        break missingId;
      }

      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
        break missingId;
      }

      id = R.id.txvGoodsQuantity;
      TextView txvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txvGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvPayMethod;
      TextView txvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvPayMethod == null) {
        break missingId;
      }

      id = R.id.txvPayTime;
      TextView txvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (txvPayTime == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvStatusTips;
      TextView txvStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (txvStatusTips == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so it and rlRootView end up as the same
      // reference.
      return new ActivityCardOrderDetailBinding((RelativeLayout) rootView, btnCancel, btnCopy,
          btnMail, btnPay, imgType, imvPaymentMethod, llCarInfo, llTitleLayout, rlPayMethod,
          rlPayTime, rlRootView, svOrderContent, swipeRefreshLayout, txvActualAmount, txvCardMoney,
          txvCardType, txvCreateTime, txvGoodsQuantity, txvOrderNo, txvPayMethod, txvPayTime,
          txvStatus, txvStatusTips);
    }
    // Example: if btnCancel through rlPayTime were all found but svOrderContent was not, id still
    // holds R.id.svOrderContent and getResourceName gives its full package:id/svOrderContent form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, though the cause is a layout without the view rather
    // than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
