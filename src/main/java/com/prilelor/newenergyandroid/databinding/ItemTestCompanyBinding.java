/*
 * Binds the item_test_company layout, whose root is a RoundRelativeLayout. The layout holds four
 * required children: an ImageView, a RecyclerView, a nested RoundRelativeLayout and a TextView.
 * inflate creates the tree and always ends in bind. bind looks up the children one at a time,
 * builds the instance only if every one is found, and otherwise throws with the missing id's
 * resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemTestCompanyBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView imvChoiceInvoice;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Found by id below the root rather than being the root itself, so this field and getRoot refer
   * to different views.
   */
  @NonNull
  public final RoundRelativeLayout rlRoot;

  @NonNull
  public final TextView txvItem;

  private ItemTestCompanyBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView imvChoiceInvoice, @NonNull RecyclerView rcList,
      @NonNull RoundRelativeLayout rlRoot, @NonNull TextView txvItem) {
    this.rootView = rootView;
    this.imvChoiceInvoice = imvChoiceInvoice;
    this.rcList = rcList;
    this.rlRoot = rlRoot;
    this.txvItem = txvItem;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned root is not in any hierarchy yet, and the caller, such
   * as a list adapter, adds it later. With true, parent must be non-null.
   */
  @NonNull
  public static ItemTestCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imvChoiceInvoice, rcList, rlRoot, txvItem, and the first missing
    // one stops the search. For example, if rcList is absent, id is R.id.rcList and neither rlRoot
    // nor txvItem is checked.
    missingId: {
      id = R.id.imvChoiceInvoice;
      ImageView imvChoiceInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceInvoice == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RoundRelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      // The root must be a RoundRelativeLayout, or this cast throws ClassCastException.
      return new ItemTestCompanyBinding((RoundRelativeLayout) rootView, imvChoiceInvoice, rcList,
          rlRoot, txvItem);
    }
    // getResourceName turns the int id back into its package:id/name form, so the exception
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
