/*
 * Binds the fragment_faq_list layout, a FrameLayout root with a single required RecyclerView,
 * rvHelpList. inflate creates the tree and bind finds the list, so getRoot and rvHelpList are both
 * ready once either factory returns.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHelpList;

  private FragmentFaqListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHelpList) {
    this.rootView = rootView;
    this.rvHelpList = rvHelpList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes LayoutParams during inflation. Attaching happens afterwards and needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    RecyclerView rvHelpList = ViewBindings.findChildViewById(rootView, R.id.rvHelpList);
    // With a single child there is no labeled block; the missing-view error is thrown inline and
    // names the rvHelpList resource.
    if (rvHelpList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvHelpList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound root to be a FrameLayout.
    return new FragmentFaqListBinding((FrameLayout) rootView, rvHelpList);
  }
}
