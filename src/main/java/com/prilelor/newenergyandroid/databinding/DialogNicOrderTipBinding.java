/*
 * Binds the single-text dialog_nic_order_tip layout, exposing its LinearLayout root and one
 * TextView. inflate creates the view and hands it to bind, which fails with a NullPointerException
 * naming txvNicOrderTip if that view is absent.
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

/**
 * 订单显示
 */
public final class DialogNicOrderTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvNicOrderTip;

  private DialogNicOrderTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvNicOrderTip) {
    this.rootView = rootView;
    this.txvNicOrderTip = txvNicOrderTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nic_order_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicOrderTipBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup is checked directly instead of through a labelled
    // block. The cast below assumes the root is a LinearLayout.
    TextView txvNicOrderTip = ViewBindings.findChildViewById(rootView, R.id.txvNicOrderTip);
    if (txvNicOrderTip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txvNicOrderTip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogNicOrderTipBinding((LinearLayout) rootView, txvNicOrderTip);
  }
}
