/*
 * Binds the item_my_car2 layout, whose root is a RoundRelativeLayout, to eight required children:
 * four RoundTextViews, an ImageView, a LinearLayout and two TextViews. inflate builds the tree and
 * passes its root to bind, which looks each child up in field order and throws naming the first id
 * it cannot find. Only after all eight are found does bind cast the root and call the private
 * constructor, so the root type is checked last.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemMyCar2Binding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * The four RoundTextView fields (btnApply, carDefault, carStatus, txvClass) need views of that
   * class under their ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView btnApply;

  @NonNull
  public final RoundTextView carDefault;

  @NonNull
  public final RoundTextView carStatus;

  @NonNull
  public final ImageView imvMyCarCover;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvBrand;

  @NonNull
  public final TextView txvCarno;

  @NonNull
  public final RoundTextView txvClass;

  /**
   * Private, so bind is the only source of instances and calls this only once every child has been
   * found.
   */
  private ItemMyCar2Binding(@NonNull RoundRelativeLayout rootView, @NonNull RoundTextView btnApply,
      @NonNull RoundTextView carDefault, @NonNull RoundTextView carStatus,
      @NonNull ImageView imvMyCarCover, @NonNull LinearLayout topLayout,
      @NonNull TextView txvBrand, @NonNull TextView txvCarno, @NonNull RoundTextView txvClass) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.carDefault = carDefault;
    this.carStatus = carStatus;
    this.imvMyCarCover = imvMyCarCover;
    this.topLayout = topLayout;
    this.txvBrand = txvBrand;
    this.txvCarno = txvCarno;
    this.txvClass = txvClass;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves for layout params alone; the addView below performs any attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_car2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RoundRelativeLayout whose descendants carry all eight ids; a wrong root
   * type surfaces as ClassCastException only after every lookup succeeds.
   */
  @NonNull
  public static ItemMyCar2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The first miss ends the chain: if btnApply and carDefault are found but carStatus is not,
      // the break leaves id at R.id.carStatus and the message names carStatus.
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

      id = R.id.imvMyCarCover;
      ImageView imvMyCarCover = ViewBindings.findChildViewById(rootView, id);
      if (imvMyCarCover == null) {
        break missingId;
      }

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

      return new ItemMyCar2Binding((RoundRelativeLayout) rootView, btnApply, carDefault, carStatus,
          imvMyCarCover, topLayout, txvBrand, txvCarno, txvClass);
    }
    // Reached only through a break, with id set to the missing view's id for the readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
