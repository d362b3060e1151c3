/*
 * Binds a screen layout to one object whose public final fields reference its refresh container,
 * scrolling content, plate-number controls, parking and failure panels, and order text fields.
 * Both inflate methods inflate the layout detached from any parent and end in bind. bind checks
 * the children one id at a time and either builds the object through the private constructor or
 * throws, naming the first absent id. Every field here is a direct view with no nested binding, so
 * each lookup result is stored unchanged.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCompleteBillingBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; any other root type makes bind fail with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPlateNumber;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final RoundTextView changePlateNumber;

  @NonNull
  public final RoundLinearLayout llGreen;

  @NonNull
  public final RoundLinearLayout llParking;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlParkFail;

  @NonNull
  public final NestedScrollView svOrderContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvBreaksResult;

  @NonNull
  public final TextView txvChargeTime;

  @NonNull
  public final TextView txvFailReason;

  @NonNull
  public final TextView txvGreenLabel;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvTag;

  /**
   * Reachable only from bind, so every argument has already been checked for null there; the
   * constructor only assigns.
   */
  private ActivityCompleteBillingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPlateNumber, @NonNull LinearLayout btnCopy,
      @NonNull RoundTextView changePlateNumber, @NonNull RoundLinearLayout llGreen,
      @NonNull RoundLinearLayout llParking, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlParkFail, @NonNull NestedScrollView svOrderContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvBreaksResult,
      @NonNull TextView txvChargeTime, @NonNull TextView txvFailReason,
      @NonNull TextView txvGreenLabel, @NonNull TextView txvOrderNo, @NonNull TextView txvPlateNumber,
      @NonNull TextView txvStationName, @NonNull TextView txvTag) {
    this.rootView = rootView;
    this.addPlateNumber = addPlateNumber;
    this.btnCopy = btnCopy;
    this.changePlateNumber = changePlateNumber;
    this.llGreen = llGreen;
    this.llParking = llParking;
    this.llTitleLayout = llTitleLayout;
    this.rlParkFail = rlParkFail;
    this.svOrderContent = svOrderContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvBreaksResult = txvBreaksResult;
    this.txvChargeTime = txvChargeTime;
    this.txvFailReason = txvFailReason;
    this.txvGreenLabel = txvGreenLabel;
    this.txvOrderNo = txvOrderNo;
    this.txvPlateNumber = txvPlateNumber;
    this.txvStationName = txvStationName;
    this.txvTag = txvTag;
  }

  /**
   * Returns the same root that bind received, so after inflate with attachToParent true it is
   * already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attachToParent false: no layout params from a parent, and
   * nothing attached.
   */
  @NonNull
  public static ActivityCompleteBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityCompleteBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself; attaching,
    // if asked, happens afterwards by hand.
    View root = inflater.inflate(R.layout.activity_complete_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view tree that is already inflated; nothing is inflated here, only looked up and
   * wrapped.
   */
  @NonNull
  public static ActivityCompleteBillingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks to the code after this block, leaving id set to the view that was
    // not found; success returns from inside the block.
    missingId: {
      id = R.id.addPlateNumber;
      TextView addPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (addPlateNumber == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.changePlateNumber;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but of another class fails with ClassCastException rather than a null.
      RoundTextView changePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (changePlateNumber == null) {
        break missingId;
      }

      id = R.id.llGreen;
      RoundLinearLayout llGreen = ViewBindings.findChildViewById(rootView, id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.llParking;
      RoundLinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlParkFail;
      RelativeLayout rlParkFail = ViewBindings.findChildViewById(rootView, id);
      if (rlParkFail == null) {
        break missingId;
      }

      id = R.id.svOrderContent;
      NestedScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvBreaksResult;
      TextView txvBreaksResult = ViewBindings.findChildViewById(rootView, id);
      if (txvBreaksResult == null) {
        break missingId;
      }

      id = R.id.txvChargeTime;
      TextView txvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeTime == null) {
        break missingId;
      }

      id = R.id.txvFailReason;
      TextView txvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (txvFailReason == null) {
        break missingId;
      }

      id = R.id.txvGreenLabel;
      TextView txvGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvGreenLabel == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      // Last lookup. Checks run in this fixed order, so if addPlateNumber and txvTag are both
      // absent, only addPlateNumber is reported.
      id = R.id.txvTag;
      TextView txvTag = ViewBindings.findChildViewById(rootView, id);
      if (txvTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; several are TextViews, so a
      // swap would compile but point fields at the wrong views.
      return new ActivityCompleteBillingBinding((RelativeLayout) rootView, addPlateNumber, btnCopy,
          changePlateNumber, llGreen, llParking, llTitleLayout, rlParkFail, svOrderContent,
          swipeRefreshLayout, txvBreaksResult, txvChargeTime, txvFailReason, txvGreenLabel,
          txvOrderNo, txvPlateNumber, txvStationName, txvTag);
    }
    // Reached only after a break; getResourceName expands the failing id, so a missing txvTag
    // gives a name ending in id/txvTag.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null field to surface later when a caller touches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
