/*
 * Binds the activity_id_card layout, a RelativeLayout root, to eleven typed child fields: two
 * EditTexts, three NiceImageViews, four LinearLayouts, a RoundTextView and a TextView. bind
 * resolves them one by one in a fixed order and stops at the first absent view, so a layout
 * missing several ids reports only the earliest in that order. The private constructor runs only
 * when all eleven are found, so every public field is non-null for the life of the instance.
 * inflate just inflates the layout and delegates to bind.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityIdCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are final and set once in the constructor, so a binding never changes which view it
   * points to; rebinding needs a new bind call.
   */
  @NonNull
  public final EditText edtIdName;

  @NonNull
  public final EditText edtIdNo;

  @NonNull
  public final NiceImageView imvIdBack;

  @NonNull
  public final NiceImageView imvIdFront;

  @NonNull
  public final NiceImageView imvIdHold;

  @NonNull
  public final LinearLayout llIdCardContent;

  @NonNull
  public final LinearLayout llIdCardName;

  @NonNull
  public final LinearLayout llIdCardNo;

  @NonNull
  public final LinearLayout llIdCardOverTime;

  @NonNull
  public final RoundTextView txvIdAuthOk;

  @NonNull
  public final TextView txvIdEndDate;

  /**
   * Argument order matches the lookup order in bind. Two same-typed arguments swapped here would
   * still compile but wire fields to the wrong views.
   */
  private ActivityIdCardBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtIdName,
      @NonNull EditText edtIdNo, @NonNull NiceImageView imvIdBack,
      @NonNull NiceImageView imvIdFront, @NonNull NiceImageView imvIdHold,
      @NonNull LinearLayout llIdCardContent, @NonNull LinearLayout llIdCardName,
      @NonNull LinearLayout llIdCardNo, @NonNull LinearLayout llIdCardOverTime,
      @NonNull RoundTextView txvIdAuthOk, @NonNull TextView txvIdEndDate) {
    this.rootView = rootView;
    this.edtIdName = edtIdName;
    this.edtIdNo = edtIdNo;
    this.imvIdBack = imvIdBack;
    this.imvIdFront = imvIdFront;
    this.imvIdHold = imvIdHold;
    this.llIdCardContent = llIdCardContent;
    this.llIdCardName = llIdCardName;
    this.llIdCardNo = llIdCardNo;
    this.llIdCardOverTime = llIdCardOverTime;
    this.txvIdAuthOk = txvIdAuthOk;
    this.txvIdEndDate = txvIdEndDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the layout root; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      // Example: if edtIdNo and txvIdEndDate are both absent, the break at edtIdNo leaves id as
      // R.id.edtIdNo and the nine later lookups never run.
      id = R.id.edtIdName;
      EditText edtIdName = ViewBindings.findChildViewById(rootView, id);
      if (edtIdName == null) {
        break missingId;
      }

      id = R.id.edtIdNo;
      EditText edtIdNo = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNo == null) {
        break missingId;
      }

      id = R.id.imvIdBack;
      NiceImageView imvIdBack = ViewBindings.findChildViewById(rootView, id);
      if (imvIdBack == null) {
        break missingId;
      }

      id = R.id.imvIdFront;
      NiceImageView imvIdFront = ViewBindings.findChildViewById(rootView, id);
      if (imvIdFront == null) {
        break missingId;
      }

      id = R.id.imvIdHold;
      NiceImageView imvIdHold = ViewBindings.findChildViewById(rootView, id);
      if (imvIdHold == null) {
        break missingId;
      }

      id = R.id.llIdCardContent;
      LinearLayout llIdCardContent = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardContent == null) {
        break missingId;
      }

      id = R.id.llIdCardName;
      LinearLayout llIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardName == null) {
        break missingId;
      }

      id = R.id.llIdCardNo;
      LinearLayout llIdCardNo = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardNo == null) {
        break missingId;
      }

      id = R.id.llIdCardOverTime;
      LinearLayout llIdCardOverTime = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardOverTime == null) {
        break missingId;
      }

      id = R.id.txvIdAuthOk;
      // The lookup does not check the declared type. A view of another class under this id shows
      // up as ClassCastException at this assignment rather than as a missing id.
      RoundTextView txvIdAuthOk = ViewBindings.findChildViewById(rootView, id);
      if (txvIdAuthOk == null) {
        break missingId;
      }

      id = R.id.txvIdEndDate;
      TextView txvIdEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txvIdEndDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, and only after
      // all eleven lookups have succeeded.
      return new ActivityIdCardBinding((RelativeLayout) rootView, edtIdName, edtIdNo, imvIdBack,
          imvIdFront, imvIdHold, llIdCardContent, llIdCardName, llIdCardNo, llIdCardOverTime,
          txvIdAuthOk, txvIdEndDate);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
