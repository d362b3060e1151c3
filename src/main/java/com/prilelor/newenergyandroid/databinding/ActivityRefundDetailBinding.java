/*
 * Binds the activity_refund_detail layout, a LinearLayout root with one RoundTextView and one
 * TextView, to typed fields. inflate builds the tree and hands its root to bind, which looks up
 * txvRefundRecord then txvRefundTitle and throws naming the first one absent, so a constructed
 * binding never holds null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityRefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvRefundRecord;

  @NonNull
  public final TextView txvRefundTitle;

  private ActivityRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvRefundRecord, @NonNull TextView txvRefundTitle) {
    this.rootView = rootView;
    this.txvRefundRecord = txvRefundRecord;
    this.txvRefundTitle = txvRefundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    // Needs a non-null parent when true; because addView runs before bind, a failing bind still
    // leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.txvRefundRecord;
      RoundTextView txvRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundRecord == null) {
        break missingId;
      }

      id = R.id.txvRefundTitle;
      TextView txvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundTitle == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root itself to be a LinearLayout.
      return new ActivityRefundDetailBinding((LinearLayout) rootView, txvRefundRecord,
          txvRefundTitle);
    }
    // id still holds the failed lookup, which getResourceName converts to the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
