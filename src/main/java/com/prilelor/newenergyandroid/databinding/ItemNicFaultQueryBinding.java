/*
 * Binds the item_nic_fault_query layout, a LinearLayout root with text views for fault code,
 * reason and solution. inflate produces the tree and passes it to bind. bind resolves each text
 * view by id and throws for the first one absent, so the returned binding always has all three
 * set.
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

public final class ItemNicFaultQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvFaultCode;

  @NonNull
  public final TextView txvFaultReason;

  @NonNull
  public final TextView txvFaultSolve;

  private ItemNicFaultQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView txvFaultCode,
      @NonNull TextView txvFaultReason, @NonNull TextView txvFaultSolve) {
    this.rootView = rootView;
    this.txvFaultCode = txvFaultCode;
    this.txvFaultReason = txvFaultReason;
    this.txvFaultSolve = txvFaultSolve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNicFaultQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNicFaultQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation and done with addView afterwards, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_nic_fault_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNicFaultQueryBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; a break then leaves the failing id behind for the
    // message, for example R.id.txvFaultReason when only that view is absent.
    int id;
    missingId: {
      id = R.id.txvFaultCode;
      TextView txvFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (txvFaultCode == null) {
        break missingId;
      }

      id = R.id.txvFaultReason;
      TextView txvFaultReason = ViewBindings.findChildViewById(rootView, id);
      if (txvFaultReason == null) {
        break missingId;
      }

      id = R.id.txvFaultSolve;
      TextView txvFaultSolve = ViewBindings.findChildViewById(rootView, id);
      if (txvFaultSolve == null) {
        break missingId;
      }

      // The root cast to LinearLayout succeeds only if the layout's top element is a LinearLayout
      // or a subclass of it.
      return new ItemNicFaultQueryBinding((LinearLayout) rootView, txvFaultCode, txvFaultReason,
          txvFaultSolve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
