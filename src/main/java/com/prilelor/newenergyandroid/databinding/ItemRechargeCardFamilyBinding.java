/*
 * Maps the item_recharge_card_family layout onto typed, final references to its child views, with
 * an EasySwipeMenuLayout as the root. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up the children by id in a fixed order and
 * builds the holder only when all of them are found; otherwise it throws, naming the first id it
 * could not find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EasySwipeMenuLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemRechargeCardFamilyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in swipeMenu as well.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final LinearLayout rlDelStation;

  /**
   * Not found by id: bind casts the root itself into this field, so swipeMenu and getRoot() refer
   * to one instance.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @NonNull
  public final RoundTextView tagLimit;

  @NonNull
  public final TextView txvNickName;

  @NonNull
  public final TextView txvPhone;

  private ItemRechargeCardFamilyBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout content, @NonNull View lineView, @NonNull RelativeLayout right,
      @NonNull LinearLayout rlDelStation, @NonNull EasySwipeMenuLayout swipeMenu,
      @NonNull RoundTextView tagLimit, @NonNull TextView txvNickName, @NonNull TextView txvPhone) {
    this.rootView = rootView;
    this.content = content;
    this.lineView = lineView;
    this.right = right;
    this.rlDelStation = rlDelStation;
    this.swipeMenu = swipeMenu;
    this.tagLimit = tagLimit;
    this.txvNickName = txvNickName;
    this.txvPhone = txvPhone;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the addView below. attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge_card_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break jumps past the return to the throw, leaving id at the lookup that failed. Because
    // the lookups run in this fixed order, when several views are missing only the first one in
    // the order is reported.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's descendants but not the root, and returns null when
      // none has the id. A view found under the id but of another class fails this assignment with
      // a ClassCastException.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlDelStation;
      LinearLayout rlDelStation = ViewBindings.findChildViewById(rootView, id);
      if (rlDelStation == null) {
        break missingId;
      }

      // findChildViewById never returns the root, so the swipe menu is taken by casting it. If the
      // layout's root is another class, this throws ClassCastException, but only after the four
      // lookups above have succeeded.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

      id = R.id.tagLimit;
      RoundTextView tagLimit = ViewBindings.findChildViewById(rootView, id);
      if (tagLimit == null) {
        break missingId;
      }

      id = R.id.txvNickName;
      TextView txvNickName = ViewBindings.findChildViewById(rootView, id);
      if (txvNickName == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null views.
      return new ItemRechargeCardFamilyBinding((EasySwipeMenuLayout) rootView, content, lineView,
          right, rlDelStation, swipeMenu, tagLimit, txvNickName, txvPhone);
    }
    // getResourceName returns a name of the form package:type/entry, so a missing txvPhone ends
    // the message with ":id/txvPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
