/*
 * Binds the item_series layout: a RelativeLayout root containing one TextView, txvCarSeries.
 * inflate creates the view tree and always routes it through bind. bind looks up the single child
 * and either returns the instance or throws, naming the missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txvCarSeries;

  private ItemSeriesBinding(@NonNull RelativeLayout rootView, @NonNull TextView txvCarSeries) {
    this.rootView = rootView;
    this.txvCarSeries = txvCarSeries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached; callers that need it in a container
    // must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is added to it solely by the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txvCarSeries;
      // With a single required child, the id reported in the exception can only ever be
      // txvCarSeries.
      TextView txvCarSeries = ViewBindings.findChildViewById(rootView, id);
      if (txvCarSeries == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here rather
      // than at the constructor.
      return new ItemSeriesBinding((RelativeLayout) rootView, txvCarSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
