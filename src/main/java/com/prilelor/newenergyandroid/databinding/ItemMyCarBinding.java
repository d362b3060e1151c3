/*
 * Binds the views of the item_my_car layout, whose root is an EasySwipeMenuLayout, into one holder
 * of typed, non-null fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds each required child by ID in a fixed order and then builds the holder through the
 * private constructor. bind can also be called on a view tree inflated elsewhere, provided it
 * matches this layout; a missing child stops it with an exception, so no half-filled holder
 * escapes.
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
import com.prilelor.newenergyandroid.widget.EasySwipeMenuLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemMyCarBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final RoundTextView btnApply;

  @NonNull
  public final RoundTextView carDefault;

  @NonNull
  public final RoundTextView carStatus;

  @NonNull
  public final RoundRelativeLayout content;

  @NonNull
  public final ImageView imvDelTitle;

  @NonNull
  public final ImageView imvMyCarCover;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RoundRelativeLayout rlDelStation;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvBrand;

  @NonNull
  public final TextView txvCarno;

  @NonNull
  public final RoundTextView txvClass;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemMyCarBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull RoundTextView btnApply,
      @NonNull RoundTextView carDefault, @NonNull RoundTextView carStatus,
      @NonNull RoundRelativeLayout content, @NonNull ImageView imvDelTitle,
      @NonNull ImageView imvMyCarCover, @NonNull RelativeLayout right,
      @NonNull RoundRelativeLayout rlDelStation, @NonNull EasySwipeMenuLayout swipeMenu,
      @NonNull LinearLayout topLayout, @NonNull TextView txvBrand, @NonNull TextView txvCarno,
      @NonNull RoundTextView txvClass) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.carDefault = carDefault;
    this.carStatus = carStatus;
    this.content = content;
    this.imvDelTitle = imvDelTitle;
    this.imvMyCarCover = imvMyCarCover;
    this.right = right;
    this.rlDelStation = rlDelStation;
    this.swipeMenu = swipeMenu;
    this.topLayout = topLayout;
    this.txvBrand = txvBrand;
    this.txvCarno = txvCarno;
    this.txvClass = txvClass;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarBinding bind(@NonNull View rootView) {
    // Set before each search, so that when a lookup breaks out of the block it still names the
    // view that was missing.
    int id;
    // Any null lookup breaks out here and falls through to the throw below; only a full set of
    // views reaches the return inside.
    missingId: {
      id = R.id.btnApply;
      RoundTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.carDefault;
      RoundTextView carDefault = ViewBindings.findChildViewById(rootView, id);
      if (carDefault == null) {
        break missingId;
      }

      id = R.id.carStatus;
      RoundTextView carStatus = ViewBindings.findChildViewById(rootView, id);
      if (carStatus == null) {
        break missingId;
      }

      id = R.id.content;
      RoundRelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imvDelTitle;
      ImageView imvDelTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvDelTitle == null) {
        break missingId;
      }

      id = R.id.imvMyCarCover;
      ImageView imvMyCarCover = ViewBindings.findChildViewById(rootView, id);
      if (imvMyCarCover == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlDelStation;
      RoundRelativeLayout rlDelStation = ViewBindings.findChildViewById(rootView, id);
      if (rlDelStation == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the root is cast
      // instead. The cast throws ClassCastException if the root is not an EasySwipeMenuLayout.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvBrand;
      TextView txvBrand = ViewBindings.findChildViewById(rootView, id);
      if (txvBrand == null) {
        break missingId;
      }

      id = R.id.txvCarno;
      TextView txvCarno = ViewBindings.findChildViewById(rootView, id);
      if (txvCarno == null) {
        break missingId;
      }

      id = R.id.txvClass;
      RoundTextView txvClass = ViewBindings.findChildViewById(rootView, id);
      if (txvClass == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed; the root is passed twice, as rootView
      // and as swipeMenu.
      return new ItemMyCarBinding((EasySwipeMenuLayout) rootView, btnApply, carDefault, carStatus,
          content, imvDelTitle, imvMyCarCover, right, rlDelStation, swipeMenu, topLayout, txvBrand,
          txvCarno, txvClass);
    }
    // Turns the integer ID into its full resource name for the message. The first missing view in
    // lookup order wins: if both content and txvBrand are absent, content is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
