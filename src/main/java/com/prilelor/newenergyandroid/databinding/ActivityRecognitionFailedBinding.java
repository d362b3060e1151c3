/*
 * Holds typed references to the views of the activity_recognition_failed layout. Unlike the other
 * bindings here, its root is a RelativeLayout, and it has six required children: two ImageViews, a
 * LinearLayout, a TextView and two RoundTextViews. inflate builds the view tree and passes its
 * root to bind. bind finds each child by id in declaration order and throws a NullPointerException
 * naming the first one absent. Every field is final and set only through bind.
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

public final class ActivityRecognitionFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvFailReason;

  @NonNull
  public final ImageView imvFailed;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView txvFailed;

  @NonNull
  public final RoundTextView txvFailedBack;

  @NonNull
  public final RoundTextView txvFailedCamera;

  private ActivityRecognitionFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvFailReason, @NonNull ImageView imvFailed,
      @NonNull LinearLayout llTitleLayout, @NonNull TextView txvFailed,
      @NonNull RoundTextView txvFailedBack, @NonNull RoundTextView txvFailedCamera) {
    this.rootView = rootView;
    this.imvFailReason = imvFailReason;
    this.imvFailed = imvFailed;
    this.llTitleLayout = llTitleLayout;
    this.txvFailed = txvFailed;
    this.txvFailedBack = txvFailedBack;
    this.txvFailedCamera = txvFailedCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognitionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognitionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. When attachToParent is
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recognition_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecognitionFailedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed the lookup.
    int id;
    missingId: {
      id = R.id.imvFailReason;
      // A view found with this id that is not an ImageView throws ClassCastException here, not the
      // missing-view exception.
      ImageView imvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (imvFailReason == null) {
        break missingId;
      }

      id = R.id.imvFailed;
      ImageView imvFailed = ViewBindings.findChildViewById(rootView, id);
      if (imvFailed == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.txvFailed;
      TextView txvFailed = ViewBindings.findChildViewById(rootView, id);
      if (txvFailed == null) {
        break missingId;
      }

      id = R.id.txvFailedBack;
      RoundTextView txvFailedBack = ViewBindings.findChildViewById(rootView, id);
      if (txvFailedBack == null) {
        break missingId;
      }

      id = R.id.txvFailedCamera;
      RoundTextView txvFailedCamera = ViewBindings.findChildViewById(rootView, id);
      if (txvFailedCamera == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityRecognitionFailedBinding((RelativeLayout) rootView, imvFailReason,
          imvFailed, llTitleLayout, txvFailed, txvFailedBack, txvFailedCamera);
    }
    // Example: with imvFailReason and imvFailed present and llTitleLayout absent, id was last set
    // to llTitleLayout, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
