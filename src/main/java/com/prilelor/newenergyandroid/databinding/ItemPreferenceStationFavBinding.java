/*
 * Binds the item_preference_station_fav layout, a LinearLayout root with a CheckBox and a title
 * TextView, to typed fields. inflate inflates the layout without attaching it, adds the root to
 * parent when asked, and hands it to bind. bind resolves both children by id, then either returns
 * the binding or throws NullPointerException naming the first one missing.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemPreferenceStationFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPreferenceStationFav;

  @NonNull
  public final TextView txvPreferenceTitle;

  private ItemPreferenceStationFavBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPreferenceStationFav, @NonNull TextView txvPreferenceTitle) {
    this.rootView = rootView;
    this.cbPreferenceStationFav = cbPreferenceStationFav;
    this.txvPreferenceTitle = txvPreferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceStationFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceStationFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater, so bind always
    // gets the layout root; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_preference_station_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceStationFavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The CheckBox is resolved first; if it is absent, id stays R.id.cbPreferenceStationFav and
    // the title is not searched. A view with that id that is not a CheckBox throws
    // ClassCastException instead of the missing-id error.
    missingId: {
      id = R.id.cbPreferenceStationFav;
      CheckBox cbPreferenceStationFav = ViewBindings.findChildViewById(rootView, id);
      if (cbPreferenceStationFav == null) {
        break missingId;
      }

      id = R.id.txvPreferenceTitle;
      TextView txvPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPreferenceTitle == null) {
        break missingId;
      }

      return new ItemPreferenceStationFavBinding((LinearLayout) rootView, cbPreferenceStationFav,
          txvPreferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
