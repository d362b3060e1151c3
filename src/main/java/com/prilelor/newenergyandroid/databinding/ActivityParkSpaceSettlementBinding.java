/*
 * Binds the activity_park_space_settlement layout to 22 public final view references. inflate
 * loads the layout and passes its root to bind. bind resolves 21 children by id in a fixed order,
 * among them a SwipeRefreshLayout, an ImageView and two RoundTextViews, and reuses the root itself
 * as rlRootView. If all are present it builds an immutable holder; the first id not found ends the
 * search with a NullPointerException naming it. rootView, which getRoot returns, and rlRootView
 * are the same RelativeLayout.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityParkSpaceSettlementBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same object as rlRootView, so changes through
   * either reference affect one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCopyOrderCode;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llMoneyInfo;

  @NonNull
  public final LinearLayout llOccupyInfo;

  @NonNull
  public final LinearLayout llOrderContent;

  @NonNull
  public final LinearLayout llStationInfo;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Filled by casting the root, not by an id lookup, so it is never the cause of a missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  /**
   * Bound only as a view; no refresh listener is set here, so the caller must add one to react to
   * a pull.
   */
  @NonNull
  public final SwipeRefreshLayout srlOccupyRefresh;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvBillingDuration;

  @NonNull
  public final TextView txvBillingStartTime;

  @NonNull
  public final TextView txvOccupyPrice;

  @NonNull
  public final TextView txvOccupyTimeTime;

  /**
   * A RoundTextView from the app's widget package; bind requires the view with this id to be that
   * class, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final RoundTextView txvOccupyTips;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final RoundTextView txvOrderPayment;

  @NonNull
  public final TextView txvOrderPrice;

  @NonNull
  public final TextView txvOrderPriceTitle;

  @NonNull
  public final TextView txvParkSpaceTip;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvTerminalCode;

  /**
   * The 23 arguments are matched by position with the order bind passes them; reordering one list
   * without the other would silently swap same-typed views such as the many TextViews.
   */
  private ActivityParkSpaceSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvCopyOrderCode, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llMoneyInfo, @NonNull LinearLayout llOccupyInfo,
      @NonNull LinearLayout llOrderContent, @NonNull LinearLayout llStationInfo,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlRootView,
      @NonNull SwipeRefreshLayout srlOccupyRefresh, @NonNull TextView txvActualAmount,
      @NonNull TextView txvBillingDuration, @NonNull TextView txvBillingStartTime,
      @NonNull TextView txvOccupyPrice, @NonNull TextView txvOccupyTimeTime,
      @NonNull RoundTextView txvOccupyTips, @NonNull TextView txvOrderCode,
      @NonNull RoundTextView txvOrderPayment, @NonNull TextView txvOrderPrice,
      @NonNull TextView txvOrderPriceTitle, @NonNull TextView txvParkSpaceTip,
      @NonNull TextView txvStationName, @NonNull TextView txvTerminalCode) {
    this.rootView = rootView;
    this.imvCopyOrderCode = imvCopyOrderCode;
    this.llBottomLayout = llBottomLayout;
    this.llMoneyInfo = llMoneyInfo;
    this.llOccupyInfo = llOccupyInfo;
    this.llOrderContent = llOrderContent;
    this.llStationInfo = llStationInfo;
    this.llTitleLayout = llTitleLayout;
    this.rlRootView = rlRootView;
    this.srlOccupyRefresh = srlOccupyRefresh;
    this.txvActualAmount = txvActualAmount;
    this.txvBillingDuration = txvBillingDuration;
    this.txvBillingStartTime = txvBillingStartTime;
    this.txvOccupyPrice = txvOccupyPrice;
    this.txvOccupyTimeTime = txvOccupyTimeTime;
    this.txvOccupyTips = txvOccupyTips;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderPayment = txvOrderPayment;
    this.txvOrderPrice = txvOrderPrice;
    this.txvOrderPriceTitle = txvOrderPriceTitle;
    this.txvParkSpaceTip = txvParkSpaceTip;
    this.txvStationName = txvStationName;
    this.txvTerminalCode = txvTerminalCode;
  }

  /**
   * Narrowed to RelativeLayout, so callers can use RelativeLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkSpaceSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() in a hierarchy, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkSpaceSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_park_space_settlement, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkSpaceSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so a break out of this labeled block leaves id on the view
    // that was missing, and the code after the block reports exactly that one.
    missingId: {
      id = R.id.imvCopyOrderCode;
      ImageView imvCopyOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderCode == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llMoneyInfo;
      LinearLayout llMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyInfo == null) {
        break missingId;
      }

      id = R.id.llOccupyInfo;
      LinearLayout llOccupyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOccupyInfo == null) {
        break missingId;
      }

      id = R.id.llOrderContent;
      LinearLayout llOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContent == null) {
        break missingId;
      }

      id = R.id.llStationInfo;
      LinearLayout llStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStationInfo == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // The root is cast after the llTitleLayout lookup and before the srlOccupyRefresh lookup; a
      // root that is not a RelativeLayout throws ClassCastException here, after seven lookups and
      // before the remaining fourteen.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.srlOccupyRefresh;
      SwipeRefreshLayout srlOccupyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlOccupyRefresh == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvBillingDuration;
      TextView txvBillingDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvBillingDuration == null) {
        break missingId;
      }

      id = R.id.txvBillingStartTime;
      TextView txvBillingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvBillingStartTime == null) {
        break missingId;
      }

      id = R.id.txvOccupyPrice;
      TextView txvOccupyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyPrice == null) {
        break missingId;
      }

      id = R.id.txvOccupyTimeTime;
      TextView txvOccupyTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyTimeTime == null) {
        break missingId;
      }

      id = R.id.txvOccupyTips;
      RoundTextView txvOccupyTips = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyTips == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderPayment;
      RoundTextView txvOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderPayment == null) {
        break missingId;
      }

      id = R.id.txvOrderPrice;
      TextView txvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderPrice == null) {
        break missingId;
      }

      id = R.id.txvOrderPriceTitle;
      TextView txvOrderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderPriceTitle == null) {
        break missingId;
      }

      id = R.id.txvParkSpaceTip;
      TextView txvParkSpaceTip = ViewBindings.findChildViewById(rootView, id);
      if (txvParkSpaceTip == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvTerminalCode;
      TextView txvTerminalCode = ViewBindings.findChildViewById(rootView, id);
      if (txvTerminalCode == null) {
        break missingId;
      }

      // Passing the cast root and rlRootView gives the holder two references to one object.
      return new ActivityParkSpaceSettlementBinding((RelativeLayout) rootView, imvCopyOrderCode,
          llBottomLayout, llMoneyInfo, llOccupyInfo, llOrderContent, llStationInfo, llTitleLayout,
          rlRootView, srlOccupyRefresh, txvActualAmount, txvBillingDuration, txvBillingStartTime,
          txvOccupyPrice, txvOccupyTimeTime, txvOccupyTips, txvOrderCode, txvOrderPayment,
          txvOrderPrice, txvOrderPriceTitle, txvParkSpaceTip, txvStationName, txvTerminalCode);
    }
    // Example: with only txvOrderPayment missing, fifteen lookups before it succeed, id holds
    // R.id.txvOrderPayment, and the message names that resource; txvOrderPrice and every later id
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
