/*
 * Binds layout R.layout.activity_add_elec_invoice to fifteen typed child views under a
 * RelativeLayout root. inflate builds the view tree, attaches it by hand when asked and passes the
 * root to bind. bind finds each child by id in a fixed order and hands the full set to the private
 * constructor. Any absent child aborts with an exception naming its resource id, so a returned
 * binding never holds a null view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAddElecInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view is final and set once by the constructor from a lookup bind has already
   * checked for null. btnSubmit is typed as the project's RoundTextView, so the element with this
   * id must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText edtUserEmail;

  @NonNull
  public final EditText edtUserPhone;

  @NonNull
  public final ImageView imvChoiceInvoiceTitle;

  /**
   * Typed only as View, so an element of any class under this id is accepted.
   */
  @NonNull
  public final View lineTaxId;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTaxId;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RadioButton rbInvoiceCompany;

  @NonNull
  public final RadioButton rbInvoicePersonal;

  @NonNull
  public final RadioGroup rgInvoiceType;

  /**
   * Typed EditText, so a plain TextView under this id fails the cast in bind.
   */
  @NonNull
  public final EditText txvInvoiceTaxId;

  @NonNull
  public final EditText txvInvoiceTitle;

  @NonNull
  public final TextView txvMoreContent;

  @NonNull
  public final TextView txvOrderAmount;

  /**
   * Private, so instances come only from bind; the arguments are stored without further checks.
   */
  private ActivityAddElecInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull EditText edtUserEmail,
      @NonNull EditText edtUserPhone, @NonNull ImageView imvChoiceInvoiceTitle,
      @NonNull View lineTaxId, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llTaxId, @NonNull LinearLayout llTitleLayout,
      @NonNull RadioButton rbInvoiceCompany, @NonNull RadioButton rbInvoicePersonal,
      @NonNull RadioGroup rgInvoiceType, @NonNull EditText txvInvoiceTaxId,
      @NonNull EditText txvInvoiceTitle, @NonNull TextView txvMoreContent,
      @NonNull TextView txvOrderAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtUserEmail = edtUserEmail;
    this.edtUserPhone = edtUserPhone;
    this.imvChoiceInvoiceTitle = imvChoiceInvoiceTitle;
    this.lineTaxId = lineTaxId;
    this.llBottomLayout = llBottomLayout;
    this.llTaxId = llTaxId;
    this.llTitleLayout = llTitleLayout;
    this.rbInvoiceCompany = rbInvoiceCompany;
    this.rbInvoicePersonal = rbInvoicePersonal;
    this.rgInvoiceType = rgInvoiceType;
    this.txvInvoiceTaxId = txvInvoiceTaxId;
    this.txvInvoiceTitle = txvInvoiceTitle;
    this.txvMoreContent = txvMoreContent;
    this.txvOrderAmount = txvOrderAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddElecInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddElecInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes resolve against it, but attach is always
    // false: with true, inflate would return parent rather than the layout root, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_elec_invoice, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws when root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddElecInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below rootView, not rootView itself; assigning to a typed local
      // forces a cast, so a view of the wrong class throws ClassCastException here instead of
      // being reported as missing.
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtUserEmail;
      EditText edtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtUserEmail == null) {
        break missingId;
      }

      id = R.id.edtUserPhone;
      EditText edtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtUserPhone == null) {
        break missingId;
      }

      id = R.id.imvChoiceInvoiceTitle;
      ImageView imvChoiceInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.lineTaxId;
      View lineTaxId = ViewBindings.findChildViewById(rootView, id);
      if (lineTaxId == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTaxId;
      LinearLayout llTaxId = ViewBindings.findChildViewById(rootView, id);
      if (llTaxId == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rbInvoiceCompany;
      RadioButton rbInvoiceCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceCompany == null) {
        break missingId;
      }

      id = R.id.rbInvoicePersonal;
      RadioButton rbInvoicePersonal = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoicePersonal == null) {
        break missingId;
      }

      id = R.id.rgInvoiceType;
      RadioGroup rgInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoiceType == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTaxId;
      EditText txvInvoiceTaxId = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTaxId == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTitle;
      EditText txvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.txvMoreContent;
      TextView txvMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (txvMoreContent == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityAddElecInvoiceBinding((RelativeLayout) rootView, btnSubmit, edtUserEmail,
          edtUserPhone, imvChoiceInvoiceTitle, lineTaxId, llBottomLayout, llTaxId, llTitleLayout,
          rbInvoiceCompany, rbInvoicePersonal, rgInvoiceType, txvInvoiceTaxId, txvInvoiceTitle,
          txvMoreContent, txvOrderAmount);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName gives the full
    // form, such as com.prilelor.newenergyandroid:id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate declare nothing, and no partly built binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
