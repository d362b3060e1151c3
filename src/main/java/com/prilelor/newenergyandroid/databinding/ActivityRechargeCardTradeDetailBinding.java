/*
 * Binds the recharge-card trade-detail layout, rooted in a LinearLayout, to its twenty-five
 * id-bearing child views. Callers either use inflate, which loads
 * R.layout.activity_recharge_card_trade_detail and passes the root to bind, or call bind on a view
 * inflated elsewhere. bind walks the ids in field order, stops at the first absent one and throws
 * a NullPointerException naming it. Only a full set of successful lookups reaches the private
 * constructor, so every public field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityRechargeCardTradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imvTradeIcon;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayout4;

  @NonNull
  public final LinearLayout llLayout5;

  @NonNull
  public final LinearLayout llLayout6;

  @NonNull
  public final ImageView refundVoucherImg;

  /**
   * rlLayout is a RelativeLayout here, while the field of the same name in the recharge binding is
   * a LinearLayout, so code shared between those screens cannot treat the two fields as one type.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txvItem1Left;

  @NonNull
  public final TextView txvItem1Right;

  @NonNull
  public final TextView txvItem2Left;

  @NonNull
  public final TextView txvItem2Right;

  @NonNull
  public final TextView txvItem3Left;

  @NonNull
  public final TextView txvItem3Right;

  @NonNull
  public final TextView txvItem4Left;

  @NonNull
  public final TextView txvItem4Right;

  @NonNull
  public final TextView txvItem5Left;

  @NonNull
  public final TextView txvItem5Right;

  @NonNull
  public final TextView txvItem6Left;

  @NonNull
  public final TextView txvItem6Right;

  @NonNull
  public final TextView txvLab;

  @NonNull
  public final TextView txvTradeIconMoney;

  @NonNull
  public final TextView txvTradeIconType;

  @NonNull
  public final TextView txvTradeIconTypeSub;

  /**
   * Private; receives the root and the twenty-five views bind has already checked, and stores each
   * without further checks.
   */
  private ActivityRechargeCardTradeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView img3, @NonNull ImageView imvTradeIcon,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llLayout4,
      @NonNull LinearLayout llLayout5, @NonNull LinearLayout llLayout6,
      @NonNull ImageView refundVoucherImg, @NonNull RelativeLayout rlLayout,
      @NonNull TextView txvItem1Left, @NonNull TextView txvItem1Right,
      @NonNull TextView txvItem2Left, @NonNull TextView txvItem2Right,
      @NonNull TextView txvItem3Left, @NonNull TextView txvItem3Right,
      @NonNull TextView txvItem4Left, @NonNull TextView txvItem4Right,
      @NonNull TextView txvItem5Left, @NonNull TextView txvItem5Right,
      @NonNull TextView txvItem6Left, @NonNull TextView txvItem6Right, @NonNull TextView txvLab,
      @NonNull TextView txvTradeIconMoney, @NonNull TextView txvTradeIconType,
      @NonNull TextView txvTradeIconTypeSub) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.img3 = img3;
    this.imvTradeIcon = imvTradeIcon;
    this.llLayout = llLayout;
    this.llLayout4 = llLayout4;
    this.llLayout5 = llLayout5;
    this.llLayout6 = llLayout6;
    this.refundVoucherImg = refundVoucherImg;
    this.rlLayout = rlLayout;
    this.txvItem1Left = txvItem1Left;
    this.txvItem1Right = txvItem1Right;
    this.txvItem2Left = txvItem2Left;
    this.txvItem2Right = txvItem2Right;
    this.txvItem3Left = txvItem3Left;
    this.txvItem3Right = txvItem3Right;
    this.txvItem4Left = txvItem4Left;
    this.txvItem4Right = txvItem4Right;
    this.txvItem5Left = txvItem5Left;
    this.txvItem5Right = txvItem5Right;
    this.txvItem6Left = txvItem6Left;
    this.txvItem6Right = txvItem6Right;
    this.txvLab = txvLab;
    this.txvTradeIconMoney = txvTradeIconMoney;
    this.txvTradeIconType = txvTradeIconType;
    this.txvTradeIconTypeSub = txvTradeIconTypeSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast to use layout-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCardTradeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves; with no parent, the root's layout_* attributes
    // from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCardTradeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to create layout parameters. Attaching is
    // done separately and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_card_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCardTradeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break skips the constructor
    // call and lands on the error code, with id still set to the id being looked up.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img3;
      // findChildViewById returns null when no view under rootView has the id. A view with the id
      // but a different class causes a ClassCastException at this assignment instead.
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imvTradeIcon;
      ImageView imvTradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvTradeIcon == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llLayout4;
      LinearLayout llLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout4 == null) {
        break missingId;
      }

      id = R.id.llLayout5;
      LinearLayout llLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout5 == null) {
        break missingId;
      }

      id = R.id.llLayout6;
      LinearLayout llLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout6 == null) {
        break missingId;
      }

      id = R.id.refundVoucherImg;
      ImageView refundVoucherImg = ViewBindings.findChildViewById(rootView, id);
      if (refundVoucherImg == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // The twelve txvItem lookups run in left-right pairs from item 1 to item 6. If txvItem2Left
      // and txvItem5Right are both absent, the error names txvItem2Left only.
      id = R.id.txvItem1Left;
      TextView txvItem1Left = ViewBindings.findChildViewById(rootView, id);
      if (txvItem1Left == null) {
        break missingId;
      }

      id = R.id.txvItem1Right;
      TextView txvItem1Right = ViewBindings.findChildViewById(rootView, id);
      if (txvItem1Right == null) {
        break missingId;
      }

      id = R.id.txvItem2Left;
      TextView txvItem2Left = ViewBindings.findChildViewById(rootView, id);
      if (txvItem2Left == null) {
        break missingId;
      }

      id = R.id.txvItem2Right;
      TextView txvItem2Right = ViewBindings.findChildViewById(rootView, id);
      if (txvItem2Right == null) {
        break missingId;
      }

      id = R.id.txvItem3Left;
      TextView txvItem3Left = ViewBindings.findChildViewById(rootView, id);
      if (txvItem3Left == null) {
        break missingId;
      }

      id = R.id.txvItem3Right;
      TextView txvItem3Right = ViewBindings.findChildViewById(rootView, id);
      if (txvItem3Right == null) {
        break missingId;
      }

      id = R.id.txvItem4Left;
      TextView txvItem4Left = ViewBindings.findChildViewById(rootView, id);
      if (txvItem4Left == null) {
        break missingId;
      }

      id = R.id.txvItem4Right;
      TextView txvItem4Right = ViewBindings.findChildViewById(rootView, id);
      if (txvItem4Right == null) {
        break missingId;
      }

      id = R.id.txvItem5Left;
      TextView txvItem5Left = ViewBindings.findChildViewById(rootView, id);
      if (txvItem5Left == null) {
        break missingId;
      }

      id = R.id.txvItem5Right;
      TextView txvItem5Right = ViewBindings.findChildViewById(rootView, id);
      if (txvItem5Right == null) {
        break missingId;
      }

      id = R.id.txvItem6Left;
      TextView txvItem6Left = ViewBindings.findChildViewById(rootView, id);
      if (txvItem6Left == null) {
        break missingId;
      }

      id = R.id.txvItem6Right;
      TextView txvItem6Right = ViewBindings.findChildViewById(rootView, id);
      if (txvItem6Right == null) {
        break missingId;
      }

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      id = R.id.txvTradeIconMoney;
      TextView txvTradeIconMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvTradeIconMoney == null) {
        break missingId;
      }

      id = R.id.txvTradeIconType;
      TextView txvTradeIconType = ViewBindings.findChildViewById(rootView, id);
      if (txvTradeIconType == null) {
        break missingId;
      }

      id = R.id.txvTradeIconTypeSub;
      TextView txvTradeIconTypeSub = ViewBindings.findChildViewById(rootView, id);
      if (txvTradeIconTypeSub == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly: twenty-five views of only four types
      // appear in a row, and swapping two of the same type, such as two TextViews, would compile
      // yet bind the wrong view. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityRechargeCardTradeDetailBinding((LinearLayout) rootView, bottomLayout, img3,
          imvTradeIcon, llLayout, llLayout4, llLayout5, llLayout6, refundVoucherImg, rlLayout,
          txvItem1Left, txvItem1Right, txvItem2Left, txvItem2Right, txvItem3Left, txvItem3Right,
          txvItem4Left, txvItem4Right, txvItem5Left, txvItem5Right, txvItem6Left, txvItem6Right,
          txvLab, txvTradeIconMoney, txvTradeIconType, txvTradeIconTypeSub);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
