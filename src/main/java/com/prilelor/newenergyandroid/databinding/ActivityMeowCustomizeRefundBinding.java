/*
 * Binds the activity_meow_customize_refund layout, rooted in a LinearLayout, to four typed child
 * views: a RecyclerView, a SwipeRefreshLayout and two TextViews. inflate builds the tree and calls
 * bind, which finds each child by id in turn and constructs the object only when all four exist,
 * throwing otherwise with the name of the first absent id.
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

public final class ActivityMeowCustomizeRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvMeowRechargeBalance;

  @NonNull
  public final TextView txvMeowRefundUn;

  private ActivityMeowCustomizeRefundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvMeowRechargeBalance, @NonNull TextView txvMeowRefundUn) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvMeowRechargeBalance = txvMeowRechargeBalance;
    this.txvMeowRefundUn = txvMeowRefundUn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowCustomizeRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowCustomizeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, only shapes the root's layout params, and
    // addView below does the attaching so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_meow_customize_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowCustomizeRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and the first null breaks out with it. If rcList is found but
    // swipeRefreshLayout is not, the message names swipeRefreshLayout and the two TextView lookups
    // never run.
    missingId: {
      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Runs only after all four lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the layout root has another type.
      return new ActivityMeowCustomizeRefundBinding((LinearLayout) rootView, rcList,
          swipeRefreshLayout, txvMeowRechargeBalance, txvMeowRefundUn);
    }
    // The id becomes a package:id/entry resource name, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
