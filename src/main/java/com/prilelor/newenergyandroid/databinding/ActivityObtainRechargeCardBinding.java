/*
 * Binds the views of the activity_obtain_recharge_card layout, whose root is a RelativeLayout, to
 * typed fields that are never null. inflate builds the view tree and passes its root to bind. bind
 * checks six children in order, builds the instance only when all of them are found, and otherwise
 * throws a NullPointerException naming the first missing id. llRootView is the root itself, taken
 * by a cast and not by a lookup.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityObtainRechargeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final EditTextWithDel edtSearchWord;

  /**
   * This field holds the same RelativeLayout object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvInfo;

  /**
   * The constructor is private so that instances come only from bind, after all of its checks have
   * passed.
   */
  private ActivityObtainRechargeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull EditTextWithDel edtSearchWord,
      @NonNull RelativeLayout llRootView, @NonNull LinearLayout llTitleLayout,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvInfo) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearchWord = edtSearchWord;
    this.llRootView = llRootView;
    this.llTitleLayout = llTitleLayout;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvInfo = txvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObtainRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObtainRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the layout root instead of the parent; when attachToParent is
    // true, the root is added to parent by hand below, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_obtain_recharge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObtainRechargeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and goes to the error path, with id
    // still set to the view that failed.
    missingId: {
      id = R.id.btnSearch;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearchWord;
      EditTextWithDel edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below rootView, so it
      // is cast instead; a root of another class throws ClassCastException.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      // Each result is cast at its assignment, so a view with this id but of the wrong class
      // throws ClassCastException instead of giving the missing-view message.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvInfo;
      TextView txvInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvInfo == null) {
        break missingId;
      }

      // This line is reached only when all six child lookups returned views.
      return new ActivityObtainRechargeCardBinding((RelativeLayout) rootView, btnSearch,
          edtSearchWord, llRootView, llTitleLayout, rvList, swipeRefreshLayout, txvInfo);
    }
    // Example: if rvList is missing, btnSearch, edtSearchWord and llTitleLayout are found first,
    // id is left as R.id.rvList, and the message gives that resource name; swipeRefreshLayout and
    // txvInfo are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
