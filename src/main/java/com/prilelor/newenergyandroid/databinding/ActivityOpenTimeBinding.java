/*
 * Binds the activity_open_time layout. inflate loads it and passes the root to bind, which looks
 * up two TextViews by id and returns a holder with them as public final fields, or throws with the
 * missing id. getRoot returns the LinearLayout root.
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

public final class ActivityOpenTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationOpenTime;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivityOpenTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvStationName, @NonNull TextView txvStationOpenTime) {
    this.rootView = rootView;
    this.txvStationName = txvStationName;
    this.txvStationOpenTime = txvStationOpenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; if txvStationName is missing,
    // txvStationOpenTime is never searched, and id still holds R.id.txvStationName for the
    // message.
    missingId: {
      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationOpenTime;
      TextView txvStationOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStationOpenTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityOpenTimeBinding((LinearLayout) rootView, txvStationName,
          txvStationOpenTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
