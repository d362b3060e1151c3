/*
 * Wraps the common dialog's view tree in typed, final fields. Either inflate method inflates
 * R.layout.dialog_common and hands the root to bind, and bind also takes a view already inflated
 * from that layout. Unlike the choice dialogs, the root here is a plain RelativeLayout and the
 * rounded container, rLayout, is a child found by id. bind looks up eight children in a fixed
 * order and builds the binding only if all are present; otherwise it throws naming the first
 * missing id.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to RelativeLayout only after all
   * eight lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Declared as plain View, so whatever view type carries R.id.line passes the lookup without a
   * type cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llServiceBlock;

  /**
   * Looked up as a child by id, unlike the choice dialogs where the rounded layout is the root.
   */
  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so instances exist only through bind, with all eight views already checked non-null.
   */
  private DialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull View line, @NonNull LinearLayout llServiceBlock,
      @NonNull RoundRelativeLayout rLayout, @NonNull RelativeLayout rlContent,
      @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.line = line;
    this.llServiceBlock = llServiceBlock;
    this.rLayout = rLayout;
    this.rlContent = rlContent;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the root is detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from btnCancel to txvTitle; only the first missing one is reported, so fixing it
    // can reveal another on the next run.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llServiceBlock;
      LinearLayout llServiceBlock = ViewBindings.findChildViewById(rootView, id);
      if (llServiceBlock == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      // The RelativeLayout cast comes last, so missing children are reported before a wrong root
      // type would throw ClassCastException.
      return new DialogCommonBinding((RelativeLayout) rootView, btnCancel, btnOk, line,
          llServiceBlock, rLayout, rlContent, txvContent, txvTitle);
    }
    // id holds the failed lookup's id here, since this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
