/*
 * Holds the LinearLayout root of the item_customer_list layout and its one TextView. Inflation
 * hands the root to bind, which finds txvItem by id and builds the holder, or throws a
 * NullPointerException naming the missing id.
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

public final class ItemCustomerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvItem;

  private ItemCustomerListBinding(@NonNull LinearLayout rootView, @NonNull TextView txvItem) {
    this.rootView = rootView;
    this.txvItem = txvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; a non-null
    // parent still lets the inflater create layout parameters of that parent's type.
    View root = inflater.inflate(R.layout.item_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout or subclass; otherwise
      // ClassCastException is thrown here instead of the missing-view error.
      return new ItemCustomerListBinding((LinearLayout) rootView, txvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
