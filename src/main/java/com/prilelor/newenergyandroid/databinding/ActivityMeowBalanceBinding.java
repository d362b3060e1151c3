/*
 * Holds typed references to the views of the activity_meow_balance layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes an already inflated tree straight to bind. bind resolves fourteen child
 * views by id, and only when every one is found does it call the private constructor, which stores
 * them in final fields. The root itself is exposed through getRoot as a LinearLayout. One absent
 * child makes bind throw, so no instance ever exists with only part of its views.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMeowBalanceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was passed to bind,
   * after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCode;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final TextView btnRefundRequest;

  @NonNull
  public final TextView btnTransRecord;

  @NonNull
  public final TextView labRechargeBalance;

  /**
   * Typed as plain View, so any view class placed under this id passes the lookup in bind.
   */
  @NonNull
  public final View lineCoupon;

  @NonNull
  public final RoundRelativeLayout rlMWallet;

  @NonNull
  public final NestedScrollView svOrderContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvFrozenAmount;

  @NonNull
  public final TextView txvGiftedBalance;

  @NonNull
  public final TextView txvMBlance;

  @NonNull
  public final TextView txvRechargeBalance;

  @NonNull
  public final TextView txvTableName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMeowBalanceBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnCode,
      @NonNull TextView btnRecharge, @NonNull TextView btnRefundRequest,
      @NonNull TextView btnTransRecord, @NonNull TextView labRechargeBalance,
      @NonNull View lineCoupon, @NonNull RoundRelativeLayout rlMWallet,
      @NonNull NestedScrollView svOrderContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvFrozenAmount, @NonNull TextView txvGiftedBalance,
      @NonNull TextView txvMBlance, @NonNull TextView txvRechargeBalance,
      @NonNull TextView txvTableName) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnRecharge = btnRecharge;
    this.btnRefundRequest = btnRefundRequest;
    this.btnTransRecord = btnTransRecord;
    this.labRechargeBalance = labRechargeBalance;
    this.lineCoupon = lineCoupon;
    this.rlMWallet = rlMWallet;
    this.svOrderContent = svOrderContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvFrozenAmount = txvFrozenAmount;
    this.txvGiftedBalance = txvGiftedBalance;
    this.txvMBlance = txvMBlance;
    this.txvRechargeBalance = txvRechargeBalance;
    this.txvTableName = txvTableName;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, which holds because bind cast the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated without parent layout params and
    // left detached; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A non-null parent only
    // supplies layout params for the root, and attaching is done separately by addView below, so
    // bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.activity_meow_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. Lookups run in field order and stop at the first
    // miss; if btnRecharge and txvTableName were both absent, only btnRecharge would be reported.
    missingId: {
      id = R.id.btnCode;
      // findChildViewById searches below rootView, and the result is assigned to RoundTextView, so
      // a view of another class under this id fails with ClassCastException rather than taking the
      // break.
      RoundTextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnRefundRequest;
      TextView btnRefundRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundRequest == null) {
        break missingId;
      }

      id = R.id.btnTransRecord;
      TextView btnTransRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnTransRecord == null) {
        break missingId;
      }

      id = R.id.labRechargeBalance;
      TextView labRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (labRechargeBalance == null) {
        break missingId;
      }

      id = R.id.lineCoupon;
      View lineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupon == null) {
        break missingId;
      }

      id = R.id.rlMWallet;
      RoundRelativeLayout rlMWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMWallet == null) {
        break missingId;
      }

      id = R.id.svOrderContent;
      NestedScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvFrozenAmount;
      TextView txvFrozenAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvFrozenAmount == null) {
        break missingId;
      }

      id = R.id.txvGiftedBalance;
      TextView txvGiftedBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvGiftedBalance == null) {
        break missingId;
      }

      id = R.id.txvMBlance;
      TextView txvMBlance = ViewBindings.findChildViewById(rootView, id);
      if (txvMBlance == null) {
        break missingId;
      }

      id = R.id.txvRechargeBalance;
      TextView txvRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeBalance == null) {
        break missingId;
      }

      id = R.id.txvTableName;
      TextView txvTableName = ViewBindings.findChildViewById(rootView, id);
      if (txvTableName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMeowBalanceBinding((LinearLayout) rootView, btnCode, btnRecharge,
          btnRefundRequest, btnTransRecord, labRechargeBalance, lineCoupon, rlMWallet,
          svOrderContent, swipeRefreshLayout, txvFrozenAmount, txvGiftedBalance, txvMBlance,
          txvRechargeBalance, txvTableName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so an absent
    // txvMBlance yields a message ending in id/txvMBlance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
