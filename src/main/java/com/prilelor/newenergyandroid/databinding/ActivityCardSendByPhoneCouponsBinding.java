/*
 * Holds typed references to 28 views of the activity_card_send_by_phone_coupons layout plus its
 * RelativeLayout root. Both inflate overloads create the tree and defer to bind, which performs
 * every check. bind tries each ID in field order, stops at the first lookup that returns null and
 * throws a NullPointerException naming that ID. If every lookup succeeds, it passes all views to
 * the private constructor, which stores each one once in a final field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCardSendByPhoneCouponsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type decides the cast applied in bind; if the view with this ID is not an
   * ImageView, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImgBottom;

  @NonNull
  public final RoundTextView btnCard;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imvCouponPlusLogo;

  /**
   * Typed TextView, not ImageView, so the view under this ID must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView imvLimitArrow;

  @NonNull
  public final TextView lab;

  /**
   * Declared as plain View, so any view class under this ID binds, but callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View lineCoupon;

  @NonNull
  public final LinearLayout llIsDeductMany;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayoutNo;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Also kept as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View multipleDeductViewPartingLine;

  @NonNull
  public final RoundLinearLayout rlCouponTypeTag;

  /**
   * A child found by ID and distinct from rootView; bind fails if it is absent, like every other
   * field.
   */
  @NonNull
  public final RoundRelativeLayout rlRootItem;

  @NonNull
  public final TextView txvAvailableAmount;

  @NonNull
  public final TextView txvCouponLimit;

  @NonNull
  public final TextView txvCouponMode;

  @NonNull
  public final TextView txvCouponTypeName;

  @NonNull
  public final TextView txvCouponUsage;

  @NonNull
  public final TextView txvFrom;

  @NonNull
  public final TextView txvHasDeductAmount;

  @NonNull
  public final RoundTextView txvIsDeductMany;

  @NonNull
  public final TextView txvMoneyAccount;

  @NonNull
  public final RoundTextView txvTodayOver;

  @NonNull
  public final TextView txvValidTime;

  /**
   * Private, so instances come only from bind or from the inflate overloads that call it. Each
   * argument is stored unchanged, and the parameter order must match the call in bind, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityCardSendByPhoneCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView bgImgBottom, @NonNull RoundTextView btnCard,
      @NonNull TextView btnInfo, @NonNull EditText editPhone, @NonNull ImageView imvCouponPlusLogo,
      @NonNull TextView imvLimitArrow, @NonNull TextView lab, @NonNull View lineCoupon,
      @NonNull LinearLayout llIsDeductMany, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llLayout1, @NonNull LinearLayout llLayoutNo,
      @NonNull LinearLayout llTitleLayout, @NonNull View multipleDeductViewPartingLine,
      @NonNull RoundLinearLayout rlCouponTypeTag, @NonNull RoundRelativeLayout rlRootItem,
      @NonNull TextView txvAvailableAmount, @NonNull TextView txvCouponLimit,
      @NonNull TextView txvCouponMode, @NonNull TextView txvCouponTypeName,
      @NonNull TextView txvCouponUsage, @NonNull TextView txvFrom,
      @NonNull TextView txvHasDeductAmount, @NonNull RoundTextView txvIsDeductMany,
      @NonNull TextView txvMoneyAccount, @NonNull RoundTextView txvTodayOver,
      @NonNull TextView txvValidTime) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgImgBottom = bgImgBottom;
    this.btnCard = btnCard;
    this.btnInfo = btnInfo;
    this.editPhone = editPhone;
    this.imvCouponPlusLogo = imvCouponPlusLogo;
    this.imvLimitArrow = imvLimitArrow;
    this.lab = lab;
    this.lineCoupon = lineCoupon;
    this.llIsDeductMany = llIsDeductMany;
    this.llLayout = llLayout;
    this.llLayout1 = llLayout1;
    this.llLayoutNo = llLayoutNo;
    this.llTitleLayout = llTitleLayout;
    this.multipleDeductViewPartingLine = multipleDeductViewPartingLine;
    this.rlCouponTypeTag = rlCouponTypeTag;
    this.rlRootItem = rlRootItem;
    this.txvAvailableAmount = txvAvailableAmount;
    this.txvCouponLimit = txvCouponLimit;
    this.txvCouponMode = txvCouponMode;
    this.txvCouponTypeName = txvCouponTypeName;
    this.txvCouponUsage = txvCouponUsage;
    this.txvFrom = txvFrom;
    this.txvHasDeductAmount = txvHasDeductAmount;
    this.txvIsDeductMany = txvIsDeductMany;
    this.txvMoneyAccount = txvMoneyAccount;
    this.txvTodayOver = txvTodayOver;
    this.txvValidTime = txvValidTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSendByPhoneCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSendByPhoneCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the add under this method's control: the inflater still builds
    // layout params for parent, and addView below runs only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_send_by_phone_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation can succeed while bind still throws, when the inflated tree lacks any of the 28
    // IDs.
    return bind(root);
  }

  @NonNull
  public static ActivityCardSendByPhoneCouponsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id is overwritten before each one. When a
      // lookup fails, the error path therefore names the first absent view in that order: with
      // both bgImg and txvValidTime absent, only bgImg is reported.
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bgImgBottom;
      ImageView bgImgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgImgBottom == null) {
        break missingId;
      }

      id = R.id.btnCard;
      RoundTextView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imvCouponPlusLogo;
      ImageView imvCouponPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvCouponPlusLogo == null) {
        break missingId;
      }

      id = R.id.imvLimitArrow;
      // The generic lookup is assigned to a TextView here, so a view of an unrelated class under
      // this ID throws ClassCastException at this assignment.
      TextView imvLimitArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvLimitArrow == null) {
        break missingId;
      }

      id = R.id.lab;
      TextView lab = ViewBindings.findChildViewById(rootView, id);
      if (lab == null) {
        break missingId;
      }

      id = R.id.lineCoupon;
      View lineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupon == null) {
        break missingId;
      }

      id = R.id.llIsDeductMany;
      LinearLayout llIsDeductMany = ViewBindings.findChildViewById(rootView, id);
      if (llIsDeductMany == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llLayout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.llLayoutNo;
      LinearLayout llLayoutNo = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutNo == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.multipleDeductViewPartingLine;
      // Assigned to View, so this lookup fails only when the ID is absent, never on the view's
      // class.
      View multipleDeductViewPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (multipleDeductViewPartingLine == null) {
        break missingId;
      }

      id = R.id.rlCouponTypeTag;
      RoundLinearLayout rlCouponTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponTypeTag == null) {
        break missingId;
      }

      id = R.id.rlRootItem;
      // A nested layout found by ID; it is a separate object from the rootView passed in.
      RoundRelativeLayout rlRootItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRootItem == null) {
        break missingId;
      }

      id = R.id.txvAvailableAmount;
      TextView txvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.txvCouponLimit;
      TextView txvCouponLimit = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponLimit == null) {
        break missingId;
      }

      id = R.id.txvCouponMode;
      TextView txvCouponMode = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponMode == null) {
        break missingId;
      }

      id = R.id.txvCouponTypeName;
      TextView txvCouponTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponTypeName == null) {
        break missingId;
      }

      id = R.id.txvCouponUsage;
      TextView txvCouponUsage = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponUsage == null) {
        break missingId;
      }

      id = R.id.txvFrom;
      TextView txvFrom = ViewBindings.findChildViewById(rootView, id);
      if (txvFrom == null) {
        break missingId;
      }

      id = R.id.txvHasDeductAmount;
      TextView txvHasDeductAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvHasDeductAmount == null) {
        break missingId;
      }

      id = R.id.txvIsDeductMany;
      RoundTextView txvIsDeductMany = ViewBindings.findChildViewById(rootView, id);
      if (txvIsDeductMany == null) {
        break missingId;
      }

      id = R.id.txvMoneyAccount;
      TextView txvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.txvTodayOver;
      RoundTextView txvTodayOver = ViewBindings.findChildViewById(rootView, id);
      if (txvTodayOver == null) {
        break missingId;
      }

      id = R.id.txvValidTime;
      TextView txvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (txvValidTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast of rootView is the final
      // check and throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCardSendByPhoneCouponsBinding((RelativeLayout) rootView, bgImg,
          bgImgBottom, btnCard, btnInfo, editPhone, imvCouponPlusLogo, imvLimitArrow, lab,
          lineCoupon, llIsDeductMany, llLayout, llLayout1, llLayoutNo, llTitleLayout,
          multipleDeductViewPartingLine, rlCouponTypeTag, rlRootItem, txvAvailableAmount,
          txvCouponLimit, txvCouponMode, txvCouponTypeName, txvCouponUsage, txvFrom,
          txvHasDeductAmount, txvIsDeductMany, txvMoneyAccount, txvTodayOver, txvValidTime);
    }
    // Reached only by a break, with id holding the ID that just came back null. getResourceName
    // renders it as a full resource name, so a missing txvFrom gives a message ending in
    // "<package>:id/txvFrom".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
