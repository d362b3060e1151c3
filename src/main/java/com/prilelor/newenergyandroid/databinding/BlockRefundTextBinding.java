/*
 * Binds the block_refund_text layout to a holder with a LinearLayout root and one TextView,
 * txvCanRefundAmount. Both inflate overloads build the tree and pass it to bind, which looks the
 * child up by id, throws if it is absent, and otherwise wraps root and child.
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

public final class BlockRefundTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCanRefundAmount;

  private BlockRefundTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvCanRefundAmount) {
    this.rootView = rootView;
    this.txvCanRefundAmount = txvCanRefundAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockRefundTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockRefundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the call returns the inflated root itself, which bind needs, while
    // a non-null parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.block_refund_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockRefundTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.txvCanRefundAmount;
      TextView txvCanRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvCanRefundAmount == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BlockRefundTextBinding((LinearLayout) rootView, txvCanRefundAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
