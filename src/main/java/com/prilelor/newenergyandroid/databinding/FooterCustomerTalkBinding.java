/*
 * Wraps the footer_customer_talk layout, whose LinearLayout root holds an AndRatingBar and a
 * RoundTextView. Either inflate overload builds the tree and passes it to bind. bind finds both
 * children in field order and returns a binding whose public fields are final for its lifetime.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

import per.wsj.library.AndRatingBar;

public final class FooterCustomerTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AndRatingBar rbScore;

  @NonNull
  public final RoundTextView txvEndTips;

  private FooterCustomerTalkBinding(@NonNull LinearLayout rootView, @NonNull AndRatingBar rbScore,
      @NonNull RoundTextView txvEndTips) {
    this.rootView = rootView;
    this.rbScore = rbScore;
    this.txvEndTips = txvEndTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes are not turned into LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static FooterCustomerTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCustomerTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_customer_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCustomerTalkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump straight to the shared
    // throw below, so reaching the return means both views were found. For example, if rbScore is
    // absent, id becomes R.id.rbScore, txvEndTips is never searched, and the message ends in
    // id/rbScore.
    missingId: {
      AndRatingBar rbScore = ViewBindings.findChildViewById(rootView, R.id.rbScore);
      if (rbScore == null) {
        id = R.id.rbScore;
        break missingId;
      }

      RoundTextView txvEndTips = ViewBindings.findChildViewById(rootView, R.id.txvEndTips);
      if (txvEndTips == null) {
        id = R.id.txvEndTips;
        break missingId;
      }

      return new FooterCustomerTalkBinding((LinearLayout) rootView, rbScore, txvEndTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
