/*
 * Gives typed access to the views of the activity_my_recharge_card layout: a LinearLayout root, a
 * Banner, several RelativeLayout rows, divider views, a RecyclerView and two separate
 * SwipeRefreshLayout containers. Both inflate overloads funnel into bind. bind resolves every
 * field except llRootView through an ID lookup in declaration order, stopping at the first absent
 * view and throwing with its resource name. llRootView is the root itself, so the same
 * LinearLayout is reachable through both llRootView and getRoot. Instances come only from bind,
 * because the constructor is private.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.youth.banner.Banner;

public final class ActivityMyRechargeCardBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's Banner class, so the view under this ID must be a Banner or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner bannerCard;

  @NonNull
  public final RelativeLayout btnCode;

  @NonNull
  public final View btnCodeLine;

  @NonNull
  public final RelativeLayout btnDetail;

  @NonNull
  public final View btnDialogLine;

  @NonNull
  public final RelativeLayout btnFamily;

  @NonNull
  public final TextView btnFamilyInfo;

  @NonNull
  public final RelativeLayout btnLimit;

  @NonNull
  public final RelativeLayout btnRecord;

  @NonNull
  public final RelativeLayout btnStarChargeNew;

  @NonNull
  public final RelativeLayout btnStation;

  @NonNull
  public final RelativeLayout btnUpElectronicCard;

  @NonNull
  public final View line;

  @NonNull
  public final View lineLimit;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * The same object as rootView. bind does not look it up by ID but takes it from the root
   * directly.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RoundLinearLayout rlLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * One of two SwipeRefreshLayout fields. It and swipeRefreshLayout come from different IDs, so
   * they are distinct views.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvStarCharge;

  @NonNull
  public final TextView txvTips;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivityMyRechargeCardBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerCard, @NonNull RelativeLayout btnCode, @NonNull View btnCodeLine,
      @NonNull RelativeLayout btnDetail, @NonNull View btnDialogLine,
      @NonNull RelativeLayout btnFamily, @NonNull TextView btnFamilyInfo,
      @NonNull RelativeLayout btnLimit, @NonNull RelativeLayout btnRecord,
      @NonNull RelativeLayout btnStarChargeNew, @NonNull RelativeLayout btnStation,
      @NonNull RelativeLayout btnUpElectronicCard, @NonNull View line, @NonNull View lineLimit,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llRootView, @NonNull RoundLinearLayout rlLayout,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvStarCharge,
      @NonNull TextView txvTips) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.btnCode = btnCode;
    this.btnCodeLine = btnCodeLine;
    this.btnDetail = btnDetail;
    this.btnDialogLine = btnDialogLine;
    this.btnFamily = btnFamily;
    this.btnFamilyInfo = btnFamilyInfo;
    this.btnLimit = btnLimit;
    this.btnRecord = btnRecord;
    this.btnStarChargeNew = btnStarChargeNew;
    this.btnStation = btnStation;
    this.btnUpElectronicCard = btnUpElectronicCard;
    this.line = line;
    this.lineLimit = lineLimit;
    this.llBody = llBody;
    this.llLayout = llLayout;
    this.llRootView = llRootView;
    this.rlLayout = rlLayout;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvStarCharge = txvStarCharge;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_my_recharge_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added with the
      // layout parameters the parent supplied during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRechargeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.bannerCard;
      // findChildViewById returns an unchecked generic type. A view of another class under this ID
      // therefore fails with ClassCastException at this assignment rather than coming back null.
      Banner bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.btnCode;
      RelativeLayout btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnCodeLine;
      View btnCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeLine == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      RelativeLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnDialogLine;
      View btnDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLine == null) {
        break missingId;
      }

      id = R.id.btnFamily;
      RelativeLayout btnFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnFamily == null) {
        break missingId;
      }

      id = R.id.btnFamilyInfo;
      TextView btnFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnFamilyInfo == null) {
        break missingId;
      }

      id = R.id.btnLimit;
      RelativeLayout btnLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnLimit == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      RelativeLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnStarChargeNew;
      RelativeLayout btnStarChargeNew = ViewBindings.findChildViewById(rootView, id);
      if (btnStarChargeNew == null) {
        break missingId;
      }

      id = R.id.btnStation;
      RelativeLayout btnStation = ViewBindings.findChildViewById(rootView, id);
      if (btnStation == null) {
        break missingId;
      }

      id = R.id.btnUpElectronicCard;
      RelativeLayout btnUpElectronicCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUpElectronicCard == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineLimit;
      View lineLimit = ViewBindings.findChildViewById(rootView, id);
      if (lineLimit == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The root is reused for llRootView instead of being looked up. id is left unchanged, so
      // this step cannot lead to the missing-ID path.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rlLayout;
      RoundLinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvStarCharge;
      TextView txvStarCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvStarCharge == null) {
        break missingId;
      }

      id = R.id.txvTips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast again for the private
      // rootView field, so rootView and llRootView hold the same LinearLayout.
      return new ActivityMyRechargeCardBinding((LinearLayout) rootView, bannerCard, btnCode,
          btnCodeLine, btnDetail, btnDialogLine, btnFamily, btnFamilyInfo, btnLimit, btnRecord,
          btnStarChargeNew, btnStation, btnUpElectronicCard, line, lineLimit, llBody, llLayout,
          llRootView, rlLayout, rvList, srlRefresh, swipeRefreshLayout, txvStarCharge, txvTips);
    }
    // On any break, id names the view that was missing. For example, with btnLimit absent,
    // bannerCard through btnFamilyInfo were found, id is R.id.btnLimit, and the message ends with
    // its full resource name. Later views are never looked up, so only the first missing one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
