/*
 * Maps the item_recharge_record_meow layout, rooted at a RelativeLayout, onto seven final child
 * references. The inflate overloads create the view tree and pass its root to bind, which can also
 * bind an existing view. bind resolves the ids in declaration order and throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemRechargeRecordMeowBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind sets it by casting the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvArrowRight;

  @NonNull
  public final ImageView imvTransType;

  @NonNull
  public final LinearLayout lab;

  /**
   * Declared as plain View, so any class under this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView txvTransMoney;

  @NonNull
  public final TextView txvTransTime;

  @NonNull
  public final TextView txvTransType;

  private ItemRechargeRecordMeowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvArrowRight, @NonNull ImageView imvTransType, @NonNull LinearLayout lab,
      @NonNull View lineView, @NonNull TextView txvTransMoney, @NonNull TextView txvTransTime,
      @NonNull TextView txvTransType) {
    this.rootView = rootView;
    this.imvArrowRight = imvArrowRight;
    this.imvTransType = imvTransType;
    this.lab = lab;
    this.lineView = lineView;
    this.txvTransMoney = txvTransMoney;
    this.txvTransTime = txvTransTime;
    this.txvTransType = txvTransType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordMeowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordMeowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflation: the parent only shapes the layout params here, and
    // addView follows when requested. A null parent with the flag set throws at addView.
    View root = inflater.inflate(R.layout.item_recharge_record_meow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordMeowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labelled block ends either at the return inside it or, by break, at the throw below with
    // id set to the failing lookup.
    missingId: {
      id = R.id.imvArrowRight;
      ImageView imvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imvArrowRight == null) {
        break missingId;
      }

      id = R.id.imvTransType;
      ImageView imvTransType = ViewBindings.findChildViewById(rootView, id);
      if (imvTransType == null) {
        break missingId;
      }

      id = R.id.lab;
      LinearLayout lab = ViewBindings.findChildViewById(rootView, id);
      if (lab == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The search covers only the root's descendants, so a divider placed as the root itself
      // would not match.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.txvTransMoney;
      TextView txvTransMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvTransMoney == null) {
        break missingId;
      }

      id = R.id.txvTransTime;
      TextView txvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTransTime == null) {
        break missingId;
      }

      id = R.id.txvTransType;
      TextView txvTransType = ViewBindings.findChildViewById(rootView, id);
      if (txvTransType == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast throws ClassCastException if the layout's top view
      // is not a RelativeLayout.
      return new ItemRechargeRecordMeowBinding((RelativeLayout) rootView, imvArrowRight, imvTransType,
          lab, lineView, txvTransMoney, txvTransTime, txvTransType);
    }
    // With lab missing, for example, the message ends with ":id/lab", the resource name of the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
