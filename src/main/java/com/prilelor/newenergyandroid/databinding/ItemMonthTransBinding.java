/*
 * Binds the item_month_trans layout: a LinearLayout root whose one required descendant is the
 * txvMonth TextView. inflate creates the tree and hands the root to bind, which returns a binding
 * holding both views or throws naming txvMonth when it is absent.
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

public final class ItemMonthTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvMonth;

  private ItemMonthTransBinding(@NonNull LinearLayout rootView, @NonNull TextView txvMonth) {
    this.rootView = rootView;
    this.txvMonth = txvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only shapes layout params, and addView
    // below does the attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_month_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain txvMonth somewhere below it and must be a LinearLayout, or the cast in
   * the return throws ClassCastException.
   */
  @NonNull
  public static ItemMonthTransBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.txvMonth;
      TextView txvMonth = ViewBindings.findChildViewById(rootView, id);
      if (txvMonth == null) {
        break missingId;
      }

      return new ItemMonthTransBinding((LinearLayout) rootView, txvMonth);
    }
    // The only break leads here, so the reported name is always that of txvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
