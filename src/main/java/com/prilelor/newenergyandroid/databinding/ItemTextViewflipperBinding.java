/*
 * Wraps the item_text_viewflipper layout: a LinearLayout root with two TextViews, btnMore and
 * txvItem, found by id beneath it. The inflate methods feed bind, which stops at the first absent
 * id with a NullPointerException naming it.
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
 * A view binding for the item_text_viewflipper.xml layout file.
 */
public final class ItemTextViewflipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView txvItem;

  private ItemTextViewflipperBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull TextView txvItem) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.txvItem = txvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; addView attaches on request and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_viewflipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextViewflipperBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; btnMore is checked first, so if both views are absent the
    // message names btnMore.
    int id;
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemTextViewflipperBinding((LinearLayout) rootView, btnMore, txvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
