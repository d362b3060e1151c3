/*
 * Holds typed references into the item_amap_address layout: an address icon, an address line and a
 * title, all under a RelativeLayout root. Inflation and binding share one path: the inflate
 * overloads create the root and then call bind, which resolves the three children by id. bind then
 * passes them to the private constructor. Any absent child stops construction with a
 * NullPointerException naming that id, so every public field can be relied on as non-null.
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

public final class ItemAmapAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvAddressIcon;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvTitle;

  private ItemAmapAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvAddressIcon, @NonNull TextView txvAddress, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvAddressIcon = imvAddressIcon;
    this.txvAddress = txvAddress;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach off lets the inflater size the root from the
    // parent's layout parameters without adding it yet.
    View root = inflater.inflate(R.layout.item_amap_address, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so the flag should only be set when a
      // container is supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmapAddressBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Children are checked in a fixed order (icon, address, title), and id is updated before each
    // check, so the failure message reports the first one missing.
    missingId: {
      id = R.id.imvAddressIcon;
      ImageView imvAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvAddressIcon == null) {
        break missingId;
      }

      id = R.id.txvAddress;
      TextView txvAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ItemAmapAddressBinding((RelativeLayout) rootView, imvAddressIcon, txvAddress,
          txvTitle);
    }
    // The break path needs the root's Resources to map the integer id back to a name such as the
    // package-qualified id of txvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
