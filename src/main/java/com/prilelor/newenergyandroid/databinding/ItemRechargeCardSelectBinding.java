/*
 * Wraps the item_recharge_card_select layout, a LinearLayout root with two images and three text
 * fields, in a holder whose public fields give direct access to each view. The inflate overloads
 * create the layout and may attach it to a parent, then hand the root to bind. bind resolves the
 * five children by id in a fixed order and either returns the holder or throws on the first child
 * it cannot find. All fields are final and set once in the private constructor, so bind is the
 * only way to get an instance.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemRechargeCardSelectBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imvChoicePayment;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final TextView txvCompany;

  @NonNull
  public final TextView txvNumber;

  private ItemRechargeCardSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgType, @NonNull ImageView imvChoicePayment,
      @NonNull TextView txvCardName, @NonNull TextView txvCompany, @NonNull TextView txvNumber) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.imvChoicePayment = imvChoicePayment;
    this.txvCardName = txvCardName;
    this.txvCompany = txvCompany;
    this.txvNumber = txvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; the parent, if given, still
    // supplies layout parameters. If attachToParent is true and parent is null, addView is called
    // on null.
    View root = inflater.inflate(R.layout.item_recharge_card_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching. If txvCompany were the first view
      // absent, id would hold R.id.txvCompany when the block is left, and the message would name
      // it.
      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imvChoicePayment;
      ImageView imvChoicePayment = ViewBindings.findChildViewById(rootView, id);
      if (imvChoicePayment == null) {
        break missingId;
      }

      id = R.id.txvCardName;
      TextView txvCardName = ViewBindings.findChildViewById(rootView, id);
      if (txvCardName == null) {
        break missingId;
      }

      id = R.id.txvCompany;
      TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvCompany == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed. The layout root must be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new ItemRechargeCardSelectBinding((LinearLayout) rootView, imgType, imvChoicePayment,
          txvCardName, txvCompany, txvNumber);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
