/*
 * Gives typed access to the popup_pay_loading layout: a LinearLayout root holding an ImageView and
 * a Lottie animation view. The inflate overloads create the tree and hand it to bind. bind finds
 * both children in order, throws naming the first one missing, and otherwise returns the instance
 * built by the private constructor.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilelor.newenergyandroid.R;

public final class PopupPayLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingClose;

  /**
   * LottieAnimationView comes from the Lottie library. The view with this ID must be of that type,
   * or bind fails when assigning it.
   */
  @NonNull
  public final LottieAnimationView loadingImg;

  private PopupPayLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingClose,
      @NonNull LottieAnimationView loadingImg) {
    this.rootView = rootView;
    this.loadingClose = loadingClose;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below when asked, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_pay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup records its ID first, so a break leaves id on the view that failed. With both
      // views missing, only loadingClose is reported.
      id = R.id.loadingClose;
      ImageView loadingClose = ViewBindings.findChildViewById(rootView, id);
      if (loadingClose == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      // findChildViewById returns the declared type, so a different view class with this ID throws
      // ClassCastException here.
      LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root to be a LinearLayout.
      return new PopupPayLoadingBinding((LinearLayout) rootView, loadingClose, loadingImg);
    }
    // Converts the failing ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
