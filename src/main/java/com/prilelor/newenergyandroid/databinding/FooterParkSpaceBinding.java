/*
 * Exposes the six children with ids in the footer_park_space layout, together with its
 * RoundLinearLayout root. inflate builds the tree from the layout resource, and bind finds every
 * child by id, in declaration order, before constructing the binding. Any missing child stops
 * construction with a NullPointerException naming that id. The root and llTestPrice are both
 * RoundLinearLayout, but the lookup searches below the root, so getRoot and llTestPrice are
 * separate views of the same custom type.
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

public final class FooterParkSpaceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout llTestPrice;

  @NonNull
  public final TextView txvParkPrice;

  @NonNull
  public final TextView txvParkPriceDesc;

  @NonNull
  public final TextView txvParkPriceDetail;

  @NonNull
  public final TextView txvParkPriceUnit;

  @NonNull
  public final TextView txvParkTime;

  private FooterParkSpaceBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout llTestPrice, @NonNull TextView txvParkPrice,
      @NonNull TextView txvParkPriceDesc, @NonNull TextView txvParkPriceDetail,
      @NonNull TextView txvParkPriceUnit, @NonNull TextView txvParkTime) {
    this.rootView = rootView;
    this.llTestPrice = llTestPrice;
    this.txvParkPrice = txvParkPrice;
    this.txvParkPriceDesc = txvParkPriceDesc;
    this.txvParkPriceDetail = txvParkPriceDetail;
    this.txvParkPriceUnit = txvParkPriceUnit;
    this.txvParkTime = txvParkTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterParkSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for LayoutParams. Adding the root to it happens after
   * inflation, and only when attachToParent is true.
   */
  @NonNull
  public static FooterParkSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_park_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterParkSpaceBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one exit: the first check that fails stores its id and breaks out of
    // the block, so the code after the block runs only on failure. For example, if txvParkPrice
    // and txvParkTime are both absent, llTestPrice is found, txvParkPrice fails, id becomes
    // R.id.txvParkPrice, and the last four are never searched.
    missingId: {
      RoundLinearLayout llTestPrice = ViewBindings.findChildViewById(rootView, R.id.llTestPrice);
      if (llTestPrice == null) {
        id = R.id.llTestPrice;
        break missingId;
      }

      TextView txvParkPrice = ViewBindings.findChildViewById(rootView, R.id.txvParkPrice);
      if (txvParkPrice == null) {
        id = R.id.txvParkPrice;
        break missingId;
      }

      TextView txvParkPriceDesc = ViewBindings.findChildViewById(rootView, R.id.txvParkPriceDesc);
      if (txvParkPriceDesc == null) {
        id = R.id.txvParkPriceDesc;
        break missingId;
      }

      TextView txvParkPriceDetail = ViewBindings.findChildViewById(rootView, R.id.txvParkPriceDetail);
      if (txvParkPriceDetail == null) {
        id = R.id.txvParkPriceDetail;
        break missingId;
      }

      TextView txvParkPriceUnit = ViewBindings.findChildViewById(rootView, R.id.txvParkPriceUnit);
      if (txvParkPriceUnit == null) {
        id = R.id.txvParkPriceUnit;
        break missingId;
      }

      TextView txvParkTime = ViewBindings.findChildViewById(rootView, R.id.txvParkTime);
      if (txvParkTime == null) {
        id = R.id.txvParkTime;
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The root cast requires the
      // top element of the inflated layout to be a RoundLinearLayout.
      return new FooterParkSpaceBinding((RoundLinearLayout) rootView, llTestPrice, txvParkPrice,
          txvParkPriceDesc, txvParkPriceDetail, txvParkPriceUnit, txvParkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
