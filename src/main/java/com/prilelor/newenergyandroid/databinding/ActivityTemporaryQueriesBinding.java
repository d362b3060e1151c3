/*
 * Binds the temporary-queries layout to nine typed child views plus a private RelativeLayout root.
 * The inflate paths differ only in whether a parent is given and whether the new root is added to
 * it, and both hand the root to bind. bind looks up each child by id, in the order the fields are
 * declared. It builds an instance only when all nine are present, so callers can use every field
 * without null checks. If any view is absent, bind throws and nothing is returned.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Unlike some sibling bindings, no public field here aliases the root: all nine public fields are
 * children found by id, and the root is reachable only through getRoot.
 */
public final class ActivityTemporaryQueriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnParkingLot;

  @NonNull
  public final RelativeLayout btnPlateNumber;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ScrollView svOrderContent;

  @NonNull
  public final TextView txvLab;

  @NonNull
  public final TextView txvParkingLot;

  @NonNull
  public final TextView txvPlateNumber;

  /**
   * Private, so instances come only from bind, which passes the constructor non-null views.
   */
  private ActivityTemporaryQueriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnParkingLot, @NonNull RelativeLayout btnPlateNumber,
      @NonNull RoundTextView btnSubmit, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llTitleLayout, @NonNull ScrollView svOrderContent,
      @NonNull TextView txvLab, @NonNull TextView txvParkingLot, @NonNull TextView txvPlateNumber) {
    this.rootView = rootView;
    this.btnParkingLot = btnParkingLot;
    this.btnPlateNumber = btnPlateNumber;
    this.btnSubmit = btnSubmit;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.svOrderContent = svOrderContent;
    this.txvLab = txvLab;
    this.txvParkingLot = txvParkingLot;
    this.txvPlateNumber = txvPlateNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment. The result is detached, and its
   * root carries no parent-derived layout params.
   */
  @NonNull
  public static ActivityTemporaryQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemporaryQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets the root pick up layout
    // params for that parent type. The addView below then attaches it exactly once. A true
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_temporary_queries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemporaryQueriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup writes its id into id before searching, so at any break id names the first
    // missing child. For example, with btnParkingLot, btnPlateNumber and btnSubmit present but
    // llBottomLayout absent, the error names llBottomLayout and the five later views are skipped.
    missingId: {
      id = R.id.btnParkingLot;
      RelativeLayout btnParkingLot = ViewBindings.findChildViewById(rootView, id);
      if (btnParkingLot == null) {
        break missingId;
      }

      id = R.id.btnPlateNumber;
      RelativeLayout btnPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnPlateNumber == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.svOrderContent;
      ScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      id = R.id.txvParkingLot;
      TextView txvParkingLot = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingLot == null) {
        break missingId;
      }

      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout root is a RelativeLayout, and it is checked only
      // after all nine children were found.
      return new ActivityTemporaryQueriesBinding((RelativeLayout) rootView, btnParkingLot,
          btnPlateNumber, btnSubmit, llBottomLayout, llTitleLayout, svOrderContent, txvLab,
          txvParkingLot, txvPlateNumber);
    }
    // Reached only through a break. getResourceName gives the package:id/entry form of the failing
    // id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
