/*
 * Wraps an inflated upgrade_dialog layout and exposes its RelativeLayout root and seven descendant
 * views as final fields. Both inflate overloads pass the inflated root to bind, and outside code
 * can also call bind with a view it already has. bind is the only caller of the private
 * constructor, so a binding exists only once all seven views were found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView betaCancelButton;

  @NonNull
  public final RoundTextView betaConfirmButton;

  @NonNull
  public final TextView betaTitle;

  @NonNull
  public final TextView betaUpgradeFeature;

  @NonNull
  public final TextView betaUpgradeInfo;

  @NonNull
  public final ImageView imvTitleBg;

  @NonNull
  public final ScrollView svUpdateContent;

  private UpgradeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView betaCancelButton, @NonNull RoundTextView betaConfirmButton,
      @NonNull TextView betaTitle, @NonNull TextView betaUpgradeFeature,
      @NonNull TextView betaUpgradeInfo, @NonNull ImageView imvTitleBg,
      @NonNull ScrollView svUpdateContent) {
    this.rootView = rootView;
    this.betaCancelButton = betaCancelButton;
    this.betaConfirmButton = betaConfirmButton;
    this.betaTitle = betaTitle;
    this.betaUpgradeFeature = betaUpgradeFeature;
    this.betaUpgradeInfo = betaUpgradeInfo;
    this.imvTitleBg = imvTitleBg;
    this.svUpdateContent = svUpdateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, which is what bind needs. The parent is still passed so the root's LayoutParams are
    // built for it. When attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.beta_cancel_button;
      // Each lookup's type comes from its local variable, so a view of an unrelated class under
      // this id throws ClassCastException instead of reaching the missing-view error.
      RoundTextView betaCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (betaCancelButton == null) {
        break missingId;
      }

      id = R.id.beta_confirm_button;
      RoundTextView betaConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (betaConfirmButton == null) {
        break missingId;
      }

      id = R.id.beta_title;
      TextView betaTitle = ViewBindings.findChildViewById(rootView, id);
      if (betaTitle == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_feature;
      TextView betaUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeFeature == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_info;
      TextView betaUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.imvTitleBg;
      ImageView imvTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (imvTitleBg == null) {
        break missingId;
      }

      id = R.id.svUpdateContent;
      ScrollView svUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (svUpdateContent == null) {
        break missingId;
      }

      return new UpgradeDialogBinding((RelativeLayout) rootView, betaCancelButton,
          betaConfirmButton, betaTitle, betaUpgradeFeature, betaUpgradeInfo, imvTitleBg,
          svUpdateContent);
    }
    // For example, if beta_cancel_button is found but beta_confirm_button is not, id still holds
    // R.id.beta_confirm_button, and the message carries its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
