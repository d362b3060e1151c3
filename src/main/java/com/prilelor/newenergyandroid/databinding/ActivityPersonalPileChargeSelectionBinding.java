/*
 * Gives typed access to the views of the activity_personal_pile_charge_selection layout. Either
 * inflate overload builds the tree and hands its root to bind. bind looks up thirty-three
 * descendants by id in a fixed order and stops at the first one that is absent; otherwise it
 * passes them, with the root, to the private constructor. The public final fields are then fixed
 * for the life of the binding, and getRoot returns the RelativeLayout to display. No binding is
 * built unless every lookup succeeded, so a caller never sees one partly filled.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

// 个人版本开启充电选择界面
public final class ActivityPersonalPileChargeSelectionBinding implements ViewBinding {
  /**
   * Same object as rootMain; kept private and reached through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so the view under edtCustomInput must be an EditText or a subclass, or the
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText edtCustomInput;

  /**
   * Held as a plain View, so a view of any type under lineTiming is accepted.
   */
  @NonNull
  public final View lineTiming;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llCustomePower;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * rlCarNoBg, rlRepeat and rlTiming are found by id among the children, unlike rootMain, which is
   * the root itself even though it is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCarNoBg;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlTiming;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootMain;

  /**
   * Each RecyclerView field holds just the view found by id; bind attaches no adapter or layout
   * manager to any of the three.
   */
  @NonNull
  public final RecyclerView rvChargeMode;

  @NonNull
  public final RecyclerView rvChargeSubMode;

  @NonNull
  public final RecyclerView rvSelectionMode;

  /**
   * Space views draw nothing, yet they are required like the rest, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space spacePower1;

  @NonNull
  public final Space spacePower2;

  @NonNull
  public final Space spaceSelectionMode1;

  @NonNull
  public final Space spaceSelectionMode2;

  @NonNull
  public final Space spaceTiming;

  @NonNull
  public final TextView txvCarNo;

  @NonNull
  public final TextView txvCarType;

  @NonNull
  public final TextView txvChargeStrategy;

  @NonNull
  public final TextView txvChoiceTime;

  @NonNull
  public final TextView txvCustomTitle;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvPileCurrent;

  @NonNull
  public final TextView txvPilePower;

  @NonNull
  public final TextView txvPileState;

  @NonNull
  public final TextView txvPileVoltage;

  /**
   * Declared as RoundTextView from this app's widget package rather than TextView, so the layout
   * must use that class under txvStartCharge.
   */
  @NonNull
  public final RoundTextView txvStartCharge;

  @NonNull
  public final TextView txvText1;

  @NonNull
  public final TextView txvText2;

  @NonNull
  public final TextView txvText3;

  @NonNull
  public final TextView txvText4;

  @NonNull
  public final TextView txvTimingTimes;

  private ActivityPersonalPileChargeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCustomInput, @NonNull View lineTiming,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llCustomePower,
      @NonNull LinearLayout llDeviceInfo, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlCarNoBg, @NonNull RelativeLayout rlRepeat,
      @NonNull RelativeLayout rlTiming, @NonNull RelativeLayout rootMain,
      @NonNull RecyclerView rvChargeMode, @NonNull RecyclerView rvChargeSubMode,
      @NonNull RecyclerView rvSelectionMode, @NonNull Space spacePower1,
      @NonNull Space spacePower2, @NonNull Space spaceSelectionMode1,
      @NonNull Space spaceSelectionMode2, @NonNull Space spaceTiming, @NonNull TextView txvCarNo,
      @NonNull TextView txvCarType, @NonNull TextView txvChargeStrategy,
      @NonNull TextView txvChoiceTime, @NonNull TextView txvCustomTitle,
      @NonNull TextView txvDeviceName, @NonNull TextView txvPileCurrent,
      @NonNull TextView txvPilePower, @NonNull TextView txvPileState, @NonNull TextView txvPileVoltage,
      @NonNull RoundTextView txvStartCharge, @NonNull TextView txvText1, @NonNull TextView txvText2,
      @NonNull TextView txvText3, @NonNull TextView txvText4, @NonNull TextView txvTimingTimes) {
    this.rootView = rootView;
    this.edtCustomInput = edtCustomInput;
    this.lineTiming = lineTiming;
    this.llBottomLayout = llBottomLayout;
    this.llCustomePower = llCustomePower;
    this.llDeviceInfo = llDeviceInfo;
    this.llTitleLayout = llTitleLayout;
    this.rlCarNoBg = rlCarNoBg;
    this.rlRepeat = rlRepeat;
    this.rlTiming = rlTiming;
    this.rootMain = rootMain;
    this.rvChargeMode = rvChargeMode;
    this.rvChargeSubMode = rvChargeSubMode;
    this.rvSelectionMode = rvSelectionMode;
    this.spacePower1 = spacePower1;
    this.spacePower2 = spacePower2;
    this.spaceSelectionMode1 = spaceSelectionMode1;
    this.spaceSelectionMode2 = spaceSelectionMode2;
    this.spaceTiming = spaceTiming;
    this.txvCarNo = txvCarNo;
    this.txvCarType = txvCarType;
    this.txvChargeStrategy = txvChargeStrategy;
    this.txvChoiceTime = txvChoiceTime;
    this.txvCustomTitle = txvCustomTitle;
    this.txvDeviceName = txvDeviceName;
    this.txvPileCurrent = txvPileCurrent;
    this.txvPilePower = txvPilePower;
    this.txvPileState = txvPileState;
    this.txvPileVoltage = txvPileVoltage;
    this.txvStartCharge = txvStartCharge;
    this.txvText1 = txvText1;
    this.txvText2 = txvText2;
    this.txvText3 = txvText3;
    this.txvText4 = txvText4;
    this.txvTimingTimes = txvTimingTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured in bind, the same view as rootMain; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPileChargeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPileChargeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself and not the parent, which
    // would make bind search the wrong tree. Attaching is done afterwards by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_pile_charge_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPileChargeSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run in field order and the first null ends the block, so if rvChargeMode and
    // txvCarNo are both absent, only rvChargeMode is reported.
    missingId: {
      // Each step stores the id before searching so that, on a break, id still names the view that
      // was not found.
      id = R.id.edtCustomInput;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its result is cast to the local's type on assignment.
      EditText edtCustomInput = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomInput == null) {
        break missingId;
      }

      id = R.id.lineTiming;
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

      id = R.id.llDeviceInfo;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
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

      // The root is cast rather than looked up, and id is not set, because the root cannot be
      // missing. id is overwritten by the next step before any break can read it. If the root is
      // not a RelativeLayout, ClassCastException is thrown here, before the remaining lookups.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.rvChargeMode;
      RecyclerView rvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeMode == null) {
        break missingId;
      }

      id = R.id.rvChargeSubMode;
      RecyclerView rvChargeSubMode = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeSubMode == null) {
        break missingId;
      }

      id = R.id.rvSelectionMode;
      RecyclerView rvSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionMode == null) {
        break missingId;
      }

      id = R.id.spacePower1;
      Space spacePower1 = ViewBindings.findChildViewById(rootView, id);
      if (spacePower1 == null) {
        break missingId;
      }

      id = R.id.spacePower2;
      Space spacePower2 = ViewBindings.findChildViewById(rootView, id);
      if (spacePower2 == null) {
        break missingId;
      }

      id = R.id.spaceSelectionMode1;
      Space spaceSelectionMode1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceSelectionMode1 == null) {
        break missingId;
      }

      id = R.id.spaceSelectionMode2;
      Space spaceSelectionMode2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceSelectionMode2 == null) {
        break missingId;
      }

      id = R.id.spaceTiming;
      Space spaceTiming = ViewBindings.findChildViewById(rootView, id);
      if (spaceTiming == null) {
        break missingId;
      }

      id = R.id.txvCarNo;
      TextView txvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvCarNo == null) {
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

      id = R.id.txvCustomTitle;
      TextView txvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomTitle == null) {
        break missingId;
      }

      id = R.id.txvDeviceName;
      TextView txvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceName == null) {
        break missingId;
      }

      id = R.id.txvPileCurrent;
      TextView txvPileCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCurrent == null) {
        break missingId;
      }

      id = R.id.txvPilePower;
      TextView txvPilePower = ViewBindings.findChildViewById(rootView, id);
      if (txvPilePower == null) {
        break missingId;
      }

      id = R.id.txvPileState;
      TextView txvPileState = ViewBindings.findChildViewById(rootView, id);
      if (txvPileState == null) {
        break missingId;
      }

      id = R.id.txvPileVoltage;
      TextView txvPileVoltage = ViewBindings.findChildViewById(rootView, id);
      if (txvPileVoltage == null) {
        break missingId;
      }

      id = R.id.txvStartCharge;
      RoundTextView txvStartCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvStartCharge == null) {
        break missingId;
      }

      id = R.id.txvText1;
      TextView txvText1 = ViewBindings.findChildViewById(rootView, id);
      if (txvText1 == null) {
        break missingId;
      }

      id = R.id.txvText2;
      TextView txvText2 = ViewBindings.findChildViewById(rootView, id);
      if (txvText2 == null) {
        break missingId;
      }

      id = R.id.txvText3;
      TextView txvText3 = ViewBindings.findChildViewById(rootView, id);
      if (txvText3 == null) {
        break missingId;
      }

      id = R.id.txvText4;
      TextView txvText4 = ViewBindings.findChildViewById(rootView, id);
      if (txvText4 == null) {
        break missingId;
      }

      // Last lookup, so a missing txvTimingTimes is detected only after all thirty-two earlier
      // views were found.
      id = R.id.txvTimingTimes;
      TextView txvTimingTimes = ViewBindings.findChildViewById(rootView, id);
      if (txvTimingTimes == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null; the cast of rootView yields
      // the same object already held in rootMain.
      return new ActivityPersonalPileChargeSelectionBinding((RelativeLayout) rootView, edtCustomInput,
          lineTiming, llBottomLayout, llCustomePower, llDeviceInfo, llTitleLayout, rlCarNoBg,
          rlRepeat, rlTiming, rootMain, rvChargeMode, rvChargeSubMode, rvSelectionMode, spacePower1,
          spacePower2, spaceSelectionMode1, spaceSelectionMode2, spaceTiming, txvCarNo, txvCarType,
          txvChargeStrategy, txvChoiceTime, txvCustomTitle, txvDeviceName, txvPileCurrent,
          txvPilePower, txvPileState, txvPileVoltage, txvStartCharge, txvText1, txvText2, txvText3,
          txvText4, txvTimingTimes);
    }
    // id still holds the value from the failed lookup. getResourceName gives the
    // package:type/entry form, for example "com.prilelor.newenergyandroid:id/txvCarNo" when txvCarNo
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and because inflate calls bind, callers that inflate this
    // layout get it at once, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
