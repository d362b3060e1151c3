/*
 * Binds the activity_nic_offline_order layout to typed references for two LinearLayouts, a
 * RecyclerView, one TextView, two RoundTextViews and the RelativeLayout root. Both inflate
 * overloads end in bind, which can also be called on a tree the caller already has. bind resolves
 * children by ID in declaration order, casts the root once for rootMain and again for the
 * constructor, and builds the instance only when every lookup succeeded, so no field is null. The
 * first absent child ends binding with a NullPointerException naming its resource.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityNicOfflineOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Same object as the private rootView, taken by casting the root instead of a lookup.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView txvEmptyOrder;

  /**
   * Declared as the custom RoundTextView, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundTextView txvGetOrder;

  @NonNull
  public final RoundTextView txvUploadOrder;

  private ActivityNicOfflineOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rootMain, @NonNull RecyclerView rvOrderList,
      @NonNull TextView txvEmptyOrder, @NonNull RoundTextView txvGetOrder,
      @NonNull RoundTextView txvUploadOrder) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rootMain = rootMain;
    this.rvOrderList = rvOrderList;
    this.txvEmptyOrder = txvEmptyOrder;
    this.txvGetOrder = txvGetOrder;
    this.txvUploadOrder = txvUploadOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicOfflineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicOfflineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the parent, if any, only supplies layout parameters; attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.activity_nic_offline_order, parent, false);
    // parent must be non-null on this branch, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicOfflineOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the ID that was not found.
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

      // This cast runs only after the first two lookups pass; a root of another type then fails
      // here with ClassCastException instead of a missing-view error.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.txvEmptyOrder;
      TextView txvEmptyOrder = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyOrder == null) {
        break missingId;
      }

      id = R.id.txvGetOrder;
      RoundTextView txvGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (txvGetOrder == null) {
        break missingId;
      }

      id = R.id.txvUploadOrder;
      RoundTextView txvUploadOrder = ViewBindings.findChildViewById(rootView, id);
      if (txvUploadOrder == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ActivityNicOfflineOrderBinding((RelativeLayout) rootView, llBottomLayout,
          llTitleLayout, rootMain, rvOrderList, txvEmptyOrder, txvGetOrder, txvUploadOrder);
    }
    // Example: if rvOrderList is absent, id still holds R.id.rvOrderList, the message ends with
    // that resource's package:id/name string, and the three later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
