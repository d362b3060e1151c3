/*
 * Gives typed access to the views of the dialog_station_act_detail layout, whose root is a
 * RelativeLayout. The inflate methods build the view tree and pass it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks up all five children and returns a binding only if it
 * finds each one, so no public field on a returned binding is null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class DialogStationActDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView imvActivityBtn;

  @NonNull
  public final TextView txvActivityAmount;

  @NonNull
  public final TextView txvActivityTime;

  @NonNull
  public final TextView txvActivityTitle;

  private DialogStationActDetailBinding(@NonNull RelativeLayout rootView, @NonNull View dot,
      @NonNull ImageView imvActivityBtn, @NonNull TextView txvActivityAmount,
      @NonNull TextView txvActivityTime, @NonNull TextView txvActivityTitle) {
    this.rootView = rootView;
    this.dot = dot;
    this.imvActivityBtn = imvActivityBtn;
    this.txvActivityAmount = txvActivityAmount;
    this.txvActivityTime = txvActivityTime;
    this.txvActivityTitle = txvActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationActDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id not found. If
    // txvActivityTime is absent, txvActivityTitle is never searched and txvActivityTime is
    // reported.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.imvActivityBtn;
      ImageView imvActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (imvActivityBtn == null) {
        break missingId;
      }

      id = R.id.txvActivityAmount;
      TextView txvActivityAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvActivityAmount == null) {
        break missingId;
      }

      id = R.id.txvActivityTime;
      TextView txvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (txvActivityTime == null) {
        break missingId;
      }

      id = R.id.txvActivityTitle;
      TextView txvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvActivityTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new DialogStationActDetailBinding((RelativeLayout) rootView, dot, imvActivityBtn,
          txvActivityAmount, txvActivityTime, txvActivityTitle);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
