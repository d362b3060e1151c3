/*
 * Wraps an inflated layout rooted at a LinearLayout and exposes four children: two RoundTextView
 * widgets and two TextViews. inflate always passes its result to bind, which looks up the four IDs
 * in order. It either constructs the binding or throws a NullPointerException naming the first ID
 * it could not find.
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

public final class ActivityChargingCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the custom RoundTextView, so a view of another class under this ID makes bind
   * throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundTextView btnReboot;

  @NonNull
  public final RoundTextView btnScan;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvFailTitle;

  private ActivityChargingCancelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnReboot, @NonNull RoundTextView btnScan,
      @NonNull TextView txvContent, @NonNull TextView txvFailTitle) {
    this.rootView = rootView;
    this.btnReboot = btnReboot;
    this.btnScan = btnScan;
    this.txvContent = txvContent;
    this.txvFailTitle = txvFailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so the returned view is the layout root; attaching happens
    // below through addView.
    View root = inflater.inflate(R.layout.activity_charging_cancel, parent, false);
    // Needs a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it holds the first absent ID. For
    // example, with btnScan and txvFailTitle both absent, the message names btnScan.
    missingId: {
      id = R.id.btnReboot;
      RoundTextView btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.btnScan;
      RoundTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvFailTitle;
      TextView txvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFailTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to LinearLayout here and
      // throws ClassCastException if it is anything else.
      return new ActivityChargingCancelBinding((LinearLayout) rootView, btnReboot, btnScan,
          txvContent, txvFailTitle);
    }
    // The resource name of the failed ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
