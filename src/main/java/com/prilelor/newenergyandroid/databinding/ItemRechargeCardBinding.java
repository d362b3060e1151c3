/*
 * Wraps one inflated card item layout whose root is a RelativeLayout and exposes typed references
 * to eleven child views. The inflate methods inflate item_recharge_card and hand the root to bind,
 * and bind can also wrap a root that already exists. bind resolves each child by id, throws on the
 * first absent one, and otherwise constructs the binding, so every field is non-null and never
 * reassigned. Its child ids and types match ItemRechargeCardBannerBinding, so the two differ only
 * in the layout they inflate.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemRechargeCardBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView labMoney;

  @NonNull
  public final LinearLayout rlLayout;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final RoundTextView txvClosed;

  @NonNull
  public final TextView txvCompany;

  @NonNull
  public final RoundTextView txvLimit;

  @NonNull
  public final TextView txvLimitAccount;

  @NonNull
  public final RoundTextView txvMaster;

  @NonNull
  public final TextView txvMoney;

  @NonNull
  public final TextView txvNumber;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ItemRechargeCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView labMoney, @NonNull LinearLayout rlLayout, @NonNull TextView txvCardName,
      @NonNull RoundTextView txvClosed, @NonNull TextView txvCompany,
      @NonNull RoundTextView txvLimit, @NonNull TextView txvLimitAccount,
      @NonNull RoundTextView txvMaster, @NonNull TextView txvMoney, @NonNull TextView txvNumber) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.labMoney = labMoney;
    this.rlLayout = rlLayout;
    this.txvCardName = txvCardName;
    this.txvClosed = txvClosed;
    this.txvCompany = txvCompany;
    this.txvLimit = txvLimit;
    this.txvLimitAccount = txvLimitAccount;
    this.txvMaster = txvMaster;
    this.txvMoney = txvMoney;
    this.txvNumber = txvNumber;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the item root itself; a given parent still
    // provides layout params for it.
    View root = inflater.inflate(R.layout.item_recharge_card, parent, false);
    // Attaching after inflation keeps the view passed to bind the item root rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven children are required; there is no partial binding when one is missing.
   */
  @NonNull
  public static ItemRechargeCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Setting id before each lookup means a break exits with the id that failed. For example, if
    // imgType, labMoney and rlLayout are found but txvCardName is not, id equals R.id.txvCardName
    // at the break.
    missingId: {
      id = R.id.imgType;
      // The result is cast to ImageView on assignment, so a view of another class under this id
      // throws ClassCastException rather than failing the null check.
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.labMoney;
      TextView labMoney = ViewBindings.findChildViewById(rootView, id);
      if (labMoney == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      LinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.txvCardName;
      TextView txvCardName = ViewBindings.findChildViewById(rootView, id);
      if (txvCardName == null) {
        break missingId;
      }

      id = R.id.txvClosed;
      RoundTextView txvClosed = ViewBindings.findChildViewById(rootView, id);
      if (txvClosed == null) {
        break missingId;
      }

      id = R.id.txvCompany;
      TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvCompany == null) {
        break missingId;
      }

      id = R.id.txvLimit;
      RoundTextView txvLimit = ViewBindings.findChildViewById(rootView, id);
      if (txvLimit == null) {
        break missingId;
      }

      id = R.id.txvLimitAccount;
      TextView txvLimitAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvLimitAccount == null) {
        break missingId;
      }

      id = R.id.txvMaster;
      RoundTextView txvMaster = ViewBindings.findChildViewById(rootView, id);
      if (txvMaster == null) {
        break missingId;
      }

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout fails only after all
      // children were found.
      return new ItemRechargeCardBinding((RelativeLayout) rootView, imgType, labMoney, rlLayout,
          txvCardName, txvClosed, txvCompany, txvLimit, txvLimitAccount, txvMaster, txvMoney,
          txvNumber);
    }
    // getResourceName converts the failing id into package:id/name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
