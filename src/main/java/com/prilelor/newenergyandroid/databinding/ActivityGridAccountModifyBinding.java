/*
 * Binds the activity_grid_account_modify layout: inflate builds the view tree and passes it to
 * bind. bind finds six child views beneath the root in a fixed order, takes the root itself as
 * rootMain, and builds a holder only when every lookup succeeds. Any missing view ends the search
 * with an error naming its id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityGridAccountModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundTextView is a project widget; bind casts the lookup result to it, so a different view
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final RoundTextView btnSave;

  @NonNull
  public final EditText edtAccountName;

  @NonNull
  public final TextView edtAccountNameLab;

  @NonNull
  public final EditText edtAccountNo;

  @NonNull
  public final TextView edtAccountNoLab;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvModifyItem;

  /**
   * Private; bind calls it only after all six lookups pass, so every public field is non-null.
   */
  private ActivityGridAccountModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSave, @NonNull EditText edtAccountName,
      @NonNull TextView edtAccountNameLab, @NonNull EditText edtAccountNo,
      @NonNull TextView edtAccountNoLab, @NonNull LinearLayout rootMain,
      @NonNull TextView txvModifyItem) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAccountName = edtAccountName;
    this.edtAccountNameLab = edtAccountNameLab;
    this.edtAccountNo = edtAccountNo;
    this.edtAccountNoLab = edtAccountNoLab;
    this.rootMain = rootMain;
    this.txvModifyItem = txvModifyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridAccountModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridAccountModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, which
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grid_account_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridAccountModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still names the first
      // missing view; example: with btnSave and txvModifyItem both absent, only btnSave is
      // reported.
      id = R.id.btnSave;
      RoundTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAccountName;
      EditText edtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountName == null) {
        break missingId;
      }

      id = R.id.edtAccountNameLab;
      TextView edtAccountNameLab = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNameLab == null) {
        break missingId;
      }

      id = R.id.edtAccountNo;
      EditText edtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNo == null) {
        break missingId;
      }

      id = R.id.edtAccountNoLab;
      TextView edtAccountNoLab = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNoLab == null) {
        break missingId;
      }

      // The root is not looked up, since findChildViewById searches only descendants; this cast
      // comes after five lookups, so a missing btnSave is reported before a non-LinearLayout root
      // fails here.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvModifyItem;
      TextView txvModifyItem = ViewBindings.findChildViewById(rootView, id);
      if (txvModifyItem == null) {
        break missingId;
      }

      return new ActivityGridAccountModifyBinding((LinearLayout) rootView, btnSave, edtAccountName,
          edtAccountNameLab, edtAccountNo, edtAccountNoLab, rootMain, txvModifyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
