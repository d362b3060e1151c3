/*
 * Binds the test-buy layout to twenty-two typed child views under a private RelativeLayout root.
 * inflate creates the view hierarchy, optionally adds it to a parent, and passes its root to bind.
 * bind resolves each child by id in field-declaration order, and only a complete set of views
 * reaches the private constructor. Every public field of a returned instance is therefore non-null
 * and final. A missing child turns into a NullPointerException naming that child's resource, and
 * no partial binding is returned. The root is cast to RelativeLayout after all lookups, so a root
 * of any other type fails only after the children have been checked.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Every public field is a child found by id: none of them aliases the root, which is exposed only
 * through getRoot.
 */
public final class ActivityTestBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnCheckRequest;

  @NonNull
  public final RoundRelativeLayout btnCoupons;

  @NonNull
  public final RoundTextView btnToCharge;

  @NonNull
  public final RoundLinearLayout cardBg;

  @NonNull
  public final NiceImageView itemImg;

  @NonNull
  public final LinearLayout llChargeBottom;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llTestBuy;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txvChargeEndTime;

  @NonNull
  public final TextView txvChargeStartTime;

  @NonNull
  public final TextView txvNeedPrice;

  @NonNull
  public final TextView txvNo;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvTestCoupons;

  @NonNull
  public final TextView txvTestCouponsIcon;

  @NonNull
  public final RoundTextView txvTestCouponsNum;

  @NonNull
  public final TextView txvTestPlan;

  @NonNull
  public final TextView txvTestPlanNo;

  @NonNull
  public final TextView txvVinCode;

  /**
   * Private, so bind is the only source of instances. Arguments are stored exactly as passed, in
   * declaration order.
   */
  private ActivityTestBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnCheckRequest, @NonNull RoundRelativeLayout btnCoupons,
      @NonNull RoundTextView btnToCharge, @NonNull RoundLinearLayout cardBg,
      @NonNull NiceImageView itemImg, @NonNull LinearLayout llChargeBottom,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llTestBuy,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlBottomLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView txvChargeEndTime,
      @NonNull TextView txvChargeStartTime, @NonNull TextView txvNeedPrice, @NonNull TextView txvNo,
      @NonNull TextView txvResult, @NonNull TextView txvTestCoupons,
      @NonNull TextView txvTestCouponsIcon, @NonNull RoundTextView txvTestCouponsNum,
      @NonNull TextView txvTestPlan, @NonNull TextView txvTestPlanNo,
      @NonNull TextView txvVinCode) {
    this.rootView = rootView;
    this.btnCheckRequest = btnCheckRequest;
    this.btnCoupons = btnCoupons;
    this.btnToCharge = btnToCharge;
    this.cardBg = cardBg;
    this.itemImg = itemImg;
    this.llChargeBottom = llChargeBottom;
    this.llResult = llResult;
    this.llTestBuy = llTestBuy;
    this.llTitleLayout = llTitleLayout;
    this.rlBottomLayout = rlBottomLayout;
    this.scrollView = scrollView;
    this.txvChargeEndTime = txvChargeEndTime;
    this.txvChargeStartTime = txvChargeStartTime;
    this.txvNeedPrice = txvNeedPrice;
    this.txvNo = txvNo;
    this.txvResult = txvResult;
    this.txvTestCoupons = txvTestCoupons;
    this.txvTestCouponsIcon = txvTestCouponsIcon;
    this.txvTestCouponsNum = txvTestCouponsNum;
    this.txvTestPlan = txvTestPlan;
    this.txvTestPlanNo = txvTestPlanNo;
    this.txvVinCode = txvVinCode;
  }

  /**
   * Returns the same RelativeLayout passed to bind, typed as RelativeLayout instead of View for
   * callers that need layout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The returned root is detached and must be
   * placed into a hierarchy by the caller.
   */
  @NonNull
  public static ActivityTestBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so the parent only supplies layout
    // params. Attaching happens once through the explicit addView. Calling with attachToParent
    // true and a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_test_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBuyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The twenty-two lookups run top to bottom and stop at the first miss. Because id is written
    // before each search, it always holds the id of the view that was not found. For example, if
    // btnCheckRequest and btnCoupons are found but btnToCharge is not, the error names
    // btnToCharge, and cardBg through txvVinCode are never searched.
    missingId: {
      id = R.id.btnCheckRequest;
      RoundTextView btnCheckRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRequest == null) {
        break missingId;
      }

      id = R.id.btnCoupons;
      RoundRelativeLayout btnCoupons = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupons == null) {
        break missingId;
      }

      id = R.id.btnToCharge;
      RoundTextView btnToCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnToCharge == null) {
        break missingId;
      }

      id = R.id.cardBg;
      RoundLinearLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.itemImg;
      NiceImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.llChargeBottom;
      LinearLayout llChargeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChargeBottom == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.llTestBuy;
      LinearLayout llTestBuy = ViewBindings.findChildViewById(rootView, id);
      if (llTestBuy == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomLayout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries this id, cast to the declared type at the
      // assignment. A view with this id that is not a NestedScrollView throws ClassCastException
      // here instead of falling through to the missing-view error.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txvChargeEndTime;
      TextView txvChargeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeEndTime == null) {
        break missingId;
      }

      id = R.id.txvChargeStartTime;
      TextView txvChargeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeStartTime == null) {
        break missingId;
      }

      id = R.id.txvNeedPrice;
      TextView txvNeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedPrice == null) {
        break missingId;
      }

      id = R.id.txvNo;
      TextView txvNo = ViewBindings.findChildViewById(rootView, id);
      if (txvNo == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvTestCoupons;
      TextView txvTestCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCoupons == null) {
        break missingId;
      }

      id = R.id.txvTestCouponsIcon;
      TextView txvTestCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCouponsIcon == null) {
        break missingId;
      }

      // This field is typed RoundTextView, unlike the plain TextView fields around it, so the
      // layout element with this id must be that class or a subclass for the assignment's cast to
      // pass.
      id = R.id.txvTestCouponsNum;
      RoundTextView txvTestCouponsNum = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCouponsNum == null) {
        break missingId;
      }

      id = R.id.txvTestPlan;
      TextView txvTestPlan = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPlan == null) {
        break missingId;
      }

      id = R.id.txvTestPlanNo;
      TextView txvTestPlanNo = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPlanNo == null) {
        break missingId;
      }

      id = R.id.txvVinCode;
      TextView txvVinCode = ViewBindings.findChildViewById(rootView, id);
      if (txvVinCode == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityTestBuyBinding((RelativeLayout) rootView, btnCheckRequest, btnCoupons,
          btnToCharge, cardBg, itemImg, llChargeBottom, llResult, llTestBuy, llTitleLayout,
          rlBottomLayout, scrollView, txvChargeEndTime, txvChargeStartTime, txvNeedPrice, txvNo,
          txvResult, txvTestCoupons, txvTestCouponsIcon, txvTestCouponsNum, txvTestPlan,
          txvTestPlanNo, txvVinCode);
    }
    // The id left by the break is turned into its package:id/entry resource name, so a missing
    // txvVinCode yields a message ending in id/txvVinCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
