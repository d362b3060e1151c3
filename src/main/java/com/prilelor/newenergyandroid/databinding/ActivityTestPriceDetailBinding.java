/*
 * Binds the activity_test_price_detail layout: a LinearLayout root holding one RecyclerView.
 * inflate builds the tree and bind looks up the list by id, storing it and the root in final
 * fields.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityTestPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTestPriceList;

  private ActivityTestPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTestPriceList) {
    this.rootView = rootView;
    this.rvTestPriceList = rvTestPriceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_test_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPriceDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    // With a single lookup, the block either returns a binding or breaks with id set to
    // R.id.rvTestPriceList.
    missingId: {
      id = R.id.rvTestPriceList;
      RecyclerView rvTestPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvTestPriceList == null) {
        break missingId;
      }

      return new ActivityTestPriceDetailBinding((LinearLayout) rootView, rvTestPriceList);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
