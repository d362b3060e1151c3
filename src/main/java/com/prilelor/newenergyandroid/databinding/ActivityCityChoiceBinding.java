/*
 * Binds the activity_city_choice layout to typed fields: a search box, province, city and
 * search-result lists, a current-city row and a toolbar. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves each child by id in field order and builds
 * the holder only when all are present. The root LinearLayout is stored both as rootView and as
 * llRootView. A missing child ends with a NullPointerException naming the first id not found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;

public final class ActivityCityChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditTextWithDel, so the view under this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditTextWithDel edtSearchCity;

  @NonNull
  public final LinearLayout linTwoCityList;

  @NonNull
  public final View lineCurrentCity;

  @NonNull
  public final LinearLayout llRefreshCity;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlCurrentCityTitle;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvProvinceList;

  @NonNull
  public final RecyclerView rvSearchCityList;

  /**
   * The androidx appcompat Toolbar, so the layout must use that class or a subclass under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvCurrentCity;

  @NonNull
  public final TextView txvCurrentCityTitle;

  /**
   * Typed as ImageView, so the layout must hold an ImageView under this id for bind to succeed.
   */
  @NonNull
  public final ImageView txvRefreshCity;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Private; instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityCityChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel edtSearchCity, @NonNull LinearLayout linTwoCityList,
      @NonNull View lineCurrentCity, @NonNull LinearLayout llRefreshCity,
      @NonNull LinearLayout llRootView, @NonNull RelativeLayout rlCurrentCityTitle,
      @NonNull RecyclerView rvCityList, @NonNull RecyclerView rvProvinceList,
      @NonNull RecyclerView rvSearchCityList, @NonNull Toolbar toolbar,
      @NonNull TextView txvCurrentCity, @NonNull TextView txvCurrentCityTitle,
      @NonNull ImageView txvRefreshCity, @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.edtSearchCity = edtSearchCity;
    this.linTwoCityList = linTwoCityList;
    this.lineCurrentCity = lineCurrentCity;
    this.llRefreshCity = llRefreshCity;
    this.llRootView = llRootView;
    this.rlCurrentCityTitle = rlCurrentCityTitle;
    this.rvCityList = rvCityList;
    this.rvProvinceList = rvProvinceList;
    this.rvSearchCityList = rvSearchCityList;
    this.toolbar = toolbar;
    this.txvCurrentCity = txvCurrentCity;
    this.txvCurrentCityTitle = txvCurrentCityTitle;
    this.txvRefreshCity = txvRefreshCity;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is done afterwards by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id holding the id just tried, so the error names
    // the first missing view. If rvCityList is absent, the earlier views have been found, id is
    // R.id.rvCityList, and the later ones are never searched.
    missingId: {
      id = R.id.edtSearchCity;
      EditTextWithDel edtSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchCity == null) {
        break missingId;
      }

      id = R.id.linTwoCityList;
      LinearLayout linTwoCityList = ViewBindings.findChildViewById(rootView, id);
      if (linTwoCityList == null) {
        break missingId;
      }

      id = R.id.lineCurrentCity;
      View lineCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (lineCurrentCity == null) {
        break missingId;
      }

      id = R.id.llRefreshCity;
      LinearLayout llRefreshCity = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshCity == null) {
        break missingId;
      }

      // Cast, not looked up, so id is unchanged here; a root that is not a LinearLayout throws
      // ClassCastException before the rest of the lookups run.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rlCurrentCityTitle;
      RelativeLayout rlCurrentCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentCityTitle == null) {
        break missingId;
      }

      id = R.id.rvCityList;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rvProvinceList;
      RecyclerView rvProvinceList = ViewBindings.findChildViewById(rootView, id);
      if (rvProvinceList == null) {
        break missingId;
      }

      id = R.id.rvSearchCityList;
      RecyclerView rvSearchCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCityList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvCurrentCity;
      TextView txvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentCity == null) {
        break missingId;
      }

      id = R.id.txvCurrentCityTitle;
      TextView txvCurrentCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentCityTitle == null) {
        break missingId;
      }

      id = R.id.txvRefreshCity;
      ImageView txvRefreshCity = ViewBindings.findChildViewById(rootView, id);
      if (txvRefreshCity == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // rootView and llRootView receive the same root object, cast to LinearLayout in both places.
      return new ActivityCityChoiceBinding((LinearLayout) rootView, edtSearchCity, linTwoCityList,
          lineCurrentCity, llRefreshCity, llRootView, rlCurrentCityTitle, rvCityList, rvProvinceList,
          rvSearchCityList, toolbar, txvCurrentCity, txvCurrentCityTitle, txvRefreshCity,
          txvToolbarTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception message
    // shows a readable identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
