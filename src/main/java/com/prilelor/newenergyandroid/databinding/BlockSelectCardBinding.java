/*
 * Binds the block_select_card layout, whose root is a RoundLinearLayout, to a holder exposing
 * btnOk, imvCloseDialog and rlList. The inflate overloads create the tree and call bind. bind
 * resolves the three children in a fixed order, stopping at the first one that is absent, and
 * builds the holder only when all three are found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class BlockSelectCardBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnOk;

  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final RecyclerView rlList;

  private BlockSelectCardBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnOk, @NonNull RelativeLayout imvCloseDialog,
      @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imvCloseDialog = imvCloseDialog;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters from the parent
    // but returns the root rather than the parent, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.block_select_card, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSelectCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first miss, so if btnOk and rlList are both absent only btnOk is named
    // in the exception.
    missingId: {
      id = R.id.btnOk;
      RoundTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so the layout's root must be a RoundLinearLayout
      // or a ClassCastException is thrown.
      return new BlockSelectCardBinding((RoundLinearLayout) rootView, btnOk, imvCloseDialog,
          rlList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
