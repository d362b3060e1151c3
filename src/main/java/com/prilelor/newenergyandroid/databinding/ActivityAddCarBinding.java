/*
 * Gives the add-car screen typed, final references to the views of its layout, resolved once
 * instead of through repeated lookups. The static inflate methods build the view tree from
 * R.layout.activity_add_car, optionally attach it to a parent, and pass the root to bind. bind
 * looks up each required id beneath that root in a fixed order. Only when every lookup succeeds
 * does it hand the views to the private constructor, which stores them in public final fields. If
 * any view is absent, bind throws a NullPointerException naming the first missing id, so a layout
 * that drops or renames one of these ids fails as soon as it is bound; the root view itself must
 * also be a RelativeLayout because bind casts it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. A caller therefore never receives a binding with a null field. getRoot meets the
 * ViewBinding contract by returning the same object that bind received.
 */
public final class ActivityAddCarBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout. bind also passes that same object for
   * llRootView, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type of each field must match the class the layout uses for that id. bind assigns
   * the generic lookup result to a local of this type, and Java's checked cast then throws
   * ClassCastException on a mismatch rather than yielding null.
   */
  @NonNull
  public final RelativeLayout btnCarBand;

  @NonNull
  public final RelativeLayout btnCarType;

  @NonNull
  public final RelativeLayout btnManufactureDate;

  @NonNull
  public final RelativeLayout btnOperatingCity;

  @NonNull
  public final RelativeLayout btnPlateNumber;

  @NonNull
  public final RelativeLayout btnRegistrationDate;

  @NonNull
  public final RelativeLayout btnShowLicense;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final RelativeLayout btnVinCode;

  @NonNull
  public final ImageView imvOcr;

  @NonNull
  public final ImageView imvStatus;

  @NonNull
  public final TextView infoCarBand;

  @NonNull
  public final TextView infoCarType;

  @NonNull
  public final TextView infoManufactureDate;

  @NonNull
  public final TextView infoOperatingCity;

  @NonNull
  public final TextView infoPlateNumber;

  @NonNull
  public final TextView infoRegistrationDate;

  @NonNull
  public final TextView infoVinCode;

  /**
   * Typed only as View, so callers get the base View methods without a cast, and the layout may
   * use any View subclass for this id.
   */
  @NonNull
  public final View lineOperatingCity;

  @NonNull
  public final RoundRelativeLayout llDefaultCar;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it duplicates rootView and
   * does not depend on any id given to the layout's root element.
   */
  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundRelativeLayout ocrLayout;

  @NonNull
  public final RoundLinearLayout rlBottom;

  @NonNull
  public final RoundLinearLayout rlCarInfo1;

  @NonNull
  public final RoundLinearLayout rlCarInfo2;

  @NonNull
  public final RoundLinearLayout rlCertifiedVehicle;

  @NonNull
  public final RelativeLayout rlOperatingCity;

  @NonNull
  public final RoundLinearLayout rlPlateNumber;

  @NonNull
  public final RelativeLayout rlReasonFailure;

  @NonNull
  public final RoundLinearLayout rlRegistrationDate;

  @NonNull
  public final RoundLinearLayout rlStatus;

  @NonNull
  public final RelativeLayout rlSubmissionTime;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Switch switchCertifiedVehicle;

  @NonNull
  public final Switch switchDefaultCar;

  @NonNull
  public final RoundTextView tagPlateNumber;

  @NonNull
  public final TextView txvCarBand;

  @NonNull
  public final TextView txvCarType;

  @NonNull
  public final TextView txvCarTypeArrow;

  @NonNull
  public final TextView txvCompany;

  @NonNull
  public final TextView txvLab1;

  @NonNull
  public final TextView txvLabCarType;

  @NonNull
  public final TextView txvLabManufactureDate;

  @NonNull
  public final TextView txvLabOperatingCity;

  @NonNull
  public final TextView txvLabPlateNumber;

  @NonNull
  public final TextView txvLabRegistrationDate;

  @NonNull
  public final TextView txvLabVinCode;

  @NonNull
  public final TextView txvManufactureDate;

  @NonNull
  public final TextView txvNo;

  @NonNull
  public final TextView txvNo1;

  @NonNull
  public final TextView txvOperatingCity;

  @NonNull
  public final TextView txvOperatingCityArrow;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvReasonFailure;

  @NonNull
  public final TextView txvRegistrationDate;

  @NonNull
  public final TextView txvReviewTime;

  /**
   * Typed as ImageView, so TextView methods are not available on it, and bind requires an
   * ImageView or subclass under this id.
   */
  @NonNull
  public final ImageView txvStar;

  @NonNull
  public final TextView txvStatus;

  @NonNull
  public final TextView txvSubmissionTime;

  @NonNull
  public final TextView txvView;

  @NonNull
  public final TextView txvViewEmpty;

  /**
   * The one field whose declared type is the project's EditTextWithDel, so bind accepts only that
   * class or a subclass under this id.
   */
  @NonNull
  public final EditTextWithDel txvVinCode;

  @NonNull
  public final RoundLinearLayout vinCodeLayout;

  /**
   * Stores each argument without checks; the non-null guarantee comes entirely from bind, which
   * calls this only after every lookup has returned a view. Many parameters share a type, dozens
   * of them TextView, so the order here and in bind's return statement must stay aligned. Swapping
   * two same-typed arguments compiles and silently binds a field to the wrong view.
   */
  private ActivityAddCarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnCarBand,
      @NonNull RelativeLayout btnCarType, @NonNull RelativeLayout btnManufactureDate,
      @NonNull RelativeLayout btnOperatingCity, @NonNull RelativeLayout btnPlateNumber,
      @NonNull RelativeLayout btnRegistrationDate, @NonNull RelativeLayout btnShowLicense,
      @NonNull RoundTextView btnSubmit, @NonNull RelativeLayout btnVinCode,
      @NonNull ImageView imvOcr, @NonNull ImageView imvStatus, @NonNull TextView infoCarBand,
      @NonNull TextView infoCarType, @NonNull TextView infoManufactureDate,
      @NonNull TextView infoOperatingCity, @NonNull TextView infoPlateNumber,
      @NonNull TextView infoRegistrationDate, @NonNull TextView infoVinCode,
      @NonNull View lineOperatingCity, @NonNull RoundRelativeLayout llDefaultCar,
      @NonNull LinearLayout llLayout, @NonNull RelativeLayout llRootView,
      @NonNull LinearLayout llTitleLayout, @NonNull RoundRelativeLayout ocrLayout,
      @NonNull RoundLinearLayout rlBottom, @NonNull RoundLinearLayout rlCarInfo1,
      @NonNull RoundLinearLayout rlCarInfo2, @NonNull RoundLinearLayout rlCertifiedVehicle,
      @NonNull RelativeLayout rlOperatingCity, @NonNull RoundLinearLayout rlPlateNumber,
      @NonNull RelativeLayout rlReasonFailure, @NonNull RoundLinearLayout rlRegistrationDate,
      @NonNull RoundLinearLayout rlStatus, @NonNull RelativeLayout rlSubmissionTime,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Switch switchCertifiedVehicle,
      @NonNull Switch switchDefaultCar, @NonNull RoundTextView tagPlateNumber,
      @NonNull TextView txvCarBand, @NonNull TextView txvCarType, @NonNull TextView txvCarTypeArrow,
      @NonNull TextView txvCompany, @NonNull TextView txvLab1, @NonNull TextView txvLabCarType,
      @NonNull TextView txvLabManufactureDate, @NonNull TextView txvLabOperatingCity,
      @NonNull TextView txvLabPlateNumber, @NonNull TextView txvLabRegistrationDate,
      @NonNull TextView txvLabVinCode, @NonNull TextView txvManufactureDate, @NonNull TextView txvNo,
      @NonNull TextView txvNo1, @NonNull TextView txvOperatingCity,
      @NonNull TextView txvOperatingCityArrow, @NonNull TextView txvPlateNumber,
      @NonNull TextView txvReasonFailure, @NonNull TextView txvRegistrationDate,
      @NonNull TextView txvReviewTime, @NonNull ImageView txvStar, @NonNull TextView txvStatus,
      @NonNull TextView txvSubmissionTime, @NonNull TextView txvView,
      @NonNull TextView txvViewEmpty, @NonNull EditTextWithDel txvVinCode,
      @NonNull RoundLinearLayout vinCodeLayout) {
    this.rootView = rootView;
    this.btnCarBand = btnCarBand;
    this.btnCarType = btnCarType;
    this.btnManufactureDate = btnManufactureDate;
    this.btnOperatingCity = btnOperatingCity;
    this.btnPlateNumber = btnPlateNumber;
    this.btnRegistrationDate = btnRegistrationDate;
    this.btnShowLicense = btnShowLicense;
    this.btnSubmit = btnSubmit;
    this.btnVinCode = btnVinCode;
    this.imvOcr = imvOcr;
    this.imvStatus = imvStatus;
    this.infoCarBand = infoCarBand;
    this.infoCarType = infoCarType;
    this.infoManufactureDate = infoManufactureDate;
    this.infoOperatingCity = infoOperatingCity;
    this.infoPlateNumber = infoPlateNumber;
    this.infoRegistrationDate = infoRegistrationDate;
    this.infoVinCode = infoVinCode;
    this.lineOperatingCity = lineOperatingCity;
    this.llDefaultCar = llDefaultCar;
    this.llLayout = llLayout;
    this.llRootView = llRootView;
    this.llTitleLayout = llTitleLayout;
    this.ocrLayout = ocrLayout;
    this.rlBottom = rlBottom;
    this.rlCarInfo1 = rlCarInfo1;
    this.rlCarInfo2 = rlCarInfo2;
    this.rlCertifiedVehicle = rlCertifiedVehicle;
    this.rlOperatingCity = rlOperatingCity;
    this.rlPlateNumber = rlPlateNumber;
    this.rlReasonFailure = rlReasonFailure;
    this.rlRegistrationDate = rlRegistrationDate;
    this.rlStatus = rlStatus;
    this.rlSubmissionTime = rlSubmissionTime;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchCertifiedVehicle = switchCertifiedVehicle;
    this.switchDefaultCar = switchDefaultCar;
    this.tagPlateNumber = tagPlateNumber;
    this.txvCarBand = txvCarBand;
    this.txvCarType = txvCarType;
    this.txvCarTypeArrow = txvCarTypeArrow;
    this.txvCompany = txvCompany;
    this.txvLab1 = txvLab1;
    this.txvLabCarType = txvLabCarType;
    this.txvLabManufactureDate = txvLabManufactureDate;
    this.txvLabOperatingCity = txvLabOperatingCity;
    this.txvLabPlateNumber = txvLabPlateNumber;
    this.txvLabRegistrationDate = txvLabRegistrationDate;
    this.txvLabVinCode = txvLabVinCode;
    this.txvManufactureDate = txvManufactureDate;
    this.txvNo = txvNo;
    this.txvNo1 = txvNo1;
    this.txvOperatingCity = txvOperatingCity;
    this.txvOperatingCityArrow = txvOperatingCityArrow;
    this.txvPlateNumber = txvPlateNumber;
    this.txvReasonFailure = txvReasonFailure;
    this.txvRegistrationDate = txvRegistrationDate;
    this.txvReviewTime = txvReviewTime;
    this.txvStar = txvStar;
    this.txvStatus = txvStatus;
    this.txvSubmissionTime = txvSubmissionTime;
    this.txvView = txvView;
    this.txvViewEmpty = txvViewEmpty;
    this.txvVinCode = txvVinCode;
    this.vinCodeLayout = vinCodeLayout;
  }

  /**
   * Returns the root as RelativeLayout, a narrower type than the interface's View, which Java
   * permits as a covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built standalone. With no parent,
   * LayoutInflater creates no layout params for the root, so the layout_* attributes on the root
   * element are dropped.
   */
  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout params for the root even if attachToParent is
   * false. When attachToParent is true, parent must be non-null, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater returns the parent instead of the
    // inflated root when it attaches, and bind needs the layout root. Attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_add_car, parent, false);
    // For example, inflate(inflater, container, true) adds the new root as the last child of
    // container and still returns a binding over that root, not over container.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as bind's NullPointerException, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure, so later ids are not searched once
   * one is missing. rootView must be a RelativeLayout. The cast happens only after the first 21
   * lookups, so a root of another type that contains all those views fails with ClassCastException
   * instead of the NullPointerException at the end.
   */
  @NonNull
  public static ActivityAddCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported after the break.
    int id;
    // The labeled block is a single exit for every failure. Each break skips the return at the
    // block's end and falls through to the exception code, with id still holding the id that
    // failed. For example, if rlStatus is absent, the 31 lookups before it succeed, id is set to
    // R.id.rlStatus, and the break leaves every later lookup unrun.
    missingId: {
      // findChildViewById searches the views beneath rootView for this id and yields null when
      // none matches. A match of the wrong class throws ClassCastException at this assignment
      // instead.
      id = R.id.btnCarBand;
      RelativeLayout btnCarBand = ViewBindings.findChildViewById(rootView, id);
      if (btnCarBand == null) {
        break missingId;
      }

      id = R.id.btnCarType;
      RelativeLayout btnCarType = ViewBindings.findChildViewById(rootView, id);
      if (btnCarType == null) {
        break missingId;
      }

      id = R.id.btnManufactureDate;
      RelativeLayout btnManufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (btnManufactureDate == null) {
        break missingId;
      }

      id = R.id.btnOperatingCity;
      RelativeLayout btnOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (btnOperatingCity == null) {
        break missingId;
      }

      id = R.id.btnPlateNumber;
      RelativeLayout btnPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnPlateNumber == null) {
        break missingId;
      }

      id = R.id.btnRegistrationDate;
      RelativeLayout btnRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationDate == null) {
        break missingId;
      }

      id = R.id.btnShowLicense;
      RelativeLayout btnShowLicense = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLicense == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVinCode;
      RelativeLayout btnVinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVinCode == null) {
        break missingId;
      }

      id = R.id.imvOcr;
      ImageView imvOcr = ViewBindings.findChildViewById(rootView, id);
      if (imvOcr == null) {
        break missingId;
      }

      id = R.id.imvStatus;
      ImageView imvStatus = ViewBindings.findChildViewById(rootView, id);
      if (imvStatus == null) {
        break missingId;
      }

      id = R.id.infoCarBand;
      TextView infoCarBand = ViewBindings.findChildViewById(rootView, id);
      if (infoCarBand == null) {
        break missingId;
      }

      id = R.id.infoCarType;
      TextView infoCarType = ViewBindings.findChildViewById(rootView, id);
      if (infoCarType == null) {
        break missingId;
      }

      id = R.id.infoManufactureDate;
      TextView infoManufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (infoManufactureDate == null) {
        break missingId;
      }

      id = R.id.infoOperatingCity;
      TextView infoOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (infoOperatingCity == null) {
        break missingId;
      }

      id = R.id.infoPlateNumber;
      TextView infoPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoPlateNumber == null) {
        break missingId;
      }

      id = R.id.infoRegistrationDate;
      TextView infoRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (infoRegistrationDate == null) {
        break missingId;
      }

      id = R.id.infoVinCode;
      TextView infoVinCode = ViewBindings.findChildViewById(rootView, id);
      if (infoVinCode == null) {
        break missingId;
      }

      id = R.id.lineOperatingCity;
      View lineOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (lineOperatingCity == null) {
        break missingId;
      }

      id = R.id.llDefaultCar;
      RoundRelativeLayout llDefaultCar = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCar == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, so this step never causes a break. The only
      // failure here is a ClassCastException from the cast, which reports nothing through id.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.ocrLayout;
      RoundRelativeLayout ocrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ocrLayout == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RoundLinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCarInfo1;
      RoundLinearLayout rlCarInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (rlCarInfo1 == null) {
        break missingId;
      }

      id = R.id.rlCarInfo2;
      RoundLinearLayout rlCarInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCarInfo2 == null) {
        break missingId;
      }

      id = R.id.rlCertifiedVehicle;
      RoundLinearLayout rlCertifiedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rlCertifiedVehicle == null) {
        break missingId;
      }

      id = R.id.rlOperatingCity;
      RelativeLayout rlOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (rlOperatingCity == null) {
        break missingId;
      }

      id = R.id.rlPlateNumber;
      RoundLinearLayout rlPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPlateNumber == null) {
        break missingId;
      }

      id = R.id.rlReasonFailure;
      RelativeLayout rlReasonFailure = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonFailure == null) {
        break missingId;
      }

      id = R.id.rlRegistrationDate;
      RoundLinearLayout rlRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (rlRegistrationDate == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RoundLinearLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.rlSubmissionTime;
      RelativeLayout rlSubmissionTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmissionTime == null) {
        break missingId;
      }

      // The layout must use the AndroidX SwipeRefreshLayout, or a subclass of it, under this id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switchCertifiedVehicle;
      Switch switchCertifiedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (switchCertifiedVehicle == null) {
        break missingId;
      }

      id = R.id.switchDefaultCar;
      Switch switchDefaultCar = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultCar == null) {
        break missingId;
      }

      id = R.id.tagPlateNumber;
      RoundTextView tagPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tagPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvCarBand;
      TextView txvCarBand = ViewBindings.findChildViewById(rootView, id);
      if (txvCarBand == null) {
        break missingId;
      }

      id = R.id.txvCarType;
      TextView txvCarType = ViewBindings.findChildViewById(rootView, id);
      if (txvCarType == null) {
        break missingId;
      }

      id = R.id.txvCarTypeArrow;
      TextView txvCarTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (txvCarTypeArrow == null) {
        break missingId;
      }

      id = R.id.txvCompany;
      TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvCompany == null) {
        break missingId;
      }

      id = R.id.txvLab1;
      TextView txvLab1 = ViewBindings.findChildViewById(rootView, id);
      if (txvLab1 == null) {
        break missingId;
      }

      id = R.id.txvLabCarType;
      TextView txvLabCarType = ViewBindings.findChildViewById(rootView, id);
      if (txvLabCarType == null) {
        break missingId;
      }

      id = R.id.txvLabManufactureDate;
      TextView txvLabManufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (txvLabManufactureDate == null) {
        break missingId;
      }

      id = R.id.txvLabOperatingCity;
      TextView txvLabOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (txvLabOperatingCity == null) {
        break missingId;
      }

      id = R.id.txvLabPlateNumber;
      TextView txvLabPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvLabPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvLabRegistrationDate;
      TextView txvLabRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (txvLabRegistrationDate == null) {
        break missingId;
      }

      id = R.id.txvLabVinCode;
      TextView txvLabVinCode = ViewBindings.findChildViewById(rootView, id);
      if (txvLabVinCode == null) {
        break missingId;
      }

      id = R.id.txvManufactureDate;
      TextView txvManufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (txvManufactureDate == null) {
        break missingId;
      }

      id = R.id.txvNo;
      TextView txvNo = ViewBindings.findChildViewById(rootView, id);
      if (txvNo == null) {
        break missingId;
      }

      id = R.id.txvNo1;
      TextView txvNo1 = ViewBindings.findChildViewById(rootView, id);
      if (txvNo1 == null) {
        break missingId;
      }

      id = R.id.txvOperatingCity;
      TextView txvOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (txvOperatingCity == null) {
        break missingId;
      }

      id = R.id.txvOperatingCityArrow;
      TextView txvOperatingCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (txvOperatingCityArrow == null) {
        break missingId;
      }

      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvReasonFailure;
      TextView txvReasonFailure = ViewBindings.findChildViewById(rootView, id);
      if (txvReasonFailure == null) {
        break missingId;
      }

      id = R.id.txvRegistrationDate;
      TextView txvRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (txvRegistrationDate == null) {
        break missingId;
      }

      id = R.id.txvReviewTime;
      TextView txvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (txvReviewTime == null) {
        break missingId;
      }

      id = R.id.txvStar;
      ImageView txvStar = ViewBindings.findChildViewById(rootView, id);
      if (txvStar == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvSubmissionTime;
      TextView txvSubmissionTime = ViewBindings.findChildViewById(rootView, id);
      if (txvSubmissionTime == null) {
        break missingId;
      }

      id = R.id.txvView;
      TextView txvView = ViewBindings.findChildViewById(rootView, id);
      if (txvView == null) {
        break missingId;
      }

      id = R.id.txvViewEmpty;
      TextView txvViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txvViewEmpty == null) {
        break missingId;
      }

      id = R.id.txvVinCode;
      EditTextWithDel txvVinCode = ViewBindings.findChildViewById(rootView, id);
      if (txvVinCode == null) {
        break missingId;
      }

      // Last lookup: once it succeeds every local is non-null, and the block returns instead of
      // falling through.
      id = R.id.vinCodeLayout;
      RoundLinearLayout vinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinCodeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time for the rootView parameter, while
      // llRootView passes the earlier cast of the same object. Arguments follow the constructor's
      // parameter order exactly. Adding a view means adding a field, a constructor parameter, an
      // assignment, a lookup above and an argument here, all in matching positions.
      return new ActivityAddCarBinding((RelativeLayout) rootView, btnCarBand, btnCarType,
          btnManufactureDate, btnOperatingCity, btnPlateNumber, btnRegistrationDate, btnShowLicense,
          btnSubmit, btnVinCode, imvOcr, imvStatus, infoCarBand, infoCarType, infoManufactureDate,
          infoOperatingCity, infoPlateNumber, infoRegistrationDate, infoVinCode, lineOperatingCity,
          llDefaultCar, llLayout, llRootView, llTitleLayout, ocrLayout, rlBottom, rlCarInfo1,
          rlCarInfo2, rlCertifiedVehicle, rlOperatingCity, rlPlateNumber, rlReasonFailure,
          rlRegistrationDate, rlStatus, rlSubmissionTime, swipeRefreshLayout,
          switchCertifiedVehicle, switchDefaultCar, tagPlateNumber, txvCarBand, txvCarType,
          txvCarTypeArrow, txvCompany, txvLab1, txvLabCarType, txvLabManufactureDate,
          txvLabOperatingCity, txvLabPlateNumber, txvLabRegistrationDate, txvLabVinCode,
          txvManufactureDate, txvNo, txvNo1, txvOperatingCity, txvOperatingCityArrow,
          txvPlateNumber, txvReasonFailure, txvRegistrationDate, txvReviewTime, txvStar, txvStatus,
          txvSubmissionTime, txvView, txvViewEmpty, txvVinCode, vinCodeLayout);
    }
    // Reached only after a break, so id is the first view that could not be found. getResourceName
    // gives the full "package:type/entry" form, for example
    // "com.prilelor.newenergyandroid:id/btnSubmit". That makes the message name the exact view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller of inflate or bind that wants to
    // detect a layout lacking one of these views must catch that type. concat appends the resource
    // name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
