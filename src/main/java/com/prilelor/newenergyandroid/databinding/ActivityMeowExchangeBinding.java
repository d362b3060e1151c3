/*
 * Binds the activity_meow_exchange layout, rooted in a RoundRelativeLayout, to ten typed child
 * view references, among them a toolbar, a scroll view inside a SwipeRefreshLayout, a QR image and
 * a NiceImageView avatar. inflate builds the tree and passes it to bind; bind looks up each child
 * by id in field order and constructs the object only when every lookup succeeds. The first id not
 * found stops the lookups and becomes the subject of a NullPointerException, so no instance holds
 * a partial set of views.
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
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ActivityMeowExchangeBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Held as plain View, so any view class under the emptyView id satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView imvQRCode;

  /**
   * Typed as the project widget NiceImageView; bind assigns the lookup result to this type, so a
   * plain ImageView under imvUserAvatar fails with ClassCastException.
   */
  @NonNull
  public final NiceImageView imvUserAvatar;

  @NonNull
  public final NestedScrollView svOrderContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvMyIntegral;

  @NonNull
  public final TextView txvMyName;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Looked up under R.id.view_status_bar, not an id matching the field name, so a change to that
   * layout id must be mirrored in bind.
   */
  @NonNull
  public final View viewStatusBar;

  private ActivityMeowExchangeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull View emptyView, @NonNull ImageView imvQRCode, @NonNull NiceImageView imvUserAvatar,
      @NonNull NestedScrollView svOrderContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txvMyIntegral, @NonNull TextView txvMyName,
      @NonNull TextView txvToolbarTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imvQRCode = imvQRCode;
    this.imvUserAvatar = imvUserAvatar;
    this.svOrderContent = svOrderContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.txvMyIntegral = txvMyIntegral;
    this.txvMyName = txvMyName;
    this.txvToolbarTitle = txvToolbarTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only lends layout params, and addView below attaches
    // when asked, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_meow_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, and a null result breaks out with id still naming that
    // view. Checks stop at the first miss: with imvQRCode absent, the avatar and all later views
    // are never searched.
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

      id = R.id.imvUserAvatar;
      NiceImageView imvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvUserAvatar == null) {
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

      id = R.id.txvMyIntegral;
      TextView txvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txvMyIntegral == null) {
        break missingId;
      }

      id = R.id.txvMyName;
      TextView txvMyName = ViewBindings.findChildViewById(rootView, id);
      if (txvMyName == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // The only lookup whose id name differs from its field name.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the layout root is not a RoundRelativeLayout, the type getRoot returns.
      return new ActivityMeowExchangeBinding((RoundRelativeLayout) rootView, emptyView, imvQRCode,
          imvUserAvatar, svOrderContent, swipeRefreshLayout, toolbar, txvMyIntegral, txvMyName,
          txvToolbarTitle, viewStatusBar);
    }
    // getResourceName gives the package:id/entry form, e.g. an absent txvMyName yields a message
    // ending in id/txvMyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
