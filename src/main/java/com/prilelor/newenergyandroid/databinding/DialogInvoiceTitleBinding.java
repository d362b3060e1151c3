/*
 * Binds the dialog_invoice_title layout, whose root is a RoundRelativeLayout, to btnAddTitle,
 * imvCloseDialog, the rvInvoiceTitle RecyclerView and txvVinCodeTitle. Callers go through inflate
 * or bind. bind checks the four children in that order and builds an instance only when all of
 * them are present. The binding sets neither an adapter nor a layout manager on the RecyclerView,
 * so the holder of the binding has to configure it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView btnAddTitle;

  @NonNull
  public final ImageView imvCloseDialog;

  @NonNull
  public final RecyclerView rvInvoiceTitle;

  @NonNull
  public final TextView txvVinCodeTitle;

  private DialogInvoiceTitleBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView btnAddTitle, @NonNull ImageView imvCloseDialog,
      @NonNull RecyclerView rvInvoiceTitle, @NonNull TextView txvVinCodeTitle) {
    this.rootView = rootView;
    this.btnAddTitle = btnAddTitle;
    this.imvCloseDialog = imvCloseDialog;
    this.rvInvoiceTitle = rvInvoiceTitle;
    this.txvVinCodeTitle = txvVinCodeTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params, while attaching is left to the
    // addView below; attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.btnAddTitle;
      RoundTextView btnAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTitle == null) {
        break missingId;
      }

      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        // Reached when btnAddTitle was found but imvCloseDialog was not; id now names
        // imvCloseDialog for the message below.
        break missingId;
      }

      id = R.id.rvInvoiceTitle;
      RecyclerView rvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.txvVinCodeTitle;
      TextView txvVinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvVinCodeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundRelativeLayout; any other root type
      // throws ClassCastException here.
      return new DialogInvoiceTitleBinding((RoundRelativeLayout) rootView, btnAddTitle,
          imvCloseDialog, rvInvoiceTitle, txvVinCodeTitle);
    }
    // id is the resource that broke the chain. For example, if only txvVinCodeTitle is absent, the
    // first three lookups succeed and the message names txvVinCodeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
