/*
 * Binds the dialog_location_perssion layout and exposes only its RoundLinearLayout root, with no
 * child fields.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogLocationPerssionBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private DialogLocationPerssionBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPerssionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPerssionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_location_perssion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPerssionBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation; a null root
    // fails with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RoundLinearLayout fails this cast with ClassCastException.
    return new DialogLocationPerssionBinding((RoundLinearLayout) rootView);
  }
}
