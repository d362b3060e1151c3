/*
 * Binds the item_device_list layout: a LinearLayout root with one ImageView, four TextViews and
 * one RoundTextView. Each inflate overload builds the tree and calls bind, which searches for the
 * six children in a fixed order and stops at the first null. The labeled block keeps the id of
 * that failed lookup in id, and the code after the block turns it into a resource name for the
 * exception message. A successful bind passes all six views to the private constructor, so callers
 * of bind or inflate get either a complete holder or an exception.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvDeviceDel;

  @NonNull
  public final TextView txvDeviceLoginAddress;

  @NonNull
  public final TextView txvDeviceLoginTime;

  @NonNull
  public final TextView txvDeviceName;

  /**
   * Declared as RoundTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView txvDeviceTag;

  @NonNull
  public final TextView txvDeviceType;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvDeviceDel,
      @NonNull TextView txvDeviceLoginAddress, @NonNull TextView txvDeviceLoginTime,
      @NonNull TextView txvDeviceName, @NonNull RoundTextView txvDeviceTag,
      @NonNull TextView txvDeviceType) {
    this.rootView = rootView;
    this.imvDeviceDel = imvDeviceDel;
    this.txvDeviceLoginAddress = txvDeviceLoginAddress;
    this.txvDeviceLoginTime = txvDeviceLoginTime;
    this.txvDeviceName = txvDeviceName;
    this.txvDeviceTag = txvDeviceTag;
    this.txvDeviceType = txvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order; if imvDeviceDel and txvDeviceTag were both missing, the error
    // would name imvDeviceDel because the block exits at the first failure.
    missingId: {
      id = R.id.imvDeviceDel;
      ImageView imvDeviceDel = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceDel == null) {
        break missingId;
      }

      id = R.id.txvDeviceLoginAddress;
      TextView txvDeviceLoginAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceLoginAddress == null) {
        break missingId;
      }

      id = R.id.txvDeviceLoginTime;
      TextView txvDeviceLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceLoginTime == null) {
        break missingId;
      }

      id = R.id.txvDeviceName;
      TextView txvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceName == null) {
        break missingId;
      }

      id = R.id.txvDeviceTag;
      RoundTextView txvDeviceTag = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceTag == null) {
        break missingId;
      }

      id = R.id.txvDeviceType;
      TextView txvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceType == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new ItemDeviceListBinding((LinearLayout) rootView, imvDeviceDel, txvDeviceLoginAddress,
          txvDeviceLoginTime, txvDeviceName, txvDeviceTag, txvDeviceType);
    }
    // id holds the failed lookup's id, for example R.id.txvDeviceType when only the last view is
    // missing; getResourceName turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
