/*
 * Binds the activity_test_loading layout. An inflate call builds the view tree from that resource
 * and hands its root to bind. bind finds the image and the two inner layouts by id and stores
 * them, with the root, in final fields. The root must be a LinearLayout, and rootView and rootMain
 * both refer to that one root object.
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

public final class ActivityTestLoadingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, set once in the constructor and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBindCar;

  @NonNull
  public final LinearLayout llContentBg;

  @NonNull
  public final RoundLinearLayout llTopLayout;

  @NonNull
  public final LinearLayout rootMain;

  private ActivityTestLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBindCar,
      @NonNull LinearLayout llContentBg, @NonNull RoundLinearLayout llTopLayout,
      @NonNull LinearLayout rootMain) {
    this.rootView = rootView;
    this.imgBindCar = imgBindCar;
    this.llContentBg = llContentBg;
    this.llTopLayout = llTopLayout;
    this.rootMain = rootMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching to
    // the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.imgBindCar;
      ImageView imgBindCar = ViewBindings.findChildViewById(rootView, id);
      if (imgBindCar == null) {
        break missingId;
      }

      id = R.id.llContentBg;
      LinearLayout llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      RoundLinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is cast, so a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout rootMain = (LinearLayout) rootView;

      return new ActivityTestLoadingBinding((LinearLayout) rootView, imgBindCar, llContentBg,
          llTopLayout, rootMain);
    }
    // id still holds the id whose lookup failed, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
