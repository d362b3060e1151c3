/*
 * Binds the activity_my_user_info_modify layout. Each inflate method builds it, and bind collects
 * five child views by ID plus the root itself, then stores them in final fields. rootMain is not
 * looked up: it is the root view cast to LinearLayout, so rootMain and getRoot() return the same
 * object.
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
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMyUserInfoModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnSave;

  @NonNull
  public final EditTextWithDel edtModifyContent;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvModifyItem;

  @NonNull
  public final TextView txvNicknameTips;

  @NonNull
  public final View viewContentLine;

  private ActivityMyUserInfoModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSave, @NonNull EditTextWithDel edtModifyContent,
      @NonNull LinearLayout rootMain, @NonNull TextView txvModifyItem,
      @NonNull TextView txvNicknameTips, @NonNull View viewContentLine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtModifyContent = edtModifyContent;
    this.rootMain = rootMain;
    this.txvModifyItem = txvModifyItem;
    this.txvNicknameTips = txvNicknameTips;
    this.viewContentLine = viewContentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_user_info_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserInfoModifyBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // There are five lookups, each breaking out on null. For example, if only txvNicknameTips is
    // absent, btnSave, edtModifyContent and txvModifyItem are found first, and the exception names
    // txvNicknameTips.
    missingId: {
      id = R.id.btnSave;
      RoundTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtModifyContent;
      EditTextWithDel edtModifyContent = ViewBindings.findChildViewById(rootView, id);
      if (edtModifyContent == null) {
        break missingId;
      }

      // The root view itself becomes rootMain, so id is not updated and this view can never be the
      // one reported missing. The cast runs only after btnSave and edtModifyContent were found,
      // and it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvModifyItem;
      TextView txvModifyItem = ViewBindings.findChildViewById(rootView, id);
      if (txvModifyItem == null) {
        break missingId;
      }

      id = R.id.txvNicknameTips;
      TextView txvNicknameTips = ViewBindings.findChildViewById(rootView, id);
      if (txvNicknameTips == null) {
        break missingId;
      }

      id = R.id.viewContentLine;
      View viewContentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, already cast, as rootMain. Both
      // fields therefore refer to one view.
      return new ActivityMyUserInfoModifyBinding((LinearLayout) rootView, btnSave, edtModifyContent,
          rootMain, txvModifyItem, txvNicknameTips, viewContentLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Here id is the last lookup that returned null, turned into its full resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
