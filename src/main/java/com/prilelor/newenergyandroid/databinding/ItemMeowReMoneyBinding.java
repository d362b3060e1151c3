/*
 * Binds the item_meow_re_money layout, whose root is a RoundRelativeLayout, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up five children by id and reuses the
 * root itself as rlMoney. It throws naming the first absent child, or returns a binding whose six
 * public fields and root are all non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemMeowReMoneyBinding implements ViewBinding {
  /**
   * The same object is also stored in rlMoney, so getRoot and rlMoney hand out one view.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final RoundRelativeLayout rlMoney;

  @NonNull
  public final TextView txvMoney;

  @NonNull
  public final TextView txvUnit;

  /**
   * Private; bind passes rlMoney and rootView as the same reference, so code here must not assume
   * they are distinct views.
   */
  private ItemMeowReMoneyBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView bgView,
      @NonNull RelativeLayout body, @NonNull RelativeLayout rlLayout,
      @NonNull RoundRelativeLayout rlMoney, @NonNull TextView txvMoney, @NonNull TextView txvUnit) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.body = body;
    this.rlLayout = rlLayout;
    this.rlMoney = rlMoney;
    this.txvMoney = txvMoney;
    this.txvUnit = txvUnit;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeowReMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowReMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; when attachToParent is true, the addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_meow_re_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowReMoneyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break leaves it pointing at the missing child;
      // bgView, body and rlLayout are checked in that order.
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // rlMoney needs no lookup because it is the root, so it can never be the missing id. This
      // cast runs before the txvMoney check, so a root of the wrong type fails with
      // ClassCastException even when a later child is also absent.
      RoundRelativeLayout rlMoney = (RoundRelativeLayout) rootView;

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvUnit;
      TextView txvUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvUnit == null) {
        break missingId;
      }

      // The root is cast again here, and both casts refer to the same object as rlMoney.
      return new ItemMeowReMoneyBinding((RoundRelativeLayout) rootView, bgView, body, rlLayout,
          rlMoney, txvMoney, txvUnit);
    }
    // Reached only after a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
