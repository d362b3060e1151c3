/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes ten of its views as typed,
 * non-null fields. These include a CameraX PreviewView, an AppCompat Toolbar, and the custom
 * RoundLinearLayout and ScanBoxView widgets. Both inflate methods end in bind, which searches for
 * each required child in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.ScanBoxView;

/**
 * Created only by bind through the private constructor; no field can be reassigned afterwards.
 */
public final class ActivityChargeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinearLayout llInputDevice;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final RoundLinearLayout llPermission;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ScanBoxView scanBoxView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvPermission;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Typed as plain View, so a view of any class under this ID is accepted.
   */
  @NonNull
  public final View viewStatusBar;

  private ActivityChargeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddPhoto, @NonNull LinearLayout llInputDevice,
      @NonNull LinearLayout llLight, @NonNull RoundLinearLayout llPermission,
      @NonNull PreviewView previewView, @NonNull ScanBoxView scanBoxView,
      @NonNull Toolbar toolbar, @NonNull TextView txvPermission,
      @NonNull TextView txvToolbarTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.llAddPhoto = llAddPhoto;
    this.llInputDevice = llInputDevice;
    this.llLight = llLight;
    this.llPermission = llPermission;
    this.previewView = previewView;
    this.scanBoxView = scanBoxView;
    this.toolbar = toolbar;
    this.txvPermission = txvPermission;
    this.txvToolbarTitle = txvToolbarTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; the parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.activity_charge_scan, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out on the first null leaves
    // it pointing at the missing view.
    missingId: {
      id = R.id.llAddPhoto;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.llInputDevice;
      LinearLayout llInputDevice = ViewBindings.findChildViewById(rootView, id);
      if (llInputDevice == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      // The resource ID is ll_permission while the field is llPermission, so the exception text
      // for a missing view shows the underscore form. The same applies to txv_permission and
      // view_status_bar.
      id = R.id.ll_permission;
      RoundLinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanBoxView;
      ScanBoxView scanBoxView = ViewBindings.findChildViewById(rootView, id);
      if (scanBoxView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AppCompat Toolbar class; a platform android.widget.Toolbar under this ID would
      // fail the cast with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_permission;
      TextView txvPermission = ViewBindings.findChildViewById(rootView, id);
      if (txvPermission == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // No type check can fail for this lookup because the target type is View; only a missing
      // view stops binding.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; casting the root throws ClassCastException if it
      // is not a RelativeLayout.
      return new ActivityChargeScanBinding((RelativeLayout) rootView, llAddPhoto, llInputDevice,
          llLight, llPermission, previewView, scanBoxView, toolbar, txvPermission, txvToolbarTitle,
          viewStatusBar);
    }
    // Turns the ID left by the failed lookup into its full resource name, so one throw site covers
    // every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
