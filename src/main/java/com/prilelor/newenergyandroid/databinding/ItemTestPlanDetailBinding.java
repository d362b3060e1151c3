/*
 * Holds the three text views of the item_test_plan_detail layout (a test item, its method and its
 * price) under a LinearLayout root. Callers inflate through one of the inflate overloads or call
 * bind on an existing view, and both paths share bind's lookup. bind checks each required child in
 * a fixed order and throws as soon as one is missing. The resulting holder's fields are final, so
 * it keeps referring to the views it was bound to.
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

public final class ItemTestPlanDetailBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvTestItem;

  @NonNull
  public final TextView txvTestMethod;

  @NonNull
  public final TextView txvTestPrice;

  private ItemTestPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvTestItem, @NonNull TextView txvTestMethod,
      @NonNull TextView txvTestPrice) {
    this.rootView = rootView;
    this.txvTestItem = txvTestItem;
    this.txvTestMethod = txvTestMethod;
    this.txvTestPrice = txvTestPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens only through the explicit
    // addView below. That call dereferences parent, so attachToParent set to true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_test_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is item, method, price: if method and price are both absent, the exception
      // names txvTestMethod.
      id = R.id.txvTestItem;
      TextView txvTestItem = ViewBindings.findChildViewById(rootView, id);
      if (txvTestItem == null) {
        break missingId;
      }

      id = R.id.txvTestMethod;
      TextView txvTestMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvTestMethod == null) {
        break missingId;
      }

      id = R.id.txvTestPrice;
      TextView txvTestPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestPrice == null) {
        break missingId;
      }

      // Runs only once all three text views are found. The cast requires the layout root to be a
      // LinearLayout, or it throws a ClassCastException.
      return new ItemTestPlanDetailBinding((LinearLayout) rootView, txvTestItem, txvTestMethod,
          txvTestPrice);
    }
    // Reports the failing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
