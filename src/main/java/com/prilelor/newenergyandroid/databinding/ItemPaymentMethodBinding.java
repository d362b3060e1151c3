/*
 * Gives typed access to the views of the item_payment_method layout: a RelativeLayout root that
 * holds two images and a text label. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * required child by id and builds the holder only when all three are found.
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

public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvPayChoice;

  @NonNull
  public final ImageView imvPayIcon;

  @NonNull
  public final TextView txvPayName;

  private ItemPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvPayChoice, @NonNull ImageView imvPayIcon,
      @NonNull TextView txvPayName) {
    this.rootView = rootView;
    this.imvPayChoice = imvPayChoice;
    this.imvPayIcon = imvPayIcon;
    this.txvPayName = txvPayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, and
    // nothing attaches the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without the inflater attaching
    // the view; the manual addView below does the attaching. When attachToParent is true, parent
    // must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, which decides the reported id: a layout missing both
      // imvPayIcon and txvPayName reports only imvPayIcon.
      id = R.id.imvPayChoice;
      ImageView imvPayChoice = ViewBindings.findChildViewById(rootView, id);
      if (imvPayChoice == null) {
        break missingId;
      }

      id = R.id.imvPayIcon;
      ImageView imvPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvPayIcon == null) {
        break missingId;
      }

      id = R.id.txvPayName;
      TextView txvPayName = ViewBindings.findChildViewById(rootView, id);
      if (txvPayName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout root to be a
      // RelativeLayout; any other root type throws a ClassCastException here.
      return new ItemPaymentMethodBinding((RelativeLayout) rootView, imvPayChoice, imvPayIcon,
          txvPayName);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
