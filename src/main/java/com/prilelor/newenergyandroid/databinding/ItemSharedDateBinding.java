/*
 * Binds the item_shared_date layout: a RoundRelativeLayout root with a TextView label and two
 * RoundTextViews. bind first takes the root as rlItem, then finds the three children by id. So
 * getRoot() and rlItem return the same object. inflate always routes through bind, which either
 * returns a complete binding or throws.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemSharedDateBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Same instance as rootView; it is assigned from the root in bind, not found by id.
   */
  @NonNull
  public final RoundRelativeLayout rlItem;

  @NonNull
  public final TextView txvLabel;

  @NonNull
  public final RoundTextView txvTag;

  @NonNull
  public final RoundTextView txvToday;

  private ItemSharedDateBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout rlItem, @NonNull TextView txvLabel,
      @NonNull RoundTextView txvTag, @NonNull RoundTextView txvToday) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.txvLabel = txvLabel;
    this.txvTag = txvTag;
    this.txvToday = txvToday;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, contributes layout params only; attachment happens in the addView below
    // and only when requested.
    View root = inflater.inflate(R.layout.item_shared_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check. This step has no id of its own and never
      // breaks out of the block.
      RoundRelativeLayout rlItem = (RoundRelativeLayout) rootView;

      id = R.id.txvLabel;
      TextView txvLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvLabel == null) {
        break missingId;
      }

      id = R.id.txvTag;
      // The generic lookup means a view with this id that is not a RoundTextView throws
      // ClassCastException rather than being reported as missing.
      RoundTextView txvTag = ViewBindings.findChildViewById(rootView, id);
      if (txvTag == null) {
        break missingId;
      }

      // Lookups go txvLabel, txvTag, txvToday, so a layout lacking both txvTag and txvToday
      // reports txvTag.
      id = R.id.txvToday;
      RoundTextView txvToday = ViewBindings.findChildViewById(rootView, id);
      if (txvToday == null) {
        break missingId;
      }

      return new ItemSharedDateBinding((RoundRelativeLayout) rootView, rlItem, txvLabel, txvTag,
          txvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
