/*
 * Exposes the station map layout's views as typed fields built by bind after each one has been
 * found. The inflate overloads inflate the layout and pass the new root to bind, while bind alone
 * serves trees inflated elsewhere. Lookups run in a fixed order from frlContent to txvSearchText,
 * and the first one that comes back null ends binding with an exception naming that view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityStationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frlContent;

  @NonNull
  public final ImageView imvTitleMore;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Typed only as View, so callers get none of a subclass's methods through this field.
   */
  @NonNull
  public final View titleBottomLine;

  /**
   * An ImageView despite its name; the lookup and the field use the same type.
   */
  @NonNull
  public final ImageView txvBack;

  @NonNull
  public final TextView txvSearchText;

  private ActivityStationMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frlContent, @NonNull ImageView imvTitleMore,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlToolbar,
      @NonNull View titleBottomLine, @NonNull ImageView txvBack,
      @NonNull TextView txvSearchText) {
    this.rootView = rootView;
    this.frlContent = frlContent;
    this.imvTitleMore = imvTitleMore;
    this.rlSearch = rlSearch;
    this.rlToolbar = rlToolbar;
    this.titleBottomLine = titleBottomLine;
    this.txvBack = txvBack;
    this.txvSearchText = txvSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout root, which callers typically pass to setContentView or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params it gets without one until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params; when
    // attachToParent is true the root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_station_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere inside skips the return and lands on the throw, with id naming the lookup
    // that found nothing.
    missingId: {
      id = R.id.frlContent;
      FrameLayout frlContent = ViewBindings.findChildViewById(rootView, id);
      if (frlContent == null) {
        break missingId;
      }

      id = R.id.imvTitleMore;
      ImageView imvTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (imvTitleMore == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      // A missing titleBottomLine is caught here even though its type is plain View.
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.txvBack;
      ImageView txvBack = ViewBindings.findChildViewById(rootView, id);
      if (txvBack == null) {
        break missingId;
      }

      id = R.id.txvSearchText;
      TextView txvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (txvSearchText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException after all
      // the lookups have passed.
      return new ActivityStationMapBinding((LinearLayout) rootView, frlContent, imvTitleMore,
          rlSearch, rlToolbar, titleBottomLine, txvBack, txvSearchText);
    }
    // For example, if only txvBack is absent, id is R.id.txvBack and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
