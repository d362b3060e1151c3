/*
 * Turns the item_my_invoice_title layout into a binding whose root is an EasySwipeMenuLayout. The
 * binding holds seven child views: content, the delete controls, the default-title icon, the right
 * pane and two text views. Both inflate overloads funnel into bind, which looks up each child in a
 * fixed order. The first lookup that returns null stops the search, and bind throws naming that
 * id, so a partly built binding never escapes. The fields are final and set only by the private
 * constructor, so one binding always refers to one inflated tree.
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
import com.prilelor.newenergyandroid.widget.EasySwipeMenuLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemMyInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final RoundRelativeLayout content;

  @NonNull
  public final ImageView imvDelTitle;

  @NonNull
  public final ImageView imvTitleDefalut;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RoundRelativeLayout rlDelStation;

  @NonNull
  public final TextView txvInvoiceTitle;

  @NonNull
  public final TextView txvTaxId;

  private ItemMyInvoiceTitleBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull RoundRelativeLayout content, @NonNull ImageView imvDelTitle,
      @NonNull ImageView imvTitleDefalut, @NonNull RelativeLayout right,
      @NonNull RoundRelativeLayout rlDelStation, @NonNull TextView txvInvoiceTitle,
      @NonNull TextView txvTaxId) {
    this.rootView = rootView;
    this.content = content;
    this.imvDelTitle = imvDelTitle;
    this.imvTitleDefalut = imvTitleDefalut;
    this.right = right;
    this.rlDelStation = rlDelStation;
    this.txvInvoiceTitle = txvInvoiceTitle;
    this.txvTaxId = txvTaxId;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no layout parameters from a
    // container and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters; attaching
    // happens by hand below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInvoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several children are absent only the earliest,
    // starting with content, is reported; id is reassigned before each lookup so the break leaves
    // it pointing at the failed one.
    missingId: {
      id = R.id.content;
      RoundRelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imvDelTitle;
      ImageView imvDelTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvDelTitle == null) {
        break missingId;
      }

      id = R.id.imvTitleDefalut;
      ImageView imvTitleDefalut = ViewBindings.findChildViewById(rootView, id);
      if (imvTitleDefalut == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlDelStation;
      RoundRelativeLayout rlDelStation = ViewBindings.findChildViewById(rootView, id);
      if (rlDelStation == null) {
        break missingId;
      }

      id = R.id.txvInvoiceTitle;
      TextView txvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.txvTaxId;
      TextView txvTaxId = ViewBindings.findChildViewById(rootView, id);
      if (txvTaxId == null) {
        break missingId;
      }

      // Requires the layout root to be an EasySwipeMenuLayout; a different root type throws
      // ClassCastException here even though all children were found.
      return new ItemMyInvoiceTitleBinding((EasySwipeMenuLayout) rootView, content, imvDelTitle,
          imvTitleDefalut, right, rlDelStation, txvInvoiceTitle, txvTaxId);
    }
    // getResourceName converts the numeric id to its full resource name so the error reads as a
    // view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
