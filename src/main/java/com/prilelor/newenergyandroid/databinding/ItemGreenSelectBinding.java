/*
 * Binds the item_green_select layout: a LinearLayout root with a nested LinearLayout, llHasValue,
 * and three TextViews. The inflate overloads inflate the layout and call bind. bind looks up the
 * four children in order and either returns a complete binding or throws for the first ID it
 * cannot find.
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

public final class ItemGreenSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llHasValue is a child found by ID, not the root, so it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout llHasValue;

  @NonNull
  public final TextView txvBtn;

  @NonNull
  public final TextView txvStation;

  @NonNull
  public final TextView txvValue;

  /**
   * The constructor is private; every instance comes through bind after its lookups succeed.
   */
  private ItemGreenSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHasValue, @NonNull TextView txvBtn, @NonNull TextView txvStation,
      @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.llHasValue = llHasValue;
    this.txvBtn = txvBtn;
    this.txvStation = txvStation;
    this.txvValue = txvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done separately, and
    // attachToParent set to true with a null parent cannot proceed.
    View root = inflater.inflate(R.layout.item_green_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so if txvStation is missing the break leaves id equal
    // to R.id.txvStation, and txvValue is never checked.
    missingId: {
      id = R.id.llHasValue;
      LinearLayout llHasValue = ViewBindings.findChildViewById(rootView, id);
      if (llHasValue == null) {
        break missingId;
      }

      id = R.id.txvBtn;
      TextView txvBtn = ViewBindings.findChildViewById(rootView, id);
      if (txvBtn == null) {
        break missingId;
      }

      id = R.id.txvStation;
      TextView txvStation = ViewBindings.findChildViewById(rootView, id);
      if (txvStation == null) {
        break missingId;
      }

      id = R.id.txvValue;
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemGreenSelectBinding((LinearLayout) rootView, llHasValue, txvBtn, txvStation,
          txvValue);
    }
    // Builds the error message from the resource name of the last ID tried, which is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
