/*
 * Binds the item_coupon_dialog_all layout, whose root is a RoundLinearLayout, to eight typed child
 * fields: two RoundTextViews and six TextViews. Instances come only from bind, either directly or
 * through the inflate overloads. bind either finds all eight children or throws, so every field is
 * non-null after construction. getRoot returns the root for adding to a container, and the fields
 * are the views a caller fills in.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemCouponDialogAllBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView txvCouponCon;

  @NonNull
  public final TextView txvCouponName;

  @NonNull
  public final TextView txvDiscountUnit;

  @NonNull
  public final RoundTextView txvManyUse;

  @NonNull
  public final TextView txvMoneyAccount;

  @NonNull
  public final TextView txvMoneyUnit;

  @NonNull
  public final TextView txvNumber;

  @NonNull
  public final TextView txvValidTime;

  /**
   * Parameters follow the same order as the arguments in bind. Because six of them are TextViews,
   * a reordering on only one side still compiles and puts views into the wrong fields.
   */
  private ItemCouponDialogAllBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView txvCouponCon, @NonNull TextView txvCouponName,
      @NonNull TextView txvDiscountUnit, @NonNull RoundTextView txvManyUse,
      @NonNull TextView txvMoneyAccount, @NonNull TextView txvMoneyUnit,
      @NonNull TextView txvNumber, @NonNull TextView txvValidTime) {
    this.rootView = rootView;
    this.txvCouponCon = txvCouponCon;
    this.txvCouponName = txvCouponName;
    this.txvDiscountUnit = txvDiscountUnit;
    this.txvManyUse = txvManyUse;
    this.txvMoneyAccount = txvMoneyAccount;
    this.txvMoneyUnit = txvMoneyUnit;
    this.txvNumber = txvNumber;
    this.txvValidTime = txvValidTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponDialogAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the XML root are not applied, so use the three-argument
    // form for views placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDialogAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the RoundLinearLayout root that bind
    // expects. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_dialog_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDialogAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order and break out at the first null, leaving id set to that view's id.
    // With txvCouponName and txvNumber both absent, the error names txvCouponName.
    missingId: {
      id = R.id.txvCouponCon;
      // The generic lookup is cast to RoundTextView on assignment, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      RoundTextView txvCouponCon = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponCon == null) {
        break missingId;
      }

      id = R.id.txvCouponName;
      TextView txvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponName == null) {
        break missingId;
      }

      id = R.id.txvDiscountUnit;
      TextView txvDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvDiscountUnit == null) {
        break missingId;
      }

      id = R.id.txvManyUse;
      RoundTextView txvManyUse = ViewBindings.findChildViewById(rootView, id);
      if (txvManyUse == null) {
        break missingId;
      }

      id = R.id.txvMoneyAccount;
      TextView txvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.txvMoneyUnit;
      TextView txvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      id = R.id.txvValidTime;
      TextView txvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (txvValidTime == null) {
        break missingId;
      }

      // This also casts the root, so a layout whose root is not a RoundLinearLayout fails here.
      return new ItemCouponDialogAllBinding((RoundLinearLayout) rootView, txvCouponCon,
          txvCouponName, txvDiscountUnit, txvManyUse, txvMoneyAccount, txvMoneyUnit, txvNumber,
          txvValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
