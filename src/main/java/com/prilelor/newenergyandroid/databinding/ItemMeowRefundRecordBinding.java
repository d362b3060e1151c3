/*
 * Exposes the four required TextViews of the item_meow_refund_record layout, whose root is a
 * RoundLinearLayout, as typed fields. The inflate overloads produce the view tree and forward it
 * to bind. bind finds each TextView in a fixed order. It throws naming the first one absent, or
 * returns a binding whose fields are all non-null.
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

public final class ItemMeowRefundRecordBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvOrderStatus;

  @NonNull
  public final TextView txvRefundMoney;

  @NonNull
  public final TextView txvRequestNo;

  @NonNull
  public final TextView txvTime;

  /**
   * Private, so instances exist only through bind, after all four lookups returned non-null views.
   */
  private ItemMeowRefundRecordBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView txvOrderStatus, @NonNull TextView txvRefundMoney,
      @NonNull TextView txvRequestNo, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.txvOrderStatus = txvOrderStatus;
    this.txvRefundMoney = txvRefundMoney;
    this.txvRequestNo = txvRequestNo;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeowRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_meow_refund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowRefundRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order is txvOrderStatus, txvRefundMoney, txvRequestNo, txvTime; if, say, the first two
      // exist and txvRequestNo does not, the break happens with id set to txvRequestNo and txvTime
      // is never searched.
      id = R.id.txvOrderStatus;
      TextView txvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStatus == null) {
        break missingId;
      }

      id = R.id.txvRefundMoney;
      TextView txvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundMoney == null) {
        break missingId;
      }

      id = R.id.txvRequestNo;
      TextView txvRequestNo = ViewBindings.findChildViewById(rootView, id);
      if (txvRequestNo == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; any other type throws ClassCastException here, after
      // the lookups.
      return new ItemMeowRefundRecordBinding((RoundLinearLayout) rootView, txvOrderStatus,
          txvRefundMoney, txvRequestNo, txvTime);
    }
    // Builds the message from the failing id's resource name, so the error identifies the layout
    // child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
