/*
 * Binds the agreement-tips dialog layout to typed fields. inflate creates the view tree and hands
 * it to bind, which finds the three required children by ID and builds the holder. Callers either
 * inflate or bind an existing view, then read the public final fields and getRoot. The holder
 * keeps only the view references and has no other state.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogAgreementTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView txvAgreement;

  @NonNull
  public final TextView txvAgreementMessage;

  @NonNull
  public final RoundTextView txvDisagreement;

  private DialogAgreementTipsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView txvAgreement, @NonNull TextView txvAgreementMessage,
      @NonNull RoundTextView txvDisagreement) {
    this.rootView = rootView;
    this.txvAgreement = txvAgreement;
    this.txvAgreementMessage = txvAgreementMessage;
    this.txvDisagreement = txvDisagreement;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_agreement_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so leaving the block leaves id naming the first
    // missing view. For example, if txvAgreementMessage is absent, the message carries its
    // resource name and txvDisagreement is never looked up.
    missingId: {
      id = R.id.txvAgreement;
      RoundTextView txvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txvAgreement == null) {
        break missingId;
      }

      id = R.id.txvAgreementMessage;
      TextView txvAgreementMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvAgreementMessage == null) {
        break missingId;
      }

      id = R.id.txvDisagreement;
      RoundTextView txvDisagreement = ViewBindings.findChildViewById(rootView, id);
      if (txvDisagreement == null) {
        break missingId;
      }

      return new DialogAgreementTipsBinding((RoundLinearLayout) rootView, txvAgreement,
          txvAgreementMessage, txvDisagreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
