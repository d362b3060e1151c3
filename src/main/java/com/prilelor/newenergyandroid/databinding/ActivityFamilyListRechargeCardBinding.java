/*
 * Gives typed access to the activity_family_list_recharge_card layout. Its LinearLayout root
 * contains a SwipeRefreshLayout, a NestedScrollView, a RecyclerView, a RoundTextView and several
 * text views. Either inflate overload creates the tree and passes its root to bind. bind resolves
 * each child by ID and returns a binding whose fields are all non-null, or throws an exception
 * naming the first ID that has no matching view. No state is held beyond the view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityFamilyListRechargeCardBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind requires it to be a LinearLayout and stores the same object
   * in llRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnFamilyInfo;

  /**
   * Not searched for: filled from the root that was passed to bind.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RoundTextView txvAddCard;

  @NonNull
  public final TextView txvEmptyTitle;

  @NonNull
  public final TextView txvLabLimit;

  private ActivityFamilyListRechargeCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull TextView btnFamilyInfo, @NonNull LinearLayout llRootView,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RoundTextView txvAddCard,
      @NonNull TextView txvEmptyTitle, @NonNull TextView txvLabLimit) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnFamilyInfo = btnFamilyInfo;
    this.llRootView = llRootView;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvAddCard = txvAddCard;
    this.txvEmptyTitle = txvEmptyTitle;
    this.txvLabLimit = txvLabLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyListRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are generated for the root and it stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyListRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's root, so bind searches
    // that tree rather than the parent's. The parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.activity_family_list_recharge_card, parent, false);
    // parent must be non-null in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyListRechargeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required view is looked up under rootView in turn. A null result jumps to the throw
    // with id unchanged, so the error names exactly one view: the first missing one. For example,
    // if txvEmptyTitle is missing, the lookups up to txvAddCard pass and the message names
    // txvEmptyTitle, while txvLabLimit is never looked up.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnFamilyInfo;
      TextView btnFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnFamilyInfo == null) {
        break missingId;
      }

      // The cast here happens before the lookups for rvList and later views, so a root of the
      // wrong type fails with ClassCastException even if those views are present.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvAddCard;
      RoundTextView txvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (txvAddCard == null) {
        break missingId;
      }

      id = R.id.txvEmptyTitle;
      TextView txvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txvLabLimit;
      TextView txvLabLimit = ViewBindings.findChildViewById(rootView, id);
      if (txvLabLimit == null) {
        break missingId;
      }

      return new ActivityFamilyListRechargeCardBinding((LinearLayout) rootView, btnAdd,
          btnFamilyInfo, llRootView, rvList, scrollView, swipeRefreshLayout, txvAddCard,
          txvEmptyTitle, txvLabLimit);
    }
    // Builds the message from the resource name of the failing id, for example ending in id/rvList
    // when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
