/*
 * Binds the activity_repair_order layout, whose root is a RelativeLayout, to typed fields for two
 * LinearLayouts, a RecyclerView and a RoundTextView. inflate builds the tree and passes it to
 * bind, which finds the four children in order and throws naming the first missing one; only a
 * fully found set produces a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityRepairOrderBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvRepairOrder;

  @NonNull
  public final RoundTextView txvRepairOrderSubmit;

  private ActivityRepairOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull RecyclerView rvRepairOrder, @NonNull RoundTextView txvRepairOrderSubmit) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rvRepairOrder = rvRepairOrder;
    this.txvRepairOrderSubmit = txvRepairOrderSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size the root's layout params; the root is attached, if at all, by
    // the next lines.
    View root = inflater.inflate(R.layout.activity_repair_order, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvRepairOrder;
      RecyclerView rvRepairOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvRepairOrder == null) {
        break missingId;
      }

      id = R.id.txvRepairOrderSubmit;
      RoundTextView txvRepairOrderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txvRepairOrderSubmit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a
      // RelativeLayout, even though all four children were found.
      return new ActivityRepairOrderBinding((RelativeLayout) rootView, llBottomLayout, llTitleLayout,
          rvRepairOrder, txvRepairOrderSubmit);
    }
    // Only reached through a break; id names the first lookup that returned null, e.g.
    // R.id.rvRepairOrder if the list is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
