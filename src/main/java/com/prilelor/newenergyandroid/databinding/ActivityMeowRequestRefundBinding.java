/*
 * Binds the activity_meow_request_refund layout, turning a root LinearLayout and ten required
 * views into public final fields; these include a RecyclerView, a SwipeRefreshLayout and a
 * RoundLinearLayout. Callers either use an inflate method, which inflates that layout and passes
 * its root to bind, or call bind on a root they inflated themselves. bind fetches the views in
 * constructor-parameter order and builds the binding only when every one is found. The first
 * absent id ends the search with a NullPointerException that names it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * No setters or mutable state: once bind returns, the binding holds the same eleven views for its
 * whole life.
 */
public final class ActivityMeowRequestRefundBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogInfo;

  @NonNull
  public final TextView btnRefundCustom;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RoundLinearLayout rlLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvMBlance;

  @NonNull
  public final TextView txvMenuScreen;

  @NonNull
  public final TextView txvMeowRechargeBalance;

  @NonNull
  public final TextView txvMeowRefundUn;

  /**
   * Six of the parameters are TextViews, so reordering the arguments in bind would still compile
   * while binding views to the wrong fields.
   */
  private ActivityMeowRequestRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogInfo, @NonNull TextView btnRefundCustom,
      @NonNull RoundTextView btnSubmit, @NonNull RecyclerView rcList,
      @NonNull RoundLinearLayout rlLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvMBlance, @NonNull TextView txvMenuScreen,
      @NonNull TextView txvMeowRechargeBalance, @NonNull TextView txvMeowRefundUn) {
    this.rootView = rootView;
    this.btnDialogInfo = btnDialogInfo;
    this.btnRefundCustom = btnRefundCustom;
    this.btnSubmit = btnSubmit;
    this.rcList = rcList;
    this.rlLayout = rlLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvMBlance = txvMBlance;
    this.txvMenuScreen = txvMenuScreen;
    this.txvMeowRechargeBalance = txvMeowRechargeBalance;
    this.txvMeowRefundUn = txvMeowRefundUn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since false is passed; parent only supplies layout params,
    // and the addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meow_request_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowRequestRefundBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing id is reported.
    int id;
    // Any null lookup breaks out with id still naming the view just tried; if rcList is missing,
    // the three lookups before it passed and id is R.id.rcList.
    missingId: {
      id = R.id.btnDialogInfo;
      TextView btnDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInfo == null) {
        break missingId;
      }

      id = R.id.btnRefundCustom;
      TextView btnRefundCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundCustom == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RoundLinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvMBlance;
      TextView txvMBlance = ViewBindings.findChildViewById(rootView, id);
      if (txvMBlance == null) {
        break missingId;
      }

      id = R.id.txvMenuScreen;
      TextView txvMenuScreen = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuScreen == null) {
        break missingId;
      }

      id = R.id.txvMeowRechargeBalance;
      TextView txvMeowRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowRechargeBalance == null) {
        break missingId;
      }

      id = R.id.txvMeowRefundUn;
      TextView txvMeowRefundUn = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowRefundUn == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views.
      return new ActivityMeowRequestRefundBinding((LinearLayout) rootView, btnDialogInfo,
          btnRefundCustom, btnSubmit, rcList, rlLayout, swipeRefreshLayout, txvMBlance,
          txvMenuScreen, txvMeowRechargeBalance, txvMeowRefundUn);
    }
    // getResourceName maps the id left by the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
