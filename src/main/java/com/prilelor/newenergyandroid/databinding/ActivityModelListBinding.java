/*
 * Binds the activity_model_list layout: a LinearLayout root that holds a search EditText, a
 * TabLayout, a TextView and a ViewPager2. Both inflate overloads build the view tree and then call
 * bind. bind looks up each child by id and builds the holder only when all four are found. If any
 * is absent, it throws a NullPointerException naming the first missing id, so a caller gets either
 * a complete binding or an exception.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilelor.newenergyandroid.R;

public final class ActivityModelListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; the four public fields below are descendants found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtModelSearch;

  @NonNull
  public final TabLayout tabModelTabs;

  @NonNull
  public final TextView txvOtherCarMode;

  @NonNull
  public final ViewPager2 vpModelPager;

  private ActivityModelListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtModelSearch, @NonNull TabLayout tabModelTabs,
      @NonNull TextView txvOtherCarMode, @NonNull ViewPager2 vpModelPager) {
    this.rootView = rootView;
    this.edtModelSearch = edtModelSearch;
    this.tabModelTabs = tabModelTabs;
    this.txvOtherCarMode = txvOtherCarMode;
    this.vpModelPager = vpModelPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent rather than
    // the new root, so attaching is done by hand below, while passing parent still lets the root
    // take layout params from it.
    View root = inflater.inflate(R.layout.activity_model_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edtModelSearch;
      EditText edtModelSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtModelSearch == null) {
        break missingId;
      }

      id = R.id.tabModelTabs;
      TabLayout tabModelTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabModelTabs == null) {
        break missingId;
      }

      id = R.id.txvOtherCarMode;
      TextView txvOtherCarMode = ViewBindings.findChildViewById(rootView, id);
      if (txvOtherCarMode == null) {
        break missingId;
      }

      id = R.id.vpModelPager;
      ViewPager2 vpModelPager = ViewBindings.findChildViewById(rootView, id);
      if (vpModelPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityModelListBinding((LinearLayout) rootView, edtModelSearch, tabModelTabs,
          txvOtherCarMode, vpModelPager);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
