/*
 * Binds the block_share_text2 layout, a LinearLayout root holding one TextView named txvText. The
 * inflate overloads build the tree and call bind, which finds txvText by id and throws a
 * NullPointerException naming it when it is absent, so a created instance always has both views.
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

public final class BlockShareText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvText;

  private BlockShareText2Binding(@NonNull LinearLayout rootView, @NonNull TextView txvText) {
    this.rootView = rootView;
    this.txvText = txvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockShareText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockShareText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the call returns the root itself; the parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.block_share_text2, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockShareText2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.txvText;
      TextView txvText = ViewBindings.findChildViewById(rootView, id);
      if (txvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new BlockShareText2Binding((LinearLayout) rootView, txvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
