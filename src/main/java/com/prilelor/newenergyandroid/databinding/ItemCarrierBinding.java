/*
 * Binds the item_carrier layout, a LinearLayout root with a single carrier text. The inflate
 * overloads build the root and pass it to bind. bind checks the one child and either returns the
 * binding or throws with the missing id.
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

public final class ItemCarrierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCarrier;

  private ItemCarrierBinding(@NonNull LinearLayout rootView, @NonNull TextView txvCarrier) {
    this.rootView = rootView;
    this.txvCarrier = txvCarrier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_carrier, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrierBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // With one lookup, a break here always means txvCarrier was not found.
    missingId: {
      id = R.id.txvCarrier;
      TextView txvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txvCarrier == null) {
        break missingId;
      }

      return new ItemCarrierBinding((LinearLayout) rootView, txvCarrier);
    }
    // Maps the txvCarrier id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
