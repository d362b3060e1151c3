/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes fourteen of its views as
 * typed, non-null public fields. Both inflate methods end in bind, which looks up each required
 * child by ID in a fixed order. It builds the binding only when every lookup succeeds and
 * otherwise throws, naming the first ID it could not find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding always refers to the views it was built with.
 */
public final class ActivityChargeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentBg;

  /**
   * Holds the same object that getRoot returns, because bind fills it by casting the root rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvText1;

  @NonNull
  public final TextView txvText10;

  @NonNull
  public final TextView txvText11;

  @NonNull
  public final TextView txvText12;

  @NonNull
  public final TextView txvText2;

  @NonNull
  public final TextView txvText3;

  @NonNull
  public final TextView txvText4;

  @NonNull
  public final TextView txvText5;

  @NonNull
  public final TextView txvText6;

  @NonNull
  public final TextView txvText7;

  @NonNull
  public final TextView txvText8;

  @NonNull
  public final TextView txvText9;

  /**
   * Parameters are positional and the txvText ones follow text order (1, 10, 11, 12, 2...) rather
   * than numeric order; since they share a type, swapped arguments still compile but wire views to
   * the wrong fields.
   */
  private ActivityChargeHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentBg, @NonNull LinearLayout rootMain, @NonNull TextView txvText1,
      @NonNull TextView txvText10, @NonNull TextView txvText11, @NonNull TextView txvText12,
      @NonNull TextView txvText2, @NonNull TextView txvText3, @NonNull TextView txvText4,
      @NonNull TextView txvText5, @NonNull TextView txvText6, @NonNull TextView txvText7,
      @NonNull TextView txvText8, @NonNull TextView txvText9) {
    this.rootView = rootView;
    this.llContentBg = llContentBg;
    this.rootMain = rootMain;
    this.txvText1 = txvText1;
    this.txvText10 = txvText10;
    this.txvText11 = txvText11;
    this.txvText12 = txvText12;
    this.txvText2 = txvText2;
    this.txvText3 = txvText3;
    this.txvText4 = txvText4;
    this.txvText5 = txvText5;
    this.txvText6 = txvText6;
    this.txvText7 = txvText7;
    this.txvText8 = txvText8;
    this.txvText9 = txvText9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityChargeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout's own root, which bind
    // needs; with true it would return the parent instead. The parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_charge_help, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks a required ID inflates without error but fails here with a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityChargeHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block
    // with id still naming the absent view, so only the first missing view is reported.
    missingId: {
      id = R.id.llContentBg;
      // findChildViewById returns a generic type, so a view of another class under this ID throws
      // ClassCastException on assignment instead of being reported as missing.
      LinearLayout llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this runs before the text
      // lookups.
      LinearLayout rootMain = (LinearLayout) rootView;

      // Lookups run in text order of their names, so if both txvText10 and txvText3 were absent,
      // the message would name txvText10 because it is checked first.
      id = R.id.txvText1;
      TextView txvText1 = ViewBindings.findChildViewById(rootView, id);
      if (txvText1 == null) {
        break missingId;
      }

      id = R.id.txvText10;
      TextView txvText10 = ViewBindings.findChildViewById(rootView, id);
      if (txvText10 == null) {
        break missingId;
      }

      id = R.id.txvText11;
      TextView txvText11 = ViewBindings.findChildViewById(rootView, id);
      if (txvText11 == null) {
        break missingId;
      }

      id = R.id.txvText12;
      TextView txvText12 = ViewBindings.findChildViewById(rootView, id);
      if (txvText12 == null) {
        break missingId;
      }

      id = R.id.txvText2;
      TextView txvText2 = ViewBindings.findChildViewById(rootView, id);
      if (txvText2 == null) {
        break missingId;
      }

      id = R.id.txvText3;
      TextView txvText3 = ViewBindings.findChildViewById(rootView, id);
      if (txvText3 == null) {
        break missingId;
      }

      id = R.id.txvText4;
      TextView txvText4 = ViewBindings.findChildViewById(rootView, id);
      if (txvText4 == null) {
        break missingId;
      }

      id = R.id.txvText5;
      TextView txvText5 = ViewBindings.findChildViewById(rootView, id);
      if (txvText5 == null) {
        break missingId;
      }

      id = R.id.txvText6;
      TextView txvText6 = ViewBindings.findChildViewById(rootView, id);
      if (txvText6 == null) {
        break missingId;
      }

      id = R.id.txvText7;
      TextView txvText7 = ViewBindings.findChildViewById(rootView, id);
      if (txvText7 == null) {
        break missingId;
      }

      id = R.id.txvText8;
      TextView txvText8 = ViewBindings.findChildViewById(rootView, id);
      if (txvText8 == null) {
        break missingId;
      }

      id = R.id.txvText9;
      TextView txvText9 = ViewBindings.findChildViewById(rootView, id);
      if (txvText9 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; rootView is cast again for the
      // private root field.
      return new ActivityChargeHelpBinding((LinearLayout) rootView, llContentBg, rootMain,
          txvText1, txvText10, txvText11, txvText12, txvText2, txvText3, txvText4, txvText5,
          txvText6, txvText7, txvText8, txvText9);
    }
    // Converts the saved numeric ID into its full package:type/entry resource name for the
    // message; getResourceName itself throws if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
