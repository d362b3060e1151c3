/*
 * Inflates or wraps the activity_meow_integral layout and exposes fifteen of its descendant views,
 * plus the root LinearLayout, as typed final fields. Both inflate overloads end in bind. bind
 * looks up each view by id in a fixed order, then either builds an instance holding all of them or
 * throws, naming the first id it could not find. Construction happens only after every lookup
 * succeeds, so no field of a built instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.youth.banner.Banner;

public final class ActivityMeowIntegralBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout because bind casts to that type. getRoot returns it
   * unchanged, and the caller places it in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final RoundTextView imvPointRule;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlOutcome;

  @NonNull
  public final RecyclerView rvPointIncomeList;

  @NonNull
  public final RecyclerView rvPointOutcomeList;

  @NonNull
  public final TextView txvCurrentPoint;

  @NonNull
  public final TextView txvCurrentPointTitle;

  @NonNull
  public final RoundTextView txvIncomeLine;

  @NonNull
  public final TextView txvIntegralRule;

  @NonNull
  public final RoundTextView txvOutcomeLine;

  @NonNull
  public final RoundTextView txvPointCode;

  @NonNull
  public final TextView txvPointIncome;

  @NonNull
  public final TextView txvPointOutcome;

  @NonNull
  public final TextView txvTips;

  private ActivityMeowIntegralBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerAd,
      @NonNull RoundTextView imvPointRule, @NonNull RelativeLayout rlIncome,
      @NonNull RelativeLayout rlOutcome, @NonNull RecyclerView rvPointIncomeList,
      @NonNull RecyclerView rvPointOutcomeList, @NonNull TextView txvCurrentPoint,
      @NonNull TextView txvCurrentPointTitle, @NonNull RoundTextView txvIncomeLine,
      @NonNull TextView txvIntegralRule, @NonNull RoundTextView txvOutcomeLine,
      @NonNull RoundTextView txvPointCode, @NonNull TextView txvPointIncome,
      @NonNull TextView txvPointOutcome, @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.imvPointRule = imvPointRule;
    this.rlIncome = rlIncome;
    this.rlOutcome = rlOutcome;
    this.rvPointIncomeList = rvPointIncomeList;
    this.rvPointOutcomeList = rvPointOutcomeList;
    this.txvCurrentPoint = txvCurrentPoint;
    this.txvCurrentPointTitle = txvCurrentPointTitle;
    this.txvIncomeLine = txvIncomeLine;
    this.txvIntegralRule = txvIntegralRule;
    this.txvOutcomeLine = txvOutcomeLine;
    this.txvPointCode = txvPointCode;
    this.txvPointIncome = txvPointIncome;
    this.txvPointOutcome = txvPointOutcome;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent and no attach, so the root's XML layout parameters are not
   * turned into LayoutParams. The caller attaches getRoot() afterwards, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityMeowIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. On
   * success the new root is already a child of parent by the time bind runs.
   */
  @NonNull
  public static ActivityMeowIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the new root rather than parent.
    // parent still supplies layout parameters, and attaching is done by hand, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_meow_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and if two views are missing only the earlier one is
      // reported. For example, if only txvPointCode is absent, the first eleven lookups succeed,
      // id is left as R.id.txvPointCode, and the message names that entry.
      id = R.id.bannerAd;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.imvPointRule;
      RoundTextView imvPointRule = ViewBindings.findChildViewById(rootView, id);
      if (imvPointRule == null) {
        break missingId;
      }

      id = R.id.rlIncome;
      RelativeLayout rlIncome = ViewBindings.findChildViewById(rootView, id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rlOutcome;
      RelativeLayout rlOutcome = ViewBindings.findChildViewById(rootView, id);
      if (rlOutcome == null) {
        break missingId;
      }

      id = R.id.rvPointIncomeList;
      RecyclerView rvPointIncomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPointIncomeList == null) {
        break missingId;
      }

      id = R.id.rvPointOutcomeList;
      RecyclerView rvPointOutcomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPointOutcomeList == null) {
        break missingId;
      }

      id = R.id.txvCurrentPoint;
      TextView txvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.txvCurrentPointTitle;
      TextView txvCurrentPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentPointTitle == null) {
        break missingId;
      }

      id = R.id.txvIncomeLine;
      RoundTextView txvIncomeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvIncomeLine == null) {
        break missingId;
      }

      id = R.id.txvIntegralRule;
      TextView txvIntegralRule = ViewBindings.findChildViewById(rootView, id);
      if (txvIntegralRule == null) {
        break missingId;
      }

      id = R.id.txvOutcomeLine;
      RoundTextView txvOutcomeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvOutcomeLine == null) {
        break missingId;
      }

      id = R.id.txvPointCode;
      RoundTextView txvPointCode = ViewBindings.findChildViewById(rootView, id);
      if (txvPointCode == null) {
        break missingId;
      }

      id = R.id.txvPointIncome;
      TextView txvPointIncome = ViewBindings.findChildViewById(rootView, id);
      if (txvPointIncome == null) {
        break missingId;
      }

      id = R.id.txvPointOutcome;
      TextView txvPointOutcome = ViewBindings.findChildViewById(rootView, id);
      if (txvPointOutcome == null) {
        break missingId;
      }

      id = R.id.txvTips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeed. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityMeowIntegralBinding((LinearLayout) rootView, bannerAd, imvPointRule,
          rlIncome, rlOutcome, rvPointIncomeList, rvPointOutcomeList, txvCurrentPoint,
          txvCurrentPointTitle, txvIncomeLine, txvIntegralRule, txvOutcomeLine, txvPointCode,
          txvPointIncome, txvPointOutcome, txvTips);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows id/txvTips rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
