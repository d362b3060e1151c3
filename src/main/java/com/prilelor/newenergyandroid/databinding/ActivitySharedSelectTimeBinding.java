/*
 * Binds the views of the activity_shared_select_time layout to typed fields. Either inflate
 * overload builds the tree, optionally adds it to a parent by hand, and passes the root to bind.
 * bind looks up twenty-one child views by ID in a fixed order and throws at the first one that is
 * absent. Otherwise it passes them all, with the root, to the private constructor. Callers then
 * reach each view through a final field, and reach the root through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivitySharedSelectTimeBinding implements ViewBinding {
  /**
   * The root of the bound tree, cast from the view handed to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and holds a view whose lookup in bind returned non-null.
   */
  @NonNull
  public final LinearLayout btnDialog;

  @NonNull
  public final RoundRelativeLayout btnToday;

  @NonNull
  public final ImageView imvMemberDetail;

  @NonNull
  public final RoundTextView imvPayment;

  @NonNull
  public final LinearLayout llBottomPayment;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * rcList and rvList are two separate RecyclerViews found under different IDs; code that fills
   * one does not affect the other.
   */
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollViewRoot;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View showBg;

  @NonNull
  public final RoundLinearLayout topLayout;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvActualAmountLab;

  @NonNull
  public final TextView txvActualAmountTag;

  @NonNull
  public final TextView txvLabel;

  @NonNull
  public final TextView txvNoShared;

  @NonNull
  public final TextView txvPreRefundAmount;

  @NonNull
  public final RoundTextView txvTag;

  @NonNull
  public final RoundTextView txvToday;

  /**
   * Private so that only bind, once every lookup has passed its null check, can create an
   * instance.
   */
  private ActivitySharedSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDialog, @NonNull RoundRelativeLayout btnToday,
      @NonNull ImageView imvMemberDetail, @NonNull RoundTextView imvPayment,
      @NonNull LinearLayout llBottomPayment, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTitleLayout, @NonNull RecyclerView rcList,
      @NonNull RelativeLayout rlMoney, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollViewRoot, @NonNull View showBg,
      @NonNull RoundLinearLayout topLayout, @NonNull TextView txvActualAmount,
      @NonNull TextView txvActualAmountLab, @NonNull TextView txvActualAmountTag,
      @NonNull TextView txvLabel, @NonNull TextView txvNoShared,
      @NonNull TextView txvPreRefundAmount, @NonNull RoundTextView txvTag,
      @NonNull RoundTextView txvToday) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.btnToday = btnToday;
    this.imvMemberDetail = imvMemberDetail;
    this.imvPayment = imvPayment;
    this.llBottomPayment = llBottomPayment;
    this.llRoot = llRoot;
    this.llTitleLayout = llTitleLayout;
    this.rcList = rcList;
    this.rlMoney = rlMoney;
    this.rvList = rvList;
    this.scrollViewRoot = scrollViewRoot;
    this.showBg = showBg;
    this.topLayout = topLayout;
    this.txvActualAmount = txvActualAmount;
    this.txvActualAmountLab = txvActualAmountLab;
    this.txvActualAmountTag = txvActualAmountTag;
    this.txvLabel = txvLabel;
    this.txvNoShared = txvNoShared;
    this.txvPreRefundAmount = txvPreRefundAmount;
    this.txvTag = txvTag;
    this.txvToday = txvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: no parent layout params are applied and nothing is attached, so
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySharedSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, so the value handed
    // to bind is always the new root and never the parent.
    View root = inflater.inflate(R.layout.activity_shared_select_time, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedSelectTimeBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. When a break happens it still names the missing view,
    // and the error message uses that ID.
    int id;
    // A null result breaks out of this labelled block, skipping the return and reaching the throw
    // after it.
    missingId: {
      id = R.id.btnDialog;
      // The lookup is generic and its type comes from the variable it is assigned to. If a view
      // with this ID exists but has a different class, the assignment fails with a
      // ClassCastException, not with the missing-view message.
      LinearLayout btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btnToday;
      RoundRelativeLayout btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.imvMemberDetail;
      ImageView imvMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (imvMemberDetail == null) {
        break missingId;
      }

      id = R.id.imvPayment;
      RoundTextView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      id = R.id.llBottomPayment;
      LinearLayout llBottomPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayment == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rlMoney;
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollViewRoot;
      NestedScrollView scrollViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRoot == null) {
        break missingId;
      }

      // Because the variable is a plain View, any view class with this ID passes, so this check
      // tests only that the view is present.
      id = R.id.showBg;
      View showBg = ViewBindings.findChildViewById(rootView, id);
      if (showBg == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RoundLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvActualAmountLab;
      TextView txvActualAmountLab = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmountLab == null) {
        break missingId;
      }

      id = R.id.txvActualAmountTag;
      TextView txvActualAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmountTag == null) {
        break missingId;
      }

      id = R.id.txvLabel;
      TextView txvLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvLabel == null) {
        break missingId;
      }

      id = R.id.txvNoShared;
      TextView txvNoShared = ViewBindings.findChildViewById(rootView, id);
      if (txvNoShared == null) {
        break missingId;
      }

      id = R.id.txvPreRefundAmount;
      TextView txvPreRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPreRefundAmount == null) {
        break missingId;
      }

      id = R.id.txvTag;
      RoundTextView txvTag = ViewBindings.findChildViewById(rootView, id);
      if (txvTag == null) {
        break missingId;
      }

      id = R.id.txvToday;
      RoundTextView txvToday = ViewBindings.findChildViewById(rootView, id);
      if (txvToday == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws a
      // ClassCastException here after every child lookup has succeeded.
      return new ActivitySharedSelectTimeBinding((RelativeLayout) rootView, btnDialog, btnToday,
          imvMemberDetail, imvPayment, llBottomPayment, llRoot, llTitleLayout, rcList, rlMoney,
          rvList, scrollViewRoot, showBg, topLayout, txvActualAmount, txvActualAmountLab,
          txvActualAmountTag, txvLabel, txvNoShared, txvPreRefundAmount, txvTag, txvToday);
    }
    // Only the first absent view in lookup order is named. Example: if rcList and rvList were both
    // missing, seven lookups succeed, the break happens at rcList, and the message ends with
    // rcList's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
