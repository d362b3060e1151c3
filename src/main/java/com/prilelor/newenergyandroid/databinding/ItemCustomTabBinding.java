/*
 * Binds the item_custom_tab layout, whose RelativeLayout root holds an indicator view and a text
 * label. Inflation feeds the root into bind, which finds tabIndicator and then txvTabItem. The
 * holder is built only when both exist; otherwise bind throws an exception naming the first
 * missing id.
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

public final class ItemCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView txvTabItem;

  private ItemCustomTabBinding(@NonNull RelativeLayout rootView, @NonNull View tabIndicator,
      @NonNull TextView txvTabItem) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.txvTabItem = txvTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both views were missing, the message would
      // name tabIndicator, since the block exits at the first null.
      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.txvTabItem;
      TextView txvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (txvTabItem == null) {
        break missingId;
      }

      return new ItemCustomTabBinding((RelativeLayout) rootView, tabIndicator, txvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
