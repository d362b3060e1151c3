/*
 * Gives typed access to the single title TextView of the loadsir_empty layout under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which finds the title child
 * or throws before any object is built.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class LoadsirEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this class exposes. bind refuses to build an instance without it.
   */
  @NonNull
  public final TextView txvEmptyTitle;

  private LoadsirEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txvEmptyTitle) {
    this.rootView = rootView;
    this.txvEmptyTitle = txvEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below only when attachToParent
    // is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.loadsir_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one lookup, id can only hold this ID when the break is taken.
      id = R.id.txvEmptyTitle;
      TextView txvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new LoadsirEmptyBinding((RelativeLayout) rootView, txvEmptyTitle);
    }
    // Converts the ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
