/*
 * Binds the activity_green_my layout: inflate builds the view tree from the layout resource and
 * hands it to bind. bind looks up sixteen views beneath the root in a fixed order and stores them,
 * with the root, in public final fields. The first lookup that finds nothing stops the search and
 * raises an error naming that id, so a caller either gets a holder with every field set or no
 * holder at all.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.WaveView;

public final class ActivityGreenMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ImageView imvLightning;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txvChargeValue;

  @NonNull
  public final TextView txvMyValue;

  @NonNull
  public final TextView txvPhotovoltaicValue;

  @NonNull
  public final TextView txvShareValue;

  @NonNull
  public final TextView txvTitleBack;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted.
   */
  @NonNull
  public final View viewNo;

  @NonNull
  public final View viewStatusBar;

  /**
   * WaveView is a project widget; bind casts the lookup result to it, so a view of another class
   * under this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final WaveView waveView;

  /**
   * Private and only reached from bind after all sixteen lookups succeed, so no field is ever
   * null.
   */
  private ActivityGreenMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvBg,
      @NonNull ImageView imvLightning, @NonNull LinearLayout llTitleLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcList,
      @NonNull RelativeLayout rlWave, @NonNull RelativeLayout titleBar,
      @NonNull TextView txvChargeValue, @NonNull TextView txvMyValue,
      @NonNull TextView txvPhotovoltaicValue, @NonNull TextView txvShareValue,
      @NonNull TextView txvTitleBack, @NonNull TextView txvToolbarTitle, @NonNull View viewNo,
      @NonNull View viewStatusBar, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.imvBg = imvBg;
    this.imvLightning = imvLightning;
    this.llTitleLayout = llTitleLayout;
    this.nestedScrollView = nestedScrollView;
    this.rcList = rcList;
    this.rlWave = rlWave;
    this.titleBar = titleBar;
    this.txvChargeValue = txvChargeValue;
    this.txvMyValue = txvMyValue;
    this.txvPhotovoltaicValue = txvPhotovoltaicValue;
    this.txvShareValue = txvShareValue;
    this.txvTitleBack = txvTitleBack;
    this.txvToolbarTitle = txvToolbarTitle;
    this.viewNo = viewNo;
    this.viewStatusBar = viewStatusBar;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; with no parent, the
    // inflater creates no layout params for the root from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches with addView below, so the root is added once; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_green_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so after a break id names exactly the view
    // that was missing.
    missingId: {
      id = R.id.imvBg;
      // findChildViewById searches the root's descendants, not the root; its generic result is
      // cast to the declared type, so a wrong widget type throws ClassCastException rather than
      // breaking out.
      ImageView imvBg = ViewBindings.findChildViewById(rootView, id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.imvLightning;
      ImageView imvLightning = ViewBindings.findChildViewById(rootView, id);
      if (imvLightning == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rlWave;
      RelativeLayout rlWave = ViewBindings.findChildViewById(rootView, id);
      if (rlWave == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txvChargeValue;
      TextView txvChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (txvChargeValue == null) {
        break missingId;
      }

      id = R.id.txvMyValue;
      TextView txvMyValue = ViewBindings.findChildViewById(rootView, id);
      if (txvMyValue == null) {
        break missingId;
      }

      id = R.id.txvPhotovoltaicValue;
      TextView txvPhotovoltaicValue = ViewBindings.findChildViewById(rootView, id);
      if (txvPhotovoltaicValue == null) {
        break missingId;
      }

      id = R.id.txvShareValue;
      TextView txvShareValue = ViewBindings.findChildViewById(rootView, id);
      if (txvShareValue == null) {
        break missingId;
      }

      id = R.id.txvTitleBack;
      TextView txvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleBack == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewNo;
      View viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.waveView;
      // Worked case: if only waveView is absent, the fifteen earlier lookups pass, id is left as
      // R.id.waveView, and the message ends with that id's resource name.
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only here, after every lookup, so a missing
      // child is reported before a wrong root type is.
      return new ActivityGreenMyBinding((RelativeLayout) rootView, imvBg, imvLightning,
          llTitleLayout, nestedScrollView, rcList, rlWave, titleBar, txvChargeValue, txvMyValue,
          txvPhotovoltaicValue, txvShareValue, txvTitleBack, txvToolbarTitle, viewNo, viewStatusBar,
          waveView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
