/*
 * Binds the item_help layout, a LinearLayout root with two TextViews, txvHelpContent and
 * txvHelpTitle. The inflate overloads create the views and pass the root to bind. bind looks up
 * both children and either returns a binding or throws for the first missing ID.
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

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvHelpContent;

  @NonNull
  public final TextView txvHelpTitle;

  /**
   * The constructor is private; bind calls it only after both lookups have found a view.
   */
  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView txvHelpContent,
      @NonNull TextView txvHelpTitle) {
    this.rootView = rootView;
    this.txvHelpContent = txvHelpContent;
    this.txvHelpTitle = txvHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only resolves layout parameters. The add below happens only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txvHelpContent is checked before txvHelpTitle, so when both are missing the message names
    // txvHelpContent.
    missingId: {
      id = R.id.txvHelpContent;
      TextView txvHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (txvHelpContent == null) {
        break missingId;
      }

      id = R.id.txvHelpTitle;
      TextView txvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvHelpTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHelpBinding((LinearLayout) rootView, txvHelpContent, txvHelpTitle);
    }
    // Maps the ID left after the break to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
