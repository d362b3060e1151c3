/*
 * Builds a typed holder for the fragment_test_device_main layout, whose root is a LinearLayout,
 * and keeps 24 of its views in public final fields. The inflate overloads inflate the layout and
 * pass the root to bind, which can also wrap a view that is already inflated. bind resolves 23
 * children by ID in a fixed order, plus one field that is the root itself. It builds the instance
 * only if every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing ID. Nothing is stored beyond these view references, so each instance is tied to the one
 * view tree it was bound from.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.DeviceFuncBig;
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.youth.banner.Banner;

/**
 * Every public field refers to a view inside the tree under rootView, so this object holds on to
 * that tree for as long as it is kept.
 */
public final class FragmentTestDeviceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerIndex;

  @NonNull
  public final FlowLayout flowFunc;

  @NonNull
  public final ImageView imvActionList;

  @NonNull
  public final ImageView imvDeviceList;

  @NonNull
  public final View linePersonalTopTab;

  @NonNull
  public final View lineTestTopTab;

  /**
   * Like every field, this one is bound only by its ID, and the generic lookup result is cast to
   * the declared type. A view of another class under this ID throws ClassCastException in bind
   * instead of returning null.
   */
  @NonNull
  public final DeviceFuncBig llFuncDeviceDetail;

  @NonNull
  public final DeviceFuncBig llFuncFlowQuery;

  @NonNull
  public final DeviceFuncBig llFuncOrder;

  @NonNull
  public final DeviceFuncBig llFuncUnbind;

  @NonNull
  public final LinearLayout llPileChargeInfoImg;

  /**
   * Holds the same LinearLayout as rootView, not a separate child, so changes made through either
   * reference act on the same view.
   */
  @NonNull
  public final LinearLayout llRootDeviceMain;

  @NonNull
  public final RelativeLayout rlHomeTopTab;

  @NonNull
  public final RelativeLayout rlPersonalTopTab;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvHomeTopTab;

  @NonNull
  public final TextView txvMonthCount;

  @NonNull
  public final RoundTextView txvMsgTip;

  @NonNull
  public final TextView txvPersonalTopTab;

  @NonNull
  public final TextView txvTestTopTab;

  @NonNull
  public final TextView txvTodayCount;

  /**
   * Private, so instances come only from bind. Many parameters share a type (four DeviceFuncBig,
   * three RelativeLayout, several TextView), so a swap in the argument order would still compile
   * and would silently bind the wrong views.
   */
  private FragmentTestDeviceMainBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerIndex, @NonNull FlowLayout flowFunc, @NonNull ImageView imvActionList,
      @NonNull ImageView imvDeviceList, @NonNull View linePersonalTopTab,
      @NonNull View lineTestTopTab, @NonNull DeviceFuncBig llFuncDeviceDetail,
      @NonNull DeviceFuncBig llFuncFlowQuery, @NonNull DeviceFuncBig llFuncOrder,
      @NonNull DeviceFuncBig llFuncUnbind, @NonNull LinearLayout llPileChargeInfoImg,
      @NonNull LinearLayout llRootDeviceMain, @NonNull RelativeLayout rlHomeTopTab,
      @NonNull RelativeLayout rlPersonalTopTab, @NonNull RelativeLayout rlToolbar,
      @NonNull NestedScrollView scrollView, @NonNull Space space, @NonNull TextView txvDeviceName,
      @NonNull TextView txvHomeTopTab, @NonNull TextView txvMonthCount,
      @NonNull RoundTextView txvMsgTip, @NonNull TextView txvPersonalTopTab,
      @NonNull TextView txvTestTopTab, @NonNull TextView txvTodayCount) {
    this.rootView = rootView;
    this.bannerIndex = bannerIndex;
    this.flowFunc = flowFunc;
    this.imvActionList = imvActionList;
    this.imvDeviceList = imvDeviceList;
    this.linePersonalTopTab = linePersonalTopTab;
    this.lineTestTopTab = lineTestTopTab;
    this.llFuncDeviceDetail = llFuncDeviceDetail;
    this.llFuncFlowQuery = llFuncFlowQuery;
    this.llFuncOrder = llFuncOrder;
    this.llFuncUnbind = llFuncUnbind;
    this.llPileChargeInfoImg = llPileChargeInfoImg;
    this.llRootDeviceMain = llRootDeviceMain;
    this.rlHomeTopTab = rlHomeTopTab;
    this.rlPersonalTopTab = rlPersonalTopTab;
    this.rlToolbar = rlToolbar;
    this.scrollView = scrollView;
    this.space = space;
    this.txvDeviceName = txvDeviceName;
    this.txvHomeTopTab = txvHomeTopTab;
    this.txvMonthCount = txvMonthCount;
    this.txvMsgTip = txvMsgTip;
    this.txvPersonalTopTab = txvPersonalTopTab;
    this.txvTestTopTab = txvTestTopTab;
    this.txvTodayCount = txvTodayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the code below does
    // it, and parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDeviceMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Labeled block: each failed lookup stores its ID and breaks to the throw after the block, so
    // lookups run strictly in this order and only the first missing ID is reported, even if
    // several are absent.
    missingId: {
      // findChildViewById searches only the descendants of rootView, not rootView itself, so every
      // ID looked up here must belong to a view nested inside the root.
      Banner bannerIndex = ViewBindings.findChildViewById(rootView, R.id.bannerIndex);
      if (bannerIndex == null) {
        id = R.id.bannerIndex;
        break missingId;
      }
      FlowLayout flowFunc = ViewBindings.findChildViewById(rootView, R.id.flowFunc);
      if (flowFunc == null) {
        id = R.id.flowFunc;
        break missingId;
      }
      ImageView imvActionList = ViewBindings.findChildViewById(rootView, R.id.imvActionList);
      if (imvActionList == null) {
        id = R.id.imvActionList;
        break missingId;
      }
      ImageView imvDeviceList = ViewBindings.findChildViewById(rootView, R.id.imvDeviceList);
      if (imvDeviceList == null) {
        id = R.id.imvDeviceList;
        break missingId;
      }
      View linePersonalTopTab = ViewBindings.findChildViewById(rootView, R.id.linePersonalTopTab);
      if (linePersonalTopTab == null) {
        id = R.id.linePersonalTopTab;
        break missingId;
      }
      View lineTestTopTab = ViewBindings.findChildViewById(rootView, R.id.lineTestTopTab);
      if (lineTestTopTab == null) {
        id = R.id.lineTestTopTab;
        break missingId;
      }
      DeviceFuncBig llFuncDeviceDetail = ViewBindings.findChildViewById(rootView, R.id.llFuncDeviceDetail);
      if (llFuncDeviceDetail == null) {
        id = R.id.llFuncDeviceDetail;
        break missingId;
      }
      DeviceFuncBig llFuncFlowQuery = ViewBindings.findChildViewById(rootView, R.id.llFuncFlowQuery);
      if (llFuncFlowQuery == null) {
        id = R.id.llFuncFlowQuery;
        break missingId;
      }
      DeviceFuncBig llFuncOrder = ViewBindings.findChildViewById(rootView, R.id.llFuncOrder);
      if (llFuncOrder == null) {
        id = R.id.llFuncOrder;
        break missingId;
      }
      DeviceFuncBig llFuncUnbind = ViewBindings.findChildViewById(rootView, R.id.llFuncUnbind);
      if (llFuncUnbind == null) {
        id = R.id.llFuncUnbind;
        break missingId;
      }
      LinearLayout llPileChargeInfoImg = ViewBindings.findChildViewById(rootView, R.id.llPileChargeInfoImg);
      if (llPileChargeInfoImg == null) {
        id = R.id.llPileChargeInfoImg;
        break missingId;
      }
      // Taken by casting the root rather than by a lookup, so it needs no null check. The cast
      // runs only after the eleven lookups above succeed: a missing earlier view gives a
      // NullPointerException, and a root that is not a LinearLayout gives a ClassCastException
      // here.
      LinearLayout llRootDeviceMain = (LinearLayout) rootView;
      // The remaining twelve lookups follow the same pattern; for example, if only rlToolbar were
      // absent, id would hold R.id.rlToolbar and the lookups after it would be skipped.
      RelativeLayout rlHomeTopTab = ViewBindings.findChildViewById(rootView, R.id.rlHomeTopTab);
      if (rlHomeTopTab == null) {
        id = R.id.rlHomeTopTab;
        break missingId;
      }
      RelativeLayout rlPersonalTopTab = ViewBindings.findChildViewById(rootView, R.id.rlPersonalTopTab);
      if (rlPersonalTopTab == null) {
        id = R.id.rlPersonalTopTab;
        break missingId;
      }
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, R.id.rlToolbar);
      if (rlToolbar == null) {
        id = R.id.rlToolbar;
        break missingId;
      }
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }
      Space space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        id = R.id.space;
        break missingId;
      }
      TextView txvDeviceName = ViewBindings.findChildViewById(rootView, R.id.txvDeviceName);
      if (txvDeviceName == null) {
        id = R.id.txvDeviceName;
        break missingId;
      }
      TextView txvHomeTopTab = ViewBindings.findChildViewById(rootView, R.id.txvHomeTopTab);
      if (txvHomeTopTab == null) {
        id = R.id.txvHomeTopTab;
        break missingId;
      }
      TextView txvMonthCount = ViewBindings.findChildViewById(rootView, R.id.txvMonthCount);
      if (txvMonthCount == null) {
        id = R.id.txvMonthCount;
        break missingId;
      }
      RoundTextView txvMsgTip = ViewBindings.findChildViewById(rootView, R.id.txvMsgTip);
      if (txvMsgTip == null) {
        id = R.id.txvMsgTip;
        break missingId;
      }
      TextView txvPersonalTopTab = ViewBindings.findChildViewById(rootView, R.id.txvPersonalTopTab);
      if (txvPersonalTopTab == null) {
        id = R.id.txvPersonalTopTab;
        break missingId;
      }
      TextView txvTestTopTab = ViewBindings.findChildViewById(rootView, R.id.txvTestTopTab);
      if (txvTestTopTab == null) {
        id = R.id.txvTestTopTab;
        break missingId;
      }
      TextView txvTodayCount = ViewBindings.findChildViewById(rootView, R.id.txvTodayCount);
      if (txvTodayCount == null) {
        id = R.id.txvTodayCount;
        break missingId;
      }
      // Reached only when all 23 lookups succeed. The root is passed twice, as rootView and as
      // llRootDeviceMain, and the arguments must stay in the constructor's parameter order.
      return new FragmentTestDeviceMainBinding((LinearLayout) rootView, bannerIndex, flowFunc,
          imvActionList, imvDeviceList, linePersonalTopTab, lineTestTopTab, llFuncDeviceDetail,
          llFuncFlowQuery, llFuncOrder, llFuncUnbind, llPileChargeInfoImg, llRootDeviceMain,
          rlHomeTopTab, rlPersonalTopTab, rlToolbar, scrollView, space, txvDeviceName,
          txvHomeTopTab, txvMonthCount, txvMsgTip, txvPersonalTopTab, txvTestTopTab, txvTodayCount);
    }
    // getResourceName gives a "package:type/entry" name, so a missing space view yields a message
    // ending in ":id/space"; an unresolvable ID makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
