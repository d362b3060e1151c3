/*
 * Binds the activity_invoice_detail layout, a LinearLayout root, to twenty-one typed children: six
 * RelativeLayouts, one RecyclerView and fourteen TextViews. bind walks the ids in a fixed order,
 * recording each in id before its lookup, and leaves the labeled block at the first absent view,
 * so the thrown NullPointerException names exactly that id. Only after every lookup succeeds does
 * it cast the root and call the private constructor, so every instance holds non-null references
 * for all fields. Both inflate overloads produce the root view and funnel into bind, which can
 * also be called on a root inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six RelativeLayout fields are looked up independently of the TextViews with matching
   * names, so each container and its text are reached through separate fields.
   */
  @NonNull
  public final RelativeLayout rlInvoiceAccount;

  @NonNull
  public final RelativeLayout rlInvoiceAddress;

  @NonNull
  public final RelativeLayout rlInvoiceBank;

  @NonNull
  public final RelativeLayout rlInvoiceRemark;

  @NonNull
  public final RelativeLayout rlInvoiceTaxId;

  @NonNull
  public final RelativeLayout rlInvoiceTel;

  /**
   * Only the view is bound here. This class sets no adapter or layout manager, so the screen code
   * must supply both before any items show.
   */
  @NonNull
  public final RecyclerView rvOrderDetail;

  /**
   * Each TextView field refers directly to the view with that id found anywhere under the root,
   * not only among its immediate children.
   */
  @NonNull
  public final TextView txvInvoiceAccount;

  @NonNull
  public final TextView txvInvoiceAddress;

  @NonNull
  public final TextView txvInvoiceAddressTitle;

  @NonNull
  public final TextView txvInvoiceBank;

  @NonNull
  public final TextView txvInvoiceRemark;

  @NonNull
  public final TextView txvInvoiceRemarkTitle;

  @NonNull
  public final TextView txvInvoiceStatus;

  @NonNull
  public final TextView txvInvoiceTaxId;

  @NonNull
  public final TextView txvInvoiceTel;

  @NonNull
  public final TextView txvInvoiceTime;

  @NonNull
  public final TextView txvInvoiceTitle;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvUserEmail;

  @NonNull
  public final TextView txvUserPhone;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   * Argument order mirrors the lookup order, and two same-typed arguments swapped would compile
   * yet mix up fields.
   */
  private ActivityInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlInvoiceAccount, @NonNull RelativeLayout rlInvoiceAddress,
      @NonNull RelativeLayout rlInvoiceBank, @NonNull RelativeLayout rlInvoiceRemark,
      @NonNull RelativeLayout rlInvoiceTaxId, @NonNull RelativeLayout rlInvoiceTel,
      @NonNull RecyclerView rvOrderDetail, @NonNull TextView txvInvoiceAccount,
      @NonNull TextView txvInvoiceAddress, @NonNull TextView txvInvoiceAddressTitle,
      @NonNull TextView txvInvoiceBank, @NonNull TextView txvInvoiceRemark,
      @NonNull TextView txvInvoiceRemarkTitle, @NonNull TextView txvInvoiceStatus,
      @NonNull TextView txvInvoiceTaxId, @NonNull TextView txvInvoiceTel,
      @NonNull TextView txvInvoiceTime, @NonNull TextView txvInvoiceTitle,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvUserEmail,
      @NonNull TextView txvUserPhone) {
    this.rootView = rootView;
    this.rlInvoiceAccount = rlInvoiceAccount;
    this.rlInvoiceAddress = rlInvoiceAddress;
    this.rlInvoiceBank = rlInvoiceBank;
    this.rlInvoiceRemark = rlInvoiceRemark;
    this.rlInvoiceTaxId = rlInvoiceTaxId;
    this.rlInvoiceTel = rlInvoiceTel;
    this.rvOrderDetail = rvOrderDetail;
    this.txvInvoiceAccount = txvInvoiceAccount;
    this.txvInvoiceAddress = txvInvoiceAddress;
    this.txvInvoiceAddressTitle = txvInvoiceAddressTitle;
    this.txvInvoiceBank = txvInvoiceBank;
    this.txvInvoiceRemark = txvInvoiceRemark;
    this.txvInvoiceRemarkTitle = txvInvoiceRemarkTitle;
    this.txvInvoiceStatus = txvInvoiceStatus;
    this.txvInvoiceTaxId = txvInvoiceTaxId;
    this.txvInvoiceTel = txvInvoiceTel;
    this.txvInvoiceTime = txvInvoiceTime;
    this.txvInvoiceTitle = txvInvoiceTitle;
    this.txvTotalAmount = txvTotalAmount;
    this.txvUserEmail = txvUserEmail;
    this.txvUserPhone = txvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root instead of parent, which still supplies layout params, so
    // bind works on the root after attaching. attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      // A root that is not a ViewGroup has no descendants, so the first lookup already returns
      // null and the error names rlInvoiceAccount.
      id = R.id.rlInvoiceAccount;
      RelativeLayout rlInvoiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceAccount == null) {
        break missingId;
      }

      id = R.id.rlInvoiceAddress;
      RelativeLayout rlInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.rlInvoiceBank;
      RelativeLayout rlInvoiceBank = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceBank == null) {
        break missingId;
      }

      id = R.id.rlInvoiceRemark;
      RelativeLayout rlInvoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceRemark == null) {
        break missingId;
      }

      id = R.id.rlInvoiceTaxId;
      RelativeLayout rlInvoiceTaxId = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceTaxId == null) {
        break missingId;
      }

      id = R.id.rlInvoiceTel;
      RelativeLayout rlInvoiceTel = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceTel == null) {
        break missingId;
      }

      // All lookups before this point have succeeded, so a missing rvOrderDetail reports
      // rvOrderDetail even if later TextViews are absent too.
      id = R.id.rvOrderDetail;
      RecyclerView rvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      id = R.id.txvInvoiceAccount;
      TextView txvInvoiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceAccount == null) {
        break missingId;
      }

      id = R.id.txvInvoiceAddress;
      TextView txvInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceAddress == null) {
        break missingId;
      }

      // txvInvoiceAddressTitle is looked up separately from txvInvoiceAddress, so both ids must
      // exist even though their names overlap.
      id = R.id.txvInvoiceAddressTitle;
      TextView txvInvoiceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceAddressTitle == null) {
        break missingId;
      }

      id = R.id.txvInvoiceBank;
      TextView txvInvoiceBank = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceBank == null) {
        break missingId;
      }

      id = R.id.txvInvoiceRemark;
      TextView txvInvoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceRemark == null) {
        break missingId;
      }

      id = R.id.txvInvoiceRemarkTitle;
      TextView txvInvoiceRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceRemarkTitle == null) {
        break missingId;
      }

      id = R.id.txvInvoiceStatus;
      TextView txvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTaxId;
      TextView txvInvoiceTaxId = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTaxId == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTel;
      TextView txvInvoiceTel = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTel == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTime;
      TextView txvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTitle;
      TextView txvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.txvTotalAmount;
      TextView txvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvUserEmail;
      TextView txvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txvUserEmail == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds no break has run and the block returns below, so
      // the throw at the end is reached only through a break.
      id = R.id.txvUserPhone;
      TextView txvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvUserPhone == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a wrong root type is reported as
      // ClassCastException, never as a missing id.
      return new ActivityInvoiceDetailBinding((LinearLayout) rootView, rlInvoiceAccount,
          rlInvoiceAddress, rlInvoiceBank, rlInvoiceRemark, rlInvoiceTaxId, rlInvoiceTel,
          rvOrderDetail, txvInvoiceAccount, txvInvoiceAddress, txvInvoiceAddressTitle,
          txvInvoiceBank, txvInvoiceRemark, txvInvoiceRemarkTitle, txvInvoiceStatus, txvInvoiceTaxId,
          txvInvoiceTel, txvInvoiceTime, txvInvoiceTitle, txvTotalAmount, txvUserEmail,
          txvUserPhone);
    }
    // Example: a layout lacking txvInvoiceTel and txvUserEmail throws with id still equal to
    // R.id.txvInvoiceTel, since the walk stops there, and the message ends in id/txvInvoiceTel.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
