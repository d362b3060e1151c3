/*
 * Wraps an inflated web-page screen layout in one object whose final fields reference its title
 * bar, action buttons, status texts, error panel and web view. Callers either use one of the two
 * inflate methods or pass an existing root to bind; both paths end in bind. bind looks up every
 * required child by id, fails on the first absent one, and hands all found views to the private
 * constructor. The nested error panel is wrapped in its own binding rather than kept as a plain
 * view, so its children are reached through errorWeb.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NativeHtml5Webview;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCommonWebNativeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnParse;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Binding for an included sub-layout rather than a single view; its children are reached through
   * this object.
   */
  @NonNull
  public final LoadsirErrorBinding errorWeb;

  @NonNull
  public final ImageView imgParse;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCloseWeb;

  @NonNull
  public final ImageView imvShareWeb;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView txvActivityTitle;

  @NonNull
  public final TextView txvParse;

  @NonNull
  public final TextView txvShowTimeTip;

  @NonNull
  public final RoundTextView txvStatus;

  @NonNull
  public final TextView txvTime;

  @NonNull
  public final TextView txvToolbarTitle;

  @NonNull
  public final NativeHtml5Webview wbCommonWeb;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores the
   * references as given and checks nothing.
   */
  private ActivityCommonWebNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnParse, @NonNull LinearLayout btnShare,
      @NonNull LoadsirErrorBinding errorWeb, @NonNull ImageView imgParse, @NonNull ImageView imvBack,
      @NonNull ImageView imvCloseWeb, @NonNull ImageView imvShareWeb,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlActivity,
      @NonNull RelativeLayout rlTitleBar, @NonNull View titleBottomLine,
      @NonNull TextView txvActivityTitle, @NonNull TextView txvParse,
      @NonNull TextView txvShowTimeTip, @NonNull RoundTextView txvStatus, @NonNull TextView txvTime,
      @NonNull TextView txvToolbarTitle, @NonNull NativeHtml5Webview wbCommonWeb) {
    this.rootView = rootView;
    this.btnParse = btnParse;
    this.btnShare = btnShare;
    this.errorWeb = errorWeb;
    this.imgParse = imgParse;
    this.imvBack = imvBack;
    this.imvCloseWeb = imvCloseWeb;
    this.imvShareWeb = imvShareWeb;
    this.llAction = llAction;
    this.llTitle = llTitle;
    this.llTitleLayout = llTitleLayout;
    this.rlActivity = rlActivity;
    this.rlTitleBar = rlTitleBar;
    this.titleBottomLine = titleBottomLine;
    this.txvActivityTitle = txvActivityTitle;
    this.txvParse = txvParse;
    this.txvShowTimeTip = txvShowTimeTip;
    this.txvStatus = txvStatus;
    this.txvTime = txvTime;
    this.txvToolbarTitle = txvToolbarTitle;
    this.wbCommonWeb = wbCommonWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityCommonWebNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityCommonWebNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so it can supply layout params, but always with attachToRoot false;
    // LayoutInflater would otherwise return the parent rather than the layout root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.activity_common_web_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebNativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the code below it. The block returns a
    // binding only when all lookups succeed, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnParse;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the id.
      LinearLayout btnParse = ViewBindings.findChildViewById(rootView, id);
      if (btnParse == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.errorWeb;
      // Found as a plain View because it is the root of the included layout; the next step turns
      // it into its binding.
      View errorWeb = ViewBindings.findChildViewById(rootView, id);
      if (errorWeb == null) {
        break missingId;
      }
      // Binding the included layout may itself throw if one of its own required children is
      // absent, before the remaining lookups here run.
      LoadsirErrorBinding binding_errorWeb = LoadsirErrorBinding.bind(errorWeb);

      id = R.id.imgParse;
      ImageView imgParse = ViewBindings.findChildViewById(rootView, id);
      if (imgParse == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvCloseWeb;
      ImageView imvCloseWeb = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseWeb == null) {
        break missingId;
      }

      id = R.id.imvShareWeb;
      ImageView imvShareWeb = ViewBindings.findChildViewById(rootView, id);
      if (imvShareWeb == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlActivity;
      RelativeLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.txvActivityTitle;
      TextView txvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvActivityTitle == null) {
        break missingId;
      }

      id = R.id.txvParse;
      TextView txvParse = ViewBindings.findChildViewById(rootView, id);
      if (txvParse == null) {
        break missingId;
      }

      id = R.id.txvShowTimeTip;
      TextView txvShowTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (txvShowTimeTip == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      RoundTextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // Last lookup. Ids are checked in this fixed order, so with both btnShare and txvTime
      // absent, only btnShare is reported.
      id = R.id.wbCommonWeb;
      NativeHtml5Webview wbCommonWeb = ViewBindings.findChildViewById(rootView, id);
      if (wbCommonWeb == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two of the same
      // type, such as two TextViews, would compile yet wire fields to the wrong views.
      return new ActivityCommonWebNativeBinding((RelativeLayout) rootView, btnParse, btnShare,
          binding_errorWeb, imgParse, imvBack, imvCloseWeb, imvShareWeb, llAction, llTitle,
          llTitleLayout, rlActivity, rlTitleBar, titleBottomLine, txvActivityTitle, txvParse,
          txvShowTimeTip, txvStatus, txvTime, txvToolbarTitle, wbCommonWeb);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full name; for
    // example, a missing btnShare yields a string ending in id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a binding with absent
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
