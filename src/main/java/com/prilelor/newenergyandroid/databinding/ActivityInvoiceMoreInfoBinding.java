/*
 * Exposes the views of a form layout as fields. The layout has a RelativeLayout root with five
 * EditText inputs (purchaser address, bank, bank account, phone, remarks), four TextViews, title
 * and bottom LinearLayouts and a submit Button. bind resolves all twelve children in turn and
 * returns a binding only when each is found. The first absent id ends the search and is reported
 * in a NullPointerException. inflate inflates R.layout.activity_invoice_more_info and delegates to
 * bind, so both entry points enforce the same check.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityInvoiceMoreInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtPurchaserAddress;

  @NonNull
  public final EditText edtPurchaserBank;

  @NonNull
  public final EditText edtPurchaserBankAccount;

  @NonNull
  public final EditText edtPurchaserPhone;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView txPurchaserAddressWord;

  @NonNull
  public final TextView txvPurchaserBankWord;

  @NonNull
  public final TextView txvRemarkTitle;

  @NonNull
  public final TextView txvRemarksWord;

  /**
   * The constructor only copies references and checks nothing itself; it relies on bind having
   * found every view first.
   */
  private ActivityInvoiceMoreInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edtPurchaserAddress,
      @NonNull EditText edtPurchaserBank, @NonNull EditText edtPurchaserBankAccount,
      @NonNull EditText edtPurchaserPhone, @NonNull EditText edtRemarks,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull TextView txPurchaserAddressWord, @NonNull TextView txvPurchaserBankWord,
      @NonNull TextView txvRemarkTitle, @NonNull TextView txvRemarksWord) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtPurchaserAddress = edtPurchaserAddress;
    this.edtPurchaserBank = edtPurchaserBank;
    this.edtPurchaserBankAccount = edtPurchaserBankAccount;
    this.edtPurchaserPhone = edtPurchaserPhone;
    this.edtRemarks = edtRemarks;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.txPurchaserAddressWord = txPurchaserAddressWord;
    this.txvPurchaserBankWord = txvPurchaserBankWord;
    this.txvRemarkTitle = txvRemarkTitle;
    this.txvRemarksWord = txvRemarksWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the returned root carries no layout
    // params from any container and has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens through the addView call below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceMoreInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id and then looks it up. If edtPurchaserBank is missing, btnSubmit and
    // edtPurchaserAddress have been found, control breaks with id equal to R.id.edtPurchaserBank,
    // and the nine lookups after it never run. Changing the order changes which id is reported
    // when several are missing.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtPurchaserAddress;
      EditText edtPurchaserAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtPurchaserAddress == null) {
        break missingId;
      }

      id = R.id.edtPurchaserBank;
      EditText edtPurchaserBank = ViewBindings.findChildViewById(rootView, id);
      if (edtPurchaserBank == null) {
        break missingId;
      }

      id = R.id.edtPurchaserBankAccount;
      EditText edtPurchaserBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtPurchaserBankAccount == null) {
        break missingId;
      }

      id = R.id.edtPurchaserPhone;
      EditText edtPurchaserPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPurchaserPhone == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.txPurchaserAddressWord;
      TextView txPurchaserAddressWord = ViewBindings.findChildViewById(rootView, id);
      if (txPurchaserAddressWord == null) {
        break missingId;
      }

      id = R.id.txvPurchaserBankWord;
      TextView txvPurchaserBankWord = ViewBindings.findChildViewById(rootView, id);
      if (txvPurchaserBankWord == null) {
        break missingId;
      }

      id = R.id.txvRemarkTitle;
      TextView txvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRemarkTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all twelve required views were
      // found.
      id = R.id.txvRemarksWord;
      TextView txvRemarksWord = ViewBindings.findChildViewById(rootView, id);
      if (txvRemarksWord == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException instead of the NullPointerException used for missing children.
      return new ActivityInvoiceMoreInfoBinding((RelativeLayout) rootView, btnSubmit,
          edtPurchaserAddress, edtPurchaserBank, edtPurchaserBankAccount, edtPurchaserPhone,
          edtRemarks, llBottomLayout, llTitleLayout, txPurchaserAddressWord, txvPurchaserBankWord,
          txvRemarkTitle, txvRemarksWord);
    }
    // id still holds the value it had at the failing lookup, so the message names that one view,
    // e.g. the edtRemarks entry when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
