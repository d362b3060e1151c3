/*
 * Binds the charge-period dialog layout: a RoundLinearLayout root with a close image, a price
 * panel, a RecyclerView of periods and five text views. inflate builds the tree and calls bind,
 * which checks eight children by ID in field order. bind returns the holder or throws naming the
 * first absent ID. Unlike the other fields, dialogBg is not searched for: it is the root view
 * itself, so dialogBg and getRoot return the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogChargePeriodBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference apply to the whole dialog
   * root.
   */
  @NonNull
  public final RoundLinearLayout dialogBg;

  @NonNull
  public final ImageView imvCloseDialog;

  /**
   * A second RoundLinearLayout found by ID under the root, distinct from dialogBg.
   */
  @NonNull
  public final RoundLinearLayout rlPriceBg;

  @NonNull
  public final RecyclerView rvChargePeriod;

  @NonNull
  public final TextView txvPriceTitle;

  @NonNull
  public final TextView txvText1;

  @NonNull
  public final TextView txvText2;

  @NonNull
  public final TextView txvText3;

  @NonNull
  public final TextView txvTotalMoneyTitle;

  private DialogChargePeriodBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout dialogBg, @NonNull ImageView imvCloseDialog,
      @NonNull RoundLinearLayout rlPriceBg, @NonNull RecyclerView rvChargePeriod,
      @NonNull TextView txvPriceTitle, @NonNull TextView txvText1, @NonNull TextView txvText2,
      @NonNull TextView txvText3, @NonNull TextView txvTotalMoneyTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.imvCloseDialog = imvCloseDialog;
    this.rlPriceBg = rlPriceBg;
    this.rvChargePeriod = rvChargePeriod;
    this.txvPriceTitle = txvPriceTitle;
    this.txvText1 = txvText1;
    this.txvText2 = txvText2;
    this.txvText3 = txvText3;
    this.txvTotalMoneyTitle = txvTotalMoneyTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargePeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // dialogBg needs no lookup and cannot fail, so it sets no id and never appears in the
      // missing-view message. The cast throws ClassCastException at once if the root is not a
      // RoundLinearLayout, before any child is checked.
      RoundLinearLayout dialogBg = (RoundLinearLayout) rootView;

      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.rlPriceBg;
      RoundLinearLayout rlPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceBg == null) {
        break missingId;
      }

      id = R.id.rvChargePeriod;
      RecyclerView rvChargePeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvChargePeriod == null) {
        break missingId;
      }

      id = R.id.txvPriceTitle;
      TextView txvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceTitle == null) {
        break missingId;
      }

      id = R.id.txvText1;
      TextView txvText1 = ViewBindings.findChildViewById(rootView, id);
      if (txvText1 == null) {
        break missingId;
      }

      id = R.id.txvText2;
      TextView txvText2 = ViewBindings.findChildViewById(rootView, id);
      if (txvText2 == null) {
        break missingId;
      }

      id = R.id.txvText3;
      TextView txvText3 = ViewBindings.findChildViewById(rootView, id);
      if (txvText3 == null) {
        break missingId;
      }

      id = R.id.txvTotalMoneyTitle;
      TextView txvTotalMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalMoneyTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and this passes because the same cast already succeeded for
      // dialogBg.
      return new DialogChargePeriodBinding((RoundLinearLayout) rootView, dialogBg, imvCloseDialog,
          rlPriceBg, rvChargePeriod, txvPriceTitle, txvText1, txvText2, txvText3,
          txvTotalMoneyTitle);
    }
    // For example, if rvChargePeriod is absent, id was last set to R.id.rvChargePeriod. That name
    // appears in the message, and the five text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
