/*
 * Exposes the views of a settings layout as fields. The layout has a LinearLayout root with
 * EditTexts for domain name, server IP and server port, a TextView beside each name, a divider
 * View and a RoundTextView. inflate reads R.layout.activity_ip_setting and passes the root to
 * bind. bind looks up the children one by one and throws naming the first missing id. rootMain is
 * not searched for: it is the root view itself, so it and getRoot() return the same object.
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

public final class ActivityIpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentTopLine;

  @NonNull
  public final EditText edtDomainName;

  @NonNull
  public final TextView edtDomainNameLab;

  @NonNull
  public final EditText edtServerIp;

  @NonNull
  public final TextView edtServerIpLab;

  @NonNull
  public final EditText edtServerPort;

  @NonNull
  public final TextView edtServerPortLab;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final RoundTextView txvServerOk;

  /**
   * rootView and rootMain arrive as the same reference from bind. Both are kept so callers can
   * reach the root under either name.
   */
  private ActivityIpSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View contentTopLine, @NonNull EditText edtDomainName,
      @NonNull TextView edtDomainNameLab, @NonNull EditText edtServerIp,
      @NonNull TextView edtServerIpLab, @NonNull EditText edtServerPort,
      @NonNull TextView edtServerPortLab, @NonNull LinearLayout rootMain,
      @NonNull RoundTextView txvServerOk) {
    this.rootView = rootView;
    this.contentTopLine = contentTopLine;
    this.edtDomainName = edtDomainName;
    this.edtDomainNameLab = edtDomainNameLab;
    this.edtServerIp = edtServerIp;
    this.edtServerIpLab = edtServerIpLab;
    this.edtServerPort = edtServerPort;
    this.edtServerPortLab = edtServerPortLab;
    this.rootMain = rootMain;
    this.txvServerOk = txvServerOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The later addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The seven lookups before the cast stop at the first null. For example, if edtServerPortLab
    // is missing, id equals R.id.edtServerPortLab at the break, and the cast and the txvServerOk
    // lookup are skipped.
    missingId: {
      id = R.id.contentTopLine;
      View contentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine == null) {
        break missingId;
      }

      id = R.id.edtDomainName;
      EditText edtDomainName = ViewBindings.findChildViewById(rootView, id);
      if (edtDomainName == null) {
        break missingId;
      }

      id = R.id.edtDomainNameLab;
      TextView edtDomainNameLab = ViewBindings.findChildViewById(rootView, id);
      if (edtDomainNameLab == null) {
        break missingId;
      }

      id = R.id.edtServerIp;
      EditText edtServerIp = ViewBindings.findChildViewById(rootView, id);
      if (edtServerIp == null) {
        break missingId;
      }

      id = R.id.edtServerIpLab;
      TextView edtServerIpLab = ViewBindings.findChildViewById(rootView, id);
      if (edtServerIpLab == null) {
        break missingId;
      }

      id = R.id.edtServerPort;
      EditText edtServerPort = ViewBindings.findChildViewById(rootView, id);
      if (edtServerPort == null) {
        break missingId;
      }

      id = R.id.edtServerPortLab;
      TextView edtServerPortLab = ViewBindings.findChildViewById(rootView, id);
      if (edtServerPortLab == null) {
        break missingId;
      }

      // rootMain is taken from the root directly rather than by id, so it can never be missing.
      // Because this cast comes before the txvServerOk check, a root that is not a LinearLayout
      // fails with ClassCastException even if that view is also absent.
      LinearLayout rootMain = (LinearLayout) rootView;

      // This is the only lookup after the root cast; a null here still reports R.id.txvServerOk
      // through the shared throw below.
      id = R.id.txvServerOk;
      RoundTextView txvServerOk = ViewBindings.findChildViewById(rootView, id);
      if (txvServerOk == null) {
        break missingId;
      }

      return new ActivityIpSettingBinding((LinearLayout) rootView, contentTopLine, edtDomainName,
          edtDomainNameLab, edtServerIp, edtServerIpLab, edtServerPort, edtServerPortLab, rootMain,
          txvServerOk);
    }
    // The resource name of the failed id, not its number, goes into the message so the absent view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
