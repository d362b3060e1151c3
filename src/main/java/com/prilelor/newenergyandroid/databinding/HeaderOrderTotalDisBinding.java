/*
 * Wraps the header_order_total_dis layout, whose root is a LinearLayout, and exposes four
 * children: a LinearLayout, a RoundRelativeLayout and two TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks the four ids up in order and builds the
 * binding only when all are present. Otherwise it throws an exception naming the first one absent.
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

public final class HeaderOrderTotalDisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnThisMonthInfo;

  @NonNull
  public final RoundRelativeLayout btnTime;

  @NonNull
  public final TextView txvThisMonthInfo;

  @NonNull
  public final TextView txvTime;

  private HeaderOrderTotalDisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnThisMonthInfo, @NonNull RoundRelativeLayout btnTime,
      @NonNull TextView txvThisMonthInfo, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnThisMonthInfo = btnThisMonthInfo;
    this.btnTime = btnTime;
    this.txvThisMonthInfo = txvThisMonthInfo;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrderTotalDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderTotalDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent; attaching is done by addView and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.header_order_total_dis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderTotalDisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order is btnThisMonthInfo, btnTime, txvThisMonthInfo, txvTime, so a missing earlier
      // view is reported even if later ones are also missing.
      id = R.id.btnThisMonthInfo;
      LinearLayout btnThisMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnThisMonthInfo == null) {
        break missingId;
      }

      id = R.id.btnTime;
      RoundRelativeLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.txvThisMonthInfo;
      TextView txvThisMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvThisMonthInfo == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view given to bind is a LinearLayout.
      return new HeaderOrderTotalDisBinding((LinearLayout) rootView, btnThisMonthInfo, btnTime,
          txvThisMonthInfo, txvTime);
    }
    // For example, if btnThisMonthInfo exists but btnTime does not, id names btnTime and the two
    // TextViews are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
