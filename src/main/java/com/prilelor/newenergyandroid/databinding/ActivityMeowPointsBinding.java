/*
 * Inflates or wraps the activity_meow_points layout and binds sixteen descendant views, including
 * three RecyclerViews, plus the LinearLayout root, to final typed fields. Callers go through one
 * of the inflate overloads or call bind directly on an existing tree. bind resolves the ids in a
 * fixed order and constructs the object only when all of them are found. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id that was absent.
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

public final class ActivityMeowPointsBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts the incoming root to that class. getRoot
   * returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView imvPointRule;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlOutcome;

  @NonNull
  public final RecyclerView rvPointAllList;

  @NonNull
  public final RecyclerView rvPointIncomeList;

  @NonNull
  public final RecyclerView rvPointOutcomeList;

  @NonNull
  public final RoundTextView txvAllLine;

  @NonNull
  public final TextView txvCurrentPoint;

  @NonNull
  public final TextView txvCurrentPointTitle;

  @NonNull
  public final RoundTextView txvIncomeLine;

  @NonNull
  public final RoundTextView txvOutcomeLine;

  @NonNull
  public final TextView txvPointAll;

  @NonNull
  public final TextView txvPointIncome;

  @NonNull
  public final TextView txvPointOutcome;

  private ActivityMeowPointsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView imvPointRule, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlIncome,
      @NonNull RelativeLayout rlOutcome, @NonNull RecyclerView rvPointAllList,
      @NonNull RecyclerView rvPointIncomeList, @NonNull RecyclerView rvPointOutcomeList,
      @NonNull RoundTextView txvAllLine, @NonNull TextView txvCurrentPoint,
      @NonNull TextView txvCurrentPointTitle, @NonNull RoundTextView txvIncomeLine,
      @NonNull RoundTextView txvOutcomeLine, @NonNull TextView txvPointAll,
      @NonNull TextView txvPointIncome, @NonNull TextView txvPointOutcome) {
    this.rootView = rootView;
    this.imvPointRule = imvPointRule;
    this.llLayout = llLayout;
    this.rlAll = rlAll;
    this.rlIncome = rlIncome;
    this.rlOutcome = rlOutcome;
    this.rvPointAllList = rvPointAllList;
    this.rvPointIncomeList = rvPointIncomeList;
    this.rvPointOutcomeList = rvPointOutcomeList;
    this.txvAllLine = txvAllLine;
    this.txvCurrentPoint = txvCurrentPoint;
    this.txvCurrentPointTitle = txvCurrentPointTitle;
    this.txvIncomeLine = txvIncomeLine;
    this.txvOutcomeLine = txvOutcomeLine;
    this.txvPointAll = txvPointAll;
    this.txvPointIncome = txvPointIncome;
    this.txvPointOutcome = txvPointOutcome;
  }

  /**
   * This override narrows ViewBinding's View return to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is equivalent to calling the next one with a null parent and no attach. The
   * root's XML layout parameters therefore go unused until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityMeowPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because an attach request calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityMeowPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that LayoutInflater returns the new LinearLayout and not
    // parent, which keeps the cast in bind valid. parent still shapes the LayoutParams before the
    // manual addView.
    View root = inflater.inflate(R.layout.activity_meow_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind wraps a tree inflated elsewhere. rootView must be a LinearLayout whose descendants
   * contain each of the sixteen ids.
   */
  @NonNull
  public static ActivityMeowPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first failed lookup ends the search, so later absent views go unreported. For example,
      // if only txvPointAll is absent, thirteen lookups succeed, id is left as R.id.txvPointAll,
      // and the message names that entry.
      id = R.id.imvPointRule;
      RoundTextView imvPointRule = ViewBindings.findChildViewById(rootView, id);
      if (imvPointRule == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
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

      id = R.id.rvPointAllList;
      RecyclerView rvPointAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvPointAllList == null) {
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

      id = R.id.txvAllLine;
      RoundTextView txvAllLine = ViewBindings.findChildViewById(rootView, id);
      if (txvAllLine == null) {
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

      id = R.id.txvOutcomeLine;
      RoundTextView txvOutcomeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvOutcomeLine == null) {
        break missingId;
      }

      id = R.id.txvPointAll;
      TextView txvPointAll = ViewBindings.findChildViewById(rootView, id);
      if (txvPointAll == null) {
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

      // This line runs only when no lookup broke out of the block. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityMeowPointsBinding((LinearLayout) rootView, imvPointRule, llLayout, rlAll,
          rlIncome, rlOutcome, rvPointAllList, rvPointIncomeList, rvPointOutcomeList, txvAllLine,
          txvCurrentPoint, txvCurrentPointTitle, txvIncomeLine, txvOutcomeLine, txvPointAll,
          txvPointIncome, txvPointOutcome);
    }
    // getResourceName turns the integer id into a package:id/entry string, so the message shows a
    // name such as id/txvPointAll.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, and no instance is created for a
    // tree that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
