/*
 * Holds typed references to the views of the activity_common_navi layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which hands the new root to bind, or calls bind directly on a view that is already inflated.
 * bind looks up each required view by id in a fixed order. It either builds the binding from all
 * of them or throws, naming the first id it could not find. The included splash section is wrapped
 * in its own ActivitySplashBinding rather than spread into fields here.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Every field is final and set only by the private constructor, so instances come only from bind
 * or inflate and never change after that.
 */
public final class ActivityCommonNaviBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomNavigationLine;

  @NonNull
  public final RelativeLayout btnSweepCode;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView imgSmall;

  /**
   * Declared as a LottieAnimationView, so the view with this id in the layout must be that class,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imvSweepCode;

  @NonNull
  public final ImageView imvTipsRight;

  @NonNull
  public final TextView labValue1;

  @NonNull
  public final TextView labValue2;

  @NonNull
  public final TextView labValue3;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChargeEnd;

  @NonNull
  public final ImageView loadImg;

  @NonNull
  public final RelativeLayout loadImgBg;

  @NonNull
  public final RelativeLayout rlChargingSmall;

  @NonNull
  public final LinearLayout rlChargingTips;

  @NonNull
  public final RelativeLayout rlStopReset;

  @NonNull
  public final LinearLayout rlValue1;

  /**
   * Binding for the included splash layout; the views inside it are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ActivitySplashBinding splash;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvChargeEndReason;

  @NonNull
  public final TextView txvChargeEndTips;

  @NonNull
  public final TextView txvCharging;

  @NonNull
  public final TextView txvChargingCarTips;

  @NonNull
  public final TextView txvChargingMore;

  /**
   * Typed as the app's RoundTextView; if the view under txvClose is another class, the assignment
   * in bind fails with a ClassCastException rather than yielding null.
   */
  @NonNull
  public final RoundTextView txvClose;

  @NonNull
  public final TextView txvUnit1;

  @NonNull
  public final TextView txvUnit2;

  @NonNull
  public final TextView txvValue1;

  @NonNull
  public final TextView txvValue2;

  @NonNull
  public final TextView txvValue3;

  /**
   * Only stores the references and does no checks, relying on bind to have confirmed that every
   * argument is non-null before calling it.
   */
  private ActivityCommonNaviBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View bottomNavigationLine,
      @NonNull RelativeLayout btnSweepCode, @NonNull FrameLayout containerLayout,
      @NonNull ImageView imgSmall, @NonNull LottieAnimationView imvSweepCode,
      @NonNull ImageView imvTipsRight, @NonNull TextView labValue1, @NonNull TextView labValue2,
      @NonNull TextView labValue3, @NonNull LinearLayout leftLayout, @NonNull View line,
      @NonNull LinearLayout llChargeEnd, @NonNull ImageView loadImg,
      @NonNull RelativeLayout loadImgBg, @NonNull RelativeLayout rlChargingSmall,
      @NonNull LinearLayout rlChargingTips, @NonNull RelativeLayout rlStopReset,
      @NonNull LinearLayout rlValue1, @NonNull ActivitySplashBinding splash,
      @NonNull LinearLayout topLayout, @NonNull TextView txvChargeEndReason,
      @NonNull TextView txvChargeEndTips, @NonNull TextView txvCharging,
      @NonNull TextView txvChargingCarTips, @NonNull TextView txvChargingMore,
      @NonNull RoundTextView txvClose, @NonNull TextView txvUnit1, @NonNull TextView txvUnit2,
      @NonNull TextView txvValue1, @NonNull TextView txvValue2, @NonNull TextView txvValue3) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationLine = bottomNavigationLine;
    this.btnSweepCode = btnSweepCode;
    this.containerLayout = containerLayout;
    this.imgSmall = imgSmall;
    this.imvSweepCode = imvSweepCode;
    this.imvTipsRight = imvTipsRight;
    this.labValue1 = labValue1;
    this.labValue2 = labValue2;
    this.labValue3 = labValue3;
    this.leftLayout = leftLayout;
    this.line = line;
    this.llChargeEnd = llChargeEnd;
    this.loadImg = loadImg;
    this.loadImgBg = loadImgBg;
    this.rlChargingSmall = rlChargingSmall;
    this.rlChargingTips = rlChargingTips;
    this.rlStopReset = rlStopReset;
    this.rlValue1 = rlValue1;
    this.splash = splash;
    this.topLayout = topLayout;
    this.txvChargeEndReason = txvChargeEndReason;
    this.txvChargeEndTips = txvChargeEndTips;
    this.txvCharging = txvCharging;
    this.txvChargingCarTips = txvChargingCarTips;
    this.txvChargingMore = txvChargingMore;
    this.txvClose = txvClose;
    this.txvUnit1 = txvUnit1;
    this.txvUnit2 = txvUnit2;
    this.txvValue1 = txvValue1;
    this.txvValue2 = txvValue2;
    this.txvValue3 = txvValue3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCommonNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params here, and inflate with attaching would return the parent instead of
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_common_navi, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated from activity_common_navi. The root must be a RelativeLayout because
   * of the cast in the constructor call, and each view looked up below must exist, or the method
   * throws.
   */
  @NonNull
  public static ActivityCommonNaviBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out of it to the throw below and skips the
    // constructor. Reaching the return means all thirty-two lookups succeeded.
    missingId: {
      id = R.id.bottomNavigation;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when nothing matches. The result type comes from the assignment target.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomNavigationLine;
      View bottomNavigationLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLine == null) {
        break missingId;
      }

      id = R.id.btnSweepCode;
      RelativeLayout btnSweepCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSweepCode == null) {
        break missingId;
      }

      // The id constant keeps the underscore form container_layout from the XML, while the field
      // uses the camel-case name.
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.imgSmall;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      id = R.id.imvSweepCode;
      LottieAnimationView imvSweepCode = ViewBindings.findChildViewById(rootView, id);
      if (imvSweepCode == null) {
        break missingId;
      }

      id = R.id.imvTipsRight;
      ImageView imvTipsRight = ViewBindings.findChildViewById(rootView, id);
      if (imvTipsRight == null) {
        break missingId;
      }

      id = R.id.labValue1;
      TextView labValue1 = ViewBindings.findChildViewById(rootView, id);
      if (labValue1 == null) {
        break missingId;
      }

      id = R.id.labValue2;
      TextView labValue2 = ViewBindings.findChildViewById(rootView, id);
      if (labValue2 == null) {
        break missingId;
      }

      id = R.id.labValue3;
      TextView labValue3 = ViewBindings.findChildViewById(rootView, id);
      if (labValue3 == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llChargeEnd;
      LinearLayout llChargeEnd = ViewBindings.findChildViewById(rootView, id);
      if (llChargeEnd == null) {
        break missingId;
      }

      id = R.id.loadImg;
      ImageView loadImg = ViewBindings.findChildViewById(rootView, id);
      if (loadImg == null) {
        break missingId;
      }

      id = R.id.loadImgBg;
      RelativeLayout loadImgBg = ViewBindings.findChildViewById(rootView, id);
      if (loadImgBg == null) {
        break missingId;
      }

      id = R.id.rlChargingSmall;
      RelativeLayout rlChargingSmall = ViewBindings.findChildViewById(rootView, id);
      if (rlChargingSmall == null) {
        break missingId;
      }

      id = R.id.rlChargingTips;
      LinearLayout rlChargingTips = ViewBindings.findChildViewById(rootView, id);
      if (rlChargingTips == null) {
        break missingId;
      }

      id = R.id.rlStopReset;
      RelativeLayout rlStopReset = ViewBindings.findChildViewById(rootView, id);
      if (rlStopReset == null) {
        break missingId;
      }

      id = R.id.rlValue1;
      LinearLayout rlValue1 = ViewBindings.findChildViewById(rootView, id);
      if (rlValue1 == null) {
        break missingId;
      }

      id = R.id.splash;
      // The include is first found as a plain View and null-checked, so a missing include is
      // reported under R.id.splash. Only then is it wrapped in its own binding.
      View splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }
      ActivitySplashBinding binding_splash = ActivitySplashBinding.bind(splash);

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvChargeEndReason;
      TextView txvChargeEndReason = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndReason == null) {
        break missingId;
      }

      id = R.id.txvChargeEndTips;
      TextView txvChargeEndTips = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndTips == null) {
        break missingId;
      }

      id = R.id.txvCharging;
      TextView txvCharging = ViewBindings.findChildViewById(rootView, id);
      if (txvCharging == null) {
        break missingId;
      }

      id = R.id.txvChargingCarTips;
      TextView txvChargingCarTips = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingCarTips == null) {
        break missingId;
      }

      id = R.id.txvChargingMore;
      TextView txvChargingMore = ViewBindings.findChildViewById(rootView, id);
      if (txvChargingMore == null) {
        break missingId;
      }

      id = R.id.txvClose;
      RoundTextView txvClose = ViewBindings.findChildViewById(rootView, id);
      if (txvClose == null) {
        break missingId;
      }

      id = R.id.txvUnit1;
      TextView txvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (txvUnit1 == null) {
        break missingId;
      }

      id = R.id.txvUnit2;
      TextView txvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (txvUnit2 == null) {
        break missingId;
      }

      id = R.id.txvValue1;
      TextView txvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue1 == null) {
        break missingId;
      }

      id = R.id.txvValue2;
      TextView txvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue2 == null) {
        break missingId;
      }

      id = R.id.txvValue3;
      TextView txvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue3 == null) {
        break missingId;
      }

      // All lookups have passed at this point. The cast of rootView is what requires the root tag
      // to be a RelativeLayout; a different root type throws a ClassCastException here instead of
      // the missing-id error.
      return new ActivityCommonNaviBinding((RelativeLayout) rootView, bottomNavigation,
          bottomNavigationLine, btnSweepCode, containerLayout, imgSmall, imvSweepCode, imvTipsRight,
          labValue1, labValue2, labValue3, leftLayout, line, llChargeEnd, loadImg, loadImgBg,
          rlChargingSmall, rlChargingTips, rlStopReset, rlValue1, binding_splash, topLayout,
          txvChargeEndReason, txvChargeEndTips, txvCharging, txvChargingCarTips, txvChargingMore,
          txvClose, txvUnit1, txvUnit2, txvValue1, txvValue2, txvValue3);
    }
    // Reached only after a break. getResourceName turns the stored numeric id into its full name,
    // for example a missing txvValue2 gives a message ending in id/txvValue2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. When
    // several views are missing, the lookup order above decides which id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
