/*
 * Binds the item_nic_occupy_order layout, whose root LinearLayout also fills the llOrderItem
 * field. Eleven more views are found by id: three LinearLayouts for the menu and number rows, a
 * RoundTextView for deleting, and text views for code, label, status, time and the timeout cost
 * and length with their titles. inflate builds the tree and calls bind. bind fills llOrderItem
 * without any lookup, then resolves the others in order and throws naming the first id it cannot
 * find. The binding's fields are final, so every binding stays tied to one inflated tree.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemNicOccupyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView and getRoot, so changes made through either reference affect
   * the one root view.
   */
  @NonNull
  public final LinearLayout llOrderItem;

  @NonNull
  public final LinearLayout llOrderMenu;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderCodeLab;

  @NonNull
  public final RoundTextView txvOrderDel;

  @NonNull
  public final TextView txvOrderStatus;

  @NonNull
  public final TextView txvOrderTime;

  @NonNull
  public final TextView txvTimeoutCost;

  @NonNull
  public final TextView txvTimeoutCostTitle;

  @NonNull
  public final TextView txvTimeoutLength;

  @NonNull
  public final TextView txvTimeoutLengthTitle;

  private ItemNicOccupyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderItem, @NonNull LinearLayout llOrderMenu,
      @NonNull LinearLayout llOrderNo, @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderCodeLab, @NonNull RoundTextView txvOrderDel,
      @NonNull TextView txvOrderStatus, @NonNull TextView txvOrderTime,
      @NonNull TextView txvTimeoutCost, @NonNull TextView txvTimeoutCostTitle,
      @NonNull TextView txvTimeoutLength, @NonNull TextView txvTimeoutLengthTitle) {
    this.rootView = rootView;
    this.llOrderItem = llOrderItem;
    this.llOrderMenu = llOrderMenu;
    this.llOrderNo = llOrderNo;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderCodeLab = txvOrderCodeLab;
    this.txvOrderDel = txvOrderDel;
    this.txvOrderStatus = txvOrderStatus;
    this.txvOrderTime = txvOrderTime;
    this.txvTimeoutCost = txvTimeoutCost;
    this.txvTimeoutCostTitle = txvTimeoutCostTitle;
    this.txvTimeoutLength = txvTimeoutLength;
    this.txvTimeoutLengthTitle = txvTimeoutLengthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNicOccupyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNicOccupyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the addView call below attaches the root on
    // request and fails with a null parent.
    View root = inflater.inflate(R.layout.item_nic_occupy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNicOccupyOrderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a break leaves the failing id behind; llOrderItem takes no
    // lookup and so can never be the id reported.
    int id;
    missingId: {
      // llOrderItem is the root itself rather than a child found by id, so it cannot be missing,
      // and the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llOrderItem = (LinearLayout) rootView;

      id = R.id.llOrderMenu;
      LinearLayout llOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMenu == null) {
        break missingId;
      }

      id = R.id.llOrderNo;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderCodeLab;
      TextView txvOrderCodeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCodeLab == null) {
        break missingId;
      }

      id = R.id.txvOrderDel;
      RoundTextView txvOrderDel = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderDel == null) {
        break missingId;
      }

      id = R.id.txvOrderStatus;
      TextView txvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStatus == null) {
        break missingId;
      }

      id = R.id.txvOrderTime;
      TextView txvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTime == null) {
        break missingId;
      }

      id = R.id.txvTimeoutCost;
      TextView txvTimeoutCost = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeoutCost == null) {
        break missingId;
      }

      id = R.id.txvTimeoutCostTitle;
      TextView txvTimeoutCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeoutCostTitle == null) {
        break missingId;
      }

      id = R.id.txvTimeoutLength;
      TextView txvTimeoutLength = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeoutLength == null) {
        break missingId;
      }

      id = R.id.txvTimeoutLengthTitle;
      TextView txvTimeoutLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeoutLengthTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; rootView is passed twice, once as the
      // root and once cast again as llOrderItem.
      return new ItemNicOccupyOrderBinding((LinearLayout) rootView, llOrderItem, llOrderMenu,
          llOrderNo, txvOrderCode, txvOrderCodeLab, txvOrderDel, txvOrderStatus, txvOrderTime,
          txvTimeoutCost, txvTimeoutCostTitle, txvTimeoutLength, txvTimeoutLengthTitle);
    }
    // Converts the numeric id left by the break into its resource name so the error identifies
    // which of the eleven looked-up views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
