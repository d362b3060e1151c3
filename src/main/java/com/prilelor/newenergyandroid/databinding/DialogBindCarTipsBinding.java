/*
 * Binds the bind-car tips dialog layout, a RoundLinearLayout root with four required TextViews, to
 * a holder object. inflate builds the view tree and delegates to bind. bind looks the four views
 * up and fails with an exception naming the first one that is absent.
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

public final class DialogBindCarTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvBindCancel;

  @NonNull
  public final TextView txvBindMessage;

  @NonNull
  public final TextView txvBindOK;

  @NonNull
  public final TextView txvBindTitle;

  private DialogBindCarTipsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView txvBindCancel, @NonNull TextView txvBindMessage,
      @NonNull TextView txvBindOK, @NonNull TextView txvBindTitle) {
    this.rootView = rootView;
    this.txvBindCancel = txvBindCancel;
    this.txvBindMessage = txvBindMessage;
    this.txvBindOK = txvBindOK;
    this.txvBindTitle = txvBindTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_car_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCarTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancel, message, OK, title. If both message and title are missing,
    // only the message ID is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.txvBindCancel;
      TextView txvBindCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvBindCancel == null) {
        break missingId;
      }

      id = R.id.txvBindMessage;
      TextView txvBindMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvBindMessage == null) {
        break missingId;
      }

      id = R.id.txvBindOK;
      TextView txvBindOK = ViewBindings.findChildViewById(rootView, id);
      if (txvBindOK == null) {
        break missingId;
      }

      id = R.id.txvBindTitle;
      TextView txvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvBindTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundLinearLayout, or a
      // ClassCastException is thrown here.
      return new DialogBindCarTipsBinding((RoundLinearLayout) rootView, txvBindCancel,
          txvBindMessage, txvBindOK, txvBindTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
