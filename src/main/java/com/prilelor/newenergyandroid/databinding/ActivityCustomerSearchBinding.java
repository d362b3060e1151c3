/*
 * Holds typed references to the views of the customer search layout: the search field, back icon,
 * result list, top line and search label. The inflate methods build the tree from
 * R.layout.activity_customer_search and hand its root to bind. bind looks each child up once and
 * returns only when all are present; otherwise it throws.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;

public final class ActivityCustomerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDel edtSearchWord;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRootStationSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView txvSearch;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityCustomerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel edtSearchWord, @NonNull ImageView imvBack,
      @NonNull LinearLayout llRootStationSearch, @NonNull RecyclerView rvSearchResult,
      @NonNull View topLine, @NonNull TextView txvSearch) {
    this.rootView = rootView;
    this.edtSearchWord = edtSearchWord;
    this.imvBack = imvBack;
    this.llRootStationSearch = llRootStationSearch;
    this.rvSearchResult = rvSearchResult;
    this.topLine = topLine;
    this.txvSearch = txvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only supplies layout params. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_customer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // and views after it are never looked up.
    missingId: {
      id = R.id.edtSearchWord;
      EditTextWithDel edtSearchWord = (EditTextWithDel) ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // llRootStationSearch is the root itself, taken by cast rather than by lookup, so it and
      // getRoot() return the same object. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      LinearLayout llRootStationSearch = (LinearLayout) rootView;

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txvSearch;
      TextView txvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvSearch == null) {
        break missingId;
      }

      return new ActivityCustomerSearchBinding((LinearLayout) rootView, edtSearchWord, imvBack,
          llRootStationSearch, rvSearchResult, topLine, txvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
