/*
 * Binds the single RoundTextView txvOccupyBack of the activity_occupy_settlement_success layout,
 * whose root is a LinearLayout. inflate builds the view tree and passes it to bind. bind looks up
 * that one child and throws a NullPointerException naming it if it is missing.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityOccupySettlementSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvOccupyBack;

  private ActivityOccupySettlementSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvOccupyBack) {
    this.rootView = rootView;
    this.txvOccupyBack = txvOccupyBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOccupySettlementSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccupySettlementSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the root instead of the parent; when attachToParent is true,
    // the root is attached below, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_occupy_settlement_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccupySettlementSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break always leaves id as R.id.txvOccupyBack, the only name
    // the error can report.
    missingId: {
      id = R.id.txvOccupyBack;
      RoundTextView txvOccupyBack = ViewBindings.findChildViewById(rootView, id);
      if (txvOccupyBack == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOccupySettlementSuccessBinding((LinearLayout) rootView, txvOccupyBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
