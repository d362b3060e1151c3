/*
 * Binds the activity_z_test layout, whose root is a RelativeLayout, to typed fields for its
 * toolbar, scroll area and text views. inflate builds the tree, optionally adds it to a parent,
 * then defers to bind. bind checks the required children in a fixed order and stops at the first
 * one missing, turning its id into a resource name for a NullPointerException. Only bind reaches
 * the private constructor, so a returned binding never holds a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityZTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundLinearLayout llTopLayout;

  @NonNull
  public final NestedScrollView mainBg;

  /**
   * Refers to the root view itself; bind assigns it without a search, so it and rootView are the
   * same object.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView txvCancel;

  @NonNull
  public final RoundTextView txvStart;

  @NonNull
  public final TextView txvText;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityZTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitleLayout, @NonNull RoundLinearLayout llTopLayout,
      @NonNull NestedScrollView mainBg, @NonNull RelativeLayout rootMain, @NonNull Toolbar toolbar,
      @NonNull RoundTextView txvCancel, @NonNull RoundTextView txvStart, @NonNull TextView txvText,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.llTitleLayout = llTitleLayout;
    this.llTopLayout = llTopLayout;
    this.mainBg = mainBg;
    this.rootMain = rootMain;
    this.toolbar = toolbar;
    this.txvCancel = txvCancel;
    this.txvStart = txvStart;
    this.txvText = txvText;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_z_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its search, so when a lookup returns null and breaks, id names
    // that view; e.g. if toolbar is missing, id equals R.id.toolbar on exit.
    missingId: {
      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      RoundLinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.mainBg;
      // The declared type decides the cast; a view with this id that is not a NestedScrollView
      // throws ClassCastException rather than breaking.
      NestedScrollView mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      // This step has no lookup and cannot break, so id still holds R.id.mainBg until toolbar's id
      // is assigned.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      RoundTextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvStart;
      RoundTextView txvStart = ViewBindings.findChildViewById(rootView, id);
      if (txvStart == null) {
        break missingId;
      }

      id = R.id.txvText;
      TextView txvText = ViewBindings.findChildViewById(rootView, id);
      if (txvText == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // Only reachable after each lookup above returned a view.
      return new ActivityZTestBinding((RelativeLayout) rootView, llTitleLayout, llTopLayout, mainBg,
          rootMain, toolbar, txvCancel, txvStart, txvText, txvToolbarTitle);
    }
    // Any break lands here; getResourceName gives the id's full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
