/*
 * Gives typed access to the nineteen views of the activity_recharge_card_my_balance layout, so
 * callers can reach them without their own lookups. inflate builds the layout with LayoutInflater
 * and passes its root to bind, and bind also accepts a root that was inflated elsewhere. bind
 * looks up all nineteen views by id, in field order, and has no field that aliases the root. The
 * root is cast to FrameLayout only when the binding is built. A caller therefore gets either a
 * binding with every field non-null or a NullPointerException naming the first missing id.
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

/**
 * The constructor is private, so bind is the only way to create an instance, and each public field
 * is set once and never changes.
 */
public final class ActivityRechargeCardMyBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArcHeaderView arcHeaderView;

  /**
   * This field is typed as a RelativeLayout, not a button class, so only ViewGroup and View
   * methods are available without a cast.
   */
  @NonNull
  public final RelativeLayout btnBalance;

  @NonNull
  public final RelativeLayout btnConsumptionAmount;

  @NonNull
  public final RelativeLayout btnCreditLineTotalAmount;

  /**
   * Typed as LinearLayout, unlike the three RelativeLayout fields above it, so the layout must use
   * LinearLayout for this id.
   */
  @NonNull
  public final LinearLayout btnFreeze;

  @NonNull
  public final TextView btnRecord;

  /**
   * The local variable in bind has this declared type, so if the layout puts a different view
   * class under this id, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rlEcLayout;

  @NonNull
  public final LinearLayout rlLayout;

  @NonNull
  public final LinearLayout rlMasterLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stored as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View titleBottomLine;

  /**
   * This is the AndroidX Toolbar type, so the view with this id must be that class, or the typed
   * local in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvAccount;

  @NonNull
  public final TextView txvConsumptionAmount;

  @NonNull
  public final TextView txvCreditLineTotalAmount;

  @NonNull
  public final TextView txvFreeze;

  @NonNull
  public final TextView txvMoney;

  /**
   * This is a separate lookup from txvMoney, so both ids must be in the layout, or bind fails.
   */
  @NonNull
  public final TextView txvMoney2;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * The parameter order must match the argument order in bind, because several parameters share a
   * type, such as the three LinearLayouts and the six TextViews at the end, and a swap would
   * compile but connect the wrong view.
   */
  private ActivityRechargeCardMyBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull ArcHeaderView arcHeaderView, @NonNull RelativeLayout btnBalance,
      @NonNull RelativeLayout btnConsumptionAmount, @NonNull RelativeLayout btnCreditLineTotalAmount,
      @NonNull LinearLayout btnFreeze, @NonNull TextView btnRecord,
      @NonNull LinearLayout rlEcLayout, @NonNull LinearLayout rlLayout,
      @NonNull LinearLayout rlMasterLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View titleBottomLine, @NonNull Toolbar toolbar, @NonNull TextView txvAccount,
      @NonNull TextView txvConsumptionAmount, @NonNull TextView txvCreditLineTotalAmount,
      @NonNull TextView txvFreeze, @NonNull TextView txvMoney, @NonNull TextView txvMoney2,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.arcHeaderView = arcHeaderView;
    this.btnBalance = btnBalance;
    this.btnConsumptionAmount = btnConsumptionAmount;
    this.btnCreditLineTotalAmount = btnCreditLineTotalAmount;
    this.btnFreeze = btnFreeze;
    this.btnRecord = btnRecord;
    this.rlEcLayout = rlEcLayout;
    this.rlLayout = rlLayout;
    this.rlMasterLayout = rlMasterLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBottomLine = titleBottomLine;
    this.toolbar = toolbar;
    this.txvAccount = txvAccount;
    this.txvConsumptionAmount = txvConsumptionAmount;
    this.txvCreditLineTotalAmount = txvCreditLineTotalAmount;
    this.txvFreeze = txvFreeze;
    this.txvMoney = txvMoney;
    this.txvMoney2 = txvMoney2;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is FrameLayout rather than View, so callers can use FrameLayout methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCardMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params, and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCardMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching is done only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_recharge_card_my_balance, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null, or the call
      // throws NullPointerException before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCardMyBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block to the exception code after it, and a full pass
    // ends in the return inside the block.
    missingId: {
      // This is the first lookup, so if it fails, none of the other eighteen views is checked.
      id = R.id.arcHeaderView;
      ArcHeaderView arcHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (arcHeaderView == null) {
        break missingId;
      }

      id = R.id.btnBalance;
      RelativeLayout btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btnConsumptionAmount;
      RelativeLayout btnConsumptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnConsumptionAmount == null) {
        break missingId;
      }

      id = R.id.btnCreditLineTotalAmount;
      RelativeLayout btnCreditLineTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditLineTotalAmount == null) {
        break missingId;
      }

      id = R.id.btnFreeze;
      LinearLayout btnFreeze = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeze == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.rlEcLayout;
      LinearLayout rlEcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEcLayout == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      LinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rlMasterLayout;
      LinearLayout rlMasterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterLayout == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvAccount;
      TextView txvAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvAccount == null) {
        break missingId;
      }

      id = R.id.txvConsumptionAmount;
      TextView txvConsumptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvConsumptionAmount == null) {
        break missingId;
      }

      id = R.id.txvCreditLineTotalAmount;
      TextView txvCreditLineTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvCreditLineTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvFreeze;
      TextView txvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeze == null) {
        break missingId;
      }

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvMoney2;
      TextView txvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney2 == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeed; the root is cast to
      // FrameLayout only here, so a root of another type throws ClassCastException only after
      // every view has been found.
      return new ActivityRechargeCardMyBalanceBinding((FrameLayout) rootView, arcHeaderView,
          btnBalance, btnConsumptionAmount, btnCreditLineTotalAmount, btnFreeze, btnRecord,
          rlEcLayout, rlLayout, rlMasterLayout, swipeRefreshLayout, titleBottomLine, toolbar,
          txvAccount, txvConsumptionAmount, txvCreditLineTotalAmount, txvFreeze, txvMoney,
          txvMoney2, txvToolbarTitle);
    }
    // id holds the id of the lookup that failed; for example, if the first five views are found
    // but btnRecord is not, id is R.id.btnRecord, and getResourceName returns a name of the form
    // package:id/btnRecord.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding completely, so a layout that drops or renames any of these
    // nineteen ids fails at bind time, not later with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
