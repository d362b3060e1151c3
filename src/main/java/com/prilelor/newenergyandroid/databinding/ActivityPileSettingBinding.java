/*
 * Gives typed, non-null access to every view in the activity_pile_setting layout, so callers never
 * search for ids themselves. Both inflate overloads inflate the layout and hand its root to bind.
 * bind searches for each required id under that root, stops at the first one that is absent and
 * throws with that id's resource name; otherwise it passes every view to the private constructor.
 * The resulting object holds only final references and no other state. The root must be a
 * RelativeLayout, because bind casts it both for getRoot and for the rootMain field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Instances come only from bind, through the private constructor, so every field is set once and
 * refers to a view from the same inflated tree; holding a binding keeps that whole tree reachable.
 */
public final class ActivityPileSettingBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as rootMain, because bind passes the one root view for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvArrowRight;

  @NonNull
  public final View lineDeviceAddress;

  @NonNull
  public final View lineDeviceForbidden;

  @NonNull
  public final View lineDeviceWifi;

  @NonNull
  public final View lineGridAccount;

  @NonNull
  public final View lineGroundingProtection;

  @NonNull
  public final View lineTimeInterval;

  @NonNull
  public final View lineTrickleCharge;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlDeviceForbidden;

  @NonNull
  public final RelativeLayout rlGroundingProtection;

  @NonNull
  public final RelativeLayout rlTimeInterval;

  @NonNull
  public final RelativeLayout rlTrickleCharge;

  @NonNull
  public final RelativeLayout rlvDeviceAddress;

  @NonNull
  public final RelativeLayout rlvDeviceName;

  @NonNull
  public final RelativeLayout rlvDeviceWifi;

  @NonNull
  public final RelativeLayout rlvGridAccount;

  @NonNull
  public final RelativeLayout rlvPileVersion;

  /**
   * Refers to the root layout itself rather than to a child, since bind assigns it by casting
   * rootView instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final Switch swDeviceForbidden;

  @NonNull
  public final Switch swGroundingProtection;

  @NonNull
  public final Switch swTrickleCharge;

  /**
   * RoundTextView comes from the app's widget package; bind fills it through the same generic
   * lookup, so the view with this id must be that class or a subclass, or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView txvDeleteDevice;

  @NonNull
  public final TextView txvDeviceAddress;

  @NonNull
  public final TextView txvDeviceAddressLab;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvDeviceNameLab;

  @NonNull
  public final TextView txvDeviceParams;

  @NonNull
  public final TextView txvDeviceWifi;

  @NonNull
  public final TextView txvDeviceWifiLab;

  @NonNull
  public final TextView txvDisableDevice;

  @NonNull
  public final TextView txvDisableDeviceSub;

  @NonNull
  public final TextView txvGridAccount;

  @NonNull
  public final TextView txvGridAccountLab;

  @NonNull
  public final TextView txvGroundingProtection;

  @NonNull
  public final RoundTextView txvPileVersion;

  @NonNull
  public final TextView txvPileVersionLab;

  @NonNull
  public final RoundTextView txvRestartDevice;

  @NonNull
  public final TextView txvServerSetting;

  /**
   * Declared as View, not TextView, so only View members are reachable through it without a cast;
   * txvTestDeviceLine is declared the same way.
   */
  @NonNull
  public final View txvServerSettingLine;

  @NonNull
  public final TextView txvTestDevice;

  @NonNull
  public final View txvTestDeviceLine;

  @NonNull
  public final TextView txvTimeInterval;

  @NonNull
  public final TextView txvTimeIntervalLab;

  @NonNull
  public final TextView txvTrickleCharge;

  @NonNull
  public final TextView txvTrickleChargeSub;

  /**
   * Stores each argument in the field of the same name and checks nothing. The non-null guarantee
   * rests on bind, which calls this only after every lookup succeeded. Argument order must match
   * bind exactly: most parameters share a type, so a swap would still compile and quietly bind the
   * wrong view.
   */
  private ActivityPileSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvArrowRight, @NonNull View lineDeviceAddress,
      @NonNull View lineDeviceForbidden, @NonNull View lineDeviceWifi,
      @NonNull View lineGridAccount, @NonNull View lineGroundingProtection,
      @NonNull View lineTimeInterval, @NonNull View lineTrickleCharge,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlDeviceForbidden, @NonNull RelativeLayout rlGroundingProtection,
      @NonNull RelativeLayout rlTimeInterval, @NonNull RelativeLayout rlTrickleCharge,
      @NonNull RelativeLayout rlvDeviceAddress, @NonNull RelativeLayout rlvDeviceName,
      @NonNull RelativeLayout rlvDeviceWifi, @NonNull RelativeLayout rlvGridAccount,
      @NonNull RelativeLayout rlvPileVersion, @NonNull RelativeLayout rootMain,
      @NonNull Switch swDeviceForbidden, @NonNull Switch swGroundingProtection,
      @NonNull Switch swTrickleCharge, @NonNull RoundTextView txvDeleteDevice,
      @NonNull TextView txvDeviceAddress, @NonNull TextView txvDeviceAddressLab,
      @NonNull TextView txvDeviceName, @NonNull TextView txvDeviceNameLab,
      @NonNull TextView txvDeviceParams, @NonNull TextView txvDeviceWifi,
      @NonNull TextView txvDeviceWifiLab, @NonNull TextView txvDisableDevice,
      @NonNull TextView txvDisableDeviceSub, @NonNull TextView txvGridAccount,
      @NonNull TextView txvGridAccountLab, @NonNull TextView txvGroundingProtection,
      @NonNull RoundTextView txvPileVersion, @NonNull TextView txvPileVersionLab,
      @NonNull RoundTextView txvRestartDevice, @NonNull TextView txvServerSetting,
      @NonNull View txvServerSettingLine, @NonNull TextView txvTestDevice,
      @NonNull View txvTestDeviceLine, @NonNull TextView txvTimeInterval,
      @NonNull TextView txvTimeIntervalLab, @NonNull TextView txvTrickleCharge,
      @NonNull TextView txvTrickleChargeSub) {
    this.rootView = rootView;
    this.imvArrowRight = imvArrowRight;
    this.lineDeviceAddress = lineDeviceAddress;
    this.lineDeviceForbidden = lineDeviceForbidden;
    this.lineDeviceWifi = lineDeviceWifi;
    this.lineGridAccount = lineGridAccount;
    this.lineGroundingProtection = lineGroundingProtection;
    this.lineTimeInterval = lineTimeInterval;
    this.lineTrickleCharge = lineTrickleCharge;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rlDeviceForbidden = rlDeviceForbidden;
    this.rlGroundingProtection = rlGroundingProtection;
    this.rlTimeInterval = rlTimeInterval;
    this.rlTrickleCharge = rlTrickleCharge;
    this.rlvDeviceAddress = rlvDeviceAddress;
    this.rlvDeviceName = rlvDeviceName;
    this.rlvDeviceWifi = rlvDeviceWifi;
    this.rlvGridAccount = rlvGridAccount;
    this.rlvPileVersion = rlvPileVersion;
    this.rootMain = rootMain;
    this.swDeviceForbidden = swDeviceForbidden;
    this.swGroundingProtection = swGroundingProtection;
    this.swTrickleCharge = swTrickleCharge;
    this.txvDeleteDevice = txvDeleteDevice;
    this.txvDeviceAddress = txvDeviceAddress;
    this.txvDeviceAddressLab = txvDeviceAddressLab;
    this.txvDeviceName = txvDeviceName;
    this.txvDeviceNameLab = txvDeviceNameLab;
    this.txvDeviceParams = txvDeviceParams;
    this.txvDeviceWifi = txvDeviceWifi;
    this.txvDeviceWifiLab = txvDeviceWifiLab;
    this.txvDisableDevice = txvDisableDevice;
    this.txvDisableDeviceSub = txvDisableDeviceSub;
    this.txvGridAccount = txvGridAccount;
    this.txvGridAccountLab = txvGridAccountLab;
    this.txvGroundingProtection = txvGroundingProtection;
    this.txvPileVersion = txvPileVersion;
    this.txvPileVersionLab = txvPileVersionLab;
    this.txvRestartDevice = txvRestartDevice;
    this.txvServerSetting = txvServerSetting;
    this.txvServerSettingLine = txvServerSettingLine;
    this.txvTestDevice = txvTestDevice;
    this.txvTestDeviceLine = txvTestDeviceLine;
    this.txvTimeInterval = txvTimeInterval;
    this.txvTimeIntervalLab = txvTimeIntervalLab;
    this.txvTrickleCharge = txvTrickleCharge;
    this.txvTrickleChargeSub = txvTrickleChargeSub;
  }

  /**
   * Returns the inflated outer RelativeLayout; the ViewBinding interface requires this method, and
   * the narrower return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater creates no layout params for the root from its XML attributes,
   * and the view stays detached for the caller to place.
   */
  @NonNull
  public static ActivityPileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When attachToParent is false, parent may be null and only affects the root's layout params.
   */
  @NonNull
  public static ActivityPileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to produce the root's
    // layout params. Attaching is done by hand below so that bind always receives the inflated
    // root; LayoutInflater returns the parent instead when it attaches the view itself.
    View root = inflater.inflate(R.layout.activity_pile_setting, parent, false);
    // addView runs before bind, so a layout missing a required id is still added to parent before
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as it has this layout's ids and view classes.
   * The cost is one search per id, forty-six in all, so a binding is best made once and kept.
   */
  @NonNull
  public static ActivityPileSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its id can be reported below.
    int id;
    // Code after this block runs only on failure, because the success path returns from inside it.
    // Lookups run in field order, so when several ids are missing, the earliest is reported; for
    // example, imvArrowRight is reported before any line view.
    missingId: {
      // id is reassigned before each search so that, at the moment of a break, it always names the
      // view being looked for.
      id = R.id.imvArrowRight;
      // The search covers views under rootView, not rootView itself. The generic return type is
      // taken from the declared local, so a view with this id but an unrelated class fails here
      // with a ClassCastException rather than returning null.
      ImageView imvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imvArrowRight == null) {
        break missingId;
      }

      id = R.id.lineDeviceAddress;
      View lineDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineDeviceAddress == null) {
        break missingId;
      }

      id = R.id.lineDeviceForbidden;
      View lineDeviceForbidden = ViewBindings.findChildViewById(rootView, id);
      if (lineDeviceForbidden == null) {
        break missingId;
      }

      id = R.id.lineDeviceWifi;
      View lineDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (lineDeviceWifi == null) {
        break missingId;
      }

      id = R.id.lineGridAccount;
      View lineGridAccount = ViewBindings.findChildViewById(rootView, id);
      if (lineGridAccount == null) {
        break missingId;
      }

      id = R.id.lineGroundingProtection;
      View lineGroundingProtection = ViewBindings.findChildViewById(rootView, id);
      if (lineGroundingProtection == null) {
        break missingId;
      }

      id = R.id.lineTimeInterval;
      View lineTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeInterval == null) {
        break missingId;
      }

      id = R.id.lineTrickleCharge;
      View lineTrickleCharge = ViewBindings.findChildViewById(rootView, id);
      if (lineTrickleCharge == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlDeviceForbidden;
      RelativeLayout rlDeviceForbidden = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceForbidden == null) {
        break missingId;
      }

      id = R.id.rlGroundingProtection;
      RelativeLayout rlGroundingProtection = ViewBindings.findChildViewById(rootView, id);
      if (rlGroundingProtection == null) {
        break missingId;
      }

      id = R.id.rlTimeInterval;
      RelativeLayout rlTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeInterval == null) {
        break missingId;
      }

      id = R.id.rlTrickleCharge;
      RelativeLayout rlTrickleCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlTrickleCharge == null) {
        break missingId;
      }

      id = R.id.rlvDeviceAddress;
      RelativeLayout rlvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.rlvDeviceName;
      RelativeLayout rlvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rlvDeviceName == null) {
        break missingId;
      }

      id = R.id.rlvDeviceWifi;
      RelativeLayout rlvDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlvDeviceWifi == null) {
        break missingId;
      }

      id = R.id.rlvGridAccount;
      RelativeLayout rlvGridAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlvGridAccount == null) {
        break missingId;
      }

      id = R.id.rlvPileVersion;
      RelativeLayout rlvPileVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlvPileVersion == null) {
        break missingId;
      }

      // No lookup or null check here: rootMain is the layout's root, so it is rootView itself,
      // cast. If rootView is not a RelativeLayout, this throws a ClassCastException rather than
      // the missing-view error, and only after the nineteen earlier lookups have succeeded.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      // bind only collects references; it sets no text, checked state or listeners, so all of that
      // is left to the caller after binding.
      id = R.id.swDeviceForbidden;
      Switch swDeviceForbidden = ViewBindings.findChildViewById(rootView, id);
      if (swDeviceForbidden == null) {
        break missingId;
      }

      id = R.id.swGroundingProtection;
      Switch swGroundingProtection = ViewBindings.findChildViewById(rootView, id);
      if (swGroundingProtection == null) {
        break missingId;
      }

      id = R.id.swTrickleCharge;
      Switch swTrickleCharge = ViewBindings.findChildViewById(rootView, id);
      if (swTrickleCharge == null) {
        break missingId;
      }

      // Each search reaches views nested at any depth below the root's children, so the row
      // containers and the text views inside them are found independently rather than through one
      // another.
      id = R.id.txvDeleteDevice;
      RoundTextView txvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (txvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.txvDeviceAddress;
      TextView txvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.txvDeviceAddressLab;
      TextView txvDeviceAddressLab = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceAddressLab == null) {
        break missingId;
      }

      id = R.id.txvDeviceName;
      TextView txvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceName == null) {
        break missingId;
      }

      id = R.id.txvDeviceNameLab;
      TextView txvDeviceNameLab = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceNameLab == null) {
        break missingId;
      }

      id = R.id.txvDeviceParams;
      TextView txvDeviceParams = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceParams == null) {
        break missingId;
      }

      id = R.id.txvDeviceWifi;
      TextView txvDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceWifi == null) {
        break missingId;
      }

      id = R.id.txvDeviceWifiLab;
      TextView txvDeviceWifiLab = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceWifiLab == null) {
        break missingId;
      }

      id = R.id.txvDisableDevice;
      TextView txvDisableDevice = ViewBindings.findChildViewById(rootView, id);
      if (txvDisableDevice == null) {
        break missingId;
      }

      id = R.id.txvDisableDeviceSub;
      TextView txvDisableDeviceSub = ViewBindings.findChildViewById(rootView, id);
      if (txvDisableDeviceSub == null) {
        break missingId;
      }

      id = R.id.txvGridAccount;
      TextView txvGridAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvGridAccount == null) {
        break missingId;
      }

      id = R.id.txvGridAccountLab;
      TextView txvGridAccountLab = ViewBindings.findChildViewById(rootView, id);
      if (txvGridAccountLab == null) {
        break missingId;
      }

      id = R.id.txvGroundingProtection;
      TextView txvGroundingProtection = ViewBindings.findChildViewById(rootView, id);
      if (txvGroundingProtection == null) {
        break missingId;
      }

      id = R.id.txvPileVersion;
      RoundTextView txvPileVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvPileVersion == null) {
        break missingId;
      }

      id = R.id.txvPileVersionLab;
      TextView txvPileVersionLab = ViewBindings.findChildViewById(rootView, id);
      if (txvPileVersionLab == null) {
        break missingId;
      }

      id = R.id.txvRestartDevice;
      RoundTextView txvRestartDevice = ViewBindings.findChildViewById(rootView, id);
      if (txvRestartDevice == null) {
        break missingId;
      }

      id = R.id.txvServerSetting;
      TextView txvServerSetting = ViewBindings.findChildViewById(rootView, id);
      if (txvServerSetting == null) {
        break missingId;
      }

      // Bound as a plain View despite its txv prefix; any View subclass under this id still binds,
      // because the local accepts any View.
      id = R.id.txvServerSettingLine;
      View txvServerSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (txvServerSettingLine == null) {
        break missingId;
      }

      id = R.id.txvTestDevice;
      TextView txvTestDevice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDevice == null) {
        break missingId;
      }

      id = R.id.txvTestDeviceLine;
      View txvTestDeviceLine = ViewBindings.findChildViewById(rootView, id);
      if (txvTestDeviceLine == null) {
        break missingId;
      }

      id = R.id.txvTimeInterval;
      TextView txvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeInterval == null) {
        break missingId;
      }

      id = R.id.txvTimeIntervalLab;
      TextView txvTimeIntervalLab = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeIntervalLab == null) {
        break missingId;
      }

      id = R.id.txvTrickleCharge;
      TextView txvTrickleCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvTrickleCharge == null) {
        break missingId;
      }

      id = R.id.txvTrickleChargeSub;
      TextView txvTrickleChargeSub = ViewBindings.findChildViewById(rootView, id);
      if (txvTrickleChargeSub == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and rootMain always hold the
      // same object; the arguments follow the constructor's parameter order one to one.
      return new ActivityPileSettingBinding((RelativeLayout) rootView, imvArrowRight,
          lineDeviceAddress, lineDeviceForbidden, lineDeviceWifi, lineGridAccount,
          lineGroundingProtection, lineTimeInterval, lineTrickleCharge, llBottomLayout, llTitleLayout,
          rlDeviceForbidden, rlGroundingProtection, rlTimeInterval, rlTrickleCharge, rlvDeviceAddress,
          rlvDeviceName, rlvDeviceWifi, rlvGridAccount, rlvPileVersion, rootMain, swDeviceForbidden,
          swGroundingProtection, swTrickleCharge, txvDeleteDevice, txvDeviceAddress, txvDeviceAddressLab,
          txvDeviceName, txvDeviceNameLab, txvDeviceParams, txvDeviceWifi, txvDeviceWifiLab,
          txvDisableDevice, txvDisableDeviceSub, txvGridAccount, txvGridAccountLab, txvGroundingProtection,
          txvPileVersion, txvPileVersionLab, txvRestartDevice, txvServerSetting, txvServerSettingLine,
          txvTestDevice, txvTestDeviceLine, txvTimeInterval, txvTimeIntervalLab, txvTrickleCharge,
          txvTrickleChargeSub);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view; for example, it ends in id/txvTrickleChargeSub when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // exception is unchecked and passes out through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
