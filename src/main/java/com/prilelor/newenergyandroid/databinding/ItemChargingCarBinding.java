/*
 * Binds the item_charging_car layout, a LinearLayout root with one TextView, txvCarNo. Either
 * inflate overload passes its inflated root to bind, which produces a binding only when txvCarNo
 * is present under that root.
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

public final class ItemChargingCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCarNo;

  private ItemChargingCarBinding(@NonNull LinearLayout rootView, @NonNull TextView txvCarNo) {
    this.rootView = rootView;
    this.txvCarNo = txvCarNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root free to be added later by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps the parent's layout parameters
    // on the root even when it is not attached. A null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_charging_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingCarBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txvCarNo;
      // When this lookup returns null, the break jumps to the error path with id still set to
      // R.id.txvCarNo for the message.
      TextView txvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (txvCarNo == null) {
        break missingId;
      }

      return new ItemChargingCarBinding((LinearLayout) rootView, txvCarNo);
    }
    // The numeric ID is turned into its package:id/txvCarNo resource name, which is appended to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
