/*
 * Binds the fragment_help_item layout, whose LinearLayout root must contain a nested LinearLayout
 * with id llHelpItem. Both inflate forms end in bind, which finds that child or throws.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FragmentHelpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelpItem;

  private FragmentHelpItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHelpItem) {
    this.rootView = rootView;
    this.llHelpItem = llHelpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root is left detached.
   */
  @NonNull
  public static FragmentHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpItemBinding bind(@NonNull View rootView) {
    // The lookup searches below the root, so llHelpItem must be a descendant, not the root itself,
    // even though both are LinearLayouts.
    LinearLayout llHelpItem = ViewBindings.findChildViewById(rootView, R.id.llHelpItem);
    if (llHelpItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.llHelpItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root and llHelpItem are stored; a root that is not a LinearLayout fails at this
    // cast.
    return new FragmentHelpItemBinding((LinearLayout) rootView, llHelpItem);
  }
}
