/*
 * Binds R.layout.dialog_green_station: a RoundLinearLayout root holding one required RecyclerView.
 * Its structure matches DialogGreenSelectBinding, but it inflates a separate layout resource, so
 * edits to one layout do not change what the other binding's inflate produces.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

/**
 * A view binding for the layout file `dialog_green_station.xml`.
 */
public final class DialogGreenStationBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * No adapter or layout manager is attached here; items appear only after the caller sets both.
   */
  @NonNull
  public final RecyclerView rvList;

  private DialogGreenStationBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreenStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached for whoever shows
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreenStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_green_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreenStationBinding bind(@NonNull View rootView) {
    // A missing required view throws with its resource name.
    int id;
    // If rvList is not found, the block is left by break with id equal to R.id.rvList, and the
    // exception reports that name.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the top element is not a RoundLinearLayout.
      return new DialogGreenStationBinding((RoundLinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
