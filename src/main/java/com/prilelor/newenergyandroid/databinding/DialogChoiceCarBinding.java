/*
 * Wraps the car-choice dialog's view tree in typed, final fields so callers can reach each view
 * without looking it up again. An instance comes from either inflate method, which inflates
 * R.layout.dialog_choice_car and hands the root to bind, or from calling bind on a view already
 * inflated from that layout. bind finds every required child by id and either builds the binding
 * or throws naming the first id it could not find. After construction, getRoot and all fields
 * refer to one fixed view tree.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogChoiceCarBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind also stores this same object in dialogBg, so the two fields are
   * one view.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView btnAddCar;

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

  @NonNull
  public final TextView txvInfo;

  /**
   * Private, so bind is the only way to create an instance, and each argument has been checked
   * non-null before it gets here.
   */
  private DialogChoiceCarBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView btnAddCar, @NonNull RoundRelativeLayout dialogBg,
      @NonNull ImageView imvCloseDialog, @NonNull RelativeLayout rlChoiceCarTitle,
      @NonNull RecyclerView rvCarList, @NonNull TextView txvCarTitle,
      @NonNull TextView txvInfo) {
    this.rootView = rootView;
    this.btnAddCar = btnAddCar;
    this.dialogBg = dialogBg;
    this.imvCloseDialog = imvCloseDialog;
    this.rlChoiceCarTitle = rlChoiceCarTitle;
    this.rvCarList = rvCarList;
    this.txvCarTitle = txvCarTitle;
    this.txvInfo = txvInfo;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, so root stays the inflated view rather than the parent that
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_choice_car, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the layout lacks imvCloseDialog, the break happens while id equals
    // R.id.imvCloseDialog, and that id's name ends up in the exception below.
    missingId: {
      id = R.id.btnAddCar;
      RoundTextView btnAddCar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCar == null) {
        break missingId;
      }

      // dialogBg is the root itself, so it needs no lookup; the cast throws ClassCastException for
      // any other root type, but only after btnAddCar was found.
      RoundRelativeLayout dialogBg = (RoundRelativeLayout) rootView;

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

      id = R.id.txvInfo;
      TextView txvInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvInfo == null) {
        break missingId;
      }

      return new DialogChoiceCarBinding((RoundRelativeLayout) rootView, btnAddCar, dialogBg,
          imvCloseDialog, rlChoiceCarTitle, rvCarList, txvCarTitle, txvInfo);
    }
    // Reached only through a break, so id always holds the failing id; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
