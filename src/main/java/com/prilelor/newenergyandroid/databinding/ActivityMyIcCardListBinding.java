/*
 * Binds the activity_my_ic_card_list layout: a RelativeLayout root holding four required views, a
 * RoundTextView, a LinearLayout, a RecyclerView and a SwipeRefreshLayout. inflate produces the
 * tree and calls bind. bind finds each child under the root in field order and returns a binding
 * only when all four exist; otherwise it throws, naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMyIcCardListBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnAddIC;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvICCardList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Private, so instances come only from bind, after all four views were found.
   */
  private ActivityMyIcCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnAddIC, @NonNull LinearLayout llTitleLayout,
      @NonNull RecyclerView rvICCardList, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.btnAddIC = btnAddIC;
    this.llTitleLayout = llTitleLayout;
    this.rvICCardList = rvICCardList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIcCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIcCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is false, so the layout root is returned and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_my_ic_card_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIcCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btnAddIC and llTitleLayout are present but rvICCardList and srlRefresh are not, id holds
    // R.id.rvICCardList at the break, so that is the name reported.
    missingId: {
      id = R.id.btnAddIC;
      RoundTextView btnAddIC = ViewBindings.findChildViewById(rootView, id);
      if (btnAddIC == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvICCardList;
      RecyclerView rvICCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvICCardList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      // A view with this id that is not a SwipeRefreshLayout causes a ClassCastException on
      // assignment instead of a null.
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new ActivityMyIcCardListBinding((RelativeLayout) rootView, btnAddIC, llTitleLayout,
          rvICCardList, srlRefresh);
    }
    // getResourceName makes the message readable, ending in id/srlRefresh for instance, instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
