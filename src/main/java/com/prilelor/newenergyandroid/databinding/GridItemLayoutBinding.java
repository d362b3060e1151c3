/*
 * Builds a typed holder for the grid_item_layout layout, whose root is a RoundRelativeLayout, and
 * keeps six views in public final fields. bgItem is the root itself; the other five are children
 * found by ID in a fixed order. The inflate overloads inflate the layout and pass the root to
 * bind, and bind can also wrap an existing view. bind throws a NullPointerException naming the
 * first missing ID, and otherwise returns an instance that only holds these references.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class GridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final RoundRelativeLayout bgItem;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItemE;

  @NonNull
  public final TextView txvFree;

  @NonNull
  public final View txvLine;

  @NonNull
  public final TextView txvTotal;

  /**
   * Private, so instances come only from bind. The root is passed twice, as rootView and as
   * bgItem, and the two ImageView and two TextView parameters must keep this order.
   */
  private GridItemLayoutBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout bgItem, @NonNull ImageView imgItem, @NonNull ImageView imgItemE,
      @NonNull TextView txvFree, @NonNull View txvLine, @NonNull TextView txvTotal) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.imgItem = imgItem;
    this.imgItemE = imgItemE;
    this.txvFree = txvFree;
    this.txvLine = txvLine;
    this.txvTotal = txvTotal;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a true attachToParent requires a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Labeled block: a failed lookup stores its ID and jumps to the throw, so only the first
    // missing child is reported.
    missingId: {
      // Cast before any lookup and never null-checked, so a root that is not a RoundRelativeLayout
      // throws ClassCastException before any child is searched for. findChildViewById looks only
      // below the root, so the root cannot be found through a lookup.
      RoundRelativeLayout bgItem = (RoundRelativeLayout) rootView;

      ImageView imgItem = ViewBindings.findChildViewById(rootView, R.id.imgItem);
      if (imgItem == null) {
        id = R.id.imgItem;
        break missingId;
      }

      ImageView imgItemE = ViewBindings.findChildViewById(rootView, R.id.imgItemE);
      if (imgItemE == null) {
        id = R.id.imgItemE;
        break missingId;
      }

      TextView txvFree = ViewBindings.findChildViewById(rootView, R.id.txvFree);
      if (txvFree == null) {
        id = R.id.txvFree;
        break missingId;
      }

      // Despite the txv prefix, this field is typed as a plain View, so any view class under this
      // ID binds without a cast failure.
      View txvLine = ViewBindings.findChildViewById(rootView, R.id.txvLine);
      if (txvLine == null) {
        id = R.id.txvLine;
        break missingId;
      }

      TextView txvTotal = ViewBindings.findChildViewById(rootView, R.id.txvTotal);
      if (txvTotal == null) {
        id = R.id.txvTotal;
        break missingId;
      }

      // Reached only when all five child lookups succeed; the same root object fills both the
      // rootView and bgItem parameters.
      return new GridItemLayoutBinding((RoundRelativeLayout) rootView, bgItem, imgItem, imgItemE,
          txvFree, txvLine, txvTotal);
    }
    // getResourceName returns a "package:type/entry" name, so a missing txvTotal gives a message
    // ending in ":id/txvTotal"; an unresolvable ID makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
