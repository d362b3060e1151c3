/*
 * Holds typed references to the views of the activity_reduction_check layout so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up each required child in field order and builds the object only when all of them are found. The
 * root is a RelativeLayout and is also exposed as llRootView, so those two references point at one
 * object.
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

public final class ActivityReductionCheckBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same object that llRootView holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RoundTextView btnBack;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txv24;

  @NonNull
  public final TextView txvContent;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityReductionCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RoundTextView btnBack, @NonNull View line,
      @NonNull RelativeLayout llRootView, @NonNull RecyclerView rvList,
      @NonNull LinearLayout topLayout, @NonNull TextView txv24, @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.line = line;
    this.llRootView = llRootView;
    this.rvList = rvList;
    this.topLayout = topLayout;
    this.txv24 = txv24;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityReductionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params and the
   * root is added here when asked; with attachToParent true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static ActivityReductionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reduction_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view, so the error names only that one. For example, if
   * bottomLayout is found but btnBack is not, id is R.id.btnBack at the break and later views are
   * never searched.
   */
  @NonNull
  public static ActivityReductionCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      RoundTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup and no change to id here; if rootView is not a RelativeLayout this cast throws
      // ClassCastException, not the missing-view error.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txv24;
      TextView txv24 = ViewBindings.findChildViewById(rootView, id);
      if (txv24 == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      return new ActivityReductionCheckBinding((RelativeLayout) rootView, bottomLayout, btnBack,
          line, llRootView, rvList, topLayout, txv24, txvContent);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
