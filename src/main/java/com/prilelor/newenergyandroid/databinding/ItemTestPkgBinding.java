/*
 * Inflates or wraps the item_test_pkg layout and exposes its RoundRelativeLayout root plus ten
 * child views as final fields, so callers skip repeated lookups. Both inflate methods end in bind,
 * which resolves each child by id once and passes them to the private constructor. As a result, a
 * binding instance exists only when every listed view was found. A missing child stops binding
 * with a NullPointerException naming that resource, so the layout and this class must change
 * together.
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

/**
 * A view binding for the item_test_pkg.xml layout file.
 */
public final class ItemTestPkgBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView iconTestPkgTips;

  @NonNull
  public final ImageView imvChoiceInvoice;

  @NonNull
  public final View lineTestPkgTips;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * A second RoundRelativeLayout located by id beneath the root, so it is a different object from
   * the one getRoot returns.
   */
  @NonNull
  public final RoundRelativeLayout rlRoot;

  @NonNull
  public final TextView txvInfo;

  @NonNull
  public final TextView txvItem;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvTestOriginalPrice;

  @NonNull
  public final TextView txvTestPkgTips;

  private ItemTestPkgBinding(@NonNull RoundRelativeLayout rootView, @NonNull TextView iconTestPkgTips,
      @NonNull ImageView imvChoiceInvoice, @NonNull View lineTestPkgTips,
      @NonNull LinearLayout llLayout, @NonNull RoundRelativeLayout rlRoot,
      @NonNull TextView txvInfo, @NonNull TextView txvItem, @NonNull TextView txvPrice,
      @NonNull TextView txvTestOriginalPrice, @NonNull TextView txvTestPkgTips) {
    this.rootView = rootView;
    this.iconTestPkgTips = iconTestPkgTips;
    this.imvChoiceInvoice = imvChoiceInvoice;
    this.lineTestPkgTips = lineTestPkgTips;
    this.llLayout = llLayout;
    this.rlRoot = rlRoot;
    this.txvInfo = txvInfo;
    this.txvItem = txvItem;
    this.txvPrice = txvPrice;
    this.txvTestOriginalPrice = txvTestOriginalPrice;
    this.txvTestPkgTips = txvTestPkgTips;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestPkgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestPkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container, while
    // false stops the inflater from attaching it; attachment happens below only on request. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_test_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestPkgBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left as is after a miss, so at the break it holds the
    // first absent id; because lookups run in the order below, a layout lacking both txvItem and
    // txvPrice is reported as missing txvItem.
    int id;
    missingId: {
      id = R.id.iconTestPkgTips;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      TextView iconTestPkgTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTestPkgTips == null) {
        break missingId;
      }

      id = R.id.imvChoiceInvoice;
      ImageView imvChoiceInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceInvoice == null) {
        break missingId;
      }

      id = R.id.lineTestPkgTips;
      View lineTestPkgTips = ViewBindings.findChildViewById(rootView, id);
      if (lineTestPkgTips == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RoundRelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txvInfo;
      TextView txvInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvInfo == null) {
        break missingId;
      }

      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvTestOriginalPrice;
      TextView txvTestOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txvTestPkgTips;
      TextView txvTestPkgTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPkgTips == null) {
        break missingId;
      }

      // The cast requires the given view to be a RoundRelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemTestPkgBinding((RoundRelativeLayout) rootView, iconTestPkgTips,
          imvChoiceInvoice, lineTestPkgTips, llLayout, rlRoot, txvInfo, txvItem, txvPrice,
          txvTestOriginalPrice, txvTestPkgTips);
    }
    // getResourceName converts the numeric id into a "package:id/name" string; a missing txvPrice
    // gives "Missing required view with ID: com.prilelor.newenergyandroid:id/txvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
