/*
 * Gives typed access to the views of the dialog_station_coupon_receive layout under a LinearLayout
 * root: a close image, a MaxHeightRecyclerView, a title and a RoundTextView. Either inflate method
 * builds the tree and hands it to bind, and bind can also wrap an existing tree. bind finds the
 * four children in a fixed order and returns a binding only when all of them are present.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.MaxHeightRecyclerView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogStationCouponReceiveBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCloseNotice;

  @NonNull
  public final MaxHeightRecyclerView rvCouponReceive;

  @NonNull
  public final TextView txvCouponReceiveTitle;

  @NonNull
  public final RoundTextView txvReceiver;

  private DialogStationCouponReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCloseNotice, @NonNull MaxHeightRecyclerView rvCouponReceive,
      @NonNull TextView txvCouponReceiveTitle, @NonNull RoundTextView txvReceiver) {
    this.rootView = rootView;
    this.imvCloseNotice = imvCloseNotice;
    this.rvCouponReceive = rvCouponReceive;
    this.txvCouponReceiveTitle = txvCouponReceiveTitle;
    this.txvReceiver = txvReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind runs on the inflated root itself. When attachToParent
    // is set, the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_station_coupon_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationCouponReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed, and id still holds that lookup's id. If
    // rvCouponReceive is absent, id is R.id.rvCouponReceive.
    missingId: {
      id = R.id.imvCloseNotice;
      ImageView imvCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseNotice == null) {
        break missingId;
      }

      id = R.id.rvCouponReceive;
      MaxHeightRecyclerView rvCouponReceive = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponReceive == null) {
        break missingId;
      }

      id = R.id.txvCouponReceiveTitle;
      TextView txvCouponReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponReceiveTitle == null) {
        break missingId;
      }

      id = R.id.txvReceiver;
      RoundTextView txvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (txvReceiver == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new DialogStationCouponReceiveBinding((LinearLayout) rootView, imvCloseNotice,
          rvCouponReceive, txvCouponReceiveTitle, txvReceiver);
    }
    // The exception message carries the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
