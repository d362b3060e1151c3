/*
 * Wraps the station search layout in typed, final view references so callers can reach its views
 * without repeated id lookups. Both inflate methods end in bind, and bind can also be handed a
 * root view that is already inflated. bind resolves eight child views by id in a fixed order and
 * treats the root itself as a ninth field. The private constructor runs only after every lookup
 * has succeeded, so no field of a returned instance is null. The references are assigned once and
 * never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.NestedRecyclerView;

/**
 * The root is private and reached through getRoot, which returns it typed as LinearLayout rather
 * than plain View.
 */
public final class ActivityStationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDel edtSearchWord;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDeleteWords;

  @NonNull
  public final RelativeLayout linSearchHistoryTitle;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootStationSearch;

  @NonNull
  public final NestedRecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView txvSearch;

  private ActivityStationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel edtSearchWord, @NonNull ImageView imvBack,
      @NonNull ImageView imvDeleteWords, @NonNull RelativeLayout linSearchHistoryTitle,
      @NonNull LinearLayout llRootStationSearch, @NonNull NestedRecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchResult, @NonNull SwipeRefreshLayout srfRefresh,
      @NonNull TextView txvSearch) {
    this.rootView = rootView;
    this.edtSearchWord = edtSearchWord;
    this.imvBack = imvBack;
    this.imvDeleteWords = imvDeleteWords;
    this.linSearchHistoryTitle = linSearchHistoryTitle;
    this.llRootStationSearch = llRootStationSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.srfRefresh = srfRefresh;
    this.txvSearch = txvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached,
   * so the caller must attach getRoot or set it as content.
   */
  @NonNull
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params for the root. Attaching happens once, below, through addView. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if edtSearchWord is
    // found but imvBack is not, id still holds R.id.imvBack at the break, and the views after it
    // are never searched.
    missingId: {
      id = R.id.edtSearchWord;
      EditTextWithDel edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvDeleteWords;
      ImageView imvDeleteWords = ViewBindings.findChildViewById(rootView, id);
      if (imvDeleteWords == null) {
        break missingId;
      }

      id = R.id.linSearchHistoryTitle;
      RelativeLayout linSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (linSearchHistoryTitle == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it throws ClassCastException when the layout root is not a
      // LinearLayout, before any of the later lookups run.
      LinearLayout llRootStationSearch = (LinearLayout) rootView;

      id = R.id.rvSearchHistory;
      NestedRecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.srfRefresh;
      SwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.txvSearch;
      TextView txvSearch = ViewBindings.findChildViewById(rootView, id);
      if (txvSearch == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned a view.
      return new ActivityStationSearchBinding((LinearLayout) rootView, edtSearchWord, imvBack,
          imvDeleteWords, linSearchHistoryTitle, llRootStationSearch, rvSearchHistory,
          rvSearchResult, srfRefresh, txvSearch);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing imvBack
    // produces a message ending in id/imvBack rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
