/*
 * Binds the activity_test_plan_detail layout, whose root must be a LinearLayout. inflate builds
 * the tree from that resource and passes its root to bind. bind looks up a RecyclerView and two
 * TextViews by id and keeps them, together with the root, in final fields. If any of these views
 * is missing, binding stops with a NullPointerException that names it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityTestPlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPlanDetail;

  @NonNull
  public final TextView txvPlanName;

  @NonNull
  public final TextView txvPlanPrice;

  private ActivityTestPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPlanDetail, @NonNull TextView txvPlanName,
      @NonNull TextView txvPlanPrice) {
    this.rootView = rootView;
    this.rvPlanDetail = rvPlanDetail;
    this.txvPlanName = txvPlanName;
    this.txvPlanPrice = txvPlanPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding's root has no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching happens in the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPlanDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the view that was not found;
    // only the first missing one is reported.
    missingId: {
      id = R.id.rvPlanDetail;
      RecyclerView rvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDetail == null) {
        break missingId;
      }

      id = R.id.txvPlanName;
      TextView txvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txvPlanName == null) {
        break missingId;
      }

      id = R.id.txvPlanPrice;
      TextView txvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPlanPrice == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityTestPlanDetailBinding((LinearLayout) rootView, rvPlanDetail, txvPlanName,
          txvPlanPrice);
    }
    // For example, if txvPlanName is absent, id equals R.id.txvPlanName here and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
