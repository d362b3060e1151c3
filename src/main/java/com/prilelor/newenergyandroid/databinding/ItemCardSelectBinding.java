/*
 * Binds the item_card_select layout, a rounded root holding a type image and a deduction image. It
 * also holds an inner RelativeLayout card container. The root itself doubles as llCarInfo.
 * Inflation goes through bind, which resolves three children by id and builds the object only when
 * all are present.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemCardSelectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imvDeductionTrue;

  @NonNull
  public final RoundLinearLayout llCarInfo;

  @NonNull
  public final RelativeLayout rlCard;

  private ItemCardSelectBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imgType,
      @NonNull ImageView imvDeductionTrue, @NonNull RoundLinearLayout llCarInfo,
      @NonNull RelativeLayout rlCard) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.imvDeductionTrue = imvDeductionTrue;
    this.llCarInfo = llCarInfo;
    this.rlCard = rlCard;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only informs layout parameters, and adding happens below on
    // request.
    View root = inflater.inflate(R.layout.item_card_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSelectBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Order is imgType, imvDeductionTrue, then rlCard, with id reassigned before each so a failure
    // names the first absent view.
    missingId: {
      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imvDeductionTrue;
      ImageView imvDeductionTrue = ViewBindings.findChildViewById(rootView, id);
      if (imvDeductionTrue == null) {
        break missingId;
      }

      // No lookup for llCarInfo: it is the root, so id still holds imvDeductionTrue's value here,
      // and it is reassigned before the next search.
      RoundLinearLayout llCarInfo = (RoundLinearLayout) rootView;

      // rlCard is looked up as a RelativeLayout; a view with this id but another type would fail
      // when assigned.
      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      return new ItemCardSelectBinding((RoundLinearLayout) rootView, imgType, imvDeductionTrue,
          llCarInfo, rlCard);
    }
    // Resolves the failing id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
