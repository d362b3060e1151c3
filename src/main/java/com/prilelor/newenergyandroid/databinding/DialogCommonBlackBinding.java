/*
 * Wraps the view tree of the dark common dialog in typed, final fields. Either inflate method
 * inflates R.layout.dialog_common_black and hands the root to bind; bind can also be called on a
 * view already inflated from that layout. The root is a LinearLayout, and bind looks up five
 * children by id in a fixed order, building the binding only if all are found and otherwise
 * throwing with the first missing id's name. After construction, getRoot and the fields point at
 * the same fixed views.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogCommonBlackBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind and cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvCommonBackCancel;

  @NonNull
  public final TextView txvCommonBackMessage;

  @NonNull
  public final RoundTextView txvCommonBackOK;

  @NonNull
  public final TextView txvCommonBackTitle;

  @NonNull
  public final TextView txvNotRemindAgain;

  /**
   * Reached only from bind, once every one of the five views was found.
   */
  private DialogCommonBlackBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvCommonBackCancel, @NonNull TextView txvCommonBackMessage,
      @NonNull RoundTextView txvCommonBackOK, @NonNull TextView txvCommonBackTitle,
      @NonNull TextView txvNotRemindAgain) {
    this.rootView = rootView;
    this.txvCommonBackCancel = txvCommonBackCancel;
    this.txvCommonBackMessage = txvCommonBackMessage;
    this.txvCommonBackOK = txvCommonBackOK;
    this.txvCommonBackTitle = txvCommonBackTitle;
    this.txvNotRemindAgain = txvNotRemindAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no attaching and no container-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, goes to bind; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_common_black, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBlackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for reporting: a missing txvCommonBackCancel is named ahead of any later
    // missing view.
    missingId: {
      id = R.id.txvCommonBackCancel;
      RoundTextView txvCommonBackCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCommonBackCancel == null) {
        break missingId;
      }

      id = R.id.txvCommonBackMessage;
      TextView txvCommonBackMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvCommonBackMessage == null) {
        break missingId;
      }

      id = R.id.txvCommonBackOK;
      RoundTextView txvCommonBackOK = ViewBindings.findChildViewById(rootView, id);
      if (txvCommonBackOK == null) {
        break missingId;
      }

      id = R.id.txvCommonBackTitle;
      TextView txvCommonBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCommonBackTitle == null) {
        break missingId;
      }

      id = R.id.txvNotRemindAgain;
      TextView txvNotRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (txvNotRemindAgain == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new DialogCommonBlackBinding((LinearLayout) rootView, txvCommonBackCancel,
          txvCommonBackMessage, txvCommonBackOK, txvCommonBackTitle, txvNotRemindAgain);
    }
    // id is always the id of the lookup that returned null, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
