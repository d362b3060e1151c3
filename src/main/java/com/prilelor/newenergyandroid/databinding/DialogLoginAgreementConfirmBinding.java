/*
 * Binds dialog_login_agreement_confirm, rooted at a RoundLinearLayout, to three TextViews:
 * txvAgreementContent, txvAgreementOk and txvCloseAgreement. bind checks them in that order. It
 * either returns a binding holding all three or throws for the first id it cannot find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogLoginAgreementConfirmBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvAgreementContent;

  @NonNull
  public final TextView txvAgreementOk;

  @NonNull
  public final TextView txvCloseAgreement;

  private DialogLoginAgreementConfirmBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView txvAgreementContent, @NonNull TextView txvAgreementOk,
      @NonNull TextView txvCloseAgreement) {
    this.rootView = rootView;
    this.txvAgreementContent = txvAgreementContent;
    this.txvAgreementOk = txvAgreementOk;
    this.txvCloseAgreement = txvCloseAgreement;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the addView below attaches the root and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_agreement_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.txvAgreementContent;
      TextView txvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (txvAgreementContent == null) {
        // Leaves the block with id equal to R.id.txvAgreementContent, which the code after the
        // block reports.
        break missingId;
      }

      id = R.id.txvAgreementOk;
      TextView txvAgreementOk = ViewBindings.findChildViewById(rootView, id);
      if (txvAgreementOk == null) {
        break missingId;
      }

      id = R.id.txvCloseAgreement;
      TextView txvCloseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txvCloseAgreement == null) {
        break missingId;
      }

      // All three children are TextViews, so the argument order alone decides which field gets
      // which view and must match the constructor. The cast requires a RoundLinearLayout root.
      return new DialogLoginAgreementConfirmBinding((RoundLinearLayout) rootView,
          txvAgreementContent, txvAgreementOk, txvCloseAgreement);
    }
    // id holds the id that failed. For example, with txvAgreementOk missing, txvAgreementContent
    // is found first and the message names txvAgreementOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
