/*
 * Gives typed access to the activity_my_friend layout: a LinearLayout root with five required
 * children, among them a RecyclerView and a SwipeRefreshLayout. Control runs from inflate, which
 * builds the tree, to bind, which looks up the five children in declaration order and stops at the
 * first one that is absent. A returned binding therefore always has all fields set. The fields are
 * final, so they keep pointing at the same views for the binding's whole life.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ActivityMyFriendBinding implements ViewBinding {
  /**
   * Held privately, so callers get the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout rlTopLayout;

  @NonNull
  public final RecyclerView rvMyFriend;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvLab;

  @NonNull
  public final TextView txvNumber;

  /**
   * Private and called only from bind after every argument has been found, so no null reaches
   * these fields.
   */
  private ActivityMyFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout rlTopLayout, @NonNull RecyclerView rvMyFriend,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvLab,
      @NonNull TextView txvNumber) {
    this.rootView = rootView;
    this.rlTopLayout = rlTopLayout;
    this.rvMyFriend = rvMyFriend;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvLab = txvLab;
    this.txvNumber = txvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if only txvLab and txvNumber are missing, the break leaves id at R.id.txvLab
    // and the message names that one.
    missingId: {
      id = R.id.rlTopLayout;
      RoundRelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.rvMyFriend;
      RecyclerView rvMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFriend == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Lookups see only descendants of rootView; a view with this id outside that tree is not
      // considered.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root passed in is a LinearLayout.
      return new ActivityMyFriendBinding((LinearLayout) rootView, rlTopLayout, rvMyFriend,
          swipeRefreshLayout, txvLab, txvNumber);
    }
    // Converting the id to its resource name gives a readable message, one ending in
    // id/swipeRefreshLayout for instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
