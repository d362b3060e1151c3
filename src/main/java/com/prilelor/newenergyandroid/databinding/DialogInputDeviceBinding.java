/*
 * Binds the dialog_input_device layout, whose root is a RoundLinearLayout, to an EditText and two
 * TextViews held as final fields. Both inflate overloads end in bind, so callers get either an
 * instance with all three children present or an exception naming the first absent one.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogInputDeviceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText edtInputCode;

  @NonNull
  public final TextView txvCancle;

  @NonNull
  public final TextView txvOk;

  private DialogInputDeviceBinding(@NonNull RoundLinearLayout rootView,
      @NonNull EditText edtInputCode, @NonNull TextView txvCancle, @NonNull TextView txvOk) {
    this.rootView = rootView;
    this.edtInputCode = edtInputCode;
    this.txvCancle = txvCancle;
    this.txvOk = txvOk;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params for
    // that container; the manual addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.edtInputCode;
      EditText edtInputCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInputCode == null) {
        // Leaves the block with id set to R.id.edtInputCode, so the error below names this view.
        break missingId;
      }

      id = R.id.txvCancle;
      TextView txvCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvCancle == null) {
        break missingId;
      }

      id = R.id.txvOk;
      TextView txvOk = ViewBindings.findChildViewById(rootView, id);
      if (txvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RoundLinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogInputDeviceBinding((RoundLinearLayout) rootView, edtInputCode, txvCancle,
          txvOk);
    }
    // id holds the last id assigned before the break. If only txvOk is absent, edtInputCode and
    // txvCancle are found first and the message names txvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
