/*
 * Holds typed references to the views of the activity_pay_complete layout: a LinearLayout root
 * with a result image, a RoundTextView named txvBack and a content TextView. Callers either
 * inflate the layout through inflate, which always ends in bind, or pass an already inflated root
 * to bind. bind resolves every child id before it constructs the binding, so a finished binding
 * never holds a null field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityPayCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvResult;

  @NonNull
  public final RoundTextView txvBack;

  @NonNull
  public final TextView txvContent;

  private ActivityPayCompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvResult,
      @NonNull RoundTextView txvBack, @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.imvResult = imvResult;
    this.txvBack = txvBack;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can use parent to build the root's
    // layout params, while attaching, when asked for, is done by addView below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCompleteBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imvResult;
      ImageView imvResult = ViewBindings.findChildViewById(rootView, id);
      if (imvResult == null) {
        break missingId;
      }

      id = R.id.txvBack;
      RoundTextView txvBack = ViewBindings.findChildViewById(rootView, id);
      if (txvBack == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPayCompleteBinding((LinearLayout) rootView, imvResult, txvBack,
          txvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
