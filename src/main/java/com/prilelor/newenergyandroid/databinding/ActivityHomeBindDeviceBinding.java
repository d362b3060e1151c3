/*
 * Binds the activity_home_bind_device layout, whose views include two RoundTextView buttons, an
 * ImageView and three text views. inflate builds the tree and hands it to bind, which finds eight
 * descendants in a fixed order and takes the root itself as rlRoot. A holder is built only when
 * all eight are found; the first absent one stops the search and is named in the thrown error.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityHomeBindDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnBind;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Declared as LinearLayout, so the view under this id must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout rlBottomLayout;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txvEquipCode;

  @NonNull
  public final TextView txvEquipCompany;

  @NonNull
  public final TextView txvEquipModel;

  /**
   * Private and reached only from bind, so instances always hold all nine public views, none null.
   */
  private ActivityHomeBindDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnBind, @NonNull RoundTextView btnCancel,
      @NonNull ImageView imgDevice, @NonNull LinearLayout llTitleLayout,
      @NonNull LinearLayout rlBottomLayout, @NonNull RelativeLayout rlRoot,
      @NonNull TextView txvEquipCode, @NonNull TextView txvEquipCompany,
      @NonNull TextView txvEquipModel) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnCancel = btnCancel;
    this.imgDevice = imgDevice;
    this.llTitleLayout = llTitleLayout;
    this.rlBottomLayout = rlBottomLayout;
    this.rlRoot = rlRoot;
    this.txvEquipCode = txvEquipCode;
    this.txvEquipCompany = txvEquipCompany;
    this.txvEquipModel = txvEquipModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBindDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBind;
      // findChildViewById searches below the root and its result is cast to RoundTextView, so a
      // different class under this id throws ClassCastException instead of breaking out.
      RoundTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomLayout;
      LinearLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      // Not looked up, since the search skips the root; the cast sits after five lookups, so a
      // missing btnBind or rlBottomLayout is reported before a root of the wrong type fails here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txvEquipCode;
      TextView txvEquipCode = ViewBindings.findChildViewById(rootView, id);
      if (txvEquipCode == null) {
        break missingId;
      }

      id = R.id.txvEquipCompany;
      TextView txvEquipCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvEquipCompany == null) {
        break missingId;
      }

      id = R.id.txvEquipModel;
      TextView txvEquipModel = ViewBindings.findChildViewById(rootView, id);
      if (txvEquipModel == null) {
        break missingId;
      }

      return new ActivityHomeBindDeviceBinding((RelativeLayout) rootView, btnBind, btnCancel,
          imgDevice, llTitleLayout, rlBottomLayout, rlRoot, txvEquipCode, txvEquipCompany,
          txvEquipModel);
    }
    // Example: if only txvEquipModel is missing, id is R.id.txvEquipModel and getResourceName
    // supplies its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
