/*
 * Binds the item_my_gift_cards layout, a RoundRelativeLayout root with buttons, a type image, two
 * layouts and text views, into one holder of typed fields. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up all thirteen children by ID in a fixed order and
 * returns the holder only if each is found. A missing child ends binding with a
 * NullPointerException that names the first absent ID, so callers can rely on every field being
 * non-null.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Holds direct references to the views, so callers can reach them without their own ID lookups on
 * each use.
 */
public final class ItemMyGiftCardsBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView btnGift;

  @NonNull
  public final RoundTextView btnRecharge;

  @NonNull
  public final RoundTextView btnReset;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout imvCopyOrderCode;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvCardMoney;

  @NonNull
  public final TextView txvCardNumber;

  @NonNull
  public final TextView txvFrom;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final RoundTextView txvStatus;

  @NonNull
  public final TextView txvTime;

  @NonNull
  public final TextView txvTo;

  /**
   * Private: the only way in is bind, which guarantees that none of the fourteen arguments is
   * null.
   */
  private ItemMyGiftCardsBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView btnGift, @NonNull RoundTextView btnRecharge,
      @NonNull RoundTextView btnReset, @NonNull ImageView imgType,
      @NonNull LinearLayout imvCopyOrderCode, @NonNull LinearLayout topLayout,
      @NonNull TextView txvCardMoney, @NonNull TextView txvCardNumber, @NonNull TextView txvFrom,
      @NonNull TextView txvPhone, @NonNull RoundTextView txvStatus, @NonNull TextView txvTime,
      @NonNull TextView txvTo) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.btnRecharge = btnRecharge;
    this.btnReset = btnReset;
    this.imgType = imgType;
    this.imvCopyOrderCode = imvCopyOrderCode;
    this.topLayout = topLayout;
    this.txvCardMoney = txvCardMoney;
    this.txvCardNumber = txvCardNumber;
    this.txvFrom = txvFrom;
    this.txvPhone = txvPhone;
    this.txvStatus = txvStatus;
    this.txvTime = txvTime;
    this.txvTo = txvTo;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that suit it; attachToRoot stays
    // false so both paths return the same root.
    View root = inflater.inflate(R.layout.item_my_gift_cards, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGiftCardsBinding bind(@NonNull View rootView) {
    // Updated before every search, so after a break it identifies exactly the lookup that failed.
    int id;
    // Labeled block: a null lookup jumps to its end, skipping the return and reaching the throw.
    missingId: {
      id = R.id.btnGift;
      RoundTextView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      RoundTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnReset;
      RoundTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imvCopyOrderCode;
      LinearLayout imvCopyOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyOrderCode == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvCardMoney;
      TextView txvCardMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvCardMoney == null) {
        break missingId;
      }

      id = R.id.txvCardNumber;
      TextView txvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvCardNumber == null) {
        break missingId;
      }

      id = R.id.txvFrom;
      TextView txvFrom = ViewBindings.findChildViewById(rootView, id);
      if (txvFrom == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      RoundTextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvTo;
      TextView txvTo = ViewBindings.findChildViewById(rootView, id);
      if (txvTo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RoundRelativeLayout.
      return new ItemMyGiftCardsBinding((RoundRelativeLayout) rootView, btnGift, btnRecharge,
          btnReset, imgType, imvCopyOrderCode, topLayout, txvCardMoney, txvCardNumber, txvFrom,
          txvPhone, txvStatus, txvTime, txvTo);
    }
    // Lookups run from btnGift to txvTo, so if btnReset and txvTime are both absent, only btnReset
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
