/*
 * Holds typed references to the views of the activity_recharge_record_detail layout: a
 * LinearLayout root, two LinearLayouts named as copy buttons and six TextViews. inflate builds the
 * view tree and passes its root to bind. bind resolves all eight children by id in a fixed order
 * and stops at the first one absent, throwing a NullPointerException with its resource name. The
 * constructor is private, so every instance comes from bind with all fields set.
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

public final class ActivityRechargeRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnCopyS;

  @NonNull
  public final TextView txvMeowRecharge;

  @NonNull
  public final TextView txvNeedPrice;

  @NonNull
  public final TextView txvOrderCreate;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvPayMethod;

  @NonNull
  public final TextView txvTransNo;

  private ActivityRechargeRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnCopyS,
      @NonNull TextView txvMeowRecharge, @NonNull TextView txvNeedPrice,
      @NonNull TextView txvOrderCreate, @NonNull TextView txvOrderNo,
      @NonNull TextView txvPayMethod, @NonNull TextView txvTransNo) {
    // Stores the views in the same order bind resolved them. No field is reassigned after this.
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCopyS = btnCopyS;
    this.txvMeowRecharge = txvMeowRecharge;
    this.txvNeedPrice = txvNeedPrice;
    this.txvOrderCreate = txvOrderCreate;
    this.txvOrderNo = txvOrderNo;
    this.txvPayMethod = txvPayMethod;
    this.txvTransNo = txvTransNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout root. If attachToParent is
    // true, the root is added manually, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRecordDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed the lookup.
    int id;
    missingId: {
      id = R.id.btnCopy;
      // findChildViewById searches the descendants of rootView. A view with this id that is not a
      // LinearLayout throws ClassCastException at this assignment.
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnCopyS;
      LinearLayout btnCopyS = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyS == null) {
        break missingId;
      }

      id = R.id.txvMeowRecharge;
      TextView txvMeowRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowRecharge == null) {
        break missingId;
      }

      id = R.id.txvNeedPrice;
      TextView txvNeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedPrice == null) {
        break missingId;
      }

      id = R.id.txvOrderCreate;
      TextView txvOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCreate == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvPayMethod;
      TextView txvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvPayMethod == null) {
        break missingId;
      }

      id = R.id.txvTransNo;
      TextView txvTransNo = ViewBindings.findChildViewById(rootView, id);
      if (txvTransNo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityRechargeRecordDetailBinding((LinearLayout) rootView, btnCopy, btnCopyS,
          txvMeowRecharge, txvNeedPrice, txvOrderCreate, txvOrderNo, txvPayMethod, txvTransNo);
    }
    // Example: if only txvPayMethod is missing, the six lookups before it succeed, the block
    // breaks there, and the message names txvPayMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
