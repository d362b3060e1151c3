/*
 * Binds the activity_pay_to_error layout, whose root is a RoundRelativeLayout, to six typed child
 * references: a NestedScrollView, a SwipeRefreshLayout, a Toolbar, two TextViews and a plain View.
 * Both inflate overloads end in bind, which looks up the children in a fixed order. It constructs
 * the binding only once all six are found, so every public field is non-null after construction.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPayToErrorBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final NestedScrollView svOrderContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvEmpty1;

  @NonNull
  public final TextView txvToolbarTitle;

  @NonNull
  public final View viewStatusBar;

  private ActivityPayToErrorBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull NestedScrollView svOrderContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txvEmpty1, @NonNull TextView txvToolbarTitle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.svOrderContent = svOrderContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.txvEmpty1 = txvEmpty1;
    this.txvToolbarTitle = txvToolbarTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayToErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayToErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater; that
    // branch dereferences parent, so true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_to_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayToErrorBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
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

      id = R.id.txvEmpty1;
      TextView txvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (txvEmpty1 == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // The field viewStatusBar maps to the snake_case id view_status_bar, unlike the camelCase
      // ids above.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root must be a RoundRelativeLayout or this cast throws ClassCastException.
      return new ActivityPayToErrorBinding((RoundRelativeLayout) rootView, svOrderContent,
          swipeRefreshLayout, toolbar, txvEmpty1, txvToolbarTitle, viewStatusBar);
    }
    // Reached only through a break, when id holds the first id in lookup order that was not found.
    // For example, if both toolbar and txvEmpty1 are missing, the message names the toolbar id,
    // since the txvEmpty1 lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
