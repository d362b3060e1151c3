/*
 * Binds the province-choice item from R.layout.item_choice_province: the root row, a text view and
 * a tag view. bind reuses the root as llChoiceProvince and looks up the other two children in
 * order, throwing with the missing id's name if either is absent.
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

public final class ItemChoiceProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChoiceProvince;

  @NonNull
  public final TextView txvChoiceProvince;

  @NonNull
  public final View viewBlueTag;

  private ItemChoiceProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChoiceProvince, @NonNull TextView txvChoiceProvince,
      @NonNull View viewBlueTag) {
    this.rootView = rootView;
    this.llChoiceProvince = llChoiceProvince;
    this.txvChoiceProvince = txvChoiceProvince;
    this.viewBlueTag = viewBlueTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_province, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceProvinceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The root doubles as llChoiceProvince, so both references point to one object and this step
      // can never reach the missing-id path; it does require the root to be a LinearLayout.
      LinearLayout llChoiceProvince = (LinearLayout) rootView;

      id = R.id.txvChoiceProvince;
      TextView txvChoiceProvince = ViewBindings.findChildViewById(rootView, id);
      if (txvChoiceProvince == null) {
        break missingId;
      }

      id = R.id.viewBlueTag;
      // Held as a plain View, so any view class carrying this id is accepted.
      View viewBlueTag = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueTag == null) {
        break missingId;
      }

      return new ItemChoiceProvinceBinding((LinearLayout) rootView, llChoiceProvince,
          txvChoiceProvince, viewBlueTag);
    }
    // id was last set to whichever of txvChoiceProvince or viewBlueTag failed, never to the root's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
