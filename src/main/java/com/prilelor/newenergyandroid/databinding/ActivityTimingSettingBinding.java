/*
 * Binds the views of the activity_timing_setting layout to typed final fields, so callers reach
 * them without casts. inflate builds the tree from that layout and passes its root to bind. bind
 * looks up each required descendant by id in a fixed order and calls the private constructor only
 * when all are found. The object holds no mutable state: every field is set once and refers to a
 * view inside the inflated hierarchy, and no listeners, adapters or text are configured here.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityTimingSettingBinding implements ViewBinding {
  /**
   * The layout root; bind stores this same object in rootMain as well, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCustomInput;

  @NonNull
  public final View lineTiming;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llCustomePower;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlCarNoBg;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlTiming;

  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final RecyclerView rvChargeMode;

  @NonNull
  public final TextView rvChargeModeLab;

  @NonNull
  public final RecyclerView rvChargeSubMode;

  @NonNull
  public final Space spacePower1;

  @NonNull
  public final Switch swTiming;

  @NonNull
  public final TextView swTimingLab;

  @NonNull
  public final TextView txvCarNo;

  @NonNull
  public final TextView txvCarNoLab;

  @NonNull
  public final TextView txvCarType;

  @NonNull
  public final TextView txvChargeStrategy;

  @NonNull
  public final TextView txvChoiceTime;

  @NonNull
  public final TextView txvChoiceTimeLab;

  @NonNull
  public final TextView txvCustomTitle;

  @NonNull
  public final TextView txvRepeat;

  @NonNull
  public final RoundTextView txvSaveSetting;

  @NonNull
  public final TextView txvTimingTimes;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null; no field can therefore hold null.
   */
  private ActivityTimingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCustomInput, @NonNull View lineTiming,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llCustomePower,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlCarNoBg,
      @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout rlTiming,
      @NonNull RelativeLayout rootMain, @NonNull RecyclerView rvChargeMode,
      @NonNull TextView rvChargeModeLab, @NonNull RecyclerView rvChargeSubMode,
      @NonNull Space spacePower1, @NonNull Switch swTiming, @NonNull TextView swTimingLab,
      @NonNull TextView txvCarNo, @NonNull TextView txvCarNoLab, @NonNull TextView txvCarType,
      @NonNull TextView txvChargeStrategy, @NonNull TextView txvChoiceTime,
      @NonNull TextView txvChoiceTimeLab, @NonNull TextView txvCustomTitle,
      @NonNull TextView txvRepeat, @NonNull RoundTextView txvSaveSetting,
      @NonNull TextView txvTimingTimes) {
    this.rootView = rootView;
    this.edtCustomInput = edtCustomInput;
    this.lineTiming = lineTiming;
    this.llBottomLayout = llBottomLayout;
    this.llCustomePower = llCustomePower;
    this.llTitleLayout = llTitleLayout;
    this.rlCarNoBg = rlCarNoBg;
    this.rlRepeat = rlRepeat;
    this.rlTiming = rlTiming;
    this.rootMain = rootMain;
    this.rvChargeMode = rvChargeMode;
    this.rvChargeModeLab = rvChargeModeLab;
    this.rvChargeSubMode = rvChargeSubMode;
    this.spacePower1 = spacePower1;
    this.swTiming = swTiming;
    this.swTimingLab = swTimingLab;
    this.txvCarNo = txvCarNo;
    this.txvCarNoLab = txvCarNoLab;
    this.txvCarType = txvCarType;
    this.txvChargeStrategy = txvChargeStrategy;
    this.txvChoiceTime = txvChoiceTime;
    this.txvChoiceTimeLab = txvChoiceTimeLab;
    this.txvCustomTitle = txvCustomTitle;
    this.txvRepeat = txvRepeat;
    this.txvSaveSetting = txvSaveSetting;
    this.txvTimingTimes = txvTimingTimes;
  }

  /**
   * For bindings made by inflate this is the inflated layout itself, never the parent passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach, so the root gets no layout params from any container.
   */
  @NonNull
  public static ActivityTimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach. With true,
    // LayoutInflater returns the parent rather than the new root, so bind would search and cast
    // the wrong view. Passing the parent still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_timing_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all the ids below, not only one built
   * by inflate.
   */
  @NonNull
  public static ActivityTimingSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw after it. The return inside is reached
    // only when all twenty-four lookups succeed.
    missingId: {
      id = R.id.edtCustomInput;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type, so a view with this id but another class fails with ClassCastException instead of
      // the missing-view message.
      EditText edtCustomInput = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomInput == null) {
        break missingId;
      }

      id = R.id.lineTiming;
      // Declared as plain View, so any view class carrying this id is accepted.
      View lineTiming = ViewBindings.findChildViewById(rootView, id);
      if (lineTiming == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llCustomePower;
      LinearLayout llCustomePower = ViewBindings.findChildViewById(rootView, id);
      if (llCustomePower == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlCarNoBg;
      RelativeLayout rlCarNoBg = ViewBindings.findChildViewById(rootView, id);
      if (rlCarNoBg == null) {
        break missingId;
      }

      id = R.id.rlRepeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rlTiming;
      RelativeLayout rlTiming = ViewBindings.findChildViewById(rootView, id);
      if (rlTiming == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated. A root that is not a RelativeLayout fails
      // this cast with ClassCastException, not with the missing-id message.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.rvChargeMode;
      RecyclerView rvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeMode == null) {
        break missingId;
      }

      id = R.id.rvChargeModeLab;
      TextView rvChargeModeLab = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeModeLab == null) {
        break missingId;
      }

      id = R.id.rvChargeSubMode;
      RecyclerView rvChargeSubMode = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeSubMode == null) {
        break missingId;
      }

      id = R.id.spacePower1;
      Space spacePower1 = ViewBindings.findChildViewById(rootView, id);
      if (spacePower1 == null) {
        break missingId;
      }

      id = R.id.swTiming;
      Switch swTiming = ViewBindings.findChildViewById(rootView, id);
      if (swTiming == null) {
        break missingId;
      }

      id = R.id.swTimingLab;
      TextView swTimingLab = ViewBindings.findChildViewById(rootView, id);
      if (swTimingLab == null) {
        break missingId;
      }

      id = R.id.txvCarNo;
      TextView txvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvCarNo == null) {
        break missingId;
      }

      id = R.id.txvCarNoLab;
      TextView txvCarNoLab = ViewBindings.findChildViewById(rootView, id);
      if (txvCarNoLab == null) {
        break missingId;
      }

      id = R.id.txvCarType;
      TextView txvCarType = ViewBindings.findChildViewById(rootView, id);
      if (txvCarType == null) {
        break missingId;
      }

      id = R.id.txvChargeStrategy;
      TextView txvChargeStrategy = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeStrategy == null) {
        break missingId;
      }

      id = R.id.txvChoiceTime;
      TextView txvChoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChoiceTime == null) {
        break missingId;
      }

      id = R.id.txvChoiceTimeLab;
      TextView txvChoiceTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChoiceTimeLab == null) {
        break missingId;
      }

      id = R.id.txvCustomTitle;
      TextView txvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomTitle == null) {
        break missingId;
      }

      id = R.id.txvRepeat;
      TextView txvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txvRepeat == null) {
        break missingId;
      }

      id = R.id.txvSaveSetting;
      // The found view must be a RoundTextView for this assignment to succeed.
      RoundTextView txvSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (txvSaveSetting == null) {
        break missingId;
      }

      id = R.id.txvTimingTimes;
      TextView txvTimingTimes = ViewBindings.findChildViewById(rootView, id);
      if (txvTimingTimes == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and rootMain fields receive the same
      // instance.
      return new ActivityTimingSettingBinding((RelativeLayout) rootView, edtCustomInput, lineTiming,
          llBottomLayout, llCustomePower, llTitleLayout, rlCarNoBg, rlRepeat, rlTiming, rootMain,
          rvChargeMode, rvChargeModeLab, rvChargeSubMode, spacePower1, swTiming, swTimingLab,
          txvCarNo, txvCarNoLab, txvCarType, txvChargeStrategy, txvChoiceTime, txvChoiceTimeLab,
          txvCustomTitle, txvRepeat, txvSaveSetting, txvTimingTimes);
    }
    // Lookups stop at the first null, so id names the earliest missing view in the order above.
    // Example: if swTiming and txvRepeat are both absent, id still holds R.id.swTiming.
    // getResourceName then yields a "package:id/name" string, so the message ends in
    // ":id/swTiming".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
