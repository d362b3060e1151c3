/*
 * Gives typed access to the eighteen views of the activity_recharge layout, so callers need no
 * lookups of their own. inflate builds the layout and hands the root to bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up seventeen views by id in a fixed order
 * and stores the root, cast to RelativeLayout, as the eighteenth. It returns a binding only when
 * every lookup succeeds, so callers can use any field without a null check. Otherwise it throws,
 * naming the first id that was not found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * The constructor is private, so bind is the only way to create an instance, and each field is set
 * once there.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnRecharge;

  @NonNull
  public final EditText edtInputMoney;

  @NonNull
  public final ImageView imvDelInputMoney;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * This field is declared as RelativeLayout and holds the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llRechargeRoot;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View promotionLine;

  /**
   * The radio buttons and rgPayMethod come from separate lookups, and bind does not check how they
   * are nested in the layout.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPayMethod;

  @NonNull
  public final RelativeLayout rlPayMethodAlipay;

  @NonNull
  public final RelativeLayout rlPayMethodWechat;

  @NonNull
  public final RecyclerView rvMoneyList;

  /**
   * This is the AndroidX Toolbar rather than android.widget.Toolbar, so the layout must use that
   * class, or the typed local in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvAccountOfMoney;

  @NonNull
  public final TextView txvPromotionInfo;

  @NonNull
  public final TextView txvToBeRecharege;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * The parameter order must match the argument order in bind exactly, because several parameters
   * share a type, such as the four RelativeLayouts and the four TextViews at the end, and a swap
   * would compile but connect the wrong view.
   */
  private ActivityRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnRecharge, @NonNull EditText edtInputMoney,
      @NonNull ImageView imvDelInputMoney, @NonNull LinearLayout llBottomLayout,
      @NonNull RelativeLayout llRechargeRoot, @NonNull LinearLayout llTitleLayout,
      @NonNull View promotionLine, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat,
      @NonNull RadioGroup rgPayMethod, @NonNull RelativeLayout rlPayMethodAlipay,
      @NonNull RelativeLayout rlPayMethodWechat, @NonNull RecyclerView rvMoneyList,
      @NonNull Toolbar toolbar, @NonNull TextView txvAccountOfMoney,
      @NonNull TextView txvPromotionInfo, @NonNull TextView txvToBeRecharege,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.edtInputMoney = edtInputMoney;
    this.imvDelInputMoney = imvDelInputMoney;
    this.llBottomLayout = llBottomLayout;
    this.llRechargeRoot = llRechargeRoot;
    this.llTitleLayout = llTitleLayout;
    this.promotionLine = promotionLine;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPayMethod = rgPayMethod;
    this.rlPayMethodAlipay = rlPayMethodAlipay;
    this.rlPayMethodWechat = rlPayMethodWechat;
    this.rvMoneyList = rvMoneyList;
    this.toolbar = toolbar;
    this.txvAccountOfMoney = txvAccountOfMoney;
    this.txvPromotionInfo = txvPromotionInfo;
    this.txvToBeRecharege = txvToBeRecharege;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as llRechargeRoot.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a non-null parent is used only to build layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the constructor call and runs the exception code after
    // it; leaving the block normally is impossible, because it ends in a return.
    missingId: {
      id = R.id.btnRecharge;
      RoundTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.edtInputMoney;
      EditText edtInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtInputMoney == null) {
        break missingId;
      }

      id = R.id.imvDelInputMoney;
      ImageView imvDelInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (imvDelInputMoney == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      // No id lookup here, so id keeps R.id.llBottomLayout; if the root is not a RelativeLayout,
      // this cast throws ClassCastException rather than the missing-view NullPointerException.
      RelativeLayout llRechargeRoot = (RelativeLayout) rootView;

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.promotionLine;
      // Stored as plain View, so any view class carrying this id is accepted.
      View promotionLine = ViewBindings.findChildViewById(rootView, id);
      if (promotionLine == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbWechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rgPayMethod;
      RadioGroup rgPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgPayMethod == null) {
        break missingId;
      }

      id = R.id.rlPayMethodAlipay;
      RelativeLayout rlPayMethodAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlPayMethodAlipay == null) {
        break missingId;
      }

      id = R.id.rlPayMethodWechat;
      RelativeLayout rlPayMethodWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlPayMethodWechat == null) {
        break missingId;
      }

      id = R.id.rvMoneyList;
      RecyclerView rvMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoneyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvAccountOfMoney;
      TextView txvAccountOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountOfMoney == null) {
        break missingId;
      }

      id = R.id.txvPromotionInfo;
      TextView txvPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvPromotionInfo == null) {
        break missingId;
      }

      id = R.id.txvToBeRecharege;
      TextView txvToBeRecharege = ViewBindings.findChildViewById(rootView, id);
      if (txvToBeRecharege == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups return non-null views, and the root
      // is passed twice, as rootView and as llRechargeRoot.
      return new ActivityRechargeBinding((RelativeLayout) rootView, btnRecharge, edtInputMoney,
          imvDelInputMoney, llBottomLayout, llRechargeRoot, llTitleLayout, promotionLine, rbAlipay,
          rbWechat, rgPayMethod, rlPayMethodAlipay, rlPayMethodWechat, rvMoneyList, toolbar,
          txvAccountOfMoney, txvPromotionInfo, txvToBeRecharege, txvToolbarTitle);
    }
    // id holds the lookup that failed; for example, if btnRecharge, edtInputMoney and
    // imvDelInputMoney are found but llBottomLayout is not, id is R.id.llBottomLayout, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The views after the failed one are never searched, so fixing one id can reveal another
    // missing one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
