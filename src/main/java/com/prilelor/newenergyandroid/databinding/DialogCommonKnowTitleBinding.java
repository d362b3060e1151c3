/*
 * Inflates the dialog_common_know_title layout, or wraps one already inflated, and holds typed
 * references to its RelativeLayout root and five child views. Both inflate overloads end in bind.
 * bind finds each child by id, then either builds the binding through the private constructor or
 * throws at the first child it cannot find. Callers read the public final fields and show getRoot,
 * and no field changes after construction.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogCommonKnowTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnKnow;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private DialogCommonKnowTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnKnow, @NonNull ImageView imvImg,
      @NonNull RoundRelativeLayout rLayout, @NonNull TextView txvContent,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.imvImg = imvImg;
    this.rLayout = rLayout;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonKnowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes produce no layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonKnowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating with attach true would return the parent
    // instead of the layout root; the parent still supplies layout parameters, and addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.dialog_common_know_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonKnowTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if both btnKnow and txvTitle are missing the message names
      // btnKnow.
      id = R.id.btnKnow;
      RoundTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // All five were found; the cast needs the root element to be a RelativeLayout, else it
      // throws ClassCastException.
      return new DialogCommonKnowTitleBinding((RelativeLayout) rootView, btnKnow, imvImg, rLayout,
          txvContent, txvTitle);
    }
    // Only reached by a break, with id holding the lookup that failed, e.g. R.id.rLayout when
    // btnKnow and imvImg were found; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
