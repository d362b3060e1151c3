/*
 * Gives typed access to the views of the customer talk layout: the message list, text input, image
 * view, bottom bar, rating block and its stars. inflate builds R.layout.activity_customer_talk,
 * and bind checks nine children in a fixed order before constructing the binding. The LinearLayout
 * root is kept twice: in the private rootLayout returned by getRoot and in the public rootView
 * field, so both refer to one view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

import per.wsj.library.AndRatingBar;

public final class ActivityCustomerTalkBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText edtTalkContent;

  @NonNull
  public final ImageView imvTalkImage;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * AndRatingBar comes from the per.wsj.library package, so bind casts to that class, not to the
   * platform RatingBar.
   */
  @NonNull
  public final AndRatingBar rbScore;

  @NonNull
  public final RoundLinearLayout rlRateLayout;

  @NonNull
  public final RelativeLayout rlTalkContent;

  /**
   * Same object as getRoot(), exposed as a field; bind fills it from the root by cast, never by
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTalkList;

  @NonNull
  public final RoundTextView txvGiveScore;

  @NonNull
  public final RoundTextView txvTalkBack;

  private ActivityCustomerTalkBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText edtTalkContent, @NonNull ImageView imvTalkImage,
      @NonNull LinearLayout llBottomLayout, @NonNull AndRatingBar rbScore,
      @NonNull RoundLinearLayout rlRateLayout, @NonNull RelativeLayout rlTalkContent,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvTalkList,
      @NonNull RoundTextView txvGiveScore, @NonNull RoundTextView txvTalkBack) {
    this.rootLayout = rootLayout;
    this.edtTalkContent = edtTalkContent;
    this.imvTalkImage = imvTalkImage;
    this.llBottomLayout = llBottomLayout;
    this.rbScore = rbScore;
    this.rlRateLayout = rlRateLayout;
    this.rlTalkContent = rlTalkContent;
    this.rootView = rootView;
    this.rvTalkList = rvTalkList;
    this.txvGiveScore = txvGiveScore;
    this.txvTalkBack = txvTalkBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCustomerTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind then searches; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_customer_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTalkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the first missing child, for
    // example R.id.rbScore when the rating bar is absent and the views before it exist.
    missingId: {
      id = R.id.edtTalkContent;
      EditText edtTalkContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTalkContent == null) {
        break missingId;
      }

      id = R.id.imvTalkImage;
      ImageView imvTalkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvTalkImage == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rbScore;
      AndRatingBar rbScore = (AndRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rlRateLayout;
      RoundLinearLayout rlRateLayout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRateLayout == null) {
        break missingId;
      }

      id = R.id.rlTalkContent;
      RelativeLayout rlTalkContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTalkContent == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root alias comes from a cast; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.rvTalkList;
      RecyclerView rvTalkList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTalkList == null) {
        break missingId;
      }

      id = R.id.txvGiveScore;
      RoundTextView txvGiveScore = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (txvGiveScore == null) {
        break missingId;
      }

      id = R.id.txvTalkBack;
      RoundTextView txvTalkBack = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (txvTalkBack == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same view, filling rootLayout and rootView
      // respectively.
      return new ActivityCustomerTalkBinding((LinearLayout) rootView, edtTalkContent, imvTalkImage,
          llBottomLayout, rbScore, rlRateLayout, rlTalkContent, rootView2, rvTalkList, txvGiveScore,
          txvTalkBack);
    }
    // The id's resource name goes into the message; the exception type is NullPointerException
    // even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
