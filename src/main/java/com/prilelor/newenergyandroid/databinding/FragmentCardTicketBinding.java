/*
 * Wraps the fragment_card_ticket layout: a LinearLayout root with a RecyclerView and a
 * SwipeRefreshLayout among its descendants. The inflate overloads pass the inflated root into
 * bind. bind looks up both children and returns a binding with final public references for the
 * caller to set up.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FragmentCardTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCardTicket;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCardTicketBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCardTicket, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvCardTicket = rvCardTicket;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null and false gives a detached view tree; nothing is added to any container.
   */
  @NonNull
  public static FragmentCardTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTicketBinding bind(@NonNull View rootView) {
    int id;
    // rvCardTicket is checked before swipeRefreshLayout. On the first null, the id is saved and
    // control leaves the block, so the return inside it is skipped and the shared throw runs.
    missingId: {
      RecyclerView rvCardTicket = ViewBindings.findChildViewById(rootView, R.id.rvCardTicket);
      if (rvCardTicket == null) {
        id = R.id.rvCardTicket;
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipeRefreshLayout;
        break missingId;
      }

      return new FragmentCardTicketBinding((LinearLayout) rootView, rvCardTicket,
          swipeRefreshLayout);
    }
    // For example, if only swipeRefreshLayout is missing, id holds R.id.swipeRefreshLayout and the
    // message ends with its id/swipeRefreshLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
