/*
 * Holds typed references to the views of the activity_setting layout, so callers reach them as
 * fields instead of looking them up by ID. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up each required child in a fixed order and builds the instance
 * only when every one exists. A missing child stops construction with a NullPointerException
 * naming its resource, so a caller gets either a fully populated binding or none. The root is cast
 * to LinearLayout, so the layout's top element must be one.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is the view passed to bind, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvAboutUs;

  @NonNull
  public final TextView txvCacheClear;

  @NonNull
  public final TextView txvLogOut;

  @NonNull
  public final TextView txvSettingAccountSafe;

  @NonNull
  public final TextView txvSettingAutoDeduction;

  @NonNull
  public final TextView txvSettingMsgAlert;

  /**
   * Declared as the project's RoundTextView, so the element with this ID must be that type or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundTextView txvSettingNew;

  @NonNull
  public final TextView txvSettingPreference;

  @NonNull
  public final TextView txvUserInfo;

  /**
   * Typed as plain View, so bind accepts any widget at this ID.
   */
  @NonNull
  public final View viewLoginLine;

  /**
   * Private so instances come from bind, which has already checked every argument for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView txvAboutUs,
      @NonNull TextView txvCacheClear, @NonNull TextView txvLogOut,
      @NonNull TextView txvSettingAccountSafe, @NonNull TextView txvSettingAutoDeduction,
      @NonNull TextView txvSettingMsgAlert, @NonNull RoundTextView txvSettingNew,
      @NonNull TextView txvSettingPreference, @NonNull TextView txvUserInfo,
      @NonNull View viewLoginLine) {
    this.rootView = rootView;
    this.txvAboutUs = txvAboutUs;
    this.txvCacheClear = txvCacheClear;
    this.txvLogOut = txvLogOut;
    this.txvSettingAccountSafe = txvSettingAccountSafe;
    this.txvSettingAutoDeduction = txvSettingAutoDeduction;
    this.txvSettingMsgAlert = txvSettingMsgAlert;
    this.txvSettingNew = txvSettingNew;
    this.txvSettingPreference = txvSettingPreference;
    this.txvUserInfo = txvUserInfo;
    this.viewLoginLine = viewLoginLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // without adding it; the add is done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if txvAboutUs and txvCacheClear are found but txvLogOut is not, id still holds
    // R.id.txvLogOut at the break, the remaining seven lookups are skipped, and that ID is
    // reported below.
    missingId: {
      id = R.id.txvAboutUs;
      TextView txvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (txvAboutUs == null) {
        break missingId;
      }

      id = R.id.txvCacheClear;
      TextView txvCacheClear = ViewBindings.findChildViewById(rootView, id);
      if (txvCacheClear == null) {
        break missingId;
      }

      id = R.id.txvLogOut;
      TextView txvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (txvLogOut == null) {
        break missingId;
      }

      id = R.id.txvSettingAccountSafe;
      TextView txvSettingAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (txvSettingAccountSafe == null) {
        break missingId;
      }

      id = R.id.txvSettingAutoDeduction;
      TextView txvSettingAutoDeduction = ViewBindings.findChildViewById(rootView, id);
      if (txvSettingAutoDeduction == null) {
        break missingId;
      }

      id = R.id.txvSettingMsgAlert;
      TextView txvSettingMsgAlert = ViewBindings.findChildViewById(rootView, id);
      if (txvSettingMsgAlert == null) {
        break missingId;
      }

      id = R.id.txvSettingNew;
      RoundTextView txvSettingNew = ViewBindings.findChildViewById(rootView, id);
      if (txvSettingNew == null) {
        break missingId;
      }

      id = R.id.txvSettingPreference;
      TextView txvSettingPreference = ViewBindings.findChildViewById(rootView, id);
      if (txvSettingPreference == null) {
        break missingId;
      }

      id = R.id.txvUserInfo;
      TextView txvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvUserInfo == null) {
        break missingId;
      }

      id = R.id.viewLoginLine;
      View viewLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, txvAboutUs, txvCacheClear,
          txvLogOut, txvSettingAccountSafe, txvSettingAutoDeduction, txvSettingMsgAlert,
          txvSettingNew, txvSettingPreference, txvUserInfo, viewLoginLine);
    }
    // getResourceName gives the package-qualified name, e.g.
    // "com.prilelor.newenergyandroid:id/txvLogOut", instead of the raw int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance with a null field can exist, so code using the fields needs
    // no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
