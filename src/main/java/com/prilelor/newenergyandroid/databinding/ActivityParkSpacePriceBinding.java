/*
 * Binds the activity_park_space_price layout. inflate loads it and passes the root to bind. bind
 * resolves five children by id (two LinearLayout sections, a RecyclerView and two TextViews) and
 * wraps them, together with the LinearLayout root, in an immutable holder. Lookups run in a fixed
 * order, and the first id not found stops them with a NullPointerException carrying that id's
 * resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityParkSpacePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOccupyTime;

  @NonNull
  public final LinearLayout llOccupyTitle;

  /**
   * Only the view is bound; no adapter is attached here, so the caller must set one before any
   * rows appear.
   */
  @NonNull
  public final RecyclerView rvParkSpacePrice;

  @NonNull
  public final TextView txvParkCapAmount;

  @NonNull
  public final TextView txvParkFreeTime;

  /**
   * Arguments are taken by position in the same order bind passes them; swapping two same-typed
   * parameters would bind each field to the other view.
   */
  private ActivityParkSpacePriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOccupyTime, @NonNull LinearLayout llOccupyTitle,
      @NonNull RecyclerView rvParkSpacePrice, @NonNull TextView txvParkCapAmount,
      @NonNull TextView txvParkFreeTime) {
    this.rootView = rootView;
    this.llOccupyTime = llOccupyTime;
    this.llOccupyTitle = llOccupyTitle;
    this.rvParkSpacePrice = rvParkSpacePrice;
    this.txvParkCapAmount = txvParkCapAmount;
    this.txvParkFreeTime = txvParkFreeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkSpacePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkSpacePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is attached only through the addView below.
    View root = inflater.inflate(R.layout.activity_park_space_price, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkSpacePriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it holding the id that failed.
    missingId: {
      id = R.id.llOccupyTime;
      LinearLayout llOccupyTime = ViewBindings.findChildViewById(rootView, id);
      if (llOccupyTime == null) {
        break missingId;
      }

      id = R.id.llOccupyTitle;
      LinearLayout llOccupyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOccupyTitle == null) {
        break missingId;
      }

      id = R.id.rvParkSpacePrice;
      RecyclerView rvParkSpacePrice = ViewBindings.findChildViewById(rootView, id);
      if (rvParkSpacePrice == null) {
        break missingId;
      }

      id = R.id.txvParkCapAmount;
      TextView txvParkCapAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvParkCapAmount == null) {
        break missingId;
      }

      id = R.id.txvParkFreeTime;
      TextView txvParkFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvParkFreeTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityParkSpacePriceBinding((LinearLayout) rootView, llOccupyTime,
          llOccupyTitle, rvParkSpacePrice, txvParkCapAmount, txvParkFreeTime);
    }
    // Example: if every view except txvParkFreeTime is present, four lookups succeed, id equals
    // R.id.txvParkFreeTime, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
