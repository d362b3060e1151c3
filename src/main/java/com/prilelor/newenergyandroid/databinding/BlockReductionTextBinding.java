/*
 * Holds the block_reduction_text layout's LinearLayout root and the single TextView txvContent
 * under it. Both inflate overloads end in bind, which looks up txvContent by id and throws if it
 * is absent, so a returned holder always has it.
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

public final class BlockReductionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvContent;

  private BlockReductionTextBinding(@NonNull LinearLayout rootView, @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockReductionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. addView adds it to parent only when attachToParent is
   * true, and a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static BlockReductionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_reduction_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockReductionTextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Only one view is required, so whenever the block is left id is R.id.txvContent and the
    // message names that view.
    missingId: {
      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after txvContent is found; a root of another type
      // throws ClassCastException here.
      return new BlockReductionTextBinding((LinearLayout) rootView, txvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
