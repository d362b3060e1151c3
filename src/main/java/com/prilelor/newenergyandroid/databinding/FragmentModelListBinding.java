/*
 * Binds fragment_model_list: a RelativeLayout root whose descendants include a FastIndexBar, a
 * RecyclerView and a RoundTextView, found by id in bind and stored by the private constructor.
 * Unlike the other bindings here, one field, rlModelContent, is the root itself rather than a
 * looked-up child.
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
import com.prilelor.newenergyandroid.widget.FastIndexBar;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class FragmentModelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FastIndexBar indexBarLetter;

  /**
   * Set from the root cast, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlModelContent;

  @NonNull
  public final RecyclerView rvModelList;

  @NonNull
  public final RoundTextView txvLetterTips;

  /**
   * Called only from bind; rootView and rlModelContent arrive as the same reference.
   */
  private FragmentModelListBinding(@NonNull RelativeLayout rootView,
      @NonNull FastIndexBar indexBarLetter, @NonNull RelativeLayout rlModelContent,
      @NonNull RecyclerView rvModelList, @NonNull RoundTextView txvLetterTips) {
    this.rootView = rootView;
    this.indexBarLetter = indexBarLetter;
    this.rlModelContent = rlModelContent;
    this.rvModelList = rvModelList;
    this.txvLetterTips = txvLetterTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. attachToParent true relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.fragment_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indexBarLetter;
      FastIndexBar indexBarLetter = ViewBindings.findChildViewById(rootView, id);
      if (indexBarLetter == null) {
        break missingId;
      }

      // The root is assigned directly, with no null check and no change to id. A
      // non-RelativeLayout root throws ClassCastException here, after indexBarLetter is found but
      // before the remaining lookups run.
      RelativeLayout rlModelContent = (RelativeLayout) rootView;

      id = R.id.rvModelList;
      RecyclerView rvModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvModelList == null) {
        break missingId;
      }

      id = R.id.txvLetterTips;
      RoundTextView txvLetterTips = ViewBindings.findChildViewById(rootView, id);
      if (txvLetterTips == null) {
        break missingId;
      }

      return new FragmentModelListBinding((RelativeLayout) rootView, indexBarLetter, rlModelContent,
          rvModelList, txvLetterTips);
    }
    // Reached only after a failed lookup, so id names indexBarLetter, rvModelList or
    // txvLetterTips, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
