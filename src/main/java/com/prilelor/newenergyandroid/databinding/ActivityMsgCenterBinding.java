/*
 * Binds the activity_msg_center layout, a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a TextView. inflate produces the tree and passes it to bind. bind finds
 * the three children by id in that order and returns a binding only if every one exists; otherwise
 * the first missing id is turned into its resource name and thrown.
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

public final class ActivityMsgCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView txvHasSee;

  private ActivityMsgCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMsgList, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView txvHasSee) {
    this.rootView = rootView;
    this.rvMsgList = rvMsgList;
    this.srlRefresh = srlRefresh;
    this.txvHasSee = txvHasSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root; the flag is applied by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rvMsgList is checked before srlRefresh and txvHasSee, so it is the one reported if all
      // three are absent.
      id = R.id.rvMsgList;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.txvHasSee;
      TextView txvHasSee = ViewBindings.findChildViewById(rootView, id);
      if (txvHasSee == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityMsgCenterBinding((LinearLayout) rootView, rvMsgList, srlRefresh,
          txvHasSee);
    }
    // id holds the failed lookup's value; getResourceName gives its textual name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
