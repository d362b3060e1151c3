/*
 * Wraps the header_customer_talk layout, whose root is a LinearLayout, and exposes seven child
 * views as final fields so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and end in bind, or a caller can pass an already inflated view straight to
 * bind. bind looks each child up under the root in a fixed order. It builds the instance only when
 * all seven are found, and otherwise throws naming the first id that was absent. The object holds
 * only these references and never reassigns them.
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
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class HeaderCustomerTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flImageList;

  @NonNull
  public final LinearLayout llFeedbackContent;

  @NonNull
  public final TextView txvComplaintContent;

  @NonNull
  public final TextView txvComplaintTitle;

  @NonNull
  public final TextView txvComplaintTypeName;

  @NonNull
  public final RoundTextView txvFeedbackStatus;

  @NonNull
  public final RoundTextView txvTalkCreateTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private HeaderCustomerTalkBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flImageList, @NonNull LinearLayout llFeedbackContent,
      @NonNull TextView txvComplaintContent, @NonNull TextView txvComplaintTitle,
      @NonNull TextView txvComplaintTypeName, @NonNull RoundTextView txvFeedbackStatus,
      @NonNull RoundTextView txvTalkCreateTime) {
    this.rootView = rootView;
    this.flImageList = flImageList;
    this.llFeedbackContent = llFeedbackContent;
    this.txvComplaintContent = txvComplaintContent;
    this.txvComplaintTitle = txvComplaintTitle;
    this.txvComplaintTypeName = txvComplaintTypeName;
    this.txvFeedbackStatus = txvFeedbackStatus;
    this.txvTalkCreateTime = txvTalkCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCustomerTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCustomerTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout's own root rather
    // than the parent, so bind receives the right view; the parent still supplies layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.header_customer_talk, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCustomerTalkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flImageList;
      // Searches below rootView for the id; a null result means the inflated layout has no view
      // with it, or the found view could not be used.
      FlowLayout flImageList = ViewBindings.findChildViewById(rootView, id);
      if (flImageList == null) {
        break missingId;
      }

      id = R.id.llFeedbackContent;
      LinearLayout llFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackContent == null) {
        break missingId;
      }

      id = R.id.txvComplaintContent;
      TextView txvComplaintContent = ViewBindings.findChildViewById(rootView, id);
      if (txvComplaintContent == null) {
        break missingId;
      }

      id = R.id.txvComplaintTitle;
      TextView txvComplaintTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvComplaintTitle == null) {
        break missingId;
      }

      id = R.id.txvComplaintTypeName;
      TextView txvComplaintTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txvComplaintTypeName == null) {
        break missingId;
      }

      id = R.id.txvFeedbackStatus;
      RoundTextView txvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.txvTalkCreateTime;
      RoundTextView txvTalkCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTalkCreateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view whose class is not
      // LinearLayout.
      return new HeaderCustomerTalkBinding((LinearLayout) rootView, flImageList, llFeedbackContent,
          txvComplaintContent, txvComplaintTitle, txvComplaintTypeName, txvFeedbackStatus,
          txvTalkCreateTime);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, if
    // flImageList and llFeedbackContent exist but txvComplaintContent does not, the message names
    // the txvComplaintContent resource and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
