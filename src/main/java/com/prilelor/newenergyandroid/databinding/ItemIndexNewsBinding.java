/*
 * Holds typed references to the item_index_news layout's root LinearLayout and three of its child
 * views, built either by inflating that layout or by binding a view that is already inflated. Both
 * inflate paths end in bind, which looks up each child by ID and throws on the first one it cannot
 * find.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemIndexNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewsMore;

  @NonNull
  public final TextView txvItem;

  @NonNull
  public final RoundTextView txvRedPoint;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemIndexNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNewsMore,
      @NonNull TextView txvItem, @NonNull RoundTextView txvRedPoint) {
    this.rootView = rootView;
    this.llNewsMore = llNewsMore;
    this.txvItem = txvItem;
    this.txvRedPoint = txvRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's XML layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView below, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_index_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.llNewsMore;
      LinearLayout llNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (llNewsMore == null) {
        break missingId;
      }

      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      id = R.id.txvRedPoint;
      RoundTextView txvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (txvRedPoint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ItemIndexNewsBinding((LinearLayout) rootView, llNewsMore, txvItem, txvRedPoint);
    }
    // Turns the numeric ID into its full resource name for the message, in the form
    // package:id/txvItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
