/*
 * Binds the item_msg layout, a LinearLayout root with six required children: an ImageView, a plain
 * View, a RoundTextView and three TextViews. inflate builds the tree and passes the root to bind.
 * bind looks the children up in field order and throws naming the first id that is missing;
 * otherwise it builds the binding through the private constructor.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvMsgTitleDot;

  /**
   * Typed only as View, so the lookup in bind checks just that some view carries this id, not its
   * class.
   */
  @NonNull
  public final View lineDesc;

  @NonNull
  public final TextView txvMsgContent;

  @NonNull
  public final TextView txvMsgDesc;

  /**
   * Declared as RoundTextView, so the view under txvMsgTime must be that class or a subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView txvMsgTime;

  @NonNull
  public final TextView txvMsgTitle;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMsgTitleDot,
      @NonNull View lineDesc, @NonNull TextView txvMsgContent, @NonNull TextView txvMsgDesc,
      @NonNull RoundTextView txvMsgTime, @NonNull TextView txvMsgTitle) {
    this.rootView = rootView;
    this.imvMsgTitleDot = imvMsgTitleDot;
    this.lineDesc = lineDesc;
    this.txvMsgContent = txvMsgContent;
    this.txvMsgDesc = txvMsgDesc;
    this.txvMsgTime = txvMsgTime;
    this.txvMsgTitle = txvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all six ids among its descendants; the root cast comes
   * last, after every lookup has passed.
   */
  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imvMsgTitleDot;
      ImageView imvMsgTitleDot = ViewBindings.findChildViewById(rootView, id);
      if (imvMsgTitleDot == null) {
        break missingId;
      }

      id = R.id.lineDesc;
      View lineDesc = ViewBindings.findChildViewById(rootView, id);
      if (lineDesc == null) {
        break missingId;
      }

      id = R.id.txvMsgContent;
      TextView txvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgContent == null) {
        break missingId;
      }

      id = R.id.txvMsgDesc;
      TextView txvMsgDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgDesc == null) {
        break missingId;
      }

      id = R.id.txvMsgTime;
      RoundTextView txvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgTime == null) {
        break missingId;
      }

      id = R.id.txvMsgTitle;
      TextView txvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMsgTitle == null) {
        break missingId;
      }

      return new ItemMsgBinding((LinearLayout) rootView, imvMsgTitleDot, lineDesc, txvMsgContent,
          txvMsgDesc, txvMsgTime, txvMsgTitle);
    }
    // Only a break lands here, and id then holds the first of the six ids in lookup order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
