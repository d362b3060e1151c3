/*
 * Binds the item_meow_tab layout, a RelativeLayout with a required RoundTextView and a required
 * TextView, to typed fields. inflate builds the tree and calls bind. bind finds both children,
 * throws naming the first one absent, and otherwise returns a binding with both fields non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemMeowTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView txvIncomeLine;

  @NonNull
  public final TextView txvTabItem;

  /**
   * Called only by bind, which has already null-checked both children.
   */
  private ItemMeowTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView txvIncomeLine, @NonNull TextView txvTabItem) {
    this.rootView = rootView;
    this.txvIncomeLine = txvIncomeLine;
    this.txvTabItem = txvTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView that follows does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_meow_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup's return type is inferred from the variable, so a child with this id that is
      // not a RoundTextView throws ClassCastException here rather than reporting it as missing.
      id = R.id.txvIncomeLine;
      RoundTextView txvIncomeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvIncomeLine == null) {
        break missingId;
      }

      // Only reached if txvIncomeLine was found, so at most one id is ever reported.
      id = R.id.txvTabItem;
      TextView txvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (txvTabItem == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails the cast with ClassCastException.
      return new ItemMeowTabBinding((RelativeLayout) rootView, txvIncomeLine, txvTabItem);
    }
    // The id left by the break is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
