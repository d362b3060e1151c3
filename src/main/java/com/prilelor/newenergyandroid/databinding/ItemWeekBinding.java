/*
 * Wraps the week item layout, a RelativeLayout holding an ImageView and a TextView, for typed
 * access. inflate builds R.layout.item_week and passes the root to bind, which looks up both
 * children by id before constructing the binding.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind; if it is absent, txvWeekName is never searched and the error names
   * imvChoiceWeek.
   */
  @NonNull
  public final ImageView imvChoiceWeek;

  @NonNull
  public final TextView txvWeekName;

  private ItemWeekBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvChoiceWeek,
      @NonNull TextView txvWeekName) {
    this.rootView = rootView;
    this.imvChoiceWeek = imvChoiceWeek;
    this.txvWeekName = txvWeekName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the same bind path runs whether or not the root joins
    // parent.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in fixed order, imvChoiceWeek then txvWeekName; the first null exits the
    // block with id still set to that view.
    missingId: {
      id = R.id.imvChoiceWeek;
      ImageView imvChoiceWeek = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceWeek == null) {
        break missingId;
      }

      id = R.id.txvWeekName;
      TextView txvWeekName = ViewBindings.findChildViewById(rootView, id);
      if (txvWeekName == null) {
        break missingId;
      }

      return new ItemWeekBinding((RelativeLayout) rootView, imvChoiceWeek, txvWeekName);
    }
    // getResourceName turns the int id into its full resource name, so a missing txvWeekName is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
