/*
 * Wraps a view tree built from the item_account_permission layout and keeps typed handles to its
 * three required children: a description text, a check image and a name text. Both inflate
 * overloads hand the new root to bind, so every instance comes out of bind's lookups. Callers that
 * already hold a root can call bind directly. The root must be a RelativeLayout because bind casts
 * it, and a missing child ends in an exception rather than a partly filled object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemAccountPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imvPermissionCheck;

  @NonNull
  public final TextView name;

  private ItemAccountPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView imvPermissionCheck, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.imvPermissionCheck = imvPermissionCheck;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout parameters;
    // attaching is done separately below, so the flag given to the inflater stays false.
    View root = inflater.inflate(R.layout.item_account_permission, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the one-argument inflate passes null together with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountPermissionBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the first
    // absent child; e.g. with desc present but imvPermissionCheck absent, the message names
    // imvPermissionCheck and name is never searched.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imvPermissionCheck;
      ImageView imvPermissionCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvPermissionCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAccountPermissionBinding((RelativeLayout) rootView, desc, imvPermissionCheck,
          name);
    }
    // Reached only through a break; turns the numeric id into its readable resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
