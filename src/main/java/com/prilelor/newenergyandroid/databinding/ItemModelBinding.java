/*
 * Binds the item_model layout, a LinearLayout containing a required ImageView and TextView, to
 * typed fields. The inflate overloads produce the view and forward it to bind. bind finds both
 * children, throws naming the first one absent, and otherwise returns a binding with both fields
 * non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvModelIcon;

  @NonNull
  public final TextView txvModelName;

  /**
   * bind is the only caller, and it passes both children after checking each one.
   */
  private ItemModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvModelIcon,
      @NonNull TextView txvModelName) {
    this.rootView = rootView;
    this.imvModelIcon = imvModelIcon;
    this.txvModelName = txvModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // imvModelIcon is checked first; if it is absent, txvModelName is never searched and only
      // imvModelIcon's id reaches the message.
      id = R.id.imvModelIcon;
      ImageView imvModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvModelIcon == null) {
        break missingId;
      }

      id = R.id.txvModelName;
      TextView txvModelName = ViewBindings.findChildViewById(rootView, id);
      if (txvModelName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemModelBinding((LinearLayout) rootView, imvModelIcon, txvModelName);
    }
    // Uses the id still held from the failed lookup, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
