/*
 * Wraps the dialog_nic_current_set layout in a holder of final view fields. The layout is a
 * RoundLinearLayout holding a SeekBar, two text labels and two rounded texts for closing and
 * confirming. Both inflate overloads funnel into bind. bind resolves each child id and either
 * returns a complete binding or throws a NullPointerException naming the first absent id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * 电流设置
 */
public final class DialogNicCurrentSetBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The slider of the dialog. No range or listener is set here, so whoever holds the binding
   * configures them.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final RoundTextView txvCloseSet;

  @NonNull
  public final TextView txvCurrentText;

  @NonNull
  public final TextView txvCurrentTips;

  @NonNull
  public final RoundTextView txvOkSet;

  private DialogNicCurrentSetBinding(@NonNull RoundLinearLayout rootView,
      @NonNull SeekBar sbProgress, @NonNull RoundTextView txvCloseSet,
      @NonNull TextView txvCurrentText, @NonNull TextView txvCurrentTips,
      @NonNull RoundTextView txvOkSet) {
    this.rootView = rootView;
    this.sbProgress = sbProgress;
    this.txvCloseSet = txvCloseSet;
    this.txvCurrentText = txvCurrentText;
    this.txvCurrentTips = txvCurrentTips;
    this.txvOkSet = txvOkSet;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicCurrentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicCurrentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the layout root.
    // With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_nic_current_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicCurrentSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. Since id is reassigned before each
    // one, a layout missing both txvCurrentText and txvOkSet reports only txvCurrentText.
    missingId: {
      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.txvCloseSet;
      RoundTextView txvCloseSet = ViewBindings.findChildViewById(rootView, id);
      if (txvCloseSet == null) {
        break missingId;
      }

      id = R.id.txvCurrentText;
      TextView txvCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentText == null) {
        break missingId;
      }

      id = R.id.txvCurrentTips;
      TextView txvCurrentTips = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentTips == null) {
        break missingId;
      }

      id = R.id.txvOkSet;
      RoundTextView txvOkSet = ViewBindings.findChildViewById(rootView, id);
      if (txvOkSet == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a RoundLinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogNicCurrentSetBinding((RoundLinearLayout) rootView, sbProgress, txvCloseSet,
          txvCurrentText, txvCurrentTips, txvOkSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
