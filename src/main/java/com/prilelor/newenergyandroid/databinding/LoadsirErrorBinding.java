/*
 * Gives typed access to the loadsir_error layout, exposing its RelativeLayout root both as getRoot
 * and as rlError, along with a title TextView. inflate creates the tree and passes it to bind,
 * which finds the title or throws, then builds the object.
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

public final class LoadsirErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView txvEmptyTitle;

  private LoadsirErrorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlError,
      @NonNull TextView txvEmptyTitle) {
    this.rootView = rootView;
    this.rlError = rlError;
    this.txvEmptyTitle = txvEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.loadsir_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly instead of searched for, so this step has no null check. It
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlError = (RelativeLayout) rootView;

      // The title ID is shared with the empty-state layout binding. Each binding looks it up only
      // in its own root.
      id = R.id.txvEmptyTitle;
      TextView txvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyTitle == null) {
        break missingId;
      }

      return new LoadsirErrorBinding((RelativeLayout) rootView, rlError, txvEmptyTitle);
    }
    // Only the title lookup can lead here, so the message always names txvEmptyTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
