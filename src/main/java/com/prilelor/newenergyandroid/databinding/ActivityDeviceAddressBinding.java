/*
 * Wraps the views of the device address layout in typed fields: an address selection row with its
 * label, prefix and selected text, a detail address input with its label, a top line and a submit
 * button. inflate builds R.layout.activity_device_address, and bind resolves eight children in
 * order, failing on the first absent one. The LinearLayout root is reachable both through getRoot
 * and through the public rootMain field.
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

public final class ActivityDeviceAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentTopLine;

  @NonNull
  public final EditText edtDetailAddress;

  /**
   * Declared and cast as TextView, not EditText, so it exposes only TextView methods.
   */
  @NonNull
  public final TextView edtDetailAddressLab;

  @NonNull
  public final LinearLayout llSelectAddress;

  /**
   * The root view itself, the same object as getRoot(); bind assigns it by cast without a lookup.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvSelectAddress;

  @NonNull
  public final TextView txvSelectAddressLab;

  @NonNull
  public final TextView txvSelectAddressPrefix;

  @NonNull
  public final RoundTextView txvSubmitAddress;

  /**
   * Argument order matches the field order; bind passes the root twice, as rootView and as
   * rootMain.
   */
  private ActivityDeviceAddressBinding(@NonNull LinearLayout rootView,
      @NonNull View contentTopLine, @NonNull EditText edtDetailAddress,
      @NonNull TextView edtDetailAddressLab, @NonNull LinearLayout llSelectAddress,
      @NonNull LinearLayout rootMain, @NonNull TextView txvSelectAddress,
      @NonNull TextView txvSelectAddressLab, @NonNull TextView txvSelectAddressPrefix,
      @NonNull RoundTextView txvSubmitAddress) {
    this.rootView = rootView;
    this.contentTopLine = contentTopLine;
    this.edtDetailAddress = edtDetailAddress;
    this.edtDetailAddressLab = edtDetailAddressLab;
    this.llSelectAddress = llSelectAddress;
    this.rootMain = rootMain;
    this.txvSelectAddress = txvSelectAddress;
    this.txvSelectAddressLab = txvSelectAddressLab;
    this.txvSelectAddressPrefix = txvSelectAddressPrefix;
    this.txvSubmitAddress = txvSubmitAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_address, parent, false);
    // Attaching is done here, not by the inflater, so bind always gets the inflated root; parent
    // must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so the throw below can name whichever view was absent
    // first.
    missingId: {
      id = R.id.contentTopLine;
      View contentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine == null) {
        break missingId;
      }

      id = R.id.edtDetailAddress;
      EditText edtDetailAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDetailAddress == null) {
        break missingId;
      }

      id = R.id.edtDetailAddressLab;
      TextView edtDetailAddressLab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edtDetailAddressLab == null) {
        break missingId;
      }

      id = R.id.llSelectAddress;
      LinearLayout llSelectAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectAddress == null) {
        break missingId;
      }

      // No id is set for this step, so a later failure still reports a real child id; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvSelectAddress;
      TextView txvSelectAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvSelectAddress == null) {
        break missingId;
      }

      id = R.id.txvSelectAddressLab;
      TextView txvSelectAddressLab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvSelectAddressLab == null) {
        break missingId;
      }

      id = R.id.txvSelectAddressPrefix;
      TextView txvSelectAddressPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvSelectAddressPrefix == null) {
        break missingId;
      }

      id = R.id.txvSubmitAddress;
      // A view found under this id that is not a RoundTextView throws ClassCastException, not the
      // missing-view exception.
      RoundTextView txvSubmitAddress = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (txvSubmitAddress == null) {
        break missingId;
      }

      return new ActivityDeviceAddressBinding((LinearLayout) rootView, contentTopLine,
          edtDetailAddress, edtDetailAddressLab, llSelectAddress, rootMain, txvSelectAddress,
          txvSelectAddressLab, txvSelectAddressPrefix, txvSubmitAddress);
    }
    // Example: with txvSelectAddressLab absent, id holds R.id.txvSelectAddressLab, getResourceName
    // yields its full name, and the message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
