/*
 * Binds the views of the activity_shared_home layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * listed view among the root's descendants in a fixed order and hands them to the private
 * constructor. The first missing id ends the lookups with a NullPointerException naming that id,
 * so every binding returned has all its fields filled.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.prilelor.newenergyandroid.widget.TextViewDrawable;
import com.youth.banner.Banner;

public final class ActivitySharedHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Unlike the other fields, this is the root itself, not a view found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view from the com.youth.banner library, which bind requires just like the platform views.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final LinearLayout btnStationDistance;

  /**
   * Found by id like the other children, so it is a descendant of the root and a different object
   * from getRoot().
   */
  @NonNull
  public final NestedScrollView llRoot;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvStationList;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextViewDrawable txvStationAddress;

  @NonNull
  public final TextView txvStationDistance;

  @NonNull
  public final RoundTextView txvTime;

  private ActivitySharedHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerAd,
      @NonNull LinearLayout btnPhone, @NonNull LinearLayout btnStationDistance,
      @NonNull NestedScrollView llRoot, @NonNull LinearLayout llTitleLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvStationList,
      @NonNull TextView txvName, @NonNull TextView txvPhone,
      @NonNull TextViewDrawable txvStationAddress, @NonNull TextView txvStationDistance,
      @NonNull RoundTextView txvTime) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnPhone = btnPhone;
    this.btnStationDistance = btnStationDistance;
    this.llRoot = llRoot;
    this.llTitleLayout = llTitleLayout;
    this.rvList = rvList;
    this.rvStationList = rvStationList;
    this.txvName = txvName;
    this.txvPhone = txvPhone;
    this.txvStationAddress = txvStationAddress;
    this.txvStationDistance = txvStationDistance;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_shared_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAd;
      // The type is inferred from the variable, so a view under this id that is not a Banner
      // throws ClassCastException instead of being reported as missing.
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      LinearLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnStationDistance;
      LinearLayout btnStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (btnStationDistance == null) {
        break missingId;
      }

      id = R.id.llRoot;
      NestedScrollView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvStationList;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvStationAddress;
      TextViewDrawable txvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvStationAddress == null) {
        break missingId;
      }

      id = R.id.txvStationDistance;
      TextView txvStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvStationDistance == null) {
        break missingId;
      }

      id = R.id.txvTime;
      RoundTextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The root is cast here to LinearLayout, the type getRoot() returns. Any other root type
      // throws ClassCastException at this line, even though every lookup succeeded.
      return new ActivitySharedHomeBinding((LinearLayout) rootView, bannerAd, btnPhone,
          btnStationDistance, llRoot, llTitleLayout, rvList, rvStationList, txvName, txvPhone,
          txvStationAddress, txvStationDistance, txvTime);
    }
    // id keeps the value set just before the failing lookup. getResourceName turns it into a
    // package:id/name string for the message, for example ending in id/txvPhone when txvPhone is
    // the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
