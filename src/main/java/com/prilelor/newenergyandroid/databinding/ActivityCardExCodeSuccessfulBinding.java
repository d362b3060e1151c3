/*
 * Holds typed references to the views of the activity_card_ex_code_successful layout. The inflate
 * methods build the view tree from that layout and pass it to bind, which finds five children by
 * id, casts the root to RelativeLayout and calls the private constructor. An instance exists only
 * if every lookup succeeded, so no field is null; a missing view ends in a NullPointerException
 * naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCardExCodeSuccessfulBinding implements ViewBinding {
  /**
   * The same RelativeLayout object as rootMain; getRoot returns it with this narrower type instead
   * of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnGoBack;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvTip;

  private ActivityCardExCodeSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnGoBack, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rootMain, @NonNull LinearLayout topLayout,
      @NonNull TextView txvResult, @NonNull TextView txvTip) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.llTitleLayout = llTitleLayout;
    this.rootMain = rootMain;
    this.topLayout = topLayout;
    this.txvResult = txvResult;
    this.txvTip = txvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardExCodeSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params, then adds the root
   * itself; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityCardExCodeSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_ex_code_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout with every id below among its descendants.
   */
  @NonNull
  public static ActivityCardExCodeSuccessfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      RoundTextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants; rootMain and the root are therefore one view.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvTip;
      TextView txvTip = ViewBindings.findChildViewById(rootView, id);
      if (txvTip == null) {
        break missingId;
      }

      return new ActivityCardExCodeSuccessfulBinding((RelativeLayout) rootView, btnGoBack,
          llTitleLayout, rootMain, topLayout, txvResult, txvTip);
    }
    // Here id holds the last id tried, e.g. R.id.txvResult when only that view is absent, and
    // getResourceName turns it into its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
