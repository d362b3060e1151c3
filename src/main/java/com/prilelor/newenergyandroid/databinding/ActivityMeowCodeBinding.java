/*
 * Binds the activity_meow_code layout, whose root is a RoundRelativeLayout, to seven typed child
 * view references. inflate builds the tree and passes it to bind, which looks up each child by id
 * in a fixed order and constructs the object only after all seven are found; otherwise it throws
 * naming the first absent id. getRoot returns the root with the type it was cast to in bind.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ActivityMeowCodeBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Held as plain View, so the lookup accepts any view class under the emptyView id.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView imvQRCode;

  @NonNull
  public final NestedScrollView svOrderContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Unlike the other fields, its name does not match its id: bind looks it up under
   * R.id.view_status_bar, so a renamed layout id must be changed there.
   */
  @NonNull
  public final View viewStatusBar;

  private ActivityMeowCodeBinding(@NonNull RoundRelativeLayout rootView, @NonNull View emptyView,
      @NonNull ImageView imvQRCode, @NonNull NestedScrollView svOrderContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView txvToolbarTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imvQRCode = imvQRCode;
    this.svOrderContent = svOrderContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.txvToolbarTitle = txvToolbarTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a given parent only provides layout params, and the attaching, if
    // requested, happens through addView before bind runs.
    View root = inflater.inflate(R.layout.activity_meow_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so leaving this block by break carries the
    // first missing id to the message below; later lookups are skipped.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imvQRCode;
      ImageView imvQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQRCode == null) {
        break missingId;
      }

      id = R.id.svOrderContent;
      NestedScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (svOrderContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // layout's root is not a RoundRelativeLayout, which getRoot depends on.
      return new ActivityMeowCodeBinding((RoundRelativeLayout) rootView, emptyView, imvQRCode,
          svOrderContent, swipeRefreshLayout, toolbar, txvToolbarTitle, viewStatusBar);
    }
    // Converts the id to its package:id/entry name, e.g. an absent toolbar gives a message ending
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
