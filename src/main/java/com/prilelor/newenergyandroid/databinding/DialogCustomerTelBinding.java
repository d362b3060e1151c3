/*
 * Inflates the dialog_customer_tel layout, or wraps one already inflated, and binds its
 * LinearLayout root and the two TextViews txvCancle and txvToTel. The inflate methods hand the
 * root to bind, which throws if either id is missing and otherwise builds the binding.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class DialogCustomerTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCancle;

  @NonNull
  public final TextView txvToTel;

  private DialogCustomerTelBinding(@NonNull LinearLayout rootView, @NonNull TextView txvCancle,
      @NonNull TextView txvToTel) {
    this.rootView = rootView;
    this.txvCancle = txvCancle;
    this.txvToTel = txvToTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; addView attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customer_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerTelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // txvCancle is checked before txvToTel, so it is the one named when both are missing.
      id = R.id.txvCancle;
      TextView txvCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvCancle == null) {
        break missingId;
      }

      id = R.id.txvToTel;
      TextView txvToTel = ViewBindings.findChildViewById(rootView, id);
      if (txvToTel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogCustomerTelBinding((LinearLayout) rootView, txvCancle, txvToTel);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
