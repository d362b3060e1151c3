/*
 * Binds R.layout.dialog_green_select, whose one required child is a RecyclerView under a
 * RoundLinearLayout root. inflate builds the tree, and bind checks it and wraps it. Nothing here
 * sets an adapter or layout manager on rvList.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

/**
 * A view binding for the layout file `dialog_green_select.xml`.
 */
public final class DialogGreenSelectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Bound without an adapter or layout manager; a RecyclerView shows no items until both are set.
   */
  @NonNull
  public final RecyclerView rvList;

  private DialogGreenSelectBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies LayoutParams only. Attachment happens through addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_green_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreenSelectBinding bind(@NonNull View rootView) {
    // A missing required view throws with its resource name.
    int id;
    // With a single lookup, the only possible break is for R.id.rvList, and the throw names it.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; otherwise a ClassCastException is thrown here.
      return new DialogGreenSelectBinding((RoundLinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
