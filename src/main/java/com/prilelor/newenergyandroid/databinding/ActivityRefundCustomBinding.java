/*
 * Holds typed references to the two lists and the amount text of the activity_refund_custom
 * layout, under a LinearLayout root. Both inflate overloads build the tree and call bind. bind
 * looks up rvNonRefundableList, rvRefundableList and txvRefundMoney in that order and throws on
 * the first one missing, so a returned object has all three set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityRefundCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNonRefundableList;

  @NonNull
  public final RecyclerView rvRefundableList;

  @NonNull
  public final TextView txvRefundMoney;

  private ActivityRefundCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNonRefundableList, @NonNull RecyclerView rvRefundableList,
      @NonNull TextView txvRefundMoney) {
    this.rootView = rootView;
    this.rvNonRefundableList = rvNonRefundableList;
    this.rvRefundableList = rvRefundableList;
    this.txvRefundMoney = txvRefundMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityRefundCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which needs a non-null parent;
   * inflation itself never attaches.
   */
  @NonNull
  public static ActivityRefundCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. For example, if rvNonRefundableList is found but
   * rvRefundableList is not, id is R.id.rvRefundableList at the break, and txvRefundMoney is never
   * looked up.
   */
  @NonNull
  public static ActivityRefundCustomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvNonRefundableList;
      RecyclerView rvNonRefundableList = ViewBindings.findChildViewById(rootView, id);
      if (rvNonRefundableList == null) {
        break missingId;
      }

      id = R.id.rvRefundableList;
      RecyclerView rvRefundableList = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundableList == null) {
        break missingId;
      }

      id = R.id.txvRefundMoney;
      TextView txvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundMoney == null) {
        break missingId;
      }

      // The root cast runs last, after all three lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityRefundCustomBinding((LinearLayout) rootView, rvNonRefundableList,
          rvRefundableList, txvRefundMoney);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
