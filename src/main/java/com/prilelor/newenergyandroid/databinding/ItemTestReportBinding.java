/*
 * Wraps the item_test_report layout, whose root is a LinearLayout, and exposes thirteen view
 * references. Twelve of them are found by id beneath the root, and rlStationItem is the root
 * itself. Both inflate methods funnel into bind, which looks up each child once in a fixed order,
 * stops at the first one absent and reports its resource name in a NullPointerException. A
 * constructed binding therefore has every public field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * A view binding for the item_test_report.xml layout file.
 */
public final class ItemTestReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnAction;

  /**
   * Bound as a TextView, so code using it gets TextView methods; casting it to ImageView would
   * fail.
   */
  @NonNull
  public final TextView imvLimitArrow;

  @NonNull
  public final RelativeLayout rlFinishCause;

  @NonNull
  public final RelativeLayout rlRetentionRate;

  /**
   * Not looked up by id: bind stores the root here, so this field and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlStationItem;

  @NonNull
  public final TextView txvFinishCause;

  @NonNull
  public final TextView txvFinishCauseLab;

  @NonNull
  public final TextView txvOrderStartTime;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvRetentionRate;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationNameLab;

  @NonNull
  public final TextView txvStatus;

  private ItemTestReportBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnAction,
      @NonNull TextView imvLimitArrow, @NonNull RelativeLayout rlFinishCause,
      @NonNull RelativeLayout rlRetentionRate, @NonNull LinearLayout rlStationItem,
      @NonNull TextView txvFinishCause, @NonNull TextView txvFinishCauseLab,
      @NonNull TextView txvOrderStartTime, @NonNull TextView txvPlateNumber,
      @NonNull TextView txvRetentionRate, @NonNull TextView txvStationName,
      @NonNull TextView txvStationNameLab, @NonNull TextView txvStatus) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imvLimitArrow = imvLimitArrow;
    this.rlFinishCause = rlFinishCause;
    this.rlRetentionRate = rlRetentionRate;
    this.rlStationItem = rlStationItem;
    this.txvFinishCause = txvFinishCause;
    this.txvFinishCauseLab = txvFinishCauseLab;
    this.txvOrderStartTime = txvOrderStartTime;
    this.txvPlateNumber = txvPlateNumber;
    this.txvRetentionRate = txvRetentionRate;
    this.txvStationName = txvStationName;
    this.txvStationNameLab = txvStationNameLab;
    this.txvStatus = txvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since the inflater is told not to attach; addView
    // below does the attaching and throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestReportBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the value names the view that was
    // absent; later lookups are skipped entirely.
    int id;
    missingId: {
      id = R.id.btnAction;
      RoundTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imvLimitArrow;
      TextView imvLimitArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvLimitArrow == null) {
        break missingId;
      }

      id = R.id.rlFinishCause;
      RelativeLayout rlFinishCause = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishCause == null) {
        break missingId;
      }

      id = R.id.rlRetentionRate;
      RelativeLayout rlRetentionRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRetentionRate == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused and id is left unchanged, so this step can
      // fail only with ClassCastException when rootView is not a LinearLayout.
      LinearLayout rlStationItem = (LinearLayout) rootView;

      id = R.id.txvFinishCause;
      TextView txvFinishCause = ViewBindings.findChildViewById(rootView, id);
      if (txvFinishCause == null) {
        break missingId;
      }

      id = R.id.txvFinishCauseLab;
      TextView txvFinishCauseLab = ViewBindings.findChildViewById(rootView, id);
      if (txvFinishCauseLab == null) {
        break missingId;
      }

      id = R.id.txvOrderStartTime;
      TextView txvOrderStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvRetentionRate;
      TextView txvRetentionRate = ViewBindings.findChildViewById(rootView, id);
      if (txvRetentionRate == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationNameLab;
      TextView txvStationNameLab = ViewBindings.findChildViewById(rootView, id);
      if (txvStationNameLab == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      // The same cast is repeated for the root field; both the root and rlStationItem end up
      // referring to rootView.
      return new ItemTestReportBinding((LinearLayout) rootView, btnAction, imvLimitArrow,
          rlFinishCause, rlRetentionRate, rlStationItem, txvFinishCause, txvFinishCauseLab,
          txvOrderStartTime, txvPlateNumber, txvRetentionRate, txvStationName, txvStationNameLab,
          txvStatus);
    }
    // Resolves the failing id to its resource name for the message; txvStatus is checked last, so
    // it is reported as missing only when the other eleven lookups all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
