/*
 * Wraps the item_meow_month_trade layout, a LinearLayout root with three required TextViews, in
 * typed fields. The inflate overloads create the tree and delegate to bind. bind finds each child
 * under the root and fails on the first absent one. Otherwise it builds the binding with every
 * field non-null.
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

public final class ItemMeowMonthTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvMoneyIn;

  @NonNull
  public final TextView txvMoneyOut;

  @NonNull
  public final TextView txvMonth;

  /**
   * Only bind calls this, and only once all three TextViews were found.
   */
  private ItemMeowMonthTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView txvMoneyIn,
      @NonNull TextView txvMoneyOut, @NonNull TextView txvMonth) {
    this.rootView = rootView;
    this.txvMoneyIn = txvMoneyIn;
    this.txvMoneyOut = txvMoneyOut;
    this.txvMonth = txvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeowMonthTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowMonthTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and addView does it instead, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_meow_month_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowMonthTradeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order txvMoneyIn, txvMoneyOut, txvMonth, and id is updated first each
      // time, so the reported id is always the earliest one missing.
      id = R.id.txvMoneyIn;
      TextView txvMoneyIn = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyIn == null) {
        break missingId;
      }

      id = R.id.txvMoneyOut;
      TextView txvMoneyOut = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyOut == null) {
        break missingId;
      }

      id = R.id.txvMonth;
      TextView txvMonth = ViewBindings.findChildViewById(rootView, id);
      if (txvMonth == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this check comes last, after
      // the three lookups.
      return new ItemMeowMonthTradeBinding((LinearLayout) rootView, txvMoneyIn, txvMoneyOut,
          txvMonth);
    }
    // id here is the one whose lookup returned null, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
