/*
 * Gives typed access to the views of the item_meow_can_refund layout, a RelativeLayout holding
 * seven required children. Both inflate overloads build the view tree and pass it to bind. Callers
 * that already hold an inflated view can call bind directly. bind looks up each child by id and
 * stops at the first one that is absent. It builds the binding only when all seven are present, so
 * every public field is non-null once an instance exists.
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

public final class ItemMeowCanRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvArrowRight;

  @NonNull
  public final ImageView imvTransType;

  @NonNull
  public final LinearLayout lab;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView txvTransMoney;

  @NonNull
  public final TextView txvTransTime;

  @NonNull
  public final TextView txvTransType;

  /**
   * Private, so bind is the only way to create an instance, and bind passes nothing here until
   * every lookup has succeeded.
   */
  private ItemMeowCanRefundBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMeowCanRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowCanRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout params; attaching is done by hand next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_meow_can_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowCanRefundBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; for
      // example, if imvArrowRight is found but imvTransType is not, the error names imvTransType
      // and the later five are never searched.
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

      // If the view passed in is not a RelativeLayout, this cast throws ClassCastException, and
      // only after all seven lookups have succeeded.
      return new ItemMeowCanRefundBinding((RelativeLayout) rootView, imvArrowRight, imvTransType,
          lab, lineView, txvTransMoney, txvTransTime, txvTransType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
