/*
 * Inflates the item_search_amap_title layout, or wraps a view already inflated from it, and
 * exposes its root LinearLayout and two TextViews as typed final fields. Both inflate overloads
 * end in bind, which is the only code that checks the required children and calls the private
 * constructor. A caller therefore gets either a fully populated binding or an exception, never a
 * partial one.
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

public final class ItemSearchAmapTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvSearchTitle;

  @NonNull
  public final TextView txvSearchTitleDesc;

  private ItemSearchAmapTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvSearchTitle, @NonNull TextView txvSearchTitleDesc) {
    this.rootView = rootView;
    this.txvSearchTitle = txvSearchTitle;
    this.txvSearchTitleDesc = txvSearchTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAmapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAmapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater use the parent's layout params
    // while attachment is done separately below. Calling with attachToParent true and a null
    // parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_amap_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAmapTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txvSearchTitle;
      TextView txvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSearchTitle == null) {
        break missingId;
      }

      id = R.id.txvSearchTitleDesc;
      TextView txvSearchTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvSearchTitleDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for example when
      // bind is handed the root of another layout.
      return new ItemSearchAmapTitleBinding((LinearLayout) rootView, txvSearchTitle,
          txvSearchTitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
