/*
 * Binds the item_my_feedback layout, a LinearLayout root with three text children, into a holder
 * of typed fields. The inflate overloads inflate the layout and pass the root to bind, which needs
 * every child present before it builds the holder.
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

public final class ItemMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvFeedbackStatus;

  @NonNull
  public final TextView txvFeedbackTime;

  @NonNull
  public final TextView txvFeedbackTitle;

  private ItemMyFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvFeedbackStatus, @NonNull TextView txvFeedbackTime,
      @NonNull TextView txvFeedbackTitle) {
    this.rootView = rootView;
    this.txvFeedbackStatus = txvFeedbackStatus;
    this.txvFeedbackTime = txvFeedbackTime;
    this.txvFeedbackTitle = txvFeedbackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; adding to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackBinding bind(@NonNull View rootView) {
    // Records which ID is being searched, so a failed lookup can name it after leaving the block.
    int id;
    missingId: {
      id = R.id.txvFeedbackStatus;
      RoundTextView txvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.txvFeedbackTime;
      TextView txvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.txvFeedbackTitle;
      TextView txvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedbackTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ItemMyFeedbackBinding((LinearLayout) rootView, txvFeedbackStatus,
          txvFeedbackTime, txvFeedbackTitle);
    }
    // Checks run status, time, title, so the first of these absent from the tree is the one named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
