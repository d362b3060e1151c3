/*
 * Binds the activity_b_test_fail layout, whose LinearLayout root holds two plain TextViews and two
 * RoundTextViews from the app's widget package. Callers obtain it through inflate or bind; inflate
 * builds the tree and always ends in bind, which fills the four final fields or throws if any id
 * is absent.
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

public final class ActivityBTestFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvChargeOrderDetail;

  @NonNull
  public final TextView txvRemark1;

  @NonNull
  public final TextView txvRemark2;

  @NonNull
  public final RoundTextView txvTestReplay;

  private ActivityBTestFailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvChargeOrderDetail, @NonNull TextView txvRemark1,
      @NonNull TextView txvRemark2, @NonNull RoundTextView txvTestReplay) {
    this.rootView = rootView;
    this.txvChargeOrderDetail = txvChargeOrderDetail;
    this.txvRemark1 = txvRemark1;
    this.txvRemark2 = txvRemark2;
    this.txvTestReplay = txvTestReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBTestFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBTestFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on purpose so the call returns the layout root itself; attaching, when
    // asked for, is a separate addView.
    View root = inflater.inflate(R.layout.activity_b_test_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBTestFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so when several views are absent the error reports the earliest
    // one in this sequence.
    missingId: {
      id = R.id.txvChargeOrderDetail;
      RoundTextView txvChargeOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeOrderDetail == null) {
        break missingId;
      }

      id = R.id.txvRemark1;
      TextView txvRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (txvRemark1 == null) {
        break missingId;
      }

      id = R.id.txvRemark2;
      TextView txvRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (txvRemark2 == null) {
        break missingId;
      }

      id = R.id.txvTestReplay;
      RoundTextView txvTestReplay = ViewBindings.findChildViewById(rootView, id);
      if (txvTestReplay == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails here with ClassCastException.
      return new ActivityBTestFailBinding((LinearLayout) rootView, txvChargeOrderDetail, txvRemark1,
          txvRemark2, txvTestReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the four ids therefore fails at bind time rather than when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
