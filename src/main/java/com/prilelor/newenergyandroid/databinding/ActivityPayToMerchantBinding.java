/*
 * Binds the activity_pay_to_merchant layout: a LinearLayout root holding a merchant image, device
 * and merchant texts, a scroll area, a keypad of ten digit TextViews plus a point key and an
 * ImageView clear key, the TextView edtCustomContent and a RoundTextView submit key. The inflate
 * overloads always finish in bind, which resolves twenty children in a fixed order and only then
 * builds the binding. The top view is kept in the private rootView_ and returned by getRoot, while
 * the public rootView field is an inner RelativeLayout found by the id rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityPayToMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnEight;

  @NonNull
  public final TextView btnFive;

  @NonNull
  public final TextView btnFour;

  @NonNull
  public final TextView btnNine;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final TextView btnPoint;

  @NonNull
  public final TextView btnSeven;

  @NonNull
  public final TextView btnSix;

  @NonNull
  public final TextView btnThree;

  @NonNull
  public final TextView btnTwo;

  @NonNull
  public final TextView btnZero;

  @NonNull
  public final TextView edtCustomContent;

  @NonNull
  public final ImageView imgMerchant;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * This is not the binding's root but a RelativeLayout child looked up by R.id.rootView, whereas
   * getRoot returns the outer LinearLayout in rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txvDevice;

  @NonNull
  public final TextView txvMerchant;

  @NonNull
  public final RoundTextView txvSubmit;

  /**
   * Parameter names mirror the fields, so here rootView_ is the outer LinearLayout and rootView is
   * the inner RelativeLayout. Their types differ, so passing them in swapped positions would not
   * compile.
   */
  private ActivityPayToMerchantBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView btnClear, @NonNull TextView btnEight, @NonNull TextView btnFive,
      @NonNull TextView btnFour, @NonNull TextView btnNine, @NonNull TextView btnOne,
      @NonNull TextView btnPoint, @NonNull TextView btnSeven, @NonNull TextView btnSix,
      @NonNull TextView btnThree, @NonNull TextView btnTwo, @NonNull TextView btnZero,
      @NonNull TextView edtCustomContent, @NonNull ImageView imgMerchant,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView txvDevice,
      @NonNull TextView txvMerchant, @NonNull RoundTextView txvSubmit) {
    this.rootView_ = rootView_;
    this.btnClear = btnClear;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnPoint = btnPoint;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.edtCustomContent = edtCustomContent;
    this.imgMerchant = imgMerchant;
    this.llTitleLayout = llTitleLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.txvDevice = txvDevice;
    this.txvMerchant = txvMerchant;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPayToMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayToMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_to_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayToMerchantBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. The first one that returns null
      // stops the chain and leaves its id in id for the error below.
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnEight;
      TextView btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnFive;
      TextView btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      TextView btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnNine;
      TextView btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOne;
      TextView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnPoint;
      TextView btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      TextView btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      TextView btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnThree;
      TextView btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      TextView btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnZero;
      TextView btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.edtCustomContent;
      TextView edtCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomContent == null) {
        break missingId;
      }

      id = R.id.imgMerchant;
      ImageView imgMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchant == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // Inside bind the names flip: the parameter rootView is the outer view, and this local
      // rootView_ is the inner RelativeLayout, which goes into the constructor's rootView slot.
      id = R.id.rootView;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The field scrollView maps to the snake_case id scroll_view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txvDevice;
      TextView txvDevice = ViewBindings.findChildViewById(rootView, id);
      if (txvDevice == null) {
        break missingId;
      }

      id = R.id.txvMerchant;
      TextView txvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (txvMerchant == null) {
        break missingId;
      }

      id = R.id.txvSubmit;
      RoundTextView txvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txvSubmit == null) {
        break missingId;
      }

      // The outer view is cast to LinearLayout, so a layout with any other top view type throws
      // ClassCastException here even when every child was found.
      return new ActivityPayToMerchantBinding((LinearLayout) rootView, btnClear, btnEight,
          btnFive, btnFour, btnNine, btnOne, btnPoint, btnSeven, btnSix, btnThree, btnTwo,
          btnZero, edtCustomContent, imgMerchant, llTitleLayout, rootView_, scrollView, txvDevice,
          txvMerchant, txvSubmit);
    }
    // Only reached by a break. For example, if btnEight and btnFive are both absent, the first
    // check to fail is btnEight's, so its resource name, of the form package:id/entry, goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
