/*
 * Binds the item_hot_tag layout: a LinearLayout root with a single RoundTextView, txvHotTag. The
 * inflate overloads build the view tree and call bind. bind returns the binding only if txvHotTag
 * is found, and otherwise throws with that ID's resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemHotTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundTextView, so the view with this ID must be of that class.
   */
  @NonNull
  public final RoundTextView txvHotTag;

  /**
   * The constructor is private; bind is the only caller, after the lookup succeeds.
   */
  private ItemHotTagBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView txvHotTag) {
    this.rootView = rootView;
    this.txvHotTag = txvHotTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The add below runs solely when attachToParent is
    // true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup means a break always points at txvHotTag.
    missingId: {
      id = R.id.txvHotTag;
      RoundTextView txvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (txvHotTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHotTagBinding((LinearLayout) rootView, txvHotTag);
    }
    // Uses the resource name of the missing ID so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
