/*
 * Binds the activity_log_off_verify layout, whose top view is a RelativeLayout, to seven typed
 * fields plus the root. bind looks up six descendants by id in a fixed order and stops at the
 * first one that is missing, throwing NullPointerException with that id's resource name. The
 * seventh field, rlRoot, is the root itself. inflate produces the view and hands it to bind, so
 * every route to an instance passes the same checks.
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
import com.prilelor.newenergyandroid.widget.InputCodeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityLogOffVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputCodeLayout edtSmsCode;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Same object as rootView under a second name; it is not searched for because the lookup helper
   * looks only among the root's descendants.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txvCounterDown;

  @NonNull
  public final RoundTextView txvLogOff;

  @NonNull
  public final RoundTextView txvLogOffCancel;

  @NonNull
  public final TextView txvLogOffPhone;

  private ActivityLogOffVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull InputCodeLayout edtSmsCode, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlRoot, @NonNull TextView txvCounterDown,
      @NonNull RoundTextView txvLogOff, @NonNull RoundTextView txvLogOffCancel,
      @NonNull TextView txvLogOffPhone) {
    this.rootView = rootView;
    this.edtSmsCode = edtSmsCode;
    this.llTitleLayout = llTitleLayout;
    this.rlRoot = rlRoot;
    this.txvCounterDown = txvCounterDown;
    this.txvLogOff = txvLogOff;
    this.txvLogOffCancel = txvLogOffCancel;
    this.txvLogOffPhone = txvLogOffPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_off_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id left at the view that was not found.
    missingId: {
      id = R.id.edtSmsCode;
      InputCodeLayout edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, and no id is recorded for it, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txvCounterDown;
      TextView txvCounterDown = ViewBindings.findChildViewById(rootView, id);
      if (txvCounterDown == null) {
        break missingId;
      }

      id = R.id.txvLogOff;
      RoundTextView txvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOff == null) {
        break missingId;
      }

      id = R.id.txvLogOffCancel;
      RoundTextView txvLogOffCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOffCancel == null) {
        break missingId;
      }

      id = R.id.txvLogOffPhone;
      TextView txvLogOffPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOffPhone == null) {
        break missingId;
      }

      return new ActivityLogOffVerifyBinding((RelativeLayout) rootView, edtSmsCode, llTitleLayout,
          rlRoot, txvCounterDown, txvLogOff, txvLogOffCancel, txvLogOffPhone);
    }
    // Example: if edtSmsCode and llTitleLayout are found but txvCounterDown is not, id equals
    // R.id.txvCounterDown here and the message ends with its id/txvCounterDown entry; the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
