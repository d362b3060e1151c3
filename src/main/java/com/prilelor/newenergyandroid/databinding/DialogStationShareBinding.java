/*
 * Gives typed access to the dialog_station_share layout: a RoundLinearLayout root with the
 * TextViews txvFav, txvShare and txvShareCancle. inflate builds the tree and calls bind. bind
 * requires all three children and returns a binding whose fields are never null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogStationShareBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvFav;

  @NonNull
  public final TextView txvShare;

  @NonNull
  public final TextView txvShareCancle;

  private DialogStationShareBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView txvFav,
      @NonNull TextView txvShare, @NonNull TextView txvShareCancle) {
    this.rootView = rootView;
    this.txvFav = txvFav;
    this.txvShare = txvShare;
    this.txvShareCancle = txvShareCancle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationShareBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child ends the block with id still set to it. For example, a missing txvFav
    // is reported before txvShare or txvShareCancle are searched.
    missingId: {
      id = R.id.txvFav;
      TextView txvFav = ViewBindings.findChildViewById(rootView, id);
      if (txvFav == null) {
        break missingId;
      }

      id = R.id.txvShare;
      TextView txvShare = ViewBindings.findChildViewById(rootView, id);
      if (txvShare == null) {
        break missingId;
      }

      id = R.id.txvShareCancle;
      TextView txvShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvShareCancle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout.
      return new DialogStationShareBinding((RoundLinearLayout) rootView, txvFav, txvShare,
          txvShareCancle);
    }
    // Resolves the numeric id to a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
