/*
 * Wraps the item_parking_poi layout, a LinearLayout root holding two TextViews, txvPoiDesc and
 * txvPoiName. The inflate overloads create the tree and pass it to bind, which looks up txvPoiDesc
 * first and then txvPoiName. The first one not found ends the lookups with a NullPointerException
 * naming its ID.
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

public final class ItemParkingPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvPoiDesc;

  @NonNull
  public final TextView txvPoiName;

  private ItemParkingPoiBinding(@NonNull LinearLayout rootView, @NonNull TextView txvPoiDesc,
      @NonNull TextView txvPoiName) {
    this.rootView = rootView;
    this.txvPoiDesc = txvPoiDesc;
    this.txvPoiName = txvPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind needs; passing
    // true would return parent instead.
    View root = inflater.inflate(R.layout.item_parking_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only txvPoiDesc is reported, because its check comes first and
    // breaks out at once.
    missingId: {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when both
      // children were found.
      return new ItemParkingPoiBinding((LinearLayout) rootView, txvPoiDesc, txvPoiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
