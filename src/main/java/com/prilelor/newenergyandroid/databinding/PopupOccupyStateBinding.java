/*
 * Gives typed access to the popup_occupy_state layout, whose root is the project's
 * RoundLinearLayout and which contains two TextViews. The inflate overloads create the tree and
 * pass it to bind. bind finds both text views in order, throws naming the first one missing, and
 * otherwise builds the object.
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

public final class PopupOccupyStateBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout rather than a stock layout, so getRoot returns that type and bind's
   * cast requires it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvToFinish;

  @NonNull
  public final TextView txvToPay;

  private PopupOccupyStateBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView txvToFinish, @NonNull TextView txvToPay) {
    this.rootView = rootView;
    this.txvToFinish = txvToFinish;
    this.txvToPay = txvToPay;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOccupyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOccupyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_occupy_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOccupyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so a break leaves it on the failing view. If both views
      // are absent, txvToFinish is reported because it is checked first.
      id = R.id.txvToFinish;
      TextView txvToFinish = ViewBindings.findChildViewById(rootView, id);
      if (txvToFinish == null) {
        break missingId;
      }

      id = R.id.txvToPay;
      TextView txvToPay = ViewBindings.findChildViewById(rootView, id);
      if (txvToPay == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the root is not a
      // RoundLinearLayout.
      return new PopupOccupyStateBinding((RoundLinearLayout) rootView, txvToFinish, txvToPay);
    }
    // Reached only by a break. The stored ID becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
