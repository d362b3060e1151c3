/*
 * Binds the item_my_feedback_list layout, a RoundLinearLayout root holding four text views, into a
 * holder of typed, non-null fields. Either inflate overload inflates the layout and then calls
 * bind. bind finds each child by ID in field order and builds the holder only when all four exist;
 * otherwise it throws with the missing view's resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class ItemMyFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvFeedbackContent;

  @NonNull
  public final RoundTextView txvFeedbackStatus;

  @NonNull
  public final TextView txvFeedbackTime;

  @NonNull
  public final TextView txvFeedbackTitle;

  private ItemMyFeedbackListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView txvFeedbackContent, @NonNull RoundTextView txvFeedbackStatus,
      @NonNull TextView txvFeedbackTime, @NonNull TextView txvFeedbackTitle) {
    this.rootView = rootView;
    this.txvFeedbackContent = txvFeedbackContent;
    this.txvFeedbackStatus = txvFeedbackStatus;
    this.txvFeedbackTime = txvFeedbackTime;
    this.txvFeedbackTitle = txvFeedbackTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the same return shape for both
    // paths; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_my_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and lands on the error path with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.txvFeedbackContent;
      TextView txvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedbackContent == null) {
        break missingId;
      }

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

      // Both the root cast and the four lookups must succeed for a holder to be returned.
      return new ItemMyFeedbackListBinding((RoundLinearLayout) rootView, txvFeedbackContent,
          txvFeedbackStatus, txvFeedbackTime, txvFeedbackTitle);
    }
    // Example: if txvFeedbackTime alone is missing, content and status succeed, id holds
    // R.id.txvFeedbackTime, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
