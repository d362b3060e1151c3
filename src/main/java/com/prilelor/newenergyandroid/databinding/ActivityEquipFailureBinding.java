/*
 * Gives typed, non-null references to the views of the activity_equip_failure layout, whose root
 * is a RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * runs twenty id lookups under the root in a fixed order and treats the root itself as llRootView.
 * Any absent id stops binding with an exception naming it, so callers get either a binding with
 * every reference set or no binding at all. The class stores references only; any behaviour of the
 * referenced views lives in those views' classes.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityEquipFailureBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; the same object is also exposed as
   * llRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFeedbackContent;

  /**
   * Declared with the project's EditTextWithDel type, so the view under id edtPhone must be of
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final EditTextWithDel edtPhone;

  @NonNull
  public final FlowLayout flReasonsList;

  @NonNull
  public final LinearLayout llRepairInfo;

  @NonNull
  public final LinearLayout llRepairInfoDevice;

  @NonNull
  public final LinearLayout llRepairInfoOrder;

  @NonNull
  public final LinearLayout llRepairInfoStation;

  /**
   * Unlike the other ll fields, this is a RelativeLayout and is the root itself, not a descendant
   * found by id.
   */
  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * rbQueryOrder, rbQueryQrcode and rbQueryStation are each found directly from the root by their
   * own ids; bind does not check that they sit inside rgRepairType.
   */
  @NonNull
  public final RadioButton rbQueryOrder;

  @NonNull
  public final RadioButton rbQueryQrcode;

  @NonNull
  public final RadioButton rbQueryStation;

  /**
   * The group is looked up separately from its buttons, so a missing group is reported on its own
   * id even when all three buttons were found.
   */
  @NonNull
  public final RadioGroup rgRepairType;

  @NonNull
  public final RecyclerView rvUploadFile;

  @NonNull
  public final TextView txvDeviceInfo;

  @NonNull
  public final RoundTextView txvEquipFailureSubmit;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvRepairMode;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationName2;

  @NonNull
  public final TextView txvWordsNum;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as llRootView,
   * after all twenty lookups have returned non-null views.
   */
  private ActivityEquipFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtFeedbackContent, @NonNull EditTextWithDel edtPhone,
      @NonNull FlowLayout flReasonsList, @NonNull LinearLayout llRepairInfo,
      @NonNull LinearLayout llRepairInfoDevice, @NonNull LinearLayout llRepairInfoOrder,
      @NonNull LinearLayout llRepairInfoStation, @NonNull RelativeLayout llRootView,
      @NonNull LinearLayout llTitleLayout, @NonNull RadioButton rbQueryOrder,
      @NonNull RadioButton rbQueryQrcode, @NonNull RadioButton rbQueryStation,
      @NonNull RadioGroup rgRepairType, @NonNull RecyclerView rvUploadFile,
      @NonNull TextView txvDeviceInfo, @NonNull RoundTextView txvEquipFailureSubmit,
      @NonNull TextView txvOrderCode, @NonNull TextView txvRepairMode,
      @NonNull TextView txvStationName, @NonNull TextView txvStationName2,
      @NonNull TextView txvWordsNum) {
    this.rootView = rootView;
    this.edtFeedbackContent = edtFeedbackContent;
    this.edtPhone = edtPhone;
    this.flReasonsList = flReasonsList;
    this.llRepairInfo = llRepairInfo;
    this.llRepairInfoDevice = llRepairInfoDevice;
    this.llRepairInfoOrder = llRepairInfoOrder;
    this.llRepairInfoStation = llRepairInfoStation;
    this.llRootView = llRootView;
    this.llTitleLayout = llTitleLayout;
    this.rbQueryOrder = rbQueryOrder;
    this.rbQueryQrcode = rbQueryQrcode;
    this.rbQueryStation = rbQueryStation;
    this.rgRepairType = rgRepairType;
    this.rvUploadFile = rvUploadFile;
    this.txvDeviceInfo = txvDeviceInfo;
    this.txvEquipFailureSubmit = txvEquipFailureSubmit;
    this.txvOrderCode = txvOrderCode;
    this.txvRepairMode = txvRepairMode;
    this.txvStationName = txvStationName;
    this.txvStationName2 = txvStationName2;
    this.txvWordsNum = txvWordsNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the returned binding's root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityEquipFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for that
    // parent while still returning the layout's own root, which bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_equip_failure, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after inflation has
    // already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed check breaks here with id left at that lookup's value; success leaves through
    // the return at the end of the block.
    missingId: {
      id = R.id.edtFeedbackContent;
      EditText edtFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackContent == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.flReasonsList;
      FlowLayout flReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (flReasonsList == null) {
        break missingId;
      }

      id = R.id.llRepairInfo;
      LinearLayout llRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRepairInfo == null) {
        break missingId;
      }

      id = R.id.llRepairInfoDevice;
      LinearLayout llRepairInfoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llRepairInfoDevice == null) {
        break missingId;
      }

      id = R.id.llRepairInfoOrder;
      LinearLayout llRepairInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (llRepairInfoOrder == null) {
        break missingId;
      }

      id = R.id.llRepairInfoStation;
      LinearLayout llRepairInfoStation = ViewBindings.findChildViewById(rootView, id);
      if (llRepairInfoStation == null) {
        break missingId;
      }

      // findChildViewById never matches the search root itself, so llRootView is taken by casting
      // rootView; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rbQueryOrder;
      RadioButton rbQueryOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryOrder == null) {
        break missingId;
      }

      id = R.id.rbQueryQrcode;
      RadioButton rbQueryQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryQrcode == null) {
        break missingId;
      }

      id = R.id.rbQueryStation;
      RadioButton rbQueryStation = ViewBindings.findChildViewById(rootView, id);
      if (rbQueryStation == null) {
        break missingId;
      }

      id = R.id.rgRepairType;
      RadioGroup rgRepairType = ViewBindings.findChildViewById(rootView, id);
      if (rgRepairType == null) {
        break missingId;
      }

      id = R.id.rvUploadFile;
      RecyclerView rvUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadFile == null) {
        break missingId;
      }

      id = R.id.txvDeviceInfo;
      TextView txvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceInfo == null) {
        break missingId;
      }

      // Typed as the project's RoundTextView, unlike the plain TextView lookups around it, so the
      // view under this id must be of that class or a subclass.
      id = R.id.txvEquipFailureSubmit;
      RoundTextView txvEquipFailureSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txvEquipFailureSubmit == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvRepairMode;
      TextView txvRepairMode = ViewBindings.findChildViewById(rootView, id);
      if (txvRepairMode == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationName2;
      TextView txvStationName2 = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName2 == null) {
        break missingId;
      }

      id = R.id.txvWordsNum;
      TextView txvWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (txvWordsNum == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, which is what lets every constructor
      // parameter carry @NonNull.
      return new ActivityEquipFailureBinding((RelativeLayout) rootView, edtFeedbackContent,
          edtPhone, flReasonsList, llRepairInfo, llRepairInfoDevice, llRepairInfoOrder,
          llRepairInfoStation, llRootView, llTitleLayout, rbQueryOrder, rbQueryQrcode,
          rbQueryStation, rgRepairType, rvUploadFile, txvDeviceInfo, txvEquipFailureSubmit,
          txvOrderCode, txvRepairMode, txvStationName, txvStationName2, txvWordsNum);
    }
    // getResourceName maps the int id back to its full name, so a missing rvUploadFile produces a
    // message ending in :id/rvUploadFile, naming only the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
