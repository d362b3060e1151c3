/*
 * Binds the include_toolbar layout, a LinearLayout root holding a Toolbar, a title TextView and a
 * bottom line view. inflate creates the root detached and optionally adds it to a parent. bind
 * then finds the three children by id in a fixed order, throwing with the first missing id's name,
 * and hands them to the private constructor.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class in the layout for this id is accepted.
   */
  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvToolbarTitle;

  private IncludeToolbarBinding(@NonNull LinearLayout rootView, @NonNull View titleBottomLine,
      @NonNull Toolbar toolbar, @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.titleBottomLine = titleBottomLine;
    this.toolbar = toolbar;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block can name the id that failed.
    int id;
    missingId: {
      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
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

      // Reached only after all three lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new IncludeToolbarBinding((LinearLayout) rootView, titleBottomLine, toolbar,
          txvToolbarTitle);
    }
    // The message gives the full resource name, for example
    // "com.prilelor.newenergyandroid:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
