/*
 * Inflates or wraps the dialog_withdrawal_un layout and exposes its RelativeLayout root with five
 * children as final fields. bind checks btnQueryOK, imvImg, rLayout, txvContent and txvTitle in
 * that order and stops at the first absent one. The private constructor runs only when all five
 * exist, so every field of a returned binding is non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogWithdrawalUnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundTextView. A view of another class under this id makes bind throw
   * ClassCastException rather than report the view as missing.
   */
  @NonNull
  public final RoundTextView btnQueryOK;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private DialogWithdrawalUnBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnQueryOK, @NonNull ImageView imvImg,
      @NonNull RoundRelativeLayout rLayout, @NonNull TextView txvContent,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.imvImg = imvImg;
    this.rLayout = rLayout;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalUnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalUnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so bind receives the inflated root, not parent. parent is only
    // added to when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.dialog_withdrawal_un, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalUnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnQueryOK;
      RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        break missingId;
      }

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout depends on the layout's root element; a different root class
      // throws ClassCastException.
      return new DialogWithdrawalUnBinding((RelativeLayout) rootView, btnQueryOK, imvImg, rLayout,
          txvContent, txvTitle);
    }
    // For example, a layout lacking only txvContent passes three checks and reports txvContent's
    // full resource name; txvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
