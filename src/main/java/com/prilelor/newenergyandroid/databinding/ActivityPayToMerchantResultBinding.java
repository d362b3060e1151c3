/*
 * Binds the activity_pay_to_merchant_result layout: a LinearLayout root holding a result image, a
 * RoundLinearLayout rlSuccess, a LinearLayout btnCopy, an inner llLayout and eight TextViews for
 * order number, amount, store name, pay method and other text. Both inflate overloads delegate to
 * bind, which finds all twelve children in a fixed order before it constructs the binding. No
 * public field is null once a binding exists, and the final fields stay tied to the views of one
 * inflation.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityPayToMerchantResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout rather than a Button, so any click handling has to be set on this
   * container view.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final ImageView imvResult;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RoundLinearLayout rlSuccess;

  @NonNull
  public final TextView txvDesc;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvPayMeow;

  @NonNull
  public final TextView txvPayMethod;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvStoreName;

  @NonNull
  public final TextView txvValue;

  private ActivityPayToMerchantResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull ImageView imvResult, @NonNull LinearLayout llLayout,
      @NonNull RoundLinearLayout rlSuccess, @NonNull TextView txvDesc,
      @NonNull TextView txvOrderAmount, @NonNull TextView txvOrderNo, @NonNull TextView txvPayMeow,
      @NonNull TextView txvPayMethod, @NonNull TextView txvResult, @NonNull TextView txvStoreName,
      @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.imvResult = imvResult;
    this.llLayout = llLayout;
    this.rlSuccess = rlSuccess;
    this.txvDesc = txvDesc;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderNo = txvOrderNo;
    this.txvPayMeow = txvPayMeow;
    this.txvPayMethod = txvPayMethod;
    this.txvResult = txvResult;
    this.txvStoreName = txvStoreName;
    this.txvValue = txvValue;
  }

  /**
   * Returns the outer LinearLayout passed to the constructor, not the inner llLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayToMerchantResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayToMerchantResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the addView branch does it instead and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_to_merchant_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayToMerchantResultBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are missing: the
      // earliest in this sequence wins.
      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.imvResult;
      ImageView imvResult = ViewBindings.findChildViewById(rootView, id);
      if (imvResult == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rlSuccess;
      RoundLinearLayout rlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.txvDesc;
      TextView txvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvDesc == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvPayMeow;
      TextView txvPayMeow = ViewBindings.findChildViewById(rootView, id);
      if (txvPayMeow == null) {
        break missingId;
      }

      id = R.id.txvPayMethod;
      TextView txvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvPayMethod == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvStoreName;
      TextView txvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txvStoreName == null) {
        break missingId;
      }

      id = R.id.txvValue;
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      // All twelve children were found, but the cast to LinearLayout still throws
      // ClassCastException if the layout's top view is another type.
      return new ActivityPayToMerchantResultBinding((LinearLayout) rootView, btnCopy, imvResult,
          llLayout, rlSuccess, txvDesc, txvOrderAmount, txvOrderNo, txvPayMeow, txvPayMethod,
          txvResult, txvStoreName, txvValue);
    }
    // Reached only by a break, with id holding the failing lookup's id. For instance, a layout
    // that lacks txvOrderNo but has btnCopy through txvOrderAmount yields a message ending in that
    // id's resource name, such as package:id/txvOrderNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
