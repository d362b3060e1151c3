/*
 * Gives typed access to the views of the activity_setting_msg_alert layout: a RecyclerView, two
 * Switches and three TextViews. inflate creates the layout and hands its root to bind. bind looks
 * up the six required children in order and returns a binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing ID. The root is cast to LinearLayout,
 * which getRoot returns.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivitySettingMsgAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this list; it sets no adapter or layout manager, so the caller must supply
   * both before any items are shown.
   */
  @NonNull
  public final RecyclerView rvChargeEndTime;

  /**
   * Typed as android.widget.Switch, so the element at this ID must be a Switch or subclass; a
   * SwitchCompat would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Switch swChargeEndSetting;

  @NonNull
  public final Switch swChargeEndTipsSetting;

  @NonNull
  public final TextView txvChargeEndTipsTime;

  @NonNull
  public final TextView txvChargeEndTipsTitle;

  @NonNull
  public final TextView txvChargeEndTitle;

  private ActivitySettingMsgAlertBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChargeEndTime, @NonNull Switch swChargeEndSetting,
      @NonNull Switch swChargeEndTipsSetting, @NonNull TextView txvChargeEndTipsTime,
      @NonNull TextView txvChargeEndTipsTitle, @NonNull TextView txvChargeEndTitle) {
    this.rootView = rootView;
    this.rvChargeEndTime = rvChargeEndTime;
    this.swChargeEndSetting = swChargeEndSetting;
    this.swChargeEndTipsSetting = swChargeEndTipsSetting;
    this.txvChargeEndTipsTime = txvChargeEndTipsTime;
    this.txvChargeEndTipsTitle = txvChargeEndTipsTitle;
    this.txvChargeEndTitle = txvChargeEndTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMsgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMsgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the addView below does
    // the attach when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_setting_msg_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup fails after the attach above, root stays added to parent while the exception
    // propagates.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMsgAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order, so with several views absent the message names the earliest; for
    // example, if both switches are missing it reports swChargeEndSetting and never reaches
    // swChargeEndTipsSetting.
    missingId: {
      id = R.id.rvChargeEndTime;
      RecyclerView rvChargeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeEndTime == null) {
        break missingId;
      }

      id = R.id.swChargeEndSetting;
      Switch swChargeEndSetting = ViewBindings.findChildViewById(rootView, id);
      if (swChargeEndSetting == null) {
        break missingId;
      }

      id = R.id.swChargeEndTipsSetting;
      Switch swChargeEndTipsSetting = ViewBindings.findChildViewById(rootView, id);
      if (swChargeEndTipsSetting == null) {
        break missingId;
      }

      id = R.id.txvChargeEndTipsTime;
      TextView txvChargeEndTipsTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndTipsTime == null) {
        break missingId;
      }

      id = R.id.txvChargeEndTipsTitle;
      TextView txvChargeEndTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndTipsTitle == null) {
        break missingId;
      }

      id = R.id.txvChargeEndTitle;
      TextView txvChargeEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySettingMsgAlertBinding((LinearLayout) rootView, rvChargeEndTime,
          swChargeEndSetting, swChargeEndTipsSetting, txvChargeEndTipsTime, txvChargeEndTipsTitle,
          txvChargeEndTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
