/*
 * Gives typed access to the views of the layout_occupy_title layout so callers use fields instead
 * of looking views up by ID. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child, stops at the first one that is absent, and only then calls the
 * private constructor. The root RelativeLayout is also exposed as rlParkOccupy, so both fields
 * refer to the same view.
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

public final class LayoutOccupyTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rlParkOccupy, because bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvParkArrow;

  @NonNull
  public final ImageView imvParkWarn;

  @NonNull
  public final RelativeLayout rlParkOccupy;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View txvParkLine;

  @NonNull
  public final TextView txvParkTime;

  @NonNull
  public final TextView txvParkingDesc;

  @NonNull
  public final TextView txvParkingTitle;

  private LayoutOccupyTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvParkArrow,
      @NonNull ImageView imvParkWarn, @NonNull RelativeLayout rlParkOccupy,
      @NonNull View txvParkLine, @NonNull TextView txvParkTime,
      @NonNull TextView txvParkingDesc, @NonNull TextView txvParkingTitle) {
    this.rootView = rootView;
    this.imvParkArrow = imvParkArrow;
    this.imvParkWarn = imvParkWarn;
    this.rlParkOccupy = rlParkOccupy;
    this.txvParkLine = txvParkLine;
    this.txvParkTime = txvParkTime;
    this.txvParkingDesc = txvParkingDesc;
    this.txvParkingTitle = txvParkingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOccupyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOccupyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, while attaching is left
    // to the line below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_occupy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOccupyTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each check stores its ID in id before the search, so a break leaves id holding the ID that
      // failed. If txvParkTime and txvParkingTitle were both absent, the message would name
      // txvParkTime, because it is checked first.
      id = R.id.imvParkArrow;
      ImageView imvParkArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvParkArrow == null) {
        break missingId;
      }

      id = R.id.imvParkWarn;
      ImageView imvParkWarn = ViewBindings.findChildViewById(rootView, id);
      if (imvParkWarn == null) {
        break missingId;
      }

      // This field is the root itself, so it needs no search or null check. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlParkOccupy = (RelativeLayout) rootView;

      id = R.id.txvParkLine;
      View txvParkLine = ViewBindings.findChildViewById(rootView, id);
      if (txvParkLine == null) {
        break missingId;
      }

      id = R.id.txvParkTime;
      TextView txvParkTime = ViewBindings.findChildViewById(rootView, id);
      if (txvParkTime == null) {
        break missingId;
      }

      id = R.id.txvParkingDesc;
      TextView txvParkingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingDesc == null) {
        break missingId;
      }

      id = R.id.txvParkingTitle;
      TextView txvParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvParkingTitle == null) {
        break missingId;
      }

      return new LayoutOccupyTitleBinding((RelativeLayout) rootView, imvParkArrow, imvParkWarn,
          rlParkOccupy, txvParkLine, txvParkTime, txvParkingDesc, txvParkingTitle);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
