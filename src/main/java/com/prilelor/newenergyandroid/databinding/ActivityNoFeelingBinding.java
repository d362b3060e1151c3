/*
 * Binds the views of the activity_no_feeling layout, whose root is a LinearLayout, to typed fields
 * that are never null. inflate builds the view tree and passes its root to bind. bind checks six
 * children in order and throws a NullPointerException naming the first one missing, so a returned
 * instance has every field set. rootMain is the root itself, taken by a cast.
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
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.SwitchNoCheck;

public final class ActivityNoFeelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentTopLine;

  @NonNull
  public final RoundLinearLayout llOpenDistinguish;

  /**
   * rootMain refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final SwitchNoCheck swNoFeeling;

  @NonNull
  public final TextView swNoFeelingLab;

  @NonNull
  public final TextView txvPlugChargeTips1;

  @NonNull
  public final TextView txvPlugChargeTips2;

  /**
   * The constructor is private, so the only instances are those bind builds after all of its
   * lookups succeed.
   */
  private ActivityNoFeelingBinding(@NonNull LinearLayout rootView, @NonNull View contentTopLine,
      @NonNull RoundLinearLayout llOpenDistinguish, @NonNull LinearLayout rootMain,
      @NonNull SwitchNoCheck swNoFeeling, @NonNull TextView swNoFeelingLab,
      @NonNull TextView txvPlugChargeTips1, @NonNull TextView txvPlugChargeTips2) {
    this.rootView = rootView;
    this.contentTopLine = contentTopLine;
    this.llOpenDistinguish = llOpenDistinguish;
    this.rootMain = rootMain;
    this.swNoFeeling = swNoFeeling;
    this.swNoFeelingLab = swNoFeelingLab;
    this.txvPlugChargeTips1 = txvPlugChargeTips1;
    this.txvPlugChargeTips2 = txvPlugChargeTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the inflated root instead of the parent; attaching is done
    // separately below, and it needs a parent that is not null.
    View root = inflater.inflate(R.layout.activity_no_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFeelingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the error path with id still set to the
    // view that was missing.
    missingId: {
      id = R.id.contentTopLine;
      View contentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine == null) {
        break missingId;
      }

      id = R.id.llOpenDistinguish;
      RoundLinearLayout llOpenDistinguish = ViewBindings.findChildViewById(rootView, id);
      if (llOpenDistinguish == null) {
        break missingId;
      }

      // The root is not searched for by id, because findChildViewById looks only at descendants; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.swNoFeeling;
      // The result is cast to SwitchNoCheck at this assignment, so a view with this id but of
      // another class fails with ClassCastException, not with the missing-view error.
      SwitchNoCheck swNoFeeling = ViewBindings.findChildViewById(rootView, id);
      if (swNoFeeling == null) {
        break missingId;
      }

      id = R.id.swNoFeelingLab;
      TextView swNoFeelingLab = ViewBindings.findChildViewById(rootView, id);
      if (swNoFeelingLab == null) {
        break missingId;
      }

      id = R.id.txvPlugChargeTips1;
      TextView txvPlugChargeTips1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPlugChargeTips1 == null) {
        break missingId;
      }

      id = R.id.txvPlugChargeTips2;
      TextView txvPlugChargeTips2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPlugChargeTips2 == null) {
        break missingId;
      }

      // This line is reached only when all six child lookups found their views.
      return new ActivityNoFeelingBinding((LinearLayout) rootView, contentTopLine, llOpenDistinguish,
          rootMain, swNoFeeling, swNoFeelingLab, txvPlugChargeTips1, txvPlugChargeTips2);
    }
    // Example: if swNoFeeling is absent, contentTopLine and llOpenDistinguish are found, the break
    // leaves id as R.id.swNoFeeling, and the message names that entry; the three views after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
