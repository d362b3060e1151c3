/*
 * Wraps the header_index_function layout, which has a LinearLayout root, and exposes three
 * children: a RelativeLayout, a RecyclerView and a plain View. The inflate overloads inflate the
 * layout without attaching it during inflation, optionally add it to a parent, and then hand the
 * root to bind. bind looks the three ids up in order. It either returns a binding holding all of
 * them or throws naming the first id not found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class HeaderIndexFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlIndicatorLayout;

  /**
   * Typed as RecyclerView, so the view with this id must be a RecyclerView or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView txvFuncList;

  /**
   * Held only as a View, so any view class in the layout satisfies its lookup.
   */
  @NonNull
  public final View vIndicatorView;

  private HeaderIndexFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlIndicatorLayout, @NonNull RecyclerView txvFuncList,
      @NonNull View vIndicatorView) {
    this.rootView = rootView;
    this.rlIndicatorLayout = rlIndicatorLayout;
    this.txvFuncList = txvFuncList;
    this.vIndicatorView = vIndicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIndexFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIndexFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; the optional addView
    // below then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.header_index_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIndexFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rlIndicatorLayout;
      RelativeLayout rlIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.txvFuncList;
      RecyclerView txvFuncList = ViewBindings.findChildViewById(rootView, id);
      if (txvFuncList == null) {
        break missingId;
      }

      id = R.id.vIndicatorView;
      // The last of three checks; when it passes, every field of the new binding is known to be
      // non-null.
      View vIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorView == null) {
        break missingId;
      }

      return new HeaderIndexFunctionBinding((LinearLayout) rootView, rlIndicatorLayout, txvFuncList,
          vIndicatorView);
    }
    // id still holds the failed lookup; for example, if rlIndicatorLayout is found but txvFuncList
    // is not, the message names txvFuncList and vIndicatorView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
