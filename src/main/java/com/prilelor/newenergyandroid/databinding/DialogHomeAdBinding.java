/*
 * Binds R.layout.dialog_home_ad: a LinearLayout root containing a Banner, a CircleIndicator from
 * the same banner library, a close ImageView and a RoundLinearLayout. inflate builds the tree, and
 * bind resolves the four children in declared order, throwing on the first absent one. The banner
 * and indicator are bound separately, and nothing here links the indicator to the banner, so that
 * is left to the caller.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * A view binding for the layout file `dialog_home_ad.xml`.
 */
public final class DialogHomeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerIndex;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * A nested RoundLinearLayout inside the plain LinearLayout root; the root itself is not the
   * rounded one.
   */
  @NonNull
  public final RoundLinearLayout rLayout;

  private DialogHomeAdBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerIndex,
      @NonNull ImageView imvClose, @NonNull CircleIndicator indicator,
      @NonNull RoundLinearLayout rLayout) {
    this.rootView = rootView;
    this.bannerIndex = bannerIndex;
    this.imvClose = imvClose;
    this.indicator = indicator;
    this.rLayout = rLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind's LinearLayout cast; the parent
    // only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one throws with its resource name.
    int id;
    // id tracks the lookup in progress, so a break carries it to the throw. For example, a layout
    // without R.id.indicator fails after bannerIndex and imvClose are found, and rLayout is never
    // searched.
    missingId: {
      id = R.id.bannerIndex;
      Banner bannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndex == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundLinearLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the top element is not a LinearLayout or a subclass of
      // it.
      return new DialogHomeAdBinding((LinearLayout) rootView, bannerIndex, imvClose, indicator,
          rLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
