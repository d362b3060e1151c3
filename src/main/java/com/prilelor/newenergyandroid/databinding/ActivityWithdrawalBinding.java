/*
 * Binds the views of the activity_withdrawal layout to typed, final fields. inflate builds the
 * layout, optionally adds it to a parent, and then defers to bind, which is the only path to the
 * private constructor. bind looks up each required child by id in a fixed sequence; the first one
 * absent stops the sequence and turns into a NullPointerException carrying that view's resource
 * name. Once built, the binding only hands out the references it was given; getRoot returns the
 * top RelativeLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout btnInfo;

  @NonNull
  public final TextView btnInstructions;

  @NonNull
  public final LinearLayout btnRule;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final ImageView imvBank;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Not a child lookup: bind assigns the root view here, so this and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout rlModelContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvBankInfo;

  @NonNull
  public final TextView txvMoney;

  @NonNull
  public final TextView txvMoneyAccount;

  @NonNull
  public final TextView txvMoneyUn;

  /**
   * Only bind calls this, and only after each child was found, which keeps every field non-null.
   */
  private ActivityWithdrawalBinding(@NonNull RelativeLayout rootView, @NonNull RoundLinearLayout btnInfo,
      @NonNull TextView btnInstructions, @NonNull LinearLayout btnRule,
      @NonNull RoundTextView btnSubmit, @NonNull ImageView imvBank, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlModelContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvBankInfo, @NonNull TextView txvMoney,
      @NonNull TextView txvMoneyAccount, @NonNull TextView txvMoneyUn) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnInstructions = btnInstructions;
    this.btnRule = btnRule;
    this.btnSubmit = btnSubmit;
    this.imvBank = imvBank;
    this.llTitle = llTitle;
    this.rlModelContent = rlModelContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvBankInfo = txvBankInfo;
    this.txvMoney = txvMoney;
    this.txvMoneyAccount = txvMoneyAccount;
    this.txvMoneyUn = txvMoneyUn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the returned view is the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      // A true flag with a null parent would fail here, since parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one shared exit; after a break, id still holds
    // the id being searched when the lookup failed.
    missingId: {
      id = R.id.btnInfo;
      // A null here means no descendant of rootView has this id; a descendant of a different class
      // would instead fail the cast into RoundLinearLayout.
      RoundLinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnInstructions;
      TextView btnInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnInstructions == null) {
        break missingId;
      }

      id = R.id.btnRule;
      LinearLayout btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imvBank;
      ImageView imvBank = ViewBindings.findChildViewById(rootView, id);
      if (imvBank == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Taken from the root with no search, so nothing can break at this step and id keeps the
      // llTitle value until the next assignment.
      RelativeLayout rlModelContent = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvBankInfo;
      TextView txvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvBankInfo == null) {
        break missingId;
      }

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvMoneyAccount;
      TextView txvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.txvMoneyUn;
      TextView txvMoneyUn = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyUn == null) {
        break missingId;
      }

      // Only reachable when every earlier check passed.
      return new ActivityWithdrawalBinding((RelativeLayout) rootView, btnInfo, btnInstructions,
          btnRule, btnSubmit, imvBank, llTitle, rlModelContent, swipeRefreshLayout, txvBankInfo,
          txvMoney, txvMoneyAccount, txvMoneyUn);
    }
    // For example, if txvMoney is absent, id holds R.id.txvMoney here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a different type will miss it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
