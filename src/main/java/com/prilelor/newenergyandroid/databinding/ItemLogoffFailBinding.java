/*
 * Binds the item_logoff_fail layout, a LinearLayout root with two TextViews, to final fields.
 * inflate creates the tree and passes its root to bind, which resolves both children by id, the
 * solution text first, and returns a binding only if both exist.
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

public final class ItemLogoffFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvLogOffSolution;

  @NonNull
  public final TextView txvLogOffTitle;

  private ItemLogoffFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvLogOffSolution, @NonNull TextView txvLogOffTitle) {
    this.rootView = rootView;
    this.txvLogOffSolution = txvLogOffSolution;
    this.txvLogOffTitle = txvLogOffTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoffFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoffFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, is what bind receives;
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_logoff_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoffFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txvLogOffSolution;
      TextView txvLogOffSolution = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOffSolution == null) {
        break missingId;
      }

      id = R.id.txvLogOffTitle;
      TextView txvLogOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOffTitle == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, so neither field can be null.
      return new ItemLogoffFailBinding((LinearLayout) rootView, txvLogOffSolution, txvLogOffTitle);
    }
    // If txvLogOffSolution is absent, the second lookup never runs, and the message names
    // txvLogOffSolution even if txvLogOffTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
