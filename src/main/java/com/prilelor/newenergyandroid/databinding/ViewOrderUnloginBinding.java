/*
 * Binds the view_order_unlogin layout, whose RelativeLayout root holds a single RoundTextView, the
 * app's own widget class. The inflate overloads create the root, optionally attach it, and pass it
 * to bind, which resolves the child by id and builds the holder. A missing child makes bind throw
 * instead of returning.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ViewOrderUnloginBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView txvToLogin;

  private ViewOrderUnloginBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView txvToLogin) {
    this.rootView = rootView;
    this.txvToLogin = txvToLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_order_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderUnloginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txvToLogin;
      // findChildViewById is generic, so the result is cast to RoundTextView on assignment; a view
      // with this id of another class throws a ClassCastException rather than returning null.
      RoundTextView txvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (txvToLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ViewOrderUnloginBinding((RelativeLayout) rootView, txvToLogin);
    }
    // Only reached when txvToLogin is absent; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
