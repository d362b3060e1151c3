/*
 * Holds direct references to the views of the activity_device_params layout, so callers use fields
 * instead of repeated id lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id and stops at the first absent one;
 * otherwise it builds the instance through the private constructor. Since only bind calls that
 * constructor, every instance has all fields non-null. The root LinearLayout is stored twice: as
 * the private rootView returned by getRoot and as the public rootMain.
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

public final class ActivityDeviceParamsBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding contract; bind passes the same root object here and to
   * rootMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentTopLine;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvChargeType;

  @NonNull
  public final TextView txvChargeTypeLab;

  @NonNull
  public final TextView txvCurrent;

  @NonNull
  public final TextView txvCurrentLab;

  @NonNull
  public final TextView txvDeviceModelName;

  @NonNull
  public final TextView txvDeviceModelNameLab;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvDeviceNameLab;

  @NonNull
  public final TextView txvDeviceParamsLab1;

  @NonNull
  public final TextView txvDeviceProducerName;

  @NonNull
  public final TextView txvDeviceProducerNameLab;

  @NonNull
  public final TextView txvDeviceSerialNumber;

  @NonNull
  public final TextView txvDeviceSerialNumberLab;

  @NonNull
  public final TextView txvPower;

  @NonNull
  public final TextView txvPowerLab;

  @NonNull
  public final TextView txvProductionNumber;

  @NonNull
  public final TextView txvProductionNumberLab;

  @NonNull
  public final TextView txvVoltage;

  @NonNull
  public final TextView txvVoltageLab;

  /**
   * Private, so the only way in is bind, after every lookup has succeeded; the arguments are
   * stored as given, with no checks of their own.
   */
  private ActivityDeviceParamsBinding(@NonNull LinearLayout rootView, @NonNull View contentTopLine,
      @NonNull LinearLayout rootMain, @NonNull TextView txvChargeType,
      @NonNull TextView txvChargeTypeLab, @NonNull TextView txvCurrent,
      @NonNull TextView txvCurrentLab, @NonNull TextView txvDeviceModelName,
      @NonNull TextView txvDeviceModelNameLab, @NonNull TextView txvDeviceName,
      @NonNull TextView txvDeviceNameLab, @NonNull TextView txvDeviceParamsLab1,
      @NonNull TextView txvDeviceProducerName, @NonNull TextView txvDeviceProducerNameLab,
      @NonNull TextView txvDeviceSerialNumber, @NonNull TextView txvDeviceSerialNumberLab,
      @NonNull TextView txvPower, @NonNull TextView txvPowerLab,
      @NonNull TextView txvProductionNumber, @NonNull TextView txvProductionNumberLab,
      @NonNull TextView txvVoltage, @NonNull TextView txvVoltageLab) {
    this.rootView = rootView;
    this.contentTopLine = contentTopLine;
    this.rootMain = rootMain;
    this.txvChargeType = txvChargeType;
    this.txvChargeTypeLab = txvChargeTypeLab;
    this.txvCurrent = txvCurrent;
    this.txvCurrentLab = txvCurrentLab;
    this.txvDeviceModelName = txvDeviceModelName;
    this.txvDeviceModelNameLab = txvDeviceModelNameLab;
    this.txvDeviceName = txvDeviceName;
    this.txvDeviceNameLab = txvDeviceNameLab;
    this.txvDeviceParamsLab1 = txvDeviceParamsLab1;
    this.txvDeviceProducerName = txvDeviceProducerName;
    this.txvDeviceProducerNameLab = txvDeviceProducerNameLab;
    this.txvDeviceSerialNumber = txvDeviceSerialNumber;
    this.txvDeviceSerialNumberLab = txvDeviceSerialNumberLab;
    this.txvPower = txvPower;
    this.txvPowerLab = txvPowerLab;
    this.txvProductionNumber = txvProductionNumber;
    this.txvProductionNumberLab = txvProductionNumberLab;
    this.txvVoltage = txvVoltage;
    this.txvVoltageLab = txvVoltageLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has nothing to build layout parameters from, so the root's
    // own layout attributes are not turned into parameters here and the returned root is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the new root rather than parent, while
    // a non-null parent still lets the root's layout attributes become parameters; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_device_params, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceParamsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so only the first absent view is reported: if both
    // txvPower and txvVoltage are missing, the error names txvPower because its check comes first.
    missingId: {
      id = R.id.contentTopLine;
      // contentTopLine is kept as a plain View, so a view of any class with this id is accepted.
      View contentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine == null) {
        break missingId;
      }

      // rootMain is the root itself, taken with no id lookup or null check; a root that is not a
      // LinearLayout ends bind here with a ClassCastException.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvChargeType;
      // The generic result of findChildViewById is cast to TextView, so a view with this id but of
      // an unrelated class fails with a ClassCastException rather than the missing-view error.
      TextView txvChargeType = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeType == null) {
        break missingId;
      }

      id = R.id.txvChargeTypeLab;
      TextView txvChargeTypeLab = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTypeLab == null) {
        break missingId;
      }

      id = R.id.txvCurrent;
      TextView txvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrent == null) {
        break missingId;
      }

      id = R.id.txvCurrentLab;
      TextView txvCurrentLab = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentLab == null) {
        break missingId;
      }

      id = R.id.txvDeviceModelName;
      TextView txvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceModelName == null) {
        break missingId;
      }

      id = R.id.txvDeviceModelNameLab;
      TextView txvDeviceModelNameLab = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceModelNameLab == null) {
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

      id = R.id.txvDeviceParamsLab1;
      TextView txvDeviceParamsLab1 = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceParamsLab1 == null) {
        break missingId;
      }

      id = R.id.txvDeviceProducerName;
      TextView txvDeviceProducerName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceProducerName == null) {
        break missingId;
      }

      id = R.id.txvDeviceProducerNameLab;
      TextView txvDeviceProducerNameLab = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceProducerNameLab == null) {
        break missingId;
      }

      id = R.id.txvDeviceSerialNumber;
      TextView txvDeviceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.txvDeviceSerialNumberLab;
      TextView txvDeviceSerialNumberLab = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceSerialNumberLab == null) {
        break missingId;
      }

      id = R.id.txvPower;
      TextView txvPower = ViewBindings.findChildViewById(rootView, id);
      if (txvPower == null) {
        break missingId;
      }

      id = R.id.txvPowerLab;
      TextView txvPowerLab = ViewBindings.findChildViewById(rootView, id);
      if (txvPowerLab == null) {
        break missingId;
      }

      id = R.id.txvProductionNumber;
      TextView txvProductionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvProductionNumber == null) {
        break missingId;
      }

      id = R.id.txvProductionNumberLab;
      TextView txvProductionNumberLab = ViewBindings.findChildViewById(rootView, id);
      if (txvProductionNumberLab == null) {
        break missingId;
      }

      id = R.id.txvVoltage;
      TextView txvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (txvVoltage == null) {
        break missingId;
      }

      id = R.id.txvVoltageLab;
      TextView txvVoltageLab = ViewBindings.findChildViewById(rootView, id);
      if (txvVoltageLab == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for rootView,
      // so rootView and rootMain are one object.
      return new ActivityDeviceParamsBinding((LinearLayout) rootView, contentTopLine, rootMain,
          txvChargeType, txvChargeTypeLab, txvCurrent, txvCurrentLab, txvDeviceModelName,
          txvDeviceModelNameLab, txvDeviceName, txvDeviceNameLab, txvDeviceParamsLab1,
          txvDeviceProducerName, txvDeviceProducerNameLab, txvDeviceSerialNumber,
          txvDeviceSerialNumberLab, txvPower, txvPowerLab, txvProductionNumber,
          txvProductionNumberLab, txvVoltage, txvVoltageLab);
    }
    // getResourceName gives the full package:type/entry form, so a missing txvPower is reported as
    // a name ending in ":id/txvPower".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
