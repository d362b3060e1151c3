/*
 * Binds the activity_repair_station layout, a LinearLayout root with an EditTextWithDel, a
 * RecyclerView, a plain View and two TextViews, to typed fields. inflate builds the tree and hands
 * it to bind. bind looks up five children by id and treats the root itself as llRootView, so the
 * binding exposes the root under two fields. Any absent child makes bind throw with that child's
 * resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;

public final class ActivityRepairStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDel edtSearchWord;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rvStationList;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView txvSearchCancle;

  @NonNull
  public final TextView txvSearchTitle;

  private ActivityRepairStationBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel edtSearchWord, @NonNull LinearLayout llRootView,
      @NonNull RecyclerView rvStationList, @NonNull View titleBottomLine,
      @NonNull TextView txvSearchCancle, @NonNull TextView txvSearchTitle) {
    this.rootView = rootView;
    this.edtSearchWord = edtSearchWord;
    this.llRootView = llRootView;
    this.rvStationList = rvStationList;
    this.titleBottomLine = titleBottomLine;
    this.txvSearchCancle = txvSearchCancle;
    this.txvSearchTitle = txvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; addView below does the attaching when
    // requested.
    View root = inflater.inflate(R.layout.activity_repair_station, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.edtSearchWord;
      EditTextWithDel edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      // llRootView is the root itself rather than a looked-up child, so it has no null check and
      // id is left at R.id.edtSearchWord; it and getRoot refer to the same object. The cast throws
      // ClassCastException before the later lookups if the root is not a LinearLayout.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rvStationList;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.txvSearchCancle;
      TextView txvSearchCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvSearchCancle == null) {
        break missingId;
      }

      id = R.id.txvSearchTitle;
      TextView txvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSearchTitle == null) {
        break missingId;
      }

      // The second cast repeats the one made for llRootView and cannot fail once that succeeded.
      return new ActivityRepairStationBinding((LinearLayout) rootView, edtSearchWord, llRootView,
          rvStationList, titleBottomLine, txvSearchCancle, txvSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
