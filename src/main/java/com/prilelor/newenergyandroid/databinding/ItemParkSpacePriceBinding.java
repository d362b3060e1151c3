/*
 * Wraps the item_park_space_price layout: a RoundLinearLayout root with three text views, one of
 * which is a RoundTextView. inflate builds the tree and delegates to bind, which checks the three
 * children in order and throws a NullPointerException naming the first ID it cannot find. The root
 * is exposed twice: as rootView through getRoot, and as llParkPriceItem.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemParkSpacePriceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * This refers to the very same object as rootView, because bind assigns the root itself here
   * rather than looking up a child.
   */
  @NonNull
  public final RoundLinearLayout llParkPriceItem;

  @NonNull
  public final TextView txvParkPrice;

  @NonNull
  public final RoundTextView txvParkPriceTag;

  @NonNull
  public final TextView txvParkPriceTime;

  private ItemParkSpacePriceBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout llParkPriceItem, @NonNull TextView txvParkPrice,
      @NonNull RoundTextView txvParkPriceTag, @NonNull TextView txvParkPriceTime) {
    this.rootView = rootView;
    this.llParkPriceItem = llParkPriceItem;
    this.txvParkPrice = txvParkPrice;
    this.txvParkPriceTag = txvParkPriceTag;
    this.txvParkPriceTime = txvParkPriceTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkSpacePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkSpacePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the item root; attaching, when requested, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_park_space_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkSpacePriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is no lookup and no id assignment for llParkPriceItem: it is the root cast to
      // RoundLinearLayout. id is still set before the first possible break, so the message after
      // the block always names one of the three looked-up children.
      RoundLinearLayout llParkPriceItem = (RoundLinearLayout) rootView;

      id = R.id.txvParkPrice;
      TextView txvParkPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvParkPrice == null) {
        break missingId;
      }

      id = R.id.txvParkPriceTag;
      RoundTextView txvParkPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (txvParkPriceTag == null) {
        break missingId;
      }

      id = R.id.txvParkPriceTime;
      TextView txvParkPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (txvParkPriceTime == null) {
        break missingId;
      }

      return new ItemParkSpacePriceBinding((RoundLinearLayout) rootView, llParkPriceItem,
          txvParkPrice, txvParkPriceTag, txvParkPriceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
