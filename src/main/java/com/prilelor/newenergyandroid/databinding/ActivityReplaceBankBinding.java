/*
 * Binds the activity_replace_bank layout, a RelativeLayout root, to typed fields for eight
 * children: a RelativeLayout, a RoundTextView, an EditText and five TextViews. inflate builds the
 * tree and hands its root to bind, which finds the children in a fixed order from btnBank to
 * txvPhone and builds the binding only when all are present. The first absent id ends the lookups
 * and is reported by name in a NullPointerException.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityReplaceBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, so the view under R.id.btnBank must be that class or a subclass of it.
   */
  @NonNull
  public final RelativeLayout btnBank;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final TextView btnSupportBank;

  /**
   * A plain EditText, unlike the EditTextWithDel inputs bound elsewhere in this package.
   */
  @NonNull
  public final EditText editBankNo;

  @NonNull
  public final TextView txvBankName;

  @NonNull
  public final TextView txvIDCrad;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvPhone;

  /**
   * Private; only bind constructs instances, after checking each view for null.
   */
  private ActivityReplaceBankBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBank, @NonNull RoundTextView btnSubmit,
      @NonNull TextView btnSupportBank, @NonNull EditText editBankNo,
      @NonNull TextView txvBankName, @NonNull TextView txvIDCrad, @NonNull TextView txvName,
      @NonNull TextView txvPhone) {
    this.rootView = rootView;
    this.btnBank = btnBank;
    this.btnSubmit = btnSubmit;
    this.btnSupportBank = btnSupportBank;
    this.editBankNo = editBankNo;
    this.txvBankName = txvBankName;
    this.txvIDCrad = txvIDCrad;
    this.txvName = txvName;
    this.txvPhone = txvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_replace_bank, parent, false);
    // A true flag needs a non-null parent; since addView precedes bind, a failing bind leaves the
    // root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btnBank;
      RelativeLayout btnBank = ViewBindings.findChildViewById(rootView, id);
      if (btnBank == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSupportBank;
      TextView btnSupportBank = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportBank == null) {
        break missingId;
      }

      id = R.id.editBankNo;
      // The assignment casts to EditText, so another view class under this id throws
      // ClassCastException, not the missing-view error.
      EditText editBankNo = ViewBindings.findChildViewById(rootView, id);
      if (editBankNo == null) {
        break missingId;
      }

      id = R.id.txvBankName;
      TextView txvBankName = ViewBindings.findChildViewById(rootView, id);
      if (txvBankName == null) {
        break missingId;
      }

      id = R.id.txvIDCrad;
      TextView txvIDCrad = ViewBindings.findChildViewById(rootView, id);
      if (txvIDCrad == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      return new ActivityReplaceBankBinding((RelativeLayout) rootView, btnBank, btnSubmit,
          btnSupportBank, editBankNo, txvBankName, txvIDCrad, txvName, txvPhone);
    }
    // If editBankNo were the first absent view, id would be R.id.editBankNo and its full resource
    // name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
