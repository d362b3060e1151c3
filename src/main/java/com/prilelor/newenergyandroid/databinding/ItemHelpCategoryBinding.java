/*
 * Binds the item_help_category layout: a FrameLayout root holding one RoundTextView, txvHelpTitle.
 * inflate builds the layout and bind checks that the child is present before wrapping it. If the
 * child is absent, bind throws with its resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemHelpCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type is RoundTextView, so the view found under this ID must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundTextView txvHelpTitle;

  /**
   * The constructor is private; instances are created only by bind after the lookup.
   */
  private ItemHelpCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView txvHelpTitle) {
    this.rootView = rootView;
    this.txvHelpTitle = txvHelpTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout parameters only. Adding it is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so any early exit means txvHelpTitle was not found.
    missingId: {
      id = R.id.txvHelpTitle;
      RoundTextView txvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvHelpTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and throws ClassCastException if it is of a different
      // type.
      return new ItemHelpCategoryBinding((FrameLayout) rootView, txvHelpTitle);
    }
    // Gives the exception the readable resource name instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
