/*
 * Binds the item_month_trade layout, whose single required child is a TextView with id txvMonth
 * under a LinearLayout root. inflate builds the tree and calls bind, which either returns a
 * binding holding both views or throws naming txvMonth.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemMonthTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvMonth;

  private ItemMonthTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView txvMonth) {
    this.rootView = rootView;
    this.txvMonth = txvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_month_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with a txvMonth descendant; the child check comes first, so a
   * missing child is reported before any wrong root type.
   */
  @NonNull
  public static ItemMonthTradeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.txvMonth;
      TextView txvMonth = ViewBindings.findChildViewById(rootView, id);
      if (txvMonth == null) {
        break missingId;
      }

      return new ItemMonthTradeBinding((LinearLayout) rootView, txvMonth);
    }
    // Reached only when txvMonth is missing, since that lookup holds the block's sole break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
