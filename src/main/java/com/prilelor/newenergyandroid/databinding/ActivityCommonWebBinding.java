/*
 * Gives typed access to the views of the activity_common_web layout, including its Html5Webview,
 * its title bar and an included error section. inflate creates the layout and passes its root to
 * bind, which can also be called on a view inflated elsewhere. bind resolves each view by id in a
 * fixed order and returns a binding only when all are found; otherwise it throws with the resource
 * name of the first missing id. The root RelativeLayout is held twice: once as the private root
 * and once as the public rlRootView field.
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
import com.prilelor.newenergyandroid.widget.Html5Webview;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Instances come only from bind, through the private constructor, and every view field is final.
 */
public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnParse;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Binding of the included error layout; its inner views are reached through this
   * LoadsirErrorBinding, not through fields here.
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

  /**
   * Same object as the private root returned by getRoot; bind takes it from the root view instead
   * of looking it up by id.
   */
  @NonNull
  public final RelativeLayout rlRootView;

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

  /**
   * Declared as the app's Html5Webview, so bind fails with a ClassCastException if the view under
   * wbCommonWeb is a different class.
   */
  @NonNull
  public final Html5Webview wbCommonWeb;

  /**
   * Stores references only; the null checks in bind guarantee that the arguments are non-null.
   */
  private ActivityCommonWebBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnParse,
      @NonNull LinearLayout btnShare, @NonNull LoadsirErrorBinding errorWeb,
      @NonNull ImageView imgParse, @NonNull ImageView imvBack, @NonNull ImageView imvCloseWeb,
      @NonNull ImageView imvShareWeb, @NonNull LinearLayout llAction, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlActivity,
      @NonNull RelativeLayout rlRootView, @NonNull RelativeLayout rlTitleBar,
      @NonNull View titleBottomLine, @NonNull TextView txvActivityTitle, @NonNull TextView txvParse,
      @NonNull TextView txvShowTimeTip, @NonNull RoundTextView txvStatus, @NonNull TextView txvTime,
      @NonNull TextView txvToolbarTitle, @NonNull Html5Webview wbCommonWeb) {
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
    this.rlRootView = rlRootView;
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

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against a container, and
    // the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and never attaches, so bind always gets the
    // layout's own root. Attaching, when asked for, happens in the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the root of activity_common_web and a RelativeLayout. Each required
   * child is checked in order, and the first absent one ends the method with an exception.
   */
  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so after a break out of this block it still
    // holds the id that was not found.
    missingId: {
      id = R.id.btnParse;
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
      // The include is found as a plain View and checked before wrapping, so a missing include is
      // reported under R.id.errorWeb.
      View errorWeb = ViewBindings.findChildViewById(rootView, id);
      if (errorWeb == null) {
        break missingId;
      }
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

      // No lookup or null check here: the root itself fills rlRootView, and the cast throws a
      // ClassCastException if the root of the layout is not a RelativeLayout.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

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

      id = R.id.wbCommonWeb;
      Html5Webview wbCommonWeb = ViewBindings.findChildViewById(rootView, id);
      if (wbCommonWeb == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded; the rootView and rlRootView passed here are
      // the same object.
      return new ActivityCommonWebBinding((RelativeLayout) rootView, btnParse, btnShare,
          binding_errorWeb, imgParse, imvBack, imvCloseWeb, imvShareWeb, llAction, llTitle,
          llTitleLayout, rlActivity, rlRootView, rlTitleBar, titleBottomLine, txvActivityTitle,
          txvParse, txvShowTimeTip, txvStatus, txvTime, txvToolbarTitle, wbCommonWeb);
    }
    // getResourceName converts the stored id to its resource name, for example a missing
    // wbCommonWeb gives a message ending in id/wbCommonWeb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
