/*
 * Wraps the header_order_total_nic layout, whose root is a LinearLayout, and exposes a
 * RoundRelativeLayout, two TextViews and the root itself again as headRoot. Both inflate overloads
 * end in bind. bind looks up three ids and casts the root for headRoot. It throws an exception
 * naming the first missing id if any lookup fails.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class HeaderOrderTotalNicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout btnTime;

  /**
   * Refers to the same object as rootView, since bind fills it from the root view rather than a
   * child lookup.
   */
  @NonNull
  public final LinearLayout headRoot;

  @NonNull
  public final TextView labTime;

  @NonNull
  public final TextView txvTime;

  private HeaderOrderTotalNicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout btnTime, @NonNull LinearLayout headRoot,
      @NonNull TextView labTime, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.headRoot = headRoot;
    this.labTime = labTime;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrderTotalNicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderTotalNicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; addView attaches it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_order_total_nic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderTotalNicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnTime;
      RoundRelativeLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // Not a lookup and cannot fail, so id is left unchanged here; a later failure still reports
      // its own id.
      LinearLayout headRoot = (LinearLayout) rootView;

      id = R.id.labTime;
      TextView labTime = ViewBindings.findChildViewById(rootView, id);
      if (labTime == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // rootView is cast twice, once for headRoot and once here, so both fields hold the same
      // LinearLayout.
      return new HeaderOrderTotalNicBinding((LinearLayout) rootView, btnTime, headRoot, labTime,
          txvTime);
    }
    // For example, if btnTime is found but labTime is not, the message names labTime and txvTime
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
