/*
 * Holds final references to the views of the traffic layout. Either inflate overload builds the
 * view tree and passes its root to bind, which looks up each child by id in a fixed order and
 * calls the private constructor once all are found. The root itself doubles as rlRoot, so getRoot
 * and rlRoot return the same RelativeLayout. The first missing child ends bind with a
 * NullPointerException carrying its resource name.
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

public final class ActivityNicTrafficBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCopyText;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * The same object as rootView, assigned from the root rather than found by lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txvLeftFlow;

  @NonNull
  public final TextView txvSimNo;

  @NonNull
  public final TextView txvSimRecharge;

  @NonNull
  public final TextView txvSimStatus;

  @NonNull
  public final TextView txvTrafficTips;

  @NonNull
  public final TextView txvUsedFlow;

  private ActivityNicTrafficBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvCopyText, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlRoot, @NonNull TextView txvLeftFlow, @NonNull TextView txvSimNo,
      @NonNull TextView txvSimRecharge, @NonNull TextView txvSimStatus,
      @NonNull TextView txvTrafficTips, @NonNull TextView txvUsedFlow) {
    this.rootView = rootView;
    this.imvCopyText = imvCopyText;
    this.llTitleLayout = llTitleLayout;
    this.rlRoot = rlRoot;
    this.txvLeftFlow = txvLeftFlow;
    this.txvSimNo = txvSimNo;
    this.txvSimRecharge = txvSimRecharge;
    this.txvSimStatus = txvSimStatus;
    this.txvTrafficTips = txvTrafficTips;
    this.txvUsedFlow = txvUsedFlow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved and nothing is attached.
    // The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, then adds the root by hand when attachToParent is true,
   * which requires a non-null parent. A later failure in bind leaves the root already added.
   */
  @NonNull
  public static ActivityNicTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nic_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicTrafficBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imvCopyText;
      // The result is cast to ImageView on assignment, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      ImageView imvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyText == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // A cast of the root, placed among the lookups without changing id. A root that is not a
      // RelativeLayout throws ClassCastException here, before txvLeftFlow is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txvLeftFlow;
      TextView txvLeftFlow = ViewBindings.findChildViewById(rootView, id);
      if (txvLeftFlow == null) {
        break missingId;
      }

      id = R.id.txvSimNo;
      TextView txvSimNo = ViewBindings.findChildViewById(rootView, id);
      if (txvSimNo == null) {
        break missingId;
      }

      id = R.id.txvSimRecharge;
      TextView txvSimRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txvSimRecharge == null) {
        break missingId;
      }

      id = R.id.txvSimStatus;
      TextView txvSimStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvSimStatus == null) {
        break missingId;
      }

      id = R.id.txvTrafficTips;
      TextView txvTrafficTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTrafficTips == null) {
        break missingId;
      }

      id = R.id.txvUsedFlow;
      TextView txvUsedFlow = ViewBindings.findChildViewById(rootView, id);
      if (txvUsedFlow == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same cast root.
      return new ActivityNicTrafficBinding((RelativeLayout) rootView, imvCopyText, llTitleLayout,
          rlRoot, txvLeftFlow, txvSimNo, txvSimRecharge, txvSimStatus, txvTrafficTips, txvUsedFlow);
    }
    // Reached only by a break. A missing txvSimStatus, for example, leaves its id set and yields a
    // message ending in id/txvSimStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
