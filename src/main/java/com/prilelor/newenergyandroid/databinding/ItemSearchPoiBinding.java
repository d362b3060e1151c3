/*
 * Binds the item_search_poi layout: a LinearLayout root holding three TextViews that are reached
 * through the public final fields. The inflate overloads create the view tree and hand it to bind.
 * bind finds each child by id, and only when all three are present does it build the instance
 * through the private constructor. Fields are never reassigned, so a binding stays tied to the
 * view tree it was created from.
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

public final class ItemSearchPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvNearText;

  @NonNull
  public final TextView txvPoiDesc;

  @NonNull
  public final TextView txvPoiName;

  private ItemSearchPoiBinding(@NonNull LinearLayout rootView, @NonNull TextView txvNearText,
      @NonNull TextView txvPoiDesc, @NonNull TextView txvPoiName) {
    this.rootView = rootView;
    this.txvNearText = txvNearText;
    this.txvPoiDesc = txvPoiDesc;
    this.txvPoiName = txvPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so attaching happens in exactly
    // one place, the addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_search_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPoiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order txvNearText, txvPoiDesc, txvPoiName. If both txvPoiDesc and
    // txvPoiName are absent, the exception names txvPoiDesc, because the block is left at the
    // first null.
    missingId: {
      id = R.id.txvNearText;
      TextView txvNearText = ViewBindings.findChildViewById(rootView, id);
      if (txvNearText == null) {
        break missingId;
      }

      id = R.id.txvPoiDesc;
      TextView txvPoiDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvPoiDesc == null) {
        break missingId;
      }

      id = R.id.txvPoiName;
      TextView txvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (txvPoiName == null) {
        break missingId;
      }

      return new ItemSearchPoiBinding((LinearLayout) rootView, txvNearText, txvPoiDesc, txvPoiName);
    }
    // getResourceName converts the numeric id into the package:type/entry form, so the message
    // names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
