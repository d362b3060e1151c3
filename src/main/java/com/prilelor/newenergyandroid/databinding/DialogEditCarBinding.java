/*
 * Inflates the dialog_edit_car layout, or wraps one already inflated, and binds its
 * RoundLinearLayout root and three children: a plain View line and the TextViews txvDel and
 * txvModification. bind performs the lookups in that order. It throws NullPointerException naming
 * the first missing id, or constructs the binding when all three are present.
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

public final class DialogEditCarBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView txvDel;

  @NonNull
  public final TextView txvModification;

  private DialogEditCarBinding(@NonNull RoundLinearLayout rootView, @NonNull View line,
      @NonNull TextView txvDel, @NonNull TextView txvModification) {
    this.rootView = rootView;
    this.line = line;
    this.txvDel = txvDel;
    this.txvModification = txvModification;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the detached root, and its layout_
    // attributes give no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so the result is the layout root that bind expects; addView
    // attaches it afterwards only when requested.
    View root = inflater.inflate(R.layout.dialog_edit_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // line is looked up first, so it is the one reported if every child is missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txvDel;
      TextView txvDel = ViewBindings.findChildViewById(rootView, id);
      if (txvDel == null) {
        break missingId;
      }

      id = R.id.txvModification;
      TextView txvModification = ViewBindings.findChildViewById(rootView, id);
      if (txvModification == null) {
        break missingId;
      }

      // The cast requires a RoundLinearLayout root; any other root type throws ClassCastException.
      return new DialogEditCarBinding((RoundLinearLayout) rootView, line, txvDel, txvModification);
    }
    // id is the last value set before the break, that is, the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
