/*
 * Builds a typed holder for the fragment_test_order_list layout: a RelativeLayout root plus three
 * children named empty, rvOrderList and swipeRefreshLayout. The inflate overloads inflate the
 * layout and hand the root to bind, and bind can also wrap a view that is already inflated. bind
 * resolves the children in that order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FragmentTestOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named empty, but bound like every other field: the layout must contain it, or bind throws
   * rather than leaving the field null.
   */
  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTestOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout empty, @NonNull RecyclerView rvOrderList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvOrderList = rvOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a true attachToParent needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Labeled block: the first failed lookup stores its ID and jumps to the throw; a full success
    // returns from inside the block.
    missingId: {
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, R.id.rvOrderList);
      if (rvOrderList == null) {
        id = R.id.rvOrderList;
        break missingId;
      }
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipeRefreshLayout;
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, and it
      // runs only after all three lookups succeed.
      return new FragmentTestOrderListBinding((RelativeLayout) rootView, empty, rvOrderList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
