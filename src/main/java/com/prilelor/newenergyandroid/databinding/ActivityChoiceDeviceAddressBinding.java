/*
 * Binds the activity_choice_device_address layout, which holds a map, a search field and three
 * address lists, to typed fields. inflate builds the tree from the layout resource and passes its
 * root to bind. bind fetches each child by id in field order and constructs the holder only after
 * all of them are found. The root RelativeLayout is stored twice, as rootView and llRootView. A
 * missing child ends with a NullPointerException naming the first absent id, so no instance ever
 * holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityChoiceDeviceAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearchWord;

  @NonNull
  public final ImageView imvBack;

  /**
   * Typed as TextView, so the layout must place a TextView or a subclass under this id; any other
   * type fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView imvCancle;

  @NonNull
  public final ImageView imvClearHistory;

  @NonNull
  public final ImageView imvMoveSelect;

  @NonNull
  public final ImageView imvReLocation;

  @NonNull
  public final LinearLayout llHistoryAddressList;

  @NonNull
  public final LinearLayout llMapContent;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Only a reference is held; nothing in this class forwards lifecycle calls to the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlHistoryAddress;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final RecyclerView rvHistoryAddressList;

  @NonNull
  public final RecyclerView rvSearchAddressList;

  @NonNull
  public final TextView txvChoiceCity;

  @NonNull
  public final TextView txvCurrentName;

  @NonNull
  public final RoundTextView txvOk;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this constructor only
   * after every lookup succeeded.
   */
  private ActivityChoiceDeviceAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearchWord, @NonNull ImageView imvBack, @NonNull TextView imvCancle,
      @NonNull ImageView imvClearHistory, @NonNull ImageView imvMoveSelect,
      @NonNull ImageView imvReLocation, @NonNull LinearLayout llHistoryAddressList,
      @NonNull LinearLayout llMapContent, @NonNull RelativeLayout llRootView,
      @NonNull LinearLayout llTitleLayout, @NonNull MapView mapView,
      @NonNull RelativeLayout rlHistoryAddress, @NonNull RecyclerView rvAddressList,
      @NonNull RecyclerView rvHistoryAddressList, @NonNull RecyclerView rvSearchAddressList,
      @NonNull TextView txvChoiceCity, @NonNull TextView txvCurrentName,
      @NonNull RoundTextView txvOk, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.edtSearchWord = edtSearchWord;
    this.imvBack = imvBack;
    this.imvCancle = imvCancle;
    this.imvClearHistory = imvClearHistory;
    this.imvMoveSelect = imvMoveSelect;
    this.imvReLocation = imvReLocation;
    this.llHistoryAddressList = llHistoryAddressList;
    this.llMapContent = llMapContent;
    this.llRootView = llRootView;
    this.llTitleLayout = llTitleLayout;
    this.mapView = mapView;
    this.rlHistoryAddress = rlHistoryAddress;
    this.rvAddressList = rvAddressList;
    this.rvHistoryAddressList = rvHistoryAddressList;
    this.rvSearchAddressList = rvSearchAddressList;
    this.txvChoiceCity = txvChoiceCity;
    this.txvCurrentName = txvCurrentName;
    this.txvOk = txvOk;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceDeviceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceDeviceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater. Passing
    // true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_choice_device_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceDeviceAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and the first null breaks out of the block with id
    // still holding that view's id. For example, if imvClearHistory is absent, edtSearchWord,
    // imvBack and imvCancle have been found, id is R.id.imvClearHistory, and the remaining views
    // are never searched.
    missingId: {
      id = R.id.edtSearchWord;
      EditText edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvCancle;
      TextView imvCancle = ViewBindings.findChildViewById(rootView, id);
      if (imvCancle == null) {
        break missingId;
      }

      id = R.id.imvClearHistory;
      ImageView imvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (imvClearHistory == null) {
        break missingId;
      }

      id = R.id.imvMoveSelect;
      ImageView imvMoveSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvMoveSelect == null) {
        break missingId;
      }

      id = R.id.imvReLocation;
      ImageView imvReLocation = ViewBindings.findChildViewById(rootView, id);
      if (imvReLocation == null) {
        break missingId;
      }

      id = R.id.llHistoryAddressList;
      LinearLayout llHistoryAddressList = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryAddressList == null) {
        break missingId;
      }

      id = R.id.llMapContent;
      LinearLayout llMapContent = ViewBindings.findChildViewById(rootView, id);
      if (llMapContent == null) {
        break missingId;
      }

      // No lookup and no change to id. The root must be a RelativeLayout, or this cast throws
      // before the remaining lookups run.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlHistoryAddress;
      RelativeLayout rlHistoryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryAddress == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.rvHistoryAddressList;
      RecyclerView rvHistoryAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryAddressList == null) {
        break missingId;
      }

      id = R.id.rvSearchAddressList;
      RecyclerView rvSearchAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAddressList == null) {
        break missingId;
      }

      id = R.id.txvChoiceCity;
      TextView txvChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (txvChoiceCity == null) {
        break missingId;
      }

      id = R.id.txvCurrentName;
      TextView txvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentName == null) {
        break missingId;
      }

      id = R.id.txvOk;
      RoundTextView txvOk = ViewBindings.findChildViewById(rootView, id);
      if (txvOk == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The explicit cast repeats the one used for llRootView, giving the constructor a
      // RelativeLayout for rootView.
      return new ActivityChoiceDeviceAddressBinding((RelativeLayout) rootView, edtSearchWord,
          imvBack, imvCancle, imvClearHistory, imvMoveSelect, imvReLocation, llHistoryAddressList,
          llMapContent, llRootView, llTitleLayout, mapView, rlHistoryAddress, rvAddressList,
          rvHistoryAddressList, rvSearchAddressList, txvChoiceCity, txvCurrentName, txvOk,
          viewCenter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
