/*
 * Gives typed access to the views of the activity_exrecharge_code layout through public fields, so
 * callers avoid repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID and either returns a binding with every field set or
 * throws an exception naming the first ID it could not find. The object only holds view
 * references, and getRoot returns the top LinearLayout.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityExrechargeCodeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the supplied root to LinearLayout, so a layout whose top
   * element is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final TextView btnStation;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView labMoney;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final TextView txvCompany;

  @NonNull
  public final TextView txvMoney;

  @NonNull
  public final RoundTextView txvNextStep;

  @NonNull
  public final TextView txvNumber;

  private ActivityExrechargeCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear,
      @NonNull TextView btnScan, @NonNull TextView btnStation, @NonNull EditText editCode,
      @NonNull ImageView imgType, @NonNull TextView labMoney, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llRootView, @NonNull NestedScrollView mNestedScrollView,
      @NonNull RelativeLayout rlCard, @NonNull TextView txvCardName, @NonNull TextView txvCompany,
      @NonNull TextView txvMoney, @NonNull RoundTextView txvNextStep, @NonNull TextView txvNumber) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnScan = btnScan;
    this.btnStation = btnStation;
    this.editCode = editCode;
    this.imgType = imgType;
    this.labMoney = labMoney;
    this.llLayout = llLayout;
    this.llRootView = llRootView;
    this.mNestedScrollView = mNestedScrollView;
    this.rlCard = rlCard;
    this.txvCardName = txvCardName;
    this.txvCompany = txvCompany;
    this.txvMoney = txvMoney;
    this.txvNextStep = txvNextStep;
    this.txvNumber = txvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExrechargeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExrechargeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the layout's own root, so bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_exrecharge_code, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExrechargeCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below sets id first and leaves this block on a null result, so only the first
    // absent view is reported and later ones are never searched. For example, if editCode is
    // missing, id still holds R.id.editCode when control reaches the throw.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. The result is assigned to the declared type unchecked, so a
      // view of another class fails here with ClassCastException.
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnScan;
      TextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnStation;
      TextView btnStation = ViewBindings.findChildViewById(rootView, id);
      if (btnStation == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.labMoney;
      TextView labMoney = ViewBindings.findChildViewById(rootView, id);
      if (labMoney == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no null check.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.txvCardName;
      TextView txvCardName = ViewBindings.findChildViewById(rootView, id);
      if (txvCardName == null) {
        break missingId;
      }

      id = R.id.txvCompany;
      TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvCompany == null) {
        break missingId;
      }

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvNextStep;
      RoundTextView txvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (txvNextStep == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      return new ActivityExrechargeCodeBinding((LinearLayout) rootView, btnClear, btnScan,
          btnStation, editCode, imgType, labMoney, llLayout, llRootView, mNestedScrollView, rlCard,
          txvCardName, txvCompany, txvMoney, txvNextStep, txvNumber);
    }
    // Turns the numeric id of the first missing view into its resource name of the form
    // package:type/entry, so the message ends in something like id/editCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
