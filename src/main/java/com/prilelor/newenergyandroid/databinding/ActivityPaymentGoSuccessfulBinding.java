/*
 * Builds a typed holder for the views of the activity_payment_go_successful layout. The inflate
 * overloads turn the layout resource into a view tree, and bind looks up each required child by id
 * before wrapping the root and children in one immutable object. Callers use getRoot as the
 * content view and the public fields to reach the back button and the text views.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * All five child fields are final and set once in the private constructor, so an instance exists
 * only after bind has found every view.
 */
public final class ActivityPaymentGoSuccessfulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnGoBack;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvTitleBack;

  @NonNull
  public final TextView txvToolbarTitle;

  private ActivityPaymentGoSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnGoBack, @NonNull LinearLayout llTitleLayout,
      @NonNull TextView txvResult, @NonNull TextView txvTitleBack,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.llTitleLayout = llTitleLayout;
    this.txvResult = txvResult;
    this.txvTitleBack = txvTitleBack;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGoSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGoSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, because inflating with
    // attach true would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_payment_go_successful, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGoSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this fixed order.
    missingId: {
      id = R.id.btnGoBack;
      RoundTextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvTitleBack;
      TextView txvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleBack == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityPaymentGoSuccessfulBinding((RelativeLayout) rootView, btnGoBack,
          llTitleLayout, txvResult, txvTitleBack, txvToolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, which makes the exception message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
