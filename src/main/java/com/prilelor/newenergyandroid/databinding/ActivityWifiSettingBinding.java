/*
 * Holds typed references to the views of the activity_wifi_setting layout, so callers reach each
 * widget through a field instead of repeated id searches. Callers either use inflate, which builds
 * the layout and hands its root to bind, or call bind on a view tree they already have. bind
 * resolves every child by id in a fixed order and builds the instance only when all of them are
 * found; otherwise it throws and names the first missing id. All fields are final and set once in
 * the private constructor, so a binding never changes after bind returns.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityWifiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentTopLine;

  @NonNull
  public final EditText edtWifiPasswd;

  @NonNull
  public final ImageView imvPasswdEye;

  @NonNull
  public final LinearLayout linWifiPasswd;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llRetry;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than from a child lookup,
   * so it needs no id check.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView rxvNoConnect;

  @NonNull
  public final TextView rxvRetryConnect;

  @NonNull
  public final Spinner spWifiName;

  @NonNull
  public final TextView spWifiNameLab;

  @NonNull
  public final TextView txvDisconnectWifi;

  @NonNull
  public final TextView txvHasConnect;

  @NonNull
  public final TextView txvPasswdTitle;

  @NonNull
  public final RoundTextView txvWifiContect;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityWifiSettingBinding(@NonNull LinearLayout rootView, @NonNull View contentTopLine,
      @NonNull EditText edtWifiPasswd, @NonNull ImageView imvPasswdEye,
      @NonNull LinearLayout linWifiPasswd, @NonNull View line2, @NonNull LinearLayout llRetry,
      @NonNull LinearLayout rootMain, @NonNull TextView rxvNoConnect,
      @NonNull TextView rxvRetryConnect, @NonNull Spinner spWifiName,
      @NonNull TextView spWifiNameLab, @NonNull TextView txvDisconnectWifi,
      @NonNull TextView txvHasConnect, @NonNull TextView txvPasswdTitle,
      @NonNull RoundTextView txvWifiContect) {
    this.rootView = rootView;
    this.contentTopLine = contentTopLine;
    this.edtWifiPasswd = edtWifiPasswd;
    this.imvPasswdEye = imvPasswdEye;
    this.linWifiPasswd = linWifiPasswd;
    this.line2 = line2;
    this.llRetry = llRetry;
    this.rootMain = rootMain;
    this.rxvNoConnect = rxvNoConnect;
    this.rxvRetryConnect = rxvRetryConnect;
    this.spWifiName = spWifiName;
    this.spWifiNameLab = spWifiNameLab;
    this.txvDisconnectWifi = txvDisconnectWifi;
    this.txvHasConnect = txvHasConnect;
    this.txvPasswdTitle = txvPasswdTitle;
    this.txvWifiContect = txvWifiContect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here so the root itself is returned; attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_wifi_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id naming exactly the view that
    // was not found; swapping the assignment and the lookup would report the previous view's name.
    missingId: {
      id = R.id.contentTopLine;
      // findChildViewById searches rootView's descendants by id and returns null on no match; the
      // declared local type sets the cast, so a view of another class under this id throws
      // ClassCastException rather than breaking.
      View contentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine == null) {
        break missingId;
      }

      id = R.id.edtWifiPasswd;
      EditText edtWifiPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiPasswd == null) {
        break missingId;
      }

      id = R.id.imvPasswdEye;
      ImageView imvPasswdEye = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEye == null) {
        break missingId;
      }

      id = R.id.linWifiPasswd;
      LinearLayout linWifiPasswd = ViewBindings.findChildViewById(rootView, id);
      if (linWifiPasswd == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      // rootMain is the root view itself, so no lookup is made and this step cannot fail or change
      // id.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.rxvNoConnect;
      TextView rxvNoConnect = ViewBindings.findChildViewById(rootView, id);
      if (rxvNoConnect == null) {
        break missingId;
      }

      id = R.id.rxvRetryConnect;
      TextView rxvRetryConnect = ViewBindings.findChildViewById(rootView, id);
      if (rxvRetryConnect == null) {
        break missingId;
      }

      id = R.id.spWifiName;
      Spinner spWifiName = ViewBindings.findChildViewById(rootView, id);
      if (spWifiName == null) {
        break missingId;
      }

      id = R.id.spWifiNameLab;
      TextView spWifiNameLab = ViewBindings.findChildViewById(rootView, id);
      if (spWifiNameLab == null) {
        break missingId;
      }

      id = R.id.txvDisconnectWifi;
      TextView txvDisconnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (txvDisconnectWifi == null) {
        break missingId;
      }

      id = R.id.txvHasConnect;
      TextView txvHasConnect = ViewBindings.findChildViewById(rootView, id);
      if (txvHasConnect == null) {
        break missingId;
      }

      id = R.id.txvPasswdTitle;
      TextView txvPasswdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPasswdTitle == null) {
        break missingId;
      }

      id = R.id.txvWifiContect;
      RoundTextView txvWifiContect = ViewBindings.findChildViewById(rootView, id);
      if (txvWifiContect == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here for the rootView
      // field.
      return new ActivityWifiSettingBinding((LinearLayout) rootView, contentTopLine, edtWifiPasswd,
          imvPasswdEye, linWifiPasswd, line2, llRetry, rootMain, rxvNoConnect, rxvRetryConnect,
          spWifiName, spWifiNameLab, txvDisconnectWifi, txvHasConnect, txvPasswdTitle,
          txvWifiContect);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
