/*
 * Holds typed references to the views of the activity_z_test_ing layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that was inflated elsewhere. bind looks up each required child by id in a
 * fixed order. It either builds the holder with all of them or throws, naming the first one
 * absent. The root RelativeLayout is stored twice: as the private root returned by getRoot and as
 * the public rootMain field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * The constructor is private, so instances exist only through bind, and every final field below is
 * set once from a non-null lookup.
 */
public final class ActivityZTestIngBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundLinearLayout llTopLayout;

  @NonNull
  public final NestedScrollView mainBg;

  @NonNull
  public final ImageView movingImage;

  @NonNull
  public final RelativeLayout rlCurrent;

  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvCurrent;

  @NonNull
  public final TextView txvCurrentSoc;

  @NonNull
  public final RoundTextView txvStop;

  @NonNull
  public final TextView txvToolbarTitle;

  private ActivityZTestIngBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleImage,
      @NonNull LinearLayout llTitleLayout, @NonNull RoundLinearLayout llTopLayout,
      @NonNull NestedScrollView mainBg, @NonNull ImageView movingImage,
      @NonNull RelativeLayout rlCurrent, @NonNull RelativeLayout rootMain, @NonNull Toolbar toolbar,
      @NonNull TextView txvCurrent, @NonNull TextView txvCurrentSoc, @NonNull RoundTextView txvStop,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.llTitleLayout = llTitleLayout;
    this.llTopLayout = llTopLayout;
    this.mainBg = mainBg;
    this.movingImage = movingImage;
    this.rlCurrent = rlCurrent;
    this.rootMain = rootMain;
    this.toolbar = toolbar;
    this.txvCurrent = txvCurrent;
    this.txvCurrentSoc = txvCurrentSoc;
    this.txvStop = txvStop;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  /**
   * Returns the same RelativeLayout that rootMain holds, because bind passes the root for both.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityZTestIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true the root is added with
   * addView afterwards, and a null parent then throws NullPointerException. A parent passed with
   * attachToParent false still lets the inflater build layout params for the root.
   */
  @NonNull
  public static ActivityZTestIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_z_test_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If any lookup returns null, the labeled block is left early and the method throws, so a
   * partial holder is never returned.
   */
  @NonNull
  public static ActivityZTestIngBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step stores the id before its lookup, so on break id names exactly the missing view.
    // For example, if circleImage and llTitleLayout are found but llTopLayout is not, id still
    // holds R.id.llTopLayout.
    missingId: {
      id = R.id.circleImage;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      RoundLinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.mainBg;
      NestedScrollView mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.movingImage;
      ImageView movingImage = ViewBindings.findChildViewById(rootView, id);
      if (movingImage == null) {
        break missingId;
      }

      id = R.id.rlCurrent;
      RelativeLayout rlCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrent == null) {
        break missingId;
      }

      // rootMain is the root itself rather than a child lookup, so it needs no null check. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvCurrent;
      TextView txvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrent == null) {
        break missingId;
      }

      id = R.id.txvCurrentSoc;
      TextView txvCurrentSoc = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentSoc == null) {
        break missingId;
      }

      id = R.id.txvStop;
      RoundTextView txvStop = ViewBindings.findChildViewById(rootView, id);
      if (txvStop == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityZTestIngBinding((RelativeLayout) rootView, circleImage, llTitleLayout,
          llTopLayout, mainBg, movingImage, rlCurrent, rootMain, toolbar, txvCurrent,
          txvCurrentSoc, txvStop, txvToolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
