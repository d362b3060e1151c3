/*
 * Binds the dialog_nic_get_file layout to a holder of final fields: a CircularProgressBar, a
 * progress text, two titles and the container around the progress views. The inflate overloads
 * create the views and pass the root to bind. bind resolves the five children in order and fails
 * fast with a NullPointerException naming the first id it cannot find. The RelativeLayout root is
 * kept for getRoot and is cast without a check.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.prilelor.newenergyandroid.R;

/**
 * 充电桩升级下载
 */
public final class DialogNicGetFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, its declared type must match the view class in the layout.
   * findChildViewById returns an unchecked generic, so a mismatch surfaces as a ClassCastException
   * inside bind.
   */
  @NonNull
  public final CircularProgressBar pgbGetFile;

  /**
   * A child container, separate from rootView, although both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlUpgradeProgress;

  @NonNull
  public final TextView txvCheckingSubTitle;

  @NonNull
  public final TextView txvCheckingTitle;

  @NonNull
  public final TextView txvGetFileProgress;

  private DialogNicGetFileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar pgbGetFile, @NonNull RelativeLayout rlUpgradeProgress,
      @NonNull TextView txvCheckingSubTitle, @NonNull TextView txvCheckingTitle,
      @NonNull TextView txvGetFileProgress) {
    this.rootView = rootView;
    this.pgbGetFile = pgbGetFile;
    this.rlUpgradeProgress = rlUpgradeProgress;
    this.txvCheckingSubTitle = txvCheckingSubTitle;
    this.txvCheckingTitle = txvCheckingTitle;
    this.txvGetFileProgress = txvGetFileProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicGetFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicGetFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. Attaching is then done with addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nic_get_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicGetFileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to that view. For example, if only pgbGetFile is missing, no other child is looked up.
    missingId: {
      id = R.id.pgbGetFile;
      CircularProgressBar pgbGetFile = ViewBindings.findChildViewById(rootView, id);
      if (pgbGetFile == null) {
        break missingId;
      }

      id = R.id.rlUpgradeProgress;
      RelativeLayout rlUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.txvCheckingSubTitle;
      TextView txvCheckingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCheckingSubTitle == null) {
        break missingId;
      }

      id = R.id.txvCheckingTitle;
      TextView txvCheckingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCheckingTitle == null) {
        break missingId;
      }

      id = R.id.txvGetFileProgress;
      TextView txvGetFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (txvGetFileProgress == null) {
        break missingId;
      }

      return new DialogNicGetFileBinding((RelativeLayout) rootView, pgbGetFile, rlUpgradeProgress,
          txvCheckingSubTitle, txvCheckingTitle, txvGetFileProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
