/*
 * Maps the item_recharge_card_trade_list layout, rooted at a RelativeLayout, onto nine typed,
 * final child references: two images, a nested RelativeLayout and six text views. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then pass it to bind, which can
 * also be called on its own. bind resolves the ids in a fixed order and constructs the holder only
 * when every lookup returns a view. The first missing id aborts the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemRechargeCardTradeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvArrowRight;

  @NonNull
  public final ImageView imvTransType;

  /**
   * Distinct from the root: findChildViewById skips the root, so rlLayout must be a descendant
   * carrying that id.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txvTransMoney;

  @NonNull
  public final TextView txvTransMoney2;

  @NonNull
  public final TextView txvTransTime;

  @NonNull
  public final TextView txvTransType;

  @NonNull
  public final TextView txvTransTypeSub;

  @NonNull
  public final TextView txvWalletBalance;

  private ItemRechargeCardTradeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvArrowRight, @NonNull ImageView imvTransType,
      @NonNull RelativeLayout rlLayout, @NonNull TextView txvTransMoney,
      @NonNull TextView txvTransMoney2, @NonNull TextView txvTransTime,
      @NonNull TextView txvTransType, @NonNull TextView txvTransTypeSub,
      @NonNull TextView txvWalletBalance) {
    this.rootView = rootView;
    this.imvArrowRight = imvArrowRight;
    this.imvTransType = imvTransType;
    this.rlLayout = rlLayout;
    this.txvTransMoney = txvTransMoney;
    this.txvTransMoney2 = txvTransMoney2;
    this.txvTransTime = txvTransTime;
    this.txvTransType = txvTransType;
    this.txvTransTypeSub = txvTransTypeSub;
    this.txvWalletBalance = txvWalletBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it, so attachToParent true needs a
    // non-null parent or a NullPointerException follows.
    View root = inflater.inflate(R.layout.item_recharge_card_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardTradeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups stop at the first null; the views after it are not searched for at all.
    missingId: {
      id = R.id.imvArrowRight;
      ImageView imvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imvArrowRight == null) {
        break missingId;
      }

      id = R.id.imvTransType;
      ImageView imvTransType = ViewBindings.findChildViewById(rootView, id);
      if (imvTransType == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      // The result is assigned to RelativeLayout, so a descendant with this id but of another
      // class throws ClassCastException instead of the missing-view error.
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.txvTransMoney;
      TextView txvTransMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvTransMoney == null) {
        break missingId;
      }

      id = R.id.txvTransMoney2;
      TextView txvTransMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTransMoney2 == null) {
        break missingId;
      }

      id = R.id.txvTransTime;
      TextView txvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTransTime == null) {
        break missingId;
      }

      id = R.id.txvTransType;
      TextView txvTransType = ViewBindings.findChildViewById(rootView, id);
      if (txvTransType == null) {
        break missingId;
      }

      id = R.id.txvTransTypeSub;
      TextView txvTransTypeSub = ViewBindings.findChildViewById(rootView, id);
      if (txvTransTypeSub == null) {
        break missingId;
      }

      id = R.id.txvWalletBalance;
      TextView txvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvWalletBalance == null) {
        break missingId;
      }

      // Only a complete set of nine children reaches this point. A root that is not a
      // RelativeLayout throws ClassCastException at the cast.
      return new ItemRechargeCardTradeListBinding((RelativeLayout) rootView, imvArrowRight,
          imvTransType, rlLayout, txvTransMoney, txvTransMoney2, txvTransTime, txvTransType,
          txvTransTypeSub, txvWalletBalance);
    }
    // Reports only the first missing id in lookup order; for example, with txvTransMoney2 and
    // txvWalletBalance both absent, the message names txvTransMoney2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
