/*
 * Gives typed access to the views of the activity_plug_charge layout. Each inflate overload
 * inflates the layout and passes its root to bind. bind searches for the seven child ids in order,
 * throws naming the first absent one, and otherwise builds the binding with final fields. The root
 * must be a LinearLayout, because bind casts it for both getRoot and rootMain.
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

/**
 * Only bind constructs instances, so a binding either holds all its views or is never created.
 */
public final class ActivityPlugChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentTopLine;

  @NonNull
  public final RoundLinearLayout llOpenDistinguish;

  @NonNull
  public final LinearLayout rootMain;

  /**
   * SwitchNoCheck and RoundLinearLayout come from the app's widget package; the lookup's inferred
   * type means the views with these ids must be those classes or subclasses.
   */
  @NonNull
  public final SwitchNoCheck swNoFeeling;

  @NonNull
  public final TextView swNoFeelingLab;

  @NonNull
  public final TextView txvPlugChargeTips1;

  @NonNull
  public final TextView txvPlugChargeTips2;

  @NonNull
  public final TextView txvPlugChargeTips3;

  private ActivityPlugChargeBinding(@NonNull LinearLayout rootView, @NonNull View contentTopLine,
      @NonNull RoundLinearLayout llOpenDistinguish, @NonNull LinearLayout rootMain,
      @NonNull SwitchNoCheck swNoFeeling, @NonNull TextView swNoFeelingLab,
      @NonNull TextView txvPlugChargeTips1, @NonNull TextView txvPlugChargeTips2,
      @NonNull TextView txvPlugChargeTips3) {
    this.rootView = rootView;
    this.contentTopLine = contentTopLine;
    this.llOpenDistinguish = llOpenDistinguish;
    this.rootMain = rootMain;
    this.swNoFeeling = swNoFeeling;
    this.swNoFeelingLab = swNoFeelingLab;
    this.txvPlugChargeTips1 = txvPlugChargeTips1;
    this.txvPlugChargeTips2 = txvPlugChargeTips2;
    this.txvPlugChargeTips3 = txvPlugChargeTips3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlugChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlugChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind gets the root rather than the parent;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_plug_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlugChargeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its id can be reported below.
    int id;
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

      // The root itself is rootMain, taken by a cast, so it needs no lookup; a root that is not a
      // LinearLayout throws a ClassCastException after the first two lookups pass.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.swNoFeeling;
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

      id = R.id.txvPlugChargeTips3;
      TextView txvPlugChargeTips3 = ViewBindings.findChildViewById(rootView, id);
      if (txvPlugChargeTips3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several are TextViews, so a swap
      // would compile and silently mix up the tip views.
      return new ActivityPlugChargeBinding((LinearLayout) rootView, contentTopLine, llOpenDistinguish,
          rootMain, swNoFeeling, swNoFeelingLab, txvPlugChargeTips1, txvPlugChargeTips2,
          txvPlugChargeTips3);
    }
    // Reached only by a break, with id holding the first missing view's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
