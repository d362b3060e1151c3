/*
 * Binds layout R.layout.activity_add_invoice_title to seventeen required child views under a
 * RelativeLayout root: seven EditText fields, four LinearLayouts, a RadioGroup with two
 * RadioButtons, a Switch, a TextView and a RoundTextView. inflate builds the tree and always ends
 * in bind. bind looks each child up by id in a fixed order, so the first absent one decides the
 * error. Only a fully resolved set reaches the private constructor.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAddInvoiceTitleBinding implements ViewBinding {
  /**
   * Private; getRoot returns exactly the view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor from a value bind has already
   * checked for null, so none changes or is null afterwards.
   */
  @NonNull
  public final RoundTextView btnSaveTitle;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtBankNo;

  @NonNull
  public final EditText edtCompanyAddress;

  @NonNull
  public final EditText edtCompanyName;

  @NonNull
  public final EditText edtCompanyTel;

  @NonNull
  public final EditText edtPersonnalName;

  @NonNull
  public final EditText edtTaxId;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llInvoiceCompany;

  @NonNull
  public final LinearLayout llInvoicePersonal;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RadioButton rbInvoiceCompany;

  @NonNull
  public final RadioButton rbInvoicePersonal;

  @NonNull
  public final RadioGroup rgInvoiceType;

  /**
   * Typed as the platform Switch; AndroidX SwitchCompat does not extend it, so a SwitchCompat or
   * any other class under this id fails the cast in bind.
   */
  @NonNull
  public final Switch swDefaultSetting;

  @NonNull
  public final TextView txvDefalutTitle;

  /**
   * Private so instances come only from bind. The arguments are stored as given, so their order
   * must match the call in bind one for one; seven share the type EditText, and swapping two of
   * them would still compile.
   */
  private ActivityAddInvoiceTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnSaveTitle, @NonNull EditText edtBankName, @NonNull EditText edtBankNo,
      @NonNull EditText edtCompanyAddress, @NonNull EditText edtCompanyName,
      @NonNull EditText edtCompanyTel, @NonNull EditText edtPersonnalName,
      @NonNull EditText edtTaxId, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llInvoiceCompany, @NonNull LinearLayout llInvoicePersonal,
      @NonNull LinearLayout llTitleLayout, @NonNull RadioButton rbInvoiceCompany,
      @NonNull RadioButton rbInvoicePersonal, @NonNull RadioGroup rgInvoiceType,
      @NonNull Switch swDefaultSetting, @NonNull TextView txvDefalutTitle) {
    this.rootView = rootView;
    this.btnSaveTitle = btnSaveTitle;
    this.edtBankName = edtBankName;
    this.edtBankNo = edtBankNo;
    this.edtCompanyAddress = edtCompanyAddress;
    this.edtCompanyName = edtCompanyName;
    this.edtCompanyTel = edtCompanyTel;
    this.edtPersonnalName = edtPersonnalName;
    this.edtTaxId = edtTaxId;
    this.llBottomLayout = llBottomLayout;
    this.llInvoiceCompany = llInvoiceCompany;
    this.llInvoicePersonal = llInvoicePersonal;
    this.llTitleLayout = llTitleLayout;
    this.rbInvoiceCompany = rbInvoiceCompany;
    this.rbInvoicePersonal = rbInvoicePersonal;
    this.rgInvoiceType = rgInvoiceType;
    this.swDefaultSetting = swDefaultSetting;
    this.txvDefalutTitle = txvDefalutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged; it is the view inflate may have added to parent.
    return rootView;
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_invoice_title, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, such as the one from inflate above. Every child is checked
   * before anything is built, so no partly filled binding is returned.
   */
  @NonNull
  public static ActivityAddInvoiceTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSaveTitle;
      // findChildViewById looks only below rootView; the typed local forces a cast, so an element
      // of the wrong class throws ClassCastException here rather than being reported as missing.
      RoundTextView btnSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTitle == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtBankNo;
      EditText edtBankNo = ViewBindings.findChildViewById(rootView, id);
      if (edtBankNo == null) {
        break missingId;
      }

      id = R.id.edtCompanyAddress;
      EditText edtCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyAddress == null) {
        break missingId;
      }

      id = R.id.edtCompanyName;
      EditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edtCompanyTel;
      EditText edtCompanyTel = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyTel == null) {
        break missingId;
      }

      id = R.id.edtPersonnalName;
      EditText edtPersonnalName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonnalName == null) {
        break missingId;
      }

      id = R.id.edtTaxId;
      EditText edtTaxId = ViewBindings.findChildViewById(rootView, id);
      if (edtTaxId == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llInvoiceCompany;
      LinearLayout llInvoiceCompany = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceCompany == null) {
        break missingId;
      }

      id = R.id.llInvoicePersonal;
      LinearLayout llInvoicePersonal = ViewBindings.findChildViewById(rootView, id);
      if (llInvoicePersonal == null) {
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

      id = R.id.swDefaultSetting;
      Switch swDefaultSetting = ViewBindings.findChildViewById(rootView, id);
      if (swDefaultSetting == null) {
        break missingId;
      }

      id = R.id.txvDefalutTitle;
      TextView txvDefalutTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvDefalutTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the arguments follow the constructor's
      // order exactly.
      return new ActivityAddInvoiceTitleBinding((RelativeLayout) rootView, btnSaveTitle,
          edtBankName, edtBankNo, edtCompanyAddress, edtCompanyName, edtCompanyTel,
          edtPersonnalName, edtTaxId, llBottomLayout, llInvoiceCompany, llInvoicePersonal,
          llTitleLayout, rbInvoiceCompany, rbInvoicePersonal, rgInvoiceType, swDefaultSetting,
          txvDefalutTitle);
    }
    // Reached only by a break, so id is the first absent view: a layout lacking both edtBankNo and
    // swDefaultSetting reports com.prilelor.newenergyandroid:id/edtBankNo.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
