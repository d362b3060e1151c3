/*
 * Holds typed references to the views of the activity_recharge_meow_result layout: a LinearLayout
 * root, two LinearLayouts named as copy buttons, a SwipeRefreshLayout and six TextViews. inflate
 * builds the tree and passes its root to bind. bind resolves all nine children by id in
 * declaration order, and the first missing one aborts the whole binding with a
 * NullPointerException naming it. A binding exists only when every child was found, so callers may
 * use each field without null checks.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityRechargeMeowResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnCopyS;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvNeedPrice;

  @NonNull
  public final TextView txvOrderCreate;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvPayAccount;

  @NonNull
  public final TextView txvPayMethod;

  @NonNull
  public final TextView txvTransNo;

  private ActivityRechargeMeowResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnCopyS,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvNeedPrice,
      @NonNull TextView txvOrderCreate, @NonNull TextView txvOrderNo, @NonNull TextView txvPayAccount,
      @NonNull TextView txvPayMethod, @NonNull TextView txvTransNo) {
    // Instances come only from bind through this private constructor, so each field holds the view
    // bind found for that id.
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCopyS = btnCopyS;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvNeedPrice = txvNeedPrice;
    this.txvOrderCreate = txvOrderCreate;
    this.txvOrderNo = txvOrderNo;
    this.txvPayAccount = txvPayAccount;
    this.txvPayMethod = txvPayMethod;
    this.txvTransNo = txvTransNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeMeowResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeMeowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. If attachToParent
    // is true, the root is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_meow_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeMeowResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed the lookup.
    int id;
    missingId: {
      id = R.id.btnCopy;
      // findChildViewById searches below rootView. A view with this id that is not a LinearLayout
      // throws ClassCastException at this assignment.
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnCopyS;
      LinearLayout btnCopyS = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyS == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvNeedPrice;
      TextView txvNeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedPrice == null) {
        break missingId;
      }

      id = R.id.txvOrderCreate;
      TextView txvOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCreate == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvPayAccount;
      TextView txvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvPayAccount == null) {
        break missingId;
      }

      id = R.id.txvPayMethod;
      TextView txvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvPayMethod == null) {
        break missingId;
      }

      id = R.id.txvTransNo;
      TextView txvTransNo = ViewBindings.findChildViewById(rootView, id);
      if (txvTransNo == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityRechargeMeowResultBinding((LinearLayout) rootView, btnCopy, btnCopyS,
          swipeRefreshLayout, txvNeedPrice, txvOrderCreate, txvOrderNo, txvPayAccount, txvPayMethod,
          txvTransNo);
    }
    // Example: if txvOrderNo and txvTransNo are both absent, the lookup order breaks at
    // txvOrderNo, so that is the only name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
