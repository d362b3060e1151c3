/*
 * Gives typed, non-null references to the views of the activity_edit_plate layout so callers need
 * no repeated lookups. Either inflate overload builds the layout and passes its root to bind, or a
 * caller with an already inflated root calls bind directly. bind looks up each required child by
 * id in a fixed order and builds the binding only when all fourteen lookups succeed. If any lookup
 * fails it throws, naming the first missing id. Every exposed reference is final, so a built
 * binding never changes which views it points to.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityEditPlateBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same object bind also
   * stores as llRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RoundTextView btnConfirm;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llValue;

  /**
   * rcList and rcList2 are found by separate ids; this binding only holds the RecyclerView
   * references and sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcList2;

  @NonNull
  public final RoundLinearLayout rlLayout;

  /**
   * txvValue1 through txvValue8 are eight independent lookups, checked in numeric order, and each
   * one is required.
   */
  @NonNull
  public final RoundTextView txvValue1;

  @NonNull
  public final RoundTextView txvValue2;

  @NonNull
  public final RoundTextView txvValue3;

  @NonNull
  public final RoundTextView txvValue4;

  @NonNull
  public final RoundTextView txvValue5;

  @NonNull
  public final RoundTextView txvValue6;

  @NonNull
  public final RoundTextView txvValue7;

  @NonNull
  public final RoundTextView txvValue8;

  /**
   * Private, so instances come only from bind, which passes the root twice: once as rootView and
   * once as llRootView.
   */
  private ActivityEditPlateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull RoundTextView btnConfirm, @NonNull LinearLayout llRootView,
      @NonNull LinearLayout llValue, @NonNull RecyclerView rcList, @NonNull RecyclerView rcList2,
      @NonNull RoundLinearLayout rlLayout, @NonNull RoundTextView txvValue1,
      @NonNull RoundTextView txvValue2, @NonNull RoundTextView txvValue3,
      @NonNull RoundTextView txvValue4, @NonNull RoundTextView txvValue5,
      @NonNull RoundTextView txvValue6, @NonNull RoundTextView txvValue7,
      @NonNull RoundTextView txvValue8) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.llRootView = llRootView;
    this.llValue = llValue;
    this.rcList = rcList;
    this.rcList2 = rcList2;
    this.rlLayout = rlLayout;
    this.txvValue1 = txvValue1;
    this.txvValue2 = txvValue2;
    this.txvValue3 = txvValue3;
    this.txvValue4 = txvValue4;
    this.txvValue5 = txvValue5;
    this.txvValue6 = txvValue6;
    this.txvValue7 = txvValue7;
    this.txvValue8 = txvValue8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies no layout params from a container to the root, so
    // its own layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attaching is
    // done separately so the returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_edit_plate, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPlateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView and never matches rootView itself, so the
      // root is taken by cast; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rcList2;
      RecyclerView rcList2 = ViewBindings.findChildViewById(rootView, id);
      if (rcList2 == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RoundLinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.txvValue1;
      RoundTextView txvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue1 == null) {
        break missingId;
      }

      id = R.id.txvValue2;
      RoundTextView txvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue2 == null) {
        break missingId;
      }

      id = R.id.txvValue3;
      RoundTextView txvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue3 == null) {
        break missingId;
      }

      id = R.id.txvValue4;
      RoundTextView txvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue4 == null) {
        break missingId;
      }

      id = R.id.txvValue5;
      RoundTextView txvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue5 == null) {
        break missingId;
      }

      id = R.id.txvValue6;
      RoundTextView txvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue6 == null) {
        break missingId;
      }

      id = R.id.txvValue7;
      RoundTextView txvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue7 == null) {
        break missingId;
      }

      id = R.id.txvValue8;
      RoundTextView txvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue8 == null) {
        break missingId;
      }

      return new ActivityEditPlateBinding((LinearLayout) rootView, btnClose, btnConfirm,
          llRootView, llValue, rcList, rcList2, rlLayout, txvValue1, txvValue2, txvValue3, txvValue4,
          txvValue5, txvValue6, txvValue7, txvValue8);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, so a
    // missing txvValue3 gives a message ending in :id/txvValue3, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
