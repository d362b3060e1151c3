/*
 * Holds typed references to the views of the activity_recharge_card_trade_list layout: a
 * LinearLayout root and six required child views. Callers either call inflate, which builds the
 * view tree and passes its root to bind, or call bind on a tree that is already inflated. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find. The
 * private constructor sets every field once, so a binding never points at different views later.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityRechargeCardTradeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frlScreenDialog;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final RecyclerView rvTransRecord;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView txvMenuScreen;

  @NonNull
  public final RoundTextView txvQueryMore;

  private ActivityRechargeCardTradeListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frlScreenDialog, @NonNull LinearLayout llBottomLayout,
      @NonNull RecyclerView rvTransRecord, @NonNull SwipeRefreshLayout srfRefresh,
      @NonNull TextView txvMenuScreen, @NonNull RoundTextView txvQueryMore) {
    this.rootView = rootView;
    this.frlScreenDialog = frlScreenDialog;
    this.llBottomLayout = llBottomLayout;
    this.rvTransRecord = rvTransRecord;
    this.srfRefresh = srfRefresh;
    this.txvMenuScreen = txvMenuScreen;
    this.txvQueryMore = txvQueryMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCardTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCardTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the inflater
    // returns the layout root rather than the parent, while the parent still supplies layout
    // params. Attaching is then done by addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_recharge_card_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCardTradeListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed the lookup.
    int id;
    missingId: {
      id = R.id.frlScreenDialog;
      // findChildViewById searches the views below rootView. If a view with this id exists but is
      // not a FrameLayout, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rvTransRecord;
      RecyclerView rvTransRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTransRecord == null) {
        break missingId;
      }

      id = R.id.srfRefresh;
      SwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.txvMenuScreen;
      TextView txvMenuScreen = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuScreen == null) {
        break missingId;
      }

      id = R.id.txvQueryMore;
      RoundTextView txvQueryMore = ViewBindings.findChildViewById(rootView, id);
      if (txvQueryMore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityRechargeCardTradeListBinding((LinearLayout) rootView, frlScreenDialog,
          llBottomLayout, rvTransRecord, srfRefresh, txvMenuScreen, txvQueryMore);
    }
    // Reached only by a break, and turns the failed id into its resource name for the message.
    // Example: if both rvTransRecord and txvQueryMore are absent, the lookups stop at
    // rvTransRecord, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
