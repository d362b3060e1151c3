/*
 * Binds the views of the activity_personal_pile_order layout to typed, non-null fields so callers
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and then hand
 * the root to bind, and callers holding an existing view tree can call bind directly. bind looks
 * up each required child by id in a fixed order and throws on the first one it cannot find, so a
 * constructed instance never holds a null view. The root view must be a LinearLayout, and it is
 * returned by getRoot and also exposed as rootMain.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityPersonalPileOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final FrameLayout frlScreenDialog;

  @NonNull
  public final ImageView imvOfflineOrder;

  @NonNull
  public final LinearLayout llChargeOrder;

  @NonNull
  public final LinearLayout llOccupyOrder;

  @NonNull
  public final LinearLayout llOfflineOrder;

  @NonNull
  public final LinearLayout llOrderTab;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final RecyclerView rvOccupyOrderList;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutOccupy;

  @NonNull
  public final RoundTextView txvChargeOrderLine;

  @NonNull
  public final RoundTextView txvOccupyOrderLine;

  @NonNull
  public final TextView txvOfflineOrder;

  private ActivityPersonalPileOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout empty, @NonNull FrameLayout frlScreenDialog,
      @NonNull ImageView imvOfflineOrder, @NonNull LinearLayout llChargeOrder,
      @NonNull LinearLayout llOccupyOrder, @NonNull LinearLayout llOfflineOrder,
      @NonNull LinearLayout llOrderTab, @NonNull LinearLayout rootMain,
      @NonNull RecyclerView rvOccupyOrderList, @NonNull RecyclerView rvOrderList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutOccupy,
      @NonNull RoundTextView txvChargeOrderLine, @NonNull RoundTextView txvOccupyOrderLine,
      @NonNull TextView txvOfflineOrder) {
    this.rootView = rootView;
    this.empty = empty;
    this.frlScreenDialog = frlScreenDialog;
    this.imvOfflineOrder = imvOfflineOrder;
    this.llChargeOrder = llChargeOrder;
    this.llOccupyOrder = llOccupyOrder;
    this.llOfflineOrder = llOfflineOrder;
    this.llOrderTab = llOrderTab;
    this.rootMain = rootMain;
    this.rvOccupyOrderList = rvOccupyOrderList;
    this.rvOrderList = rvOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutOccupy = swipeRefreshLayoutOccupy;
    this.txvChargeOrderLine = txvChargeOrderLine;
    this.txvOccupyOrderLine = txvOccupyOrderLine;
    this.txvOfflineOrder = txvOfflineOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout that bind received, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPileOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout detached, without layout params
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below. With true,
    // LayoutInflater returns the parent rather than the layout root, and bind needs the layout
    // root. A non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_personal_pile_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPileOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below. Reaching the return therefore means every lookup succeeded.
    missingId: {
      id = R.id.empty;
      // findChildViewById returns null when no descendant of rootView carries this id. That null
      // triggers the break, so a missing view fails here rather than later at first use.
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.frlScreenDialog;
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.imvOfflineOrder;
      ImageView imvOfflineOrder = ViewBindings.findChildViewById(rootView, id);
      if (imvOfflineOrder == null) {
        break missingId;
      }

      id = R.id.llChargeOrder;
      LinearLayout llChargeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChargeOrder == null) {
        break missingId;
      }

      id = R.id.llOccupyOrder;
      LinearLayout llOccupyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOccupyOrder == null) {
        break missingId;
      }

      id = R.id.llOfflineOrder;
      LinearLayout llOfflineOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineOrder == null) {
        break missingId;
      }

      id = R.id.llOrderTab;
      LinearLayout llOrderTab = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTab == null) {
        break missingId;
      }

      // The root needs no lookup because it is rootView itself. If the layout root is not a
      // LinearLayout, this cast throws ClassCastException instead of the missing-view error.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.rvOccupyOrderList;
      RecyclerView rvOccupyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOccupyOrderList == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutOccupy;
      SwipeRefreshLayout swipeRefreshLayoutOccupy = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutOccupy == null) {
        break missingId;
      }

      id = R.id.txvChargeOrderLine;
      RoundTextView txvChargeOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeOrderLine == null) {
        break missingId;
      }

      id = R.id.txvOccupyOrderLine;
      RoundTextView txvOccupyOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyOrderLine == null) {
        break missingId;
      }

      id = R.id.txvOfflineOrder;
      TextView txvOfflineOrder = ViewBindings.findChildViewById(rootView, id);
      if (txvOfflineOrder == null) {
        break missingId;
      }

      // Only reached after all fourteen id lookups returned non-null views, which keeps the
      // constructor's @NonNull contract.
      return new ActivityPersonalPileOrderBinding((LinearLayout) rootView, empty, frlScreenDialog,
          imvOfflineOrder, llChargeOrder, llOccupyOrder, llOfflineOrder, llOrderTab, rootMain,
          rvOccupyOrderList, rvOrderList, swipeRefreshLayout, swipeRefreshLayoutOccupy,
          txvChargeOrderLine, txvOccupyOrderLine, txvOfflineOrder);
    }
    // getResourceName turns the stored id into its full resource name for the message. For
    // example, if rvOrderList was absent, id still holds R.id.rvOrderList and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
