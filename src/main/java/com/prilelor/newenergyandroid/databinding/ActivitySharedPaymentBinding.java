/*
 * Binds the views of the activity_shared_payment layout to typed fields. Either inflate overload
 * builds the tree without letting the inflater attach it, then passes the root to bind. bind
 * searches below that root for each required ID in declaration order and stops at the first absent
 * view. The root is stored twice, privately for getRoot and publicly as rlRootView, and both refer
 * to the same object. A successful bind is the only way to get an instance, so no field is ever
 * null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivitySharedPaymentBinding implements ViewBinding {
  /**
   * The object getRoot returns; it is the same view as the public rlRootView field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and filled once from the checked lookups in bind.
   */
  @NonNull
  public final RelativeLayout btnDeductions;

  @NonNull
  public final RelativeLayout btnTime;

  @NonNull
  public final RoundTextView imvPayment;

  @NonNull
  public final LinearLayout llBottomPayment;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundLinearLayout rlDeductions;

  @NonNull
  public final RelativeLayout rlMoney;

  /**
   * Not found by ID: bind assigns the root view itself. Changes made through this field and
   * through getRoot() therefore act on one view.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final NestedScrollView scrollViewRoot;

  @NonNull
  public final TextView txvActualAmount;

  @NonNull
  public final TextView txvActualAmountLab;

  @NonNull
  public final TextView txvActualAmountTag;

  @NonNull
  public final TextView txvDay;

  @NonNull
  public final TextView txvDeductions;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvOrderAccount;

  @NonNull
  public final RoundTextView txvPerson;

  @NonNull
  public final TextView txvTime;

  @NonNull
  public final TextView txvTimeAll;

  /**
   * Private so that only bind, after its null checks, can create an instance; the root is passed
   * twice, as rootView and as rlRootView.
   */
  private ActivitySharedPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDeductions, @NonNull RelativeLayout btnTime,
      @NonNull RoundTextView imvPayment, @NonNull LinearLayout llBottomPayment,
      @NonNull LinearLayout llTitleLayout, @NonNull RoundLinearLayout rlDeductions,
      @NonNull RelativeLayout rlMoney, @NonNull RelativeLayout rlRootView,
      @NonNull NestedScrollView scrollViewRoot, @NonNull TextView txvActualAmount,
      @NonNull TextView txvActualAmountLab, @NonNull TextView txvActualAmountTag,
      @NonNull TextView txvDay, @NonNull TextView txvDeductions, @NonNull TextView txvName,
      @NonNull TextView txvOrderAccount, @NonNull RoundTextView txvPerson, @NonNull TextView txvTime,
      @NonNull TextView txvTimeAll) {
    this.rootView = rootView;
    this.btnDeductions = btnDeductions;
    this.btnTime = btnTime;
    this.imvPayment = imvPayment;
    this.llBottomPayment = llBottomPayment;
    this.llTitleLayout = llTitleLayout;
    this.rlDeductions = rlDeductions;
    this.rlMoney = rlMoney;
    this.rlRootView = rlRootView;
    this.scrollViewRoot = scrollViewRoot;
    this.txvActualAmount = txvActualAmount;
    this.txvActualAmountLab = txvActualAmountLab;
    this.txvActualAmountTag = txvActualAmountTag;
    this.txvDay = txvDay;
    this.txvDeductions = txvDeductions;
    this.txvName = txvName;
    this.txvOrderAccount = txvOrderAccount;
    this.txvPerson = txvPerson;
    this.txvTime = txvTime;
    this.txvTimeAll = txvTimeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so it gets no container layout params and is not attached;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySharedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the inflater
    // returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_shared_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing ID throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySharedPaymentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure path can name the view that was missing.
    int id;
    // A null lookup breaks out of this labelled block, which skips the return and falls through to
    // the throw.
    missingId: {
      id = R.id.btnDeductions;
      RelativeLayout btnDeductions = ViewBindings.findChildViewById(rootView, id);
      if (btnDeductions == null) {
        break missingId;
      }

      id = R.id.btnTime;
      RelativeLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.imvPayment;
      RoundTextView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      id = R.id.llBottomPayment;
      LinearLayout llBottomPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayment == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlDeductions;
      RoundLinearLayout rlDeductions = ViewBindings.findChildViewById(rootView, id);
      if (rlDeductions == null) {
        break missingId;
      }

      id = R.id.rlMoney;
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is already in hand. id still holds rlMoney's
      // ID here, but the next assignment replaces it before any later break could report it.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.scrollViewRoot;
      NestedScrollView scrollViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRoot == null) {
        break missingId;
      }

      id = R.id.txvActualAmount;
      TextView txvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmount == null) {
        break missingId;
      }

      id = R.id.txvActualAmountLab;
      TextView txvActualAmountLab = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmountLab == null) {
        break missingId;
      }

      id = R.id.txvActualAmountTag;
      TextView txvActualAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (txvActualAmountTag == null) {
        break missingId;
      }

      id = R.id.txvDay;
      TextView txvDay = ViewBindings.findChildViewById(rootView, id);
      if (txvDay == null) {
        break missingId;
      }

      id = R.id.txvDeductions;
      TextView txvDeductions = ViewBindings.findChildViewById(rootView, id);
      if (txvDeductions == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txvOrderAccount;
      TextView txvOrderAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAccount == null) {
        break missingId;
      }

      id = R.id.txvPerson;
      RoundTextView txvPerson = ViewBindings.findChildViewById(rootView, id);
      if (txvPerson == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvTimeAll;
      TextView txvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ActivitySharedPaymentBinding((RelativeLayout) rootView, btnDeductions, btnTime,
          imvPayment, llBottomPayment, llTitleLayout, rlDeductions, rlMoney, rlRootView,
          scrollViewRoot, txvActualAmount, txvActualAmountLab, txvActualAmountTag, txvDay,
          txvDeductions, txvName, txvOrderAccount, txvPerson, txvTime, txvTimeAll);
    }
    // Only the first absent view in lookup order is reported. Example: if txvDay and txvTime were
    // both missing, eleven lookups succeed, the break happens at txvDay, and the message ends with
    // txvDay's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
