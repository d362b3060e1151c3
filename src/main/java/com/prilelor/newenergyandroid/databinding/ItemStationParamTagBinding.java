/*
 * Binds the item_station_param_tag layout, a FrameLayout root with four child views, to one
 * holder. Either inflate overload builds the tree and ends in bind, and bind can also be called on
 * a root inflated elsewhere. In both cases bind resolves the children in a fixed order before
 * constructing the holder. A returned binding always has every field set, since a missing child
 * throws before the constructor runs.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemStationParamTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llParamTextAct;

  @NonNull
  public final RoundTextView txvParamText;

  @NonNull
  public final TextView txvParamTextAct;

  @NonNull
  public final TextView txvParamTextTime;

  private ItemStationParamTagBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llParamTextAct, @NonNull RoundTextView txvParamText,
      @NonNull TextView txvParamTextAct, @NonNull TextView txvParamTextTime) {
    this.rootView = rootView;
    this.llParamTextAct = llParamTextAct;
    this.txvParamText = txvParamText;
    this.txvParamTextAct = txvParamTextAct;
    this.txvParamTextTime = txvParamTextTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationParamTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationParamTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_station_param_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched below the root. A child whose ID matches but whose class differs from the
   * field type throws ClassCastException at that lookup.
   */
  @NonNull
  public static ItemStationParamTagBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.llParamTextAct;
      LinearLayout llParamTextAct = ViewBindings.findChildViewById(rootView, id);
      if (llParamTextAct == null) {
        break missingId;
      }

      id = R.id.txvParamText;
      RoundTextView txvParamText = ViewBindings.findChildViewById(rootView, id);
      if (txvParamText == null) {
        break missingId;
      }

      id = R.id.txvParamTextAct;
      TextView txvParamTextAct = ViewBindings.findChildViewById(rootView, id);
      if (txvParamTextAct == null) {
        break missingId;
      }

      // Last lookup: if llParamTextAct, txvParamText and txvParamTextAct are found but
      // txvParamTextTime is not, id holds R.id.txvParamTextTime and the message names it.
      id = R.id.txvParamTextTime;
      TextView txvParamTextTime = ViewBindings.findChildViewById(rootView, id);
      if (txvParamTextTime == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root throws ClassCastException.
      return new ItemStationParamTagBinding((FrameLayout) rootView, llParamTextAct, txvParamText,
          txvParamTextAct, txvParamTextTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
