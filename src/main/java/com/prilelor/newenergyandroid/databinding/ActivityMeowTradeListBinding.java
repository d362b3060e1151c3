/*
 * Binds the activity_meow_trade_list layout, exposing its root LinearLayout and three required
 * views: a TextView, a RecyclerView and a SwipeRefreshLayout. The inflate methods inflate the
 * layout and pass the root to bind, which finds each view by id and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ActivityMeowTradeListBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the passed view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllTransactions;

  @NonNull
  public final RecyclerView rvTransRecord;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  private ActivityMeowTradeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllTransactions, @NonNull RecyclerView rvTransRecord,
      @NonNull SwipeRefreshLayout srfRefresh) {
    this.rootView = rootView;
    this.btnAllTransactions = btnAllTransactions;
    this.rvTransRecord = rvTransRecord;
    this.srfRefresh = srfRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only sets layout params; attachToParent
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meow_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowTradeListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks here with id still set; if srfRefresh alone is missing, the two
    // earlier checks passed and id is R.id.srfRefresh.
    missingId: {
      id = R.id.btnAllTransactions;
      TextView btnAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTransactions == null) {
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

      return new ActivityMeowTradeListBinding((LinearLayout) rootView, btnAllTransactions,
          rvTransRecord, srfRefresh);
    }
    // getResourceName gives the full resource name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
