/*
 * Holds direct references to the views of the dialog_member_discount layout so callers can fill
 * them in without looking each one up. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind. bind
 * resolves twenty-seven child views by id in a fixed order, stops at the first one it cannot find
 * and throws, and otherwise hands every reference to the private constructor. The object holds
 * nothing beyond these final references, so each field points at a view that was found non-null at
 * bind time.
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
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogMemberDiscountBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the passed view to RoundLinearLayout, so a root of any
   * other type fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView labStationMemberServiceDiscount;

  @NonNull
  public final TextView labStationUserMemberElectricDiscount;

  @NonNull
  public final RoundLinearLayout llCouponCard;

  @NonNull
  public final TextView llCouponTitle1;

  @NonNull
  public final TextView llCouponTitle2;

  @NonNull
  public final RoundLinearLayout llMemberDiscount;

  @NonNull
  public final RoundLinearLayout llStationDiscount;

  @NonNull
  public final LinearLayout llStationDiscountContent;

  @NonNull
  public final RoundLinearLayout llStationMemberDiscount;

  @NonNull
  public final RoundTextView txvCouponCon;

  @NonNull
  public final TextView txvCouponName;

  @NonNull
  public final TextView txvDiscountUnit;

  @NonNull
  public final RoundTextView txvIKown;

  @NonNull
  public final RoundTextView txvManyUse;

  @NonNull
  public final TextView txvMemberLevel;

  @NonNull
  public final TextView txvMemberLevelTitle;

  @NonNull
  public final TextView txvMemberServiceDiscount;

  @NonNull
  public final TextView txvMoneyAccount;

  @NonNull
  public final TextView txvOriginalPrice;

  @NonNull
  public final TextView txvStationEleDiscount;

  @NonNull
  public final TextView txvStationEleDiscountTitle;

  @NonNull
  public final TextView txvStationMemberServiceDiscount;

  @NonNull
  public final TextView txvStationMemberTitle;

  @NonNull
  public final TextView txvStationServiceDiscount;

  @NonNull
  public final TextView txvStationServiceDiscountTitle;

  @NonNull
  public final TextView txvStationUserMemberElectricDiscount;

  @NonNull
  public final TextView txvValidTime;

  /**
   * Private so that bind is the only way to build an instance, which means every field was found
   * non-null before it is assigned. The argument order must match the call in bind exactly; many
   * parameters share the TextView type, so swapping two of them would still compile but bind the
   * wrong views.
   */
  private DialogMemberDiscountBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView labStationMemberServiceDiscount,
      @NonNull TextView labStationUserMemberElectricDiscount,
      @NonNull RoundLinearLayout llCouponCard, @NonNull TextView llCouponTitle1,
      @NonNull TextView llCouponTitle2, @NonNull RoundLinearLayout llMemberDiscount,
      @NonNull RoundLinearLayout llStationDiscount,
      @NonNull LinearLayout llStationDiscountContent,
      @NonNull RoundLinearLayout llStationMemberDiscount, @NonNull RoundTextView txvCouponCon,
      @NonNull TextView txvCouponName, @NonNull TextView txvDiscountUnit,
      @NonNull RoundTextView txvIKown, @NonNull RoundTextView txvManyUse,
      @NonNull TextView txvMemberLevel, @NonNull TextView txvMemberLevelTitle,
      @NonNull TextView txvMemberServiceDiscount, @NonNull TextView txvMoneyAccount,
      @NonNull TextView txvOriginalPrice, @NonNull TextView txvStationEleDiscount,
      @NonNull TextView txvStationEleDiscountTitle,
      @NonNull TextView txvStationMemberServiceDiscount,
      @NonNull TextView txvStationMemberTitle, @NonNull TextView txvStationServiceDiscount,
      @NonNull TextView txvStationServiceDiscountTitle,
      @NonNull TextView txvStationUserMemberElectricDiscount, @NonNull TextView txvValidTime) {
    this.rootView = rootView;
    this.labStationMemberServiceDiscount = labStationMemberServiceDiscount;
    this.labStationUserMemberElectricDiscount = labStationUserMemberElectricDiscount;
    this.llCouponCard = llCouponCard;
    this.llCouponTitle1 = llCouponTitle1;
    this.llCouponTitle2 = llCouponTitle2;
    this.llMemberDiscount = llMemberDiscount;
    this.llStationDiscount = llStationDiscount;
    this.llStationDiscountContent = llStationDiscountContent;
    this.llStationMemberDiscount = llStationMemberDiscount;
    this.txvCouponCon = txvCouponCon;
    this.txvCouponName = txvCouponName;
    this.txvDiscountUnit = txvDiscountUnit;
    this.txvIKown = txvIKown;
    this.txvManyUse = txvManyUse;
    this.txvMemberLevel = txvMemberLevel;
    this.txvMemberLevelTitle = txvMemberLevelTitle;
    this.txvMemberServiceDiscount = txvMemberServiceDiscount;
    this.txvMoneyAccount = txvMoneyAccount;
    this.txvOriginalPrice = txvOriginalPrice;
    this.txvStationEleDiscount = txvStationEleDiscount;
    this.txvStationEleDiscountTitle = txvStationEleDiscountTitle;
    this.txvStationMemberServiceDiscount = txvStationMemberServiceDiscount;
    this.txvStationMemberTitle = txvStationMemberTitle;
    this.txvStationServiceDiscount = txvStationServiceDiscount;
    this.txvStationServiceDiscountTitle = txvStationServiceDiscountTitle;
    this.txvStationUserMemberElectricDiscount = txvStationUserMemberElectricDiscount;
    this.txvValidTime = txvValidTime;
  }

  /**
   * Returns the same root that bind received, typed as RoundLinearLayout rather than View, so
   * callers can use that widget's own methods without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add the root to a window or view itself.
   */
  @NonNull
  public static DialogMemberDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, even when the caller asks to attach. Passing
    // parent still lets LayoutInflater build layout params that fit that parent, and attaching by
    // hand below keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_member_discount, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and fails fast on the first one absent. It works
   * the same on a root from inflate or one inflated elsewhere, as long as that root contains every
   * id below.
   */
  @NonNull
  public static DialogMemberDiscountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Only the
    // return at its end skips that code, so reaching the lines after the block always means a view
    // was missing.
    missingId: {
      id = R.id.labStationMemberServiceDiscount;
      TextView labStationMemberServiceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labStationMemberServiceDiscount == null) {
        break missingId;
      }

      id = R.id.labStationUserMemberElectricDiscount;
      TextView labStationUserMemberElectricDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labStationUserMemberElectricDiscount == null) {
        break missingId;
      }

      // Lookups run strictly in this order, and id is overwritten before each one. If llCouponCard
      // is absent, the break happens with id equal to R.id.llCouponCard and the remaining
      // twenty-four lookups never run. The message then names llCouponCard even if txvValidTime is
      // also missing.
      id = R.id.llCouponCard;
      RoundLinearLayout llCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCard == null) {
        break missingId;
      }

      id = R.id.llCouponTitle1;
      TextView llCouponTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTitle1 == null) {
        break missingId;
      }

      id = R.id.llCouponTitle2;
      TextView llCouponTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTitle2 == null) {
        break missingId;
      }

      id = R.id.llMemberDiscount;
      RoundLinearLayout llMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llMemberDiscount == null) {
        break missingId;
      }

      id = R.id.llStationDiscount;
      RoundLinearLayout llStationDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscount == null) {
        break missingId;
      }

      id = R.id.llStationDiscountContent;
      LinearLayout llStationDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (llStationDiscountContent == null) {
        break missingId;
      }

      id = R.id.llStationMemberDiscount;
      RoundLinearLayout llStationMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llStationMemberDiscount == null) {
        break missingId;
      }

      id = R.id.txvCouponCon;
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

      id = R.id.txvIKown;
      RoundTextView txvIKown = ViewBindings.findChildViewById(rootView, id);
      if (txvIKown == null) {
        break missingId;
      }

      id = R.id.txvManyUse;
      RoundTextView txvManyUse = ViewBindings.findChildViewById(rootView, id);
      if (txvManyUse == null) {
        break missingId;
      }

      id = R.id.txvMemberLevel;
      TextView txvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberLevel == null) {
        break missingId;
      }

      id = R.id.txvMemberLevelTitle;
      TextView txvMemberLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberLevelTitle == null) {
        break missingId;
      }

      id = R.id.txvMemberServiceDiscount;
      TextView txvMemberServiceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberServiceDiscount == null) {
        break missingId;
      }

      id = R.id.txvMoneyAccount;
      TextView txvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.txvOriginalPrice;
      TextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvStationEleDiscount;
      TextView txvStationEleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txvStationEleDiscount == null) {
        break missingId;
      }

      id = R.id.txvStationEleDiscountTitle;
      TextView txvStationEleDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationEleDiscountTitle == null) {
        break missingId;
      }

      id = R.id.txvStationMemberServiceDiscount;
      TextView txvStationMemberServiceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txvStationMemberServiceDiscount == null) {
        break missingId;
      }

      id = R.id.txvStationMemberTitle;
      TextView txvStationMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationMemberTitle == null) {
        break missingId;
      }

      id = R.id.txvStationServiceDiscount;
      TextView txvStationServiceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txvStationServiceDiscount == null) {
        break missingId;
      }

      id = R.id.txvStationServiceDiscountTitle;
      TextView txvStationServiceDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationServiceDiscountTitle == null) {
        break missingId;
      }

      id = R.id.txvStationUserMemberElectricDiscount;
      TextView txvStationUserMemberElectricDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txvStationUserMemberElectricDiscount == null) {
        break missingId;
      }

      id = R.id.txvValidTime;
      TextView txvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (txvValidTime == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The cast of rootView happens
      // here, after the searches, so a wrongly typed root is reported only once all children
      // exist.
      return new DialogMemberDiscountBinding((RoundLinearLayout) rootView,
          labStationMemberServiceDiscount, labStationUserMemberElectricDiscount, llCouponCard,
          llCouponTitle1, llCouponTitle2, llMemberDiscount, llStationDiscount,
          llStationDiscountContent, llStationMemberDiscount, txvCouponCon, txvCouponName,
          txvDiscountUnit, txvIKown, txvManyUse, txvMemberLevel, txvMemberLevelTitle,
          txvMemberServiceDiscount, txvMoneyAccount, txvOriginalPrice, txvStationEleDiscount,
          txvStationEleDiscountTitle, txvStationMemberServiceDiscount, txvStationMemberTitle,
          txvStationServiceDiscount, txvStationServiceDiscountTitle,
          txvStationUserMemberElectricDiscount, txvValidTime);
    }
    // id still holds the id of the lookup that failed, so getResourceName turns it into the
    // resource's full name for the message. An id unknown to these resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the NonNull promise of every field, so no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
