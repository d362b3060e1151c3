/*
 * Binds the footer_price_rule layout, whose RoundLinearLayout root contains an llTestPrice
 * container and three TextViews. Both inflate overloads inflate the resource and hand off to bind.
 * bind checks the four children in field order and returns a binding holding final references to
 * them. R.id.llTestPrice is also used by the park-space footer, but each binding searches only its
 * own inflated tree.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class FooterPriceRuleBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout llTestPrice;

  @NonNull
  public final TextView txvTestOriginalPrice;

  @NonNull
  public final TextView txvTestPrice;

  @NonNull
  public final TextView txvTestPriceUnit;

  private FooterPriceRuleBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout llTestPrice, @NonNull TextView txvTestOriginalPrice,
      @NonNull TextView txvTestPrice, @NonNull TextView txvTestPriceUnit) {
    this.rootView = rootView;
    this.llTestPrice = llTestPrice;
    this.txvTestOriginalPrice = txvTestOriginalPrice;
    this.txvTestPrice = txvTestPrice;
    this.txvTestPriceUnit = txvTestPriceUnit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the result is detached, and its root has no LayoutParams from a container
   * yet.
   */
  @NonNull
  public static FooterPriceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPriceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_price_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPriceRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id and breaks out, skipping the later lookups. If
    // txvTestOriginalPrice is missing, txvTestPrice and txvTestPriceUnit are not checked, and only
    // txvTestOriginalPrice appears in the message.
    missingId: {
      RoundLinearLayout llTestPrice = ViewBindings.findChildViewById(rootView, R.id.llTestPrice);
      if (llTestPrice == null) {
        id = R.id.llTestPrice;
        break missingId;
      }

      TextView txvTestOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.txvTestOriginalPrice);
      if (txvTestOriginalPrice == null) {
        id = R.id.txvTestOriginalPrice;
        break missingId;
      }

      TextView txvTestPrice = ViewBindings.findChildViewById(rootView, R.id.txvTestPrice);
      if (txvTestPrice == null) {
        id = R.id.txvTestPrice;
        break missingId;
      }

      TextView txvTestPriceUnit = ViewBindings.findChildViewById(rootView, R.id.txvTestPriceUnit);
      if (txvTestPriceUnit == null) {
        id = R.id.txvTestPriceUnit;
        break missingId;
      }

      return new FooterPriceRuleBinding((RoundLinearLayout) rootView, llTestPrice,
          txvTestOriginalPrice, txvTestPrice, txvTestPriceUnit);
    }
    // Control gets here only through a break, so id is always assigned. The NullPointerException
    // carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
