/*
 * Binds R.layout.dialog_get_offline_order: a CircularProgressBar and two TextViews under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves the three
 * children by ID and throws on the first one absent. The result holds them in final fields for the
 * life of that tree.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.prilelor.newenergyandroid.R;

/**
 * A view binding for the layout file `dialog_get_offline_order.xml`.
 */
public final class DialogGetOfflineOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircularProgressBar comes from the mikhaellopez library, so its progress API is that
   * library's, not android.widget.ProgressBar's.
   */
  @NonNull
  public final CircularProgressBar pgbOrder;

  @NonNull
  public final TextView txvOrderIndex;

  @NonNull
  public final TextView txvOrderTotal;

  private DialogGetOfflineOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar pgbOrder, @NonNull TextView txvOrderIndex,
      @NonNull TextView txvOrderTotal) {
    this.rootView = rootView;
    this.pgbOrder = pgbOrder;
    this.txvOrderIndex = txvOrderIndex;
    this.txvOrderTotal = txvOrderTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetOfflineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetOfflineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_offline_order, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetOfflineOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one throws with its resource name.
    int id;
    // id is overwritten before each lookup, so the throw after the block reports the first missing
    // child. For example, if txvOrderIndex is absent, lookups stop there and txvOrderTotal is
    // never searched.
    missingId: {
      id = R.id.pgbOrder;
      CircularProgressBar pgbOrder = ViewBindings.findChildViewById(rootView, id);
      if (pgbOrder == null) {
        break missingId;
      }

      id = R.id.txvOrderIndex;
      TextView txvOrderIndex = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderIndex == null) {
        break missingId;
      }

      id = R.id.txvOrderTotal;
      TextView txvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTotal == null) {
        break missingId;
      }

      // The cast succeeds for a LinearLayout root or any subclass of it, and otherwise fails with
      // ClassCastException.
      return new DialogGetOfflineOrderBinding((LinearLayout) rootView, pgbOrder, txvOrderIndex,
          txvOrderTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
