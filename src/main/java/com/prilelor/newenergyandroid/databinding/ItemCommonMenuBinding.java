/*
 * Wraps the item_common_menu layout in a holder with typed fields for its TextView and its
 * RoundTextView, so callers reach those views without repeated findViewById calls. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind is also the entry point for a
 * view inflated elsewhere.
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

public final class ItemCommonMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txvMenuTitle;

  @NonNull
  public final RoundTextView txvMsgTip;

  private ItemCommonMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txvMenuTitle, @NonNull RoundTextView txvMsgTip) {
    this.rootView = rootView;
    this.txvMenuTitle = txvMenuTitle;
    this.txvMsgTip = txvMsgTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout itself rather than the parent,
    // which is the view bind needs. The view is attached through addView only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_common_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first id that is not found ends the block with id still set to it, so the exception
    // below names that view. For example, if both children are absent, it names txvMenuTitle.
    missingId: {
      id = R.id.txvMenuTitle;
      TextView txvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuTitle == null) {
        break missingId;
      }

      id = R.id.txvMsgTip;
      RoundTextView txvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgTip == null) {
        break missingId;
      }

      return new ItemCommonMenuBinding((RelativeLayout) rootView, txvMenuTitle, txvMsgTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
