/*
 * Binds the item_member_discount layout to fields for three TextViews plus rlMemberDiscount, which
 * is the same RoundRelativeLayout object as the root. inflate creates the tree and hands its root
 * to bind. bind casts the root first, then looks up the three TextViews by id, building the
 * binding only if all are found. Because rlMemberDiscount and getRoot() return one object, changes
 * through either affect the same view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemMemberDiscountBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout rlMemberDiscount;

  @NonNull
  public final TextView txvCurrentLevel;

  @NonNull
  public final TextView txvMemberDiscount;

  @NonNull
  public final TextView txvMemberLevel;

  private ItemMemberDiscountBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout rlMemberDiscount, @NonNull TextView txvCurrentLevel,
      @NonNull TextView txvMemberDiscount, @NonNull TextView txvMemberLevel) {
    this.rootView = rootView;
    this.rlMemberDiscount = rlMemberDiscount;
    this.txvCurrentLevel = txvCurrentLevel;
    this.txvMemberDiscount = txvMemberDiscount;
    this.txvMemberLevel = txvMemberLevel;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root then has no parent-derived layout params until added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the returned view is the layout root, which bind casts
    // to RoundRelativeLayout.
    View root = inflater.inflate(R.layout.item_member_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root view itself is the rlMemberDiscount layout.
      RoundRelativeLayout rlMemberDiscount = (RoundRelativeLayout) rootView;

      // The cast above runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before id is ever assigned.
      id = R.id.txvCurrentLevel;
      TextView txvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.txvMemberDiscount;
      TextView txvMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberDiscount == null) {
        break missingId;
      }

      id = R.id.txvMemberLevel;
      TextView txvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (txvMemberLevel == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as rlMemberDiscount.
      return new ItemMemberDiscountBinding((RoundRelativeLayout) rootView, rlMemberDiscount,
          txvCurrentLevel, txvMemberDiscount, txvMemberLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
