/*
 * Wraps the city-choice item layout, holding its root and one text view. inflate builds the tree
 * from R.layout.item_choice_city and passes the root to bind, which needs only one child lookup
 * before calling the private constructor.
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

public final class ItemChoiceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChoiceProvince;

  @NonNull
  public final TextView txvChoiceCity;

  private ItemChoiceCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChoiceProvince, @NonNull TextView txvChoiceCity) {
    this.rootView = rootView;
    this.llChoiceProvince = llChoiceProvince;
    this.txvChoiceCity = txvChoiceCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_city, parent, false);
    // With attachToParent true, parent must be non-null, since it is used directly for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // llChoiceProvince is the root itself, cast rather than searched for, so it can never be the
      // missing view and refers to the same object as rootView; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      LinearLayout llChoiceProvince = (LinearLayout) rootView;

      id = R.id.txvChoiceCity;
      TextView txvChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (txvChoiceCity == null) {
        break missingId;
      }

      return new ItemChoiceCityBinding((LinearLayout) rootView, llChoiceProvince, txvChoiceCity);
    }
    // Reached only when txvChoiceCity is absent, since that is the sole lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
