/*
 * Binds the views of the recharge-scan layout to typed fields so callers reach them without
 * repeated lookups. Callers either use an inflate overload, which creates the layout and hands its
 * root to bind, or call bind directly on a root they already inflated. bind looks up each required
 * child by id and builds the holder, or throws if any child is missing. The root view itself also
 * serves as llRootView.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityRechargeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labMoney1;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvCode;

  @NonNull
  public final TextView txvLab;

  @NonNull
  public final TextView txvMoneyCode;

  private ActivityRechargeScanBinding(@NonNull LinearLayout rootView, @NonNull TextView labMoney1,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llRootView,
      @NonNull RelativeLayout rlCode, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvCode, @NonNull TextView txvLab, @NonNull TextView txvMoneyCode) {
    this.rootView = rootView;
    this.labMoney1 = labMoney1;
    this.llLayout = llLayout;
    this.llRootView = llRootView;
    this.rlCode = rlCode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvCode = txvCode;
    this.txvLab = txvLab;
    this.txvMoneyCode = txvMoneyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned root is the layout's own top view rather
    // than the parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_recharge_scan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the first missing view for the error message.
    missingId: {
      id = R.id.labMoney1;
      TextView labMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (labMoney1 == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rlCode;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvCode;
      TextView txvCode = ViewBindings.findChildViewById(rootView, id);
      if (txvCode == null) {
        break missingId;
      }

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      id = R.id.txvMoneyCode;
      TextView txvMoneyCode = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyCode == null) {
        break missingId;
      }

      return new ActivityRechargeScanBinding((LinearLayout) rootView, labMoney1, llLayout,
          llRootView, rlCode, swipeRefreshLayout, txvCode, txvLab, txvMoneyCode);
    }
    // Turns the id of the first missing view into its resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
