/*
 * Wraps an inflated layout rooted at a custom RoundRelativeLayout and exposes sixteen child views
 * as typed, non-null fields. Among them are a Banner with a RectangleIndicator, three Lottie
 * animation views and a RoundLinearLayout. inflate always calls bind, which checks each required
 * ID in turn and constructs the binding once all sixteen are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The class holds no mutable state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ActivityChargeStartBinding implements ViewBinding {
  /**
   * Typed as the custom RoundRelativeLayout, so getRoot returns that class directly. bind casts
   * the root to it, and a root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final ImageView imvCloseLogin;

  @NonNull
  public final ImageView imvStatus;

  @NonNull
  public final RectangleIndicator indexIndicator;

  @NonNull
  public final LinearLayout llMeow;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final RoundLinearLayout llTopLayout;

  /**
   * The three LottieAnimationView fields share a type, so only the ID each lookup uses tells them
   * apart.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieMeow;

  @NonNull
  public final LottieAnimationView lottieText;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView startCarImg;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvStatus;

  @NonNull
  public final TextView txvTag;

  @NonNull
  public final TextView txvTitle;

  /**
   * Parameters are positional, and several share types (ImageView, LottieAnimationView, TextView),
   * so reordered arguments in bind compile but wire views to the wrong fields.
   */
  private ActivityChargeStartBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull Banner bannerAd, @NonNull ImageView imvCloseLogin, @NonNull ImageView imvStatus,
      @NonNull RectangleIndicator indexIndicator, @NonNull LinearLayout llMeow,
      @NonNull LinearLayout llNormal, @NonNull RoundLinearLayout llTopLayout,
      @NonNull LottieAnimationView lottieAnimation, @NonNull LottieAnimationView lottieMeow,
      @NonNull LottieAnimationView lottieText, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView startCarImg, @NonNull TextView txvContent, @NonNull TextView txvStatus,
      @NonNull TextView txvTag, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.imvCloseLogin = imvCloseLogin;
    this.imvStatus = imvStatus;
    this.indexIndicator = indexIndicator;
    this.llMeow = llMeow;
    this.llNormal = llNormal;
    this.llTopLayout = llTopLayout;
    this.lottieAnimation = lottieAnimation;
    this.lottieMeow = lottieMeow;
    this.lottieText = lottieText;
    this.rlTitle = rlTitle;
    this.startCarImg = startCarImg;
    this.txvContent = txvContent;
    this.txvStatus = txvStatus;
    this.txvTag = txvTag;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, which bind needs; with
    // true it would return the parent.
    View root = inflater.inflate(R.layout.activity_charge_start, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a break
    // reports a null lookup.
    missingId: {
      // Lookups follow the order in which fields are declared, so with both bannerAd and txvTitle
      // absent the message names bannerAd.
      id = R.id.bannerAd;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.imvCloseLogin;
      ImageView imvCloseLogin = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseLogin == null) {
        break missingId;
      }

      id = R.id.imvStatus;
      ImageView imvStatus = ViewBindings.findChildViewById(rootView, id);
      if (imvStatus == null) {
        break missingId;
      }

      // Found by its own ID as a separate child view; bind does not connect it to bannerAd.
      id = R.id.indexIndicator;
      RectangleIndicator indexIndicator = ViewBindings.findChildViewById(rootView, id);
      if (indexIndicator == null) {
        break missingId;
      }

      id = R.id.llMeow;
      LinearLayout llMeow = ViewBindings.findChildViewById(rootView, id);
      if (llMeow == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      RoundLinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      // A view of another class under this ID throws ClassCastException here rather than taking
      // the missing-view path.
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottieMeow;
      LottieAnimationView lottieMeow = ViewBindings.findChildViewById(rootView, id);
      if (lottieMeow == null) {
        break missingId;
      }

      id = R.id.lottieText;
      LottieAnimationView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.startCarImg;
      ImageView startCarImg = ViewBindings.findChildViewById(rootView, id);
      if (startCarImg == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvTag;
      TextView txvTag = ViewBindings.findChildViewById(rootView, id);
      if (txvTag == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // This is the only return and the only place an instance is created; all sixteen views are
      // non-null at this point.
      return new ActivityChargeStartBinding((RoundRelativeLayout) rootView, bannerAd,
          imvCloseLogin, imvStatus, indexIndicator, llMeow, llNormal, llTopLayout, lottieAnimation,
          lottieMeow, lottieText, rlTitle, startCarImg, txvContent, txvStatus, txvTag, txvTitle);
    }
    // Resolves id, left at the failed lookup, to a resource name; getResourceName throws
    // Resources.NotFoundException instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
