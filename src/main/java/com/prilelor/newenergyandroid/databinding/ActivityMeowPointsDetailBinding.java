/*
 * Holds typed references into the activity_meow_points_detail layout: a LinearLayout root with an
 * order-info container, a RoundTextView and four TextViews. Instances come only from bind, which
 * is reached directly or through either inflate overload. bind resolves the six IDs one after
 * another and returns an object only when all are present; otherwise it throws and names the first
 * ID that failed.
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

public final class ActivityMeowPointsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final RoundTextView txvChangeTypeName;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvNickname;

  @NonNull
  public final TextView txvPoint;

  @NonNull
  public final TextView txvTableName;

  private ActivityMeowPointsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderInfo, @NonNull RoundTextView txvChangeTypeName,
      @NonNull TextView txvCreateTime, @NonNull TextView txvNickname, @NonNull TextView txvPoint,
      @NonNull TextView txvTableName) {
    this.rootView = rootView;
    this.llOrderInfo = llOrderInfo;
    this.txvChangeTypeName = txvChangeTypeName;
    this.txvCreateTime = txvCreateTime;
    this.txvNickname = txvNickname;
    this.txvPoint = txvPoint;
    this.txvTableName = txvTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so parent only supplies layout parameters. The root
   * is attached afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityMeowPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meow_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowPointsDetailBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing ID. For example, if llOrderInfo and txvChangeTypeName are found but
    // txvCreateTime is not, the break leaves id equal to R.id.txvCreateTime and the three later
    // lookups never run.
    missingId: {
      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.txvChangeTypeName;
      RoundTextView txvChangeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txvChangeTypeName == null) {
        break missingId;
      }

      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
        break missingId;
      }

      id = R.id.txvNickname;
      TextView txvNickname = ViewBindings.findChildViewById(rootView, id);
      if (txvNickname == null) {
        break missingId;
      }

      id = R.id.txvPoint;
      TextView txvPoint = ViewBindings.findChildViewById(rootView, id);
      if (txvPoint == null) {
        break missingId;
      }

      id = R.id.txvTableName;
      TextView txvTableName = ViewBindings.findChildViewById(rootView, id);
      if (txvTableName == null) {
        break missingId;
      }

      return new ActivityMeowPointsDetailBinding((LinearLayout) rootView, llOrderInfo,
          txvChangeTypeName, txvCreateTime, txvNickname, txvPoint, txvTableName);
    }
    // getResourceName turns the numeric ID into a string of the form package:type/entry. For a
    // missing txvCreateTime the message ends with the package name followed by :id/txvCreateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
