/*
 * Binds the header_price_rule layout by inflating it or taking an existing root, checking that its
 * one text view txvPilePriceInfo is present, and keeping the root LinearLayout and that view so
 * callers can skip repeated findViewById lookups. Both inflate overloads end in bind, which is the
 * only place that checks and casts.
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

/**
 * Instances come only from bind because the constructor is private, so both fields are non-null
 * once an instance exists.
 */
public final class HeaderPriceRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvPilePriceInfo;

  private HeaderPriceRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvPilePriceInfo) {
    this.rootView = rootView;
    this.txvPilePriceInfo = txvPilePriceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPriceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPriceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_price_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPriceRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txvPilePriceInfo;
      TextView txvPilePriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvPilePriceInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HeaderPriceRuleBinding((LinearLayout) rootView, txvPilePriceInfo);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
