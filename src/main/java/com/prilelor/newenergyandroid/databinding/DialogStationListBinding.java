/*
 * Gives typed access to the dialog_station_list layout, whose root is a RoundRelativeLayout
 * holding a close image, a title RelativeLayout, a RecyclerView and a title TextView. inflate
 * builds the tree and calls bind. bind takes dialogBg from the root itself and looks up the four
 * children in order, throwing if any of them is absent. As a result, dialogBg and getRoot refer to
 * the same view object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogStationListBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; it is the same object as dialogBg.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Not searched for: bind sets it to the root view, so any change made through it changes the
   * root.
   */
  @NonNull
  public final RoundRelativeLayout dialogBg;

  @NonNull
  public final ImageView imvCloseDialog;

  @NonNull
  public final RelativeLayout rlChoiceCarTitle;

  @NonNull
  public final RecyclerView rvCarList;

  @NonNull
  public final TextView txvCarTitle;

  private DialogStationListBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout dialogBg, @NonNull ImageView imvCloseDialog,
      @NonNull RelativeLayout rlChoiceCarTitle, @NonNull RecyclerView rvCarList,
      @NonNull TextView txvCarTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.imvCloseDialog = imvCloseDialog;
    this.rlChoiceCarTitle = rlChoiceCarTitle;
    this.rvCarList = rvCarList;
    this.txvCarTitle = txvCarTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogBg is the root view itself, not a child, so it is cast rather than searched and no
      // id is recorded for it. The cast throws ClassCastException if the root has another class.
      RoundRelativeLayout dialogBg = (RoundRelativeLayout) rootView;

      // From here id names each lookup before it runs, so a break reports the first absent child,
      // for example R.id.rvCarList when the list is missing.
      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.rlChoiceCarTitle;
      RelativeLayout rlChoiceCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlChoiceCarTitle == null) {
        break missingId;
      }

      id = R.id.rvCarList;
      RecyclerView rvCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarList == null) {
        break missingId;
      }

      id = R.id.txvCarTitle;
      TextView txvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCarTitle == null) {
        break missingId;
      }

      return new DialogStationListBinding((RoundRelativeLayout) rootView, dialogBg, imvCloseDialog,
          rlChoiceCarTitle, rvCarList, txvCarTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
