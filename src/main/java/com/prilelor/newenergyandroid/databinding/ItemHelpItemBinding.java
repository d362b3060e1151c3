/*
 * Binds the item_help_item layout, a LinearLayout root with one TextView, txvHelpTitle. inflate
 * creates the views and bind wraps them. bind first checks that txvHelpTitle exists and throws
 * with that ID's name if it does not.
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

public final class ItemHelpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvHelpTitle;

  /**
   * The constructor is private so that only bind, which has confirmed the view exists, creates a
   * binding.
   */
  private ItemHelpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txvHelpTitle) {
    this.rootView = rootView;
    this.txvHelpTitle = txvHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching follows by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break can only mean txvHelpTitle is missing.
    missingId: {
      id = R.id.txvHelpTitle;
      TextView txvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvHelpTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHelpItemBinding((LinearLayout) rootView, txvHelpTitle);
    }
    // Converts the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
