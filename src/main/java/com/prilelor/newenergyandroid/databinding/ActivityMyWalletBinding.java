/*
 * Turns an inflated activity_my_wallet view tree into an object that holds typed, non-null
 * references to its child views, so callers can read and update the wallet screen without looking
 * views up again. Both inflate overloads inflate the layout and then pass the root to bind, and
 * bind is also the entry point when the caller already has a root view. bind looks each child up
 * by resource id, in a fixed order, and stops at the first one it cannot find. Only after every
 * lookup succeeds does it call the private constructor, so a returned binding never holds a null
 * field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.ArcHeaderView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Use the static functions to create a new view binding directly.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * The root of the bound tree, cast to FrameLayout in bind; it is kept private and exposed only
   * through getRoot, while the child views below are public final fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LLFrozen;

  /**
   * ArcHeaderView, RoundTextView and RoundLinearLayout come from the app's own widget package;
   * bind assigns each lookup result to these declared types, so a layout whose view with the same
   * id has a different class fails with a ClassCastException inside bind instead of returning
   * null.
   */
  @NonNull
  public final ArcHeaderView arcHeaderView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnOpenPay;

  @NonNull
  public final RoundTextView btnRecharge;

  @NonNull
  public final RoundTextView btnTransactionRecords;

  @NonNull
  public final View colorView;

  @NonNull
  public final LinearLayout linWalletOther;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final LinearLayout llTopTitle2;

  @NonNull
  public final RelativeLayout rlEcLayout;

  @NonNull
  public final RoundLinearLayout rlMid;

  @NonNull
  public final RoundLinearLayout rlOldAccount;

  @NonNull
  public final RoundLinearLayout rlOldAccountOld;

  @NonNull
  public final RoundLinearLayout rlTopLayout;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvAmountFrozen;

  @NonNull
  public final TextView txvAmountOfMoney;

  @NonNull
  public final TextView txvAmountOfMoneyOld;

  @NonNull
  public final TextView txvAvailableAmount;

  @NonNull
  public final TextView txvBalance;

  @NonNull
  public final TextView txvBalanceOld;

  @NonNull
  public final TextView txvElectronicWalletBalance;

  @NonNull
  public final TextView txvLable;

  @NonNull
  public final TextView txvNonRefundableAmount;

  @NonNull
  public final TextView txvNonRefundableAmountOld;

  @NonNull
  public final RoundTextView txvOpenElectronicWallet;

  @NonNull
  public final TextView txvRechargeHistory;

  @NonNull
  public final TextView txvStopWallet;

  @NonNull
  public final TextView txvSupportedBank;

  @NonNull
  public final RoundTextView txvToRecharge;

  @NonNull
  public final TextView txvToolbarTitle;

  @NonNull
  public final TextView txvTransactionsRecord;

  @NonNull
  public final TextView txvWalletTitle;

  private ActivityMyWalletBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LLFrozen,
      @NonNull ArcHeaderView arcHeaderView, @NonNull TextView btnMore,
      @NonNull TextView btnOpenPay, @NonNull RoundTextView btnRecharge,
      @NonNull RoundTextView btnTransactionRecords, @NonNull View colorView,
      @NonNull LinearLayout linWalletOther, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llTopTitle,
      @NonNull LinearLayout llTopTitle2, @NonNull RelativeLayout rlEcLayout,
      @NonNull RoundLinearLayout rlMid, @NonNull RoundLinearLayout rlOldAccount,
      @NonNull RoundLinearLayout rlOldAccountOld, @NonNull RoundLinearLayout rlTopLayout,
      @NonNull RelativeLayout rlTopTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View titleBottomLine, @NonNull Toolbar toolbar, @NonNull TextView txvAmountFrozen,
      @NonNull TextView txvAmountOfMoney, @NonNull TextView txvAmountOfMoneyOld,
      @NonNull TextView txvAvailableAmount, @NonNull TextView txvBalance,
      @NonNull TextView txvBalanceOld, @NonNull TextView txvElectronicWalletBalance,
      @NonNull TextView txvLable, @NonNull TextView txvNonRefundableAmount,
      @NonNull TextView txvNonRefundableAmountOld, @NonNull RoundTextView txvOpenElectronicWallet,
      @NonNull TextView txvRechargeHistory, @NonNull TextView txvStopWallet,
      @NonNull TextView txvSupportedBank, @NonNull RoundTextView txvToRecharge,
      @NonNull TextView txvToolbarTitle, @NonNull TextView txvTransactionsRecord,
      @NonNull TextView txvWalletTitle) {
    this.rootView = rootView;
    this.LLFrozen = LLFrozen;
    this.arcHeaderView = arcHeaderView;
    this.btnMore = btnMore;
    this.btnOpenPay = btnOpenPay;
    this.btnRecharge = btnRecharge;
    this.btnTransactionRecords = btnTransactionRecords;
    this.colorView = colorView;
    this.linWalletOther = linWalletOther;
    this.llBtn = llBtn;
    this.llLayout = llLayout;
    this.llTopTitle = llTopTitle;
    this.llTopTitle2 = llTopTitle2;
    this.rlEcLayout = rlEcLayout;
    this.rlMid = rlMid;
    this.rlOldAccount = rlOldAccount;
    this.rlOldAccountOld = rlOldAccountOld;
    this.rlTopLayout = rlTopLayout;
    this.rlTopTitle = rlTopTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBottomLine = titleBottomLine;
    this.toolbar = toolbar;
    this.txvAmountFrozen = txvAmountFrozen;
    this.txvAmountOfMoney = txvAmountOfMoney;
    this.txvAmountOfMoneyOld = txvAmountOfMoneyOld;
    this.txvAvailableAmount = txvAvailableAmount;
    this.txvBalance = txvBalance;
    this.txvBalanceOld = txvBalanceOld;
    this.txvElectronicWalletBalance = txvElectronicWalletBalance;
    this.txvLable = txvLable;
    this.txvNonRefundableAmount = txvNonRefundableAmount;
    this.txvNonRefundableAmountOld = txvNonRefundableAmountOld;
    this.txvOpenElectronicWallet = txvOpenElectronicWallet;
    this.txvRechargeHistory = txvRechargeHistory;
    this.txvStopWallet = txvStopWallet;
    this.txvSupportedBank = txvSupportedBank;
    this.txvToRecharge = txvToRecharge;
    this.txvToolbarTitle = txvToolbarTitle;
    this.txvTransactionsRecord = txvTransactionsRecord;
    this.txvWalletTitle = txvWalletTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even if the caller asked for it, so a non-null
    // parent only supplies layout params here and the attaching is done by the explicit addView
    // below; that keeps root as the layout's own root view, which bind needs.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either continues or breaks out of this labeled block; falling out of it
    // means some required view is missing, while a full pass returns from inside the block and
    // never reaches the throw after it.
    missingId: {
      // id is written before every lookup so that, when a break happens, it still holds the id of
      // the view that was not found, and the error message after the block can name it.
      id = R.id.LLFrozen;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants for
      // the id, returning null when nothing matches; it does not match rootView itself.
      LinearLayout LLFrozen = ViewBindings.findChildViewById(rootView, id);
      if (LLFrozen == null) {
        break missingId;
      }

      id = R.id.arcHeaderView;
      ArcHeaderView arcHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (arcHeaderView == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnOpenPay;
      TextView btnOpenPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPay == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      RoundTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnTransactionRecords;
      RoundTextView btnTransactionRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionRecords == null) {
        break missingId;
      }

      id = R.id.colorView;
      // colorView and titleBottomLine are typed only as View, so any view class with these ids is
      // accepted.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.linWalletOther;
      LinearLayout linWalletOther = ViewBindings.findChildViewById(rootView, id);
      if (linWalletOther == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llTopTitle;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.llTopTitle2;
      LinearLayout llTopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle2 == null) {
        break missingId;
      }

      id = R.id.rlEcLayout;
      RelativeLayout rlEcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEcLayout == null) {
        break missingId;
      }

      id = R.id.rlMid;
      RoundLinearLayout rlMid = ViewBindings.findChildViewById(rootView, id);
      if (rlMid == null) {
        break missingId;
      }

      id = R.id.rlOldAccount;
      RoundLinearLayout rlOldAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlOldAccount == null) {
        break missingId;
      }

      id = R.id.rlOldAccountOld;
      RoundLinearLayout rlOldAccountOld = ViewBindings.findChildViewById(rootView, id);
      if (rlOldAccountOld == null) {
        break missingId;
      }

      id = R.id.rlTopLayout;
      RoundLinearLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.rlTopTitle;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar type is the androidx.appcompat one, so the view with this id in the layout has
      // to be that class or a subclass of it for the assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvAmountFrozen;
      TextView txvAmountFrozen = ViewBindings.findChildViewById(rootView, id);
      if (txvAmountFrozen == null) {
        break missingId;
      }

      id = R.id.txvAmountOfMoney;
      TextView txvAmountOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvAmountOfMoney == null) {
        break missingId;
      }

      id = R.id.txvAmountOfMoneyOld;
      TextView txvAmountOfMoneyOld = ViewBindings.findChildViewById(rootView, id);
      if (txvAmountOfMoneyOld == null) {
        break missingId;
      }

      id = R.id.txvAvailableAmount;
      TextView txvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.txvBalance;
      TextView txvBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvBalance == null) {
        break missingId;
      }

      id = R.id.txvBalanceOld;
      TextView txvBalanceOld = ViewBindings.findChildViewById(rootView, id);
      if (txvBalanceOld == null) {
        break missingId;
      }

      id = R.id.txvElectronicWalletBalance;
      TextView txvElectronicWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvElectronicWalletBalance == null) {
        break missingId;
      }

      id = R.id.txvLable;
      TextView txvLable = ViewBindings.findChildViewById(rootView, id);
      if (txvLable == null) {
        break missingId;
      }

      id = R.id.txvNonRefundableAmount;
      TextView txvNonRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvNonRefundableAmount == null) {
        break missingId;
      }

      id = R.id.txvNonRefundableAmountOld;
      TextView txvNonRefundableAmountOld = ViewBindings.findChildViewById(rootView, id);
      if (txvNonRefundableAmountOld == null) {
        break missingId;
      }

      id = R.id.txvOpenElectronicWallet;
      RoundTextView txvOpenElectronicWallet = ViewBindings.findChildViewById(rootView, id);
      if (txvOpenElectronicWallet == null) {
        break missingId;
      }

      id = R.id.txvRechargeHistory;
      TextView txvRechargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeHistory == null) {
        break missingId;
      }

      id = R.id.txvStopWallet;
      TextView txvStopWallet = ViewBindings.findChildViewById(rootView, id);
      if (txvStopWallet == null) {
        break missingId;
      }

      id = R.id.txvSupportedBank;
      TextView txvSupportedBank = ViewBindings.findChildViewById(rootView, id);
      if (txvSupportedBank == null) {
        break missingId;
      }

      id = R.id.txvToRecharge;
      RoundTextView txvToRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txvToRecharge == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txvTransactionsRecord;
      TextView txvTransactionsRecord = ViewBindings.findChildViewById(rootView, id);
      if (txvTransactionsRecord == null) {
        break missingId;
      }

      id = R.id.txvWalletTitle;
      TextView txvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvWalletTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast to FrameLayout throws a
      // ClassCastException if the layout's root is any other type, and the argument order must
      // match the constructor's parameter list exactly, since several neighbours share the same
      // type and a swap would still compile.
      return new ActivityMyWalletBinding((FrameLayout) rootView, LLFrozen, arcHeaderView, btnMore,
          btnOpenPay, btnRecharge, btnTransactionRecords, colorView, linWalletOther, llBtn,
          llLayout, llTopTitle, llTopTitle2, rlEcLayout, rlMid, rlOldAccount, rlOldAccountOld,
          rlTopLayout, rlTopTitle, swipeRefreshLayout, titleBottomLine, toolbar, txvAmountFrozen,
          txvAmountOfMoney, txvAmountOfMoneyOld, txvAvailableAmount, txvBalance, txvBalanceOld,
          txvElectronicWalletBalance, txvLable, txvNonRefundableAmount, txvNonRefundableAmountOld,
          txvOpenElectronicWallet, txvRechargeHistory, txvStopWallet, txvSupportedBank,
          txvToRecharge, txvToolbarTitle, txvTransactionsRecord, txvWalletTitle);
    }
    // Example: if btnMore were absent, id would still equal R.id.btnMore here and getResourceName
    // would return the full name in the form package:id/btnMore; if the id itself is not a known
    // resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the full resource name, so a crash log shows at once which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
