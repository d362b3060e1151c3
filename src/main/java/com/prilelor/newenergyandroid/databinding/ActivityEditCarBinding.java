/*
 * Gives typed references to the views of the activity_edit_car layout, among them a
 * SwipeRefreshLayout, an EditText and several custom round layout and text widgets. Both inflate
 * overloads create the layout and hand its root to bind, which resolves each required child id in
 * a fixed order. The first id not found ends the search with a NullPointerException naming it;
 * otherwise every view goes to the private constructor. The root is used twice: it is returned by
 * getRoot and also exposed as the public llRootView field. All fields are final, so the binding
 * never changes after bind returns.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Each public field is one view of the layout, set once by the constructor; callers read them
 * directly instead of calling findViewById.
 */
public final class ActivityEditCarBinding implements ViewBinding {
  /**
   * Same object as llRootView; kept private and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RoundTextView btnSubmit;

  @NonNull
  public final RelativeLayout btnVinCode;

  @NonNull
  public final ImageView imvOcr;

  /**
   * Declared as plain View, so bind accepts any view class under this id; callers get only View
   * methods.
   */
  @NonNull
  public final View lineOperatingCity;

  @NonNull
  public final View lineVinCode;

  /**
   * Not looked up by id: bind assigns it from the same cast as rootView, so it and getRoot return
   * one object.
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
  public final RoundLinearLayout rlPlateNumber;

  @NonNull
  public final RoundLinearLayout rlRegistrationDate;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvCarBand;

  @NonNull
  public final TextView txvCarType;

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
  public final TextView txvOperatingCity;

  @NonNull
  public final TextView txvOperatingCityArrow;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvRegistrationDate;

  /**
   * Typed ImageView despite its prefix; bind casts the found view to ImageView, so a text view
   * under this id would throw ClassCastException.
   */
  @NonNull
  public final ImageView txvStar;

  /**
   * An EditText, so callers can both read and change its text, unlike the TextView fields.
   */
  @NonNull
  public final EditText txvVinCode;

  /**
   * Private, so every instance is built by bind after each child lookup has succeeded; it only
   * stores its arguments.
   */
  private ActivityEditCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCarBand, @NonNull RelativeLayout btnCarType,
      @NonNull RelativeLayout btnManufactureDate, @NonNull RelativeLayout btnOperatingCity,
      @NonNull RelativeLayout btnPlateNumber, @NonNull RelativeLayout btnRegistrationDate,
      @NonNull RoundTextView btnSubmit, @NonNull RelativeLayout btnVinCode,
      @NonNull ImageView imvOcr, @NonNull View lineOperatingCity, @NonNull View lineVinCode,
      @NonNull RelativeLayout llRootView, @NonNull LinearLayout llTitleLayout,
      @NonNull RoundRelativeLayout ocrLayout, @NonNull RoundLinearLayout rlBottom,
      @NonNull RoundLinearLayout rlPlateNumber, @NonNull RoundLinearLayout rlRegistrationDate,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvCarBand,
      @NonNull TextView txvCarType, @NonNull TextView txvLab1, @NonNull TextView txvLabCarType,
      @NonNull TextView txvLabManufactureDate, @NonNull TextView txvLabOperatingCity,
      @NonNull TextView txvLabPlateNumber, @NonNull TextView txvLabRegistrationDate,
      @NonNull TextView txvLabVinCode, @NonNull TextView txvManufactureDate,
      @NonNull TextView txvOperatingCity, @NonNull TextView txvOperatingCityArrow,
      @NonNull TextView txvPlateNumber, @NonNull TextView txvRegistrationDate,
      @NonNull ImageView txvStar, @NonNull EditText txvVinCode) {
    // Stores the root first; the same view arrives again later in the argument list as llRootView.
    this.rootView = rootView;
    this.btnCarBand = btnCarBand;
    this.btnCarType = btnCarType;
    this.btnManufactureDate = btnManufactureDate;
    this.btnOperatingCity = btnOperatingCity;
    this.btnPlateNumber = btnPlateNumber;
    this.btnRegistrationDate = btnRegistrationDate;
    this.btnSubmit = btnSubmit;
    this.btnVinCode = btnVinCode;
    this.imvOcr = imvOcr;
    this.lineOperatingCity = lineOperatingCity;
    this.lineVinCode = lineVinCode;
    this.llRootView = llRootView;
    this.llTitleLayout = llTitleLayout;
    this.ocrLayout = ocrLayout;
    this.rlBottom = rlBottom;
    this.rlPlateNumber = rlPlateNumber;
    this.rlRegistrationDate = rlRegistrationDate;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvCarBand = txvCarBand;
    this.txvCarType = txvCarType;
    this.txvLab1 = txvLab1;
    this.txvLabCarType = txvLabCarType;
    this.txvLabManufactureDate = txvLabManufactureDate;
    this.txvLabOperatingCity = txvLabOperatingCity;
    this.txvLabPlateNumber = txvLabPlateNumber;
    this.txvLabRegistrationDate = txvLabRegistrationDate;
    this.txvLabVinCode = txvLabVinCode;
    this.txvManufactureDate = txvManufactureDate;
    this.txvOperatingCity = txvOperatingCity;
    this.txvOperatingCityArrow = txvOperatingCityArrow;
    this.txvPlateNumber = txvPlateNumber;
    this.txvRegistrationDate = txvRegistrationDate;
    this.txvStar = txvStar;
    this.txvVinCode = txvVinCode;
  }

  /**
   * Returns the root that bind was given, typed as RelativeLayout to match the cast made there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root carries no container layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because passing true would make inflate return parent rather than
    // the new root; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_edit_car, parent, false);
    // attachToParent true requires a non-null parent, as addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then finds the children inside the freshly inflated root.
    return bind(root);
  }

  /**
   * Works on an inflated layout or any existing view tree that contains every required id; it
   * never returns null.
   */
  @NonNull
  public static ActivityEditCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each missing view leaves this labeled block early with id still holding the id being
    // searched, skipping the return so execution reaches the exception below.
    missingId: {
      id = R.id.btnCarBand;
      // The lookup's generic return is cast to the declared type of the local variable, so a wrong
      // view class under this id fails with ClassCastException rather than the missing-view
      // message.
      RelativeLayout btnCarBand = ViewBindings.findChildViewById(rootView, id);
      if (btnCarBand == null) {
        break missingId;
      }

      // Order matters only for reporting: if btnCarBand is found and btnCarType is not, id is
      // R.id.btnCarType when the block is left, so the message names btnCarType whatever else is
      // missing.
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

      id = R.id.lineOperatingCity;
      // Asking for View means any class found under this id passes, so this lookup and the next
      // can fail only when the id is absent.
      View lineOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (lineOperatingCity == null) {
        break missingId;
      }

      id = R.id.lineVinCode;
      View lineVinCode = ViewBindings.findChildViewById(rootView, id);
      if (lineVinCode == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so llRootView can never be the view reported as
      // missing; if the root is not a RelativeLayout this cast throws ClassCastException.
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
      // Cast to the project's RoundLinearLayout, so a plain LinearLayout under this id would fail
      // the cast rather than be bound.
      RoundLinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlPlateNumber;
      RoundLinearLayout rlPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPlateNumber == null) {
        break missingId;
      }

      id = R.id.rlRegistrationDate;
      RoundLinearLayout rlRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (rlRegistrationDate == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.txvRegistrationDate;
      TextView txvRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (txvRegistrationDate == null) {
        break missingId;
      }

      id = R.id.txvStar;
      ImageView txvStar = ViewBindings.findChildViewById(rootView, id);
      if (txvStar == null) {
        break missingId;
      }

      id = R.id.txvVinCode;
      // Last required lookup; its success means every field of the binding has a non-null view.
      EditText txvVinCode = ViewBindings.findChildViewById(rootView, id);
      if (txvVinCode == null) {
        break missingId;
      }

      // The root is passed first as rootView; llRootView, taken from the same view, follows later
      // in the list.
      return new ActivityEditCarBinding((RelativeLayout) rootView, btnCarBand, btnCarType,
          btnManufactureDate, btnOperatingCity, btnPlateNumber, btnRegistrationDate, btnSubmit,
          btnVinCode, imvOcr, lineOperatingCity, lineVinCode, llRootView, llTitleLayout, ocrLayout,
          rlBottom, rlPlateNumber, rlRegistrationDate, swipeRefreshLayout, txvCarBand, txvCarType,
          txvLab1, txvLabCarType, txvLabManufactureDate, txvLabOperatingCity, txvLabPlateNumber,
          txvLabRegistrationDate, txvLabVinCode, txvManufactureDate, txvOperatingCity,
          txvOperatingCityArrow, txvPlateNumber, txvRegistrationDate, txvStar, txvVinCode);
    }
    // Converts the failing id to its package:type/entry resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, keeping bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
