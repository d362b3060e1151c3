/*
 * Binds the view_empty_content layout: a LinearLayout root and the TextView txvEmptyTitle. Every
 * entry point ends in bind, the only caller of the private constructor, so a binding exists only
 * when txvEmptyTitle was found under the root.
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

public final class ViewEmptyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvEmptyTitle;

  private ViewEmptyContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvEmptyTitle) {
    this.rootView = rootView;
    this.txvEmptyTitle = txvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txvEmptyTitle;
      TextView txvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyTitle == null) {
        break missingId;
      }

      return new ViewEmptyContentBinding((LinearLayout) rootView, txvEmptyTitle);
    }
    // Only txvEmptyTitle can be missing here, so the message always carries its package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
