/*
 * Gives typed, non-null references to the views of the activity_edit_recharge_card_family layout,
 * whose root is a LinearLayout. inflate creates the view tree and passes its root to bind. bind
 * resolves eighteen children by id, plus the root cast as llRootView, and builds the binding only
 * when all of them are present. The first missing id in lookup order ends the search with an
 * exception, so a half-filled binding is never returned. The instance holds references only and
 * does not change the views.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityEditRechargeCardFamilyBinding implements ViewBinding {
  /**
   * Same object as the public llRootView field; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnDel;

  @NonNull
  public final RoundTextView btnOk;

  @NonNull
  public final TextView btnOrder;

  /**
   * editAccount and editNickName are typed as EditText, so the ids must resolve to EditText views
   * or subclasses, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final TextView labAccount;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLimit;

  /**
   * Holds the root view itself rather than a descendant, because bind casts rootView for this
   * field instead of searching for it.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * A child of the root found by id; the root of this layout is a LinearLayout, not this refresh
   * container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RoundTextView tagLimit;

  @NonNull
  public final TextView txvAccount;

  @NonNull
  public final TextView txvChecked;

  @NonNull
  public final TextView txvHasAccount;

  @NonNull
  public final TextView txvLimit;

  @NonNull
  public final TextView txvNickName;

  @NonNull
  public final TextView txvNormal;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextView txvTotalConsumptionAmount;

  private ActivityEditRechargeCardFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnDel, @NonNull RoundTextView btnOk, @NonNull TextView btnOrder,
      @NonNull EditText editAccount, @NonNull EditText editNickName, @NonNull TextView labAccount,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llLimit,
      @NonNull LinearLayout llRootView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RoundTextView tagLimit, @NonNull TextView txvAccount, @NonNull TextView txvChecked,
      @NonNull TextView txvHasAccount, @NonNull TextView txvLimit, @NonNull TextView txvNickName,
      @NonNull TextView txvNormal, @NonNull TextView txvPhone,
      @NonNull TextView txvTotalConsumptionAmount) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnOk = btnOk;
    this.btnOrder = btnOrder;
    this.editAccount = editAccount;
    this.editNickName = editNickName;
    this.labAccount = labAccount;
    this.llLayout = llLayout;
    this.llLimit = llLimit;
    this.llRootView = llRootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagLimit = tagLimit;
    this.txvAccount = txvAccount;
    this.txvChecked = txvChecked;
    this.txvHasAccount = txvHasAccount;
    this.txvLimit = txvLimit;
    this.txvNickName = txvNickName;
    this.txvNormal = txvNormal;
    this.txvPhone = txvPhone;
    this.txvTotalConsumptionAmount = txvTotalConsumptionAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRechargeCardFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and never attaches, returning a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRechargeCardFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root; a true flag would
    // make it return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_edit_recharge_card_family, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRechargeCardFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block used as a single exit: any failed lookup breaks out with id still set, and
    // falling through to the return means all lookups succeeded.
    missingId: {
      id = R.id.btnDel;
      RoundTextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      RoundTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.editAccount;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.editNickName;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.labAccount;
      TextView labAccount = ViewBindings.findChildViewById(rootView, id);
      if (labAccount == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llLimit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      // The cast comes after the llLimit lookup, so a root that is not a LinearLayout is reported
      // as ClassCastException only when the eight lookups before it have succeeded.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tagLimit;
      RoundTextView tagLimit = ViewBindings.findChildViewById(rootView, id);
      if (tagLimit == null) {
        break missingId;
      }

      id = R.id.txvAccount;
      TextView txvAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvAccount == null) {
        break missingId;
      }

      id = R.id.txvChecked;
      TextView txvChecked = ViewBindings.findChildViewById(rootView, id);
      if (txvChecked == null) {
        break missingId;
      }

      id = R.id.txvHasAccount;
      TextView txvHasAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvHasAccount == null) {
        break missingId;
      }

      id = R.id.txvLimit;
      TextView txvLimit = ViewBindings.findChildViewById(rootView, id);
      if (txvLimit == null) {
        break missingId;
      }

      id = R.id.txvNickName;
      TextView txvNickName = ViewBindings.findChildViewById(rootView, id);
      if (txvNickName == null) {
        break missingId;
      }

      id = R.id.txvNormal;
      TextView txvNormal = ViewBindings.findChildViewById(rootView, id);
      if (txvNormal == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvTotalConsumptionAmount;
      TextView txvTotalConsumptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalConsumptionAmount == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts act on the same object, so they
      // either both succeed or the earlier one has already thrown.
      return new ActivityEditRechargeCardFamilyBinding((LinearLayout) rootView, btnDel, btnOk,
          btnOrder, editAccount, editNickName, labAccount, llLayout, llLimit, llRootView,
          swipeRefreshLayout, tagLimit, txvAccount, txvChecked, txvHasAccount, txvLimit,
          txvNickName, txvNormal, txvPhone, txvTotalConsumptionAmount);
    }
    // Only the first missing id is named: for example, if btnOk and txvPhone are both absent,
    // btnOk is checked first and the message names it, ending in :id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
