/*
 * Binds the item_test_device_order layout, whose root is a LinearLayout with six required
 * children: five TextViews and one RoundTextView. inflate builds the tree and always ends in bind.
 * bind resolves each child by id, in the order the fields are declared. Only when every lookup
 * succeeds does it pass the root and children to the private constructor. Callers then read the
 * public final fields, which stay tied to that one view tree.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemTestDeviceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvTestDeviceOrderBatteryBrandModel;

  @NonNull
  public final TextView txvTestDeviceOrderBatteryID;

  @NonNull
  public final TextView txvTestDeviceOrderCode;

  @NonNull
  public final TextView txvTestDeviceOrderStatus;

  @NonNull
  public final TextView txvTestDeviceOrderTime;

  /**
   * Looked up as a RoundTextView, so the view with this id in the layout must be that class or a
   * subclass of it, unlike the five plain TextViews.
   */
  @NonNull
  public final RoundTextView txvTestDeviceVerify;

  private ItemTestDeviceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvTestDeviceOrderBatteryBrandModel,
      @NonNull TextView txvTestDeviceOrderBatteryID, @NonNull TextView txvTestDeviceOrderCode,
      @NonNull TextView txvTestDeviceOrderStatus, @NonNull TextView txvTestDeviceOrderTime,
      @NonNull RoundTextView txvTestDeviceVerify) {
    this.rootView = rootView;
    this.txvTestDeviceOrderBatteryBrandModel = txvTestDeviceOrderBatteryBrandModel;
    this.txvTestDeviceOrderBatteryID = txvTestDeviceOrderBatteryID;
    this.txvTestDeviceOrderCode = txvTestDeviceOrderCode;
    this.txvTestDeviceOrderStatus = txvTestDeviceOrderStatus;
    this.txvTestDeviceOrderTime = txvTestDeviceOrderTime;
    this.txvTestDeviceVerify = txvTestDeviceVerify;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, so it is the top of the inflated
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemTestDeviceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout root rather than the
   * parent. If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemTestDeviceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_device_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestDeviceOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from txvTestDeviceOrderBatteryBrandModel through txvTestDeviceVerify. Each
    // stores its id first, so a break leaves id on the first missing view. For example, if
    // txvTestDeviceOrderStatus is absent, id is R.id.txvTestDeviceOrderStatus and the time and
    // verify views are not checked.
    missingId: {
      id = R.id.txvTestDeviceOrderBatteryBrandModel;
      TextView txvTestDeviceOrderBatteryBrandModel = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceOrderBatteryBrandModel == null) {
        break missingId;
      }

      id = R.id.txvTestDeviceOrderBatteryID;
      TextView txvTestDeviceOrderBatteryID = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceOrderBatteryID == null) {
        break missingId;
      }

      id = R.id.txvTestDeviceOrderCode;
      TextView txvTestDeviceOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceOrderCode == null) {
        break missingId;
      }

      id = R.id.txvTestDeviceOrderStatus;
      TextView txvTestDeviceOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceOrderStatus == null) {
        break missingId;
      }

      id = R.id.txvTestDeviceOrderTime;
      TextView txvTestDeviceOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceOrderTime == null) {
        break missingId;
      }

      id = R.id.txvTestDeviceVerify;
      RoundTextView txvTestDeviceVerify = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceVerify == null) {
        break missingId;
      }

      // Reached only after all six views are found. The root cast throws ClassCastException unless
      // the inflated root is a LinearLayout.
      return new ItemTestDeviceOrderBinding((LinearLayout) rootView,
          txvTestDeviceOrderBatteryBrandModel, txvTestDeviceOrderBatteryID, txvTestDeviceOrderCode,
          txvTestDeviceOrderStatus, txvTestDeviceOrderTime, txvTestDeviceVerify);
    }
    // The label and this local share the name missingId, which Java allows. The message carries
    // the id's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
