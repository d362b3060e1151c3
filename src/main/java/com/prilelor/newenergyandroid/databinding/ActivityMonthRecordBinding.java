/*
 * Binds the activity_month_record layout: a LinearLayout root with a FrameLayout, a RecyclerView,
 * a SwipeRefreshLayout and two TextViews. Both inflate overloads end in bind, which resolves the
 * five children by id one after another. The binding is built only after every lookup returns
 * non-null; otherwise a NullPointerException names the first missing id.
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

public final class ActivityMonthRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frlScreenDialog;

  /**
   * Found by its own id anywhere under the root, not by asking srlRefresh for its child, so the
   * two lookups are independent.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView txvMenuInvoice;

  @NonNull
  public final TextView txvMenuScreen;

  private ActivityMonthRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frlScreenDialog, @NonNull RecyclerView rvOrderList,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView txvMenuInvoice,
      @NonNull TextView txvMenuScreen) {
    this.rootView = rootView;
    this.frlScreenDialog = frlScreenDialog;
    this.rvOrderList = rvOrderList;
    this.srlRefresh = srlRefresh;
    this.txvMenuInvoice = txvMenuInvoice;
    this.txvMenuScreen = txvMenuScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent;
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_month_record, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when more than one is absent:
      // frlScreenDialog is checked first and txvMenuScreen last.
      id = R.id.frlScreenDialog;
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.txvMenuInvoice;
      TextView txvMenuInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuInvoice == null) {
        break missingId;
      }

      id = R.id.txvMenuScreen;
      TextView txvMenuScreen = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuScreen == null) {
        break missingId;
      }

      // All five children were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityMonthRecordBinding((LinearLayout) rootView, frlScreenDialog, rvOrderList,
          srlRefresh, txvMenuInvoice, txvMenuScreen);
    }
    // Control arrives here only through a break, so id is the value of the lookup that failed; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
