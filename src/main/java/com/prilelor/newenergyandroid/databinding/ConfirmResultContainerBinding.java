/*
 * Binds the confirm_result_container layout, a LinearLayout root whose binding exposes two
 * ImageViews, two RelativeLayouts, two TextViews and two RoundTextViews, along with the root
 * itself. The inflate overloads create the tree and pass it to bind. bind resolves the eight
 * children by id in a fixed order and throws a NullPointerException naming the first absent one.
 * The root is also stored as llConfirmResult.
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

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ConfirmResultContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCloseResult;

  @NonNull
  public final ImageView imvResultImage;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root rather than by
   * looking it up.
   */
  @NonNull
  public final LinearLayout llConfirmResult;

  @NonNull
  public final RelativeLayout rlImagePreview;

  @NonNull
  public final RelativeLayout rlRemainingTimes;

  @NonNull
  public final TextView txvRemainingTimes;

  @NonNull
  public final TextView txvRemainingTimesTitle;

  @NonNull
  public final RoundTextView txvRemake;

  @NonNull
  public final RoundTextView txvTakeConfirm;

  private ConfirmResultContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCloseResult, @NonNull ImageView imvResultImage,
      @NonNull LinearLayout llConfirmResult, @NonNull RelativeLayout rlImagePreview,
      @NonNull RelativeLayout rlRemainingTimes, @NonNull TextView txvRemainingTimes,
      @NonNull TextView txvRemainingTimesTitle, @NonNull RoundTextView txvRemake,
      @NonNull RoundTextView txvTakeConfirm) {
    this.rootView = rootView;
    this.imvCloseResult = imvCloseResult;
    this.imvResultImage = imvResultImage;
    this.llConfirmResult = llConfirmResult;
    this.rlImagePreview = rlImagePreview;
    this.rlRemainingTimes = rlRemainingTimes;
    this.txvRemainingTimes = txvRemainingTimes;
    this.txvRemainingTimesTitle = txvRemainingTimesTitle;
    this.txvRemake = txvRemake;
    this.txvTakeConfirm = txvTakeConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmResultContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmResultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the call returns the inflated root rather than the parent; a
    // non-null parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.confirm_result_container, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmResultContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The order of lookups decides which id is reported. If imvResultImage and txvRemake are both
    // absent, the break happens at imvResultImage and only it is named.
    missingId: {
      id = R.id.imvCloseResult;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // throws ClassCastException here.
      ImageView imvCloseResult = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseResult == null) {
        break missingId;
      }

      id = R.id.imvResultImage;
      ImageView imvResultImage = ViewBindings.findChildViewById(rootView, id);
      if (imvResultImage == null) {
        break missingId;
      }

      // The root is taken by cast with no null check, so this step never breaks to the missing-id
      // path; a root that is not a LinearLayout throws ClassCastException before the remaining
      // lookups run.
      LinearLayout llConfirmResult = (LinearLayout) rootView;

      id = R.id.rlImagePreview;
      RelativeLayout rlImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (rlImagePreview == null) {
        break missingId;
      }

      id = R.id.rlRemainingTimes;
      RelativeLayout rlRemainingTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlRemainingTimes == null) {
        break missingId;
      }

      id = R.id.txvRemainingTimes;
      TextView txvRemainingTimes = ViewBindings.findChildViewById(rootView, id);
      if (txvRemainingTimes == null) {
        break missingId;
      }

      id = R.id.txvRemainingTimesTitle;
      TextView txvRemainingTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRemainingTimesTitle == null) {
        break missingId;
      }

      id = R.id.txvRemake;
      RoundTextView txvRemake = ViewBindings.findChildViewById(rootView, id);
      if (txvRemake == null) {
        break missingId;
      }

      id = R.id.txvTakeConfirm;
      RoundTextView txvTakeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvTakeConfirm == null) {
        break missingId;
      }

      // rootView and llConfirmResult are passed as the same object, so getRoot() and the
      // llConfirmResult field return one view.
      return new ConfirmResultContainerBinding((LinearLayout) rootView, imvCloseResult,
          imvResultImage, llConfirmResult, rlImagePreview, rlRemainingTimes, txvRemainingTimes,
          txvRemainingTimesTitle, txvRemake, txvTakeConfirm);
    }
    // getResourceName gives the package:type/name form of whichever id was set last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
