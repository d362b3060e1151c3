/*
 * Binds the item_my_ic_card layout, whose root is an EasySwipeMenuLayout, into a holder of typed
 * fields. inflate inflates the layout and calls bind. bind takes the root as swipeMenu and finds
 * five children by ID, building the holder only when all of them exist; otherwise it throws with
 * the missing view's name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EasySwipeMenuLayout;

public final class ItemMyIcCardBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout right;

  /**
   * Same object as rootView, taken from the root itself.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView txvDeleteMyCard;

  @NonNull
  public final TextView txvICCardAmount;

  @NonNull
  public final TextView txvICCardNo;

  private ItemMyIcCardBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull FrameLayout content,
      @NonNull RelativeLayout right, @NonNull EasySwipeMenuLayout swipeMenu,
      @NonNull TextView txvDeleteMyCard, @NonNull TextView txvICCardAmount,
      @NonNull TextView txvICCardNo) {
    this.rootView = rootView;
    this.content = content;
    this.right = right;
    this.swipeMenu = swipeMenu;
    this.txvDeleteMyCard = txvDeleteMyCard;
    this.txvICCardAmount = txvICCardAmount;
    this.txvICCardNo = txvICCardNo;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIcCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyIcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below and needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_my_ic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIcCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a failure can be named after the break.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Child lookup does not match the root, so the root is cast; this throws ClassCastException
      // if it is not an EasySwipeMenuLayout.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

      id = R.id.txvDeleteMyCard;
      TextView txvDeleteMyCard = ViewBindings.findChildViewById(rootView, id);
      if (txvDeleteMyCard == null) {
        break missingId;
      }

      id = R.id.txvICCardAmount;
      TextView txvICCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvICCardAmount == null) {
        break missingId;
      }

      id = R.id.txvICCardNo;
      TextView txvICCardNo = ViewBindings.findChildViewById(rootView, id);
      if (txvICCardNo == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the root fills both rootView and swipeMenu.
      return new ItemMyIcCardBinding((EasySwipeMenuLayout) rootView, content, right, swipeMenu,
          txvDeleteMyCard, txvICCardAmount, txvICCardNo);
    }
    // Names the first missing view in order content, right, txvDeleteMyCard, txvICCardAmount,
    // txvICCardNo; e.g. a missing right is reported even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
