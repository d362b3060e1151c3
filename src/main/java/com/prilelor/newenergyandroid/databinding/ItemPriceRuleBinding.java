/*
 * Wraps one inflated price-rule item layout whose root is a RoundLinearLayout and gives callers
 * typed references to sixteen of its child views. Callers either use an inflate method, which
 * inflates the layout and passes its root to bind, or call bind on a root they already hold. bind
 * resolves each child by resource id and throws on the first one that is absent. Otherwise it
 * builds the binding through the private constructor, so every public field of a returned instance
 * is non-null and fixed for the object's lifetime.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemPriceRuleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imvPriceCouponDetail;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llPriceContent;

  @NonNull
  public final RelativeLayout rlStationVip;

  @NonNull
  public final RoundTextView txvCouponAfterPriceTag;

  @NonNull
  public final TextView txvOriginalPrice;

  @NonNull
  public final RoundTextView txvPriceCouponDesc;

  @NonNull
  public final TextView txvPriceDetail;

  @NonNull
  public final TextView txvPriceNow;

  @NonNull
  public final TextView txvPriceNowUnit;

  @NonNull
  public final RoundTextView txvPriceRuleName;

  @NonNull
  public final ImageView txvPriceType;

  @NonNull
  public final RoundTextView txvTimeInterval;

  @NonNull
  public final TextView txvVipNow;

  @NonNull
  public final TextView txvVipNowUnit;

  /**
   * Private, so bind is the only way to obtain an instance; it only stores references that bind
   * has already checked for null.
   */
  private ItemPriceRuleBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imgType,
      @NonNull ImageView imvPriceCouponDetail, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llPriceContent, @NonNull RelativeLayout rlStationVip,
      @NonNull RoundTextView txvCouponAfterPriceTag, @NonNull TextView txvOriginalPrice,
      @NonNull RoundTextView txvPriceCouponDesc, @NonNull TextView txvPriceDetail,
      @NonNull TextView txvPriceNow, @NonNull TextView txvPriceNowUnit,
      @NonNull RoundTextView txvPriceRuleName, @NonNull ImageView txvPriceType,
      @NonNull RoundTextView txvTimeInterval, @NonNull TextView txvVipNow,
      @NonNull TextView txvVipNowUnit) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.imvPriceCouponDetail = imvPriceCouponDetail;
    this.llOriginalPrice = llOriginalPrice;
    this.llPriceContent = llPriceContent;
    this.rlStationVip = rlStationVip;
    this.txvCouponAfterPriceTag = txvCouponAfterPriceTag;
    this.txvOriginalPrice = txvOriginalPrice;
    this.txvPriceCouponDesc = txvPriceCouponDesc;
    this.txvPriceDetail = txvPriceDetail;
    this.txvPriceNow = txvPriceNow;
    this.txvPriceNowUnit = txvPriceNowUnit;
    this.txvPriceRuleName = txvPriceRuleName;
    this.txvPriceType = txvPriceType;
    this.txvTimeInterval = txvTimeInterval;
    this.txvVipNow = txvVipNow;
    this.txvVipNowUnit = txvVipNowUnit;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RoundLinearLayout, so callers can use
   * that class's own methods without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root's layout attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself; with true it would
    // return the parent, and bind would be handed the wrong view. A non-null parent still makes
    // the inflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.item_price_rule, parent, false);
    // Attaching is done here by hand, after inflation, so the root that bind receives is
    // unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains the required children, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static ItemPriceRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned just before each lookup, so when a break leaves this block it still holds
    // the id that failed. For example, if imgType and imvPriceCouponDetail are found but
    // llOriginalPrice is not, the break happens with id equal to R.id.llOriginalPrice, and the
    // message below names that view.
    missingId: {
      id = R.id.imgType;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id fails with a ClassCastException instead of reaching the null check.
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imvPriceCouponDetail;
      ImageView imvPriceCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (imvPriceCouponDetail == null) {
        break missingId;
      }

      id = R.id.llOriginalPrice;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.llPriceContent;
      LinearLayout llPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContent == null) {
        break missingId;
      }

      id = R.id.rlStationVip;
      RelativeLayout rlStationVip = ViewBindings.findChildViewById(rootView, id);
      if (rlStationVip == null) {
        break missingId;
      }

      id = R.id.txvCouponAfterPriceTag;
      RoundTextView txvCouponAfterPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponAfterPriceTag == null) {
        break missingId;
      }

      id = R.id.txvOriginalPrice;
      TextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvPriceCouponDesc;
      RoundTextView txvPriceCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceCouponDesc == null) {
        break missingId;
      }

      id = R.id.txvPriceDetail;
      TextView txvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceDetail == null) {
        break missingId;
      }

      id = R.id.txvPriceNow;
      TextView txvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNow == null) {
        break missingId;
      }

      id = R.id.txvPriceNowUnit;
      TextView txvPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceNowUnit == null) {
        break missingId;
      }

      id = R.id.txvPriceRuleName;
      RoundTextView txvPriceRuleName = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceRuleName == null) {
        break missingId;
      }

      id = R.id.txvPriceType;
      ImageView txvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (txvPriceType == null) {
        break missingId;
      }

      id = R.id.txvTimeInterval;
      RoundTextView txvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeInterval == null) {
        break missingId;
      }

      id = R.id.txvVipNow;
      TextView txvVipNow = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNow == null) {
        break missingId;
      }

      id = R.id.txvVipNowUnit;
      TextView txvVipNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvVipNowUnit == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout only after all lookups succeed, so a root of another
      // class passes every check and then fails here with a ClassCastException.
      return new ItemPriceRuleBinding((RoundLinearLayout) rootView, imgType, imvPriceCouponDetail,
          llOriginalPrice, llPriceContent, rlStationVip, txvCouponAfterPriceTag, txvOriginalPrice,
          txvPriceCouponDesc, txvPriceDetail, txvPriceNow, txvPriceNowUnit, txvPriceRuleName,
          txvPriceType, txvTimeInterval, txvVipNow, txvVipNowUnit);
    }
    // getResourceName turns the numeric id into a readable string of the form package:id/name,
    // which makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created on failure, which keeps the guarantee that a binding never holds a
    // null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
