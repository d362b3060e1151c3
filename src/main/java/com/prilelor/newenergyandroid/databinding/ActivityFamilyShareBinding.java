/*
 * Gives typed access to the small activity_family_share layout: a LinearLayout root, two
 * RelativeLayouts exposed as btnAddPhone and btnShare, and one text view. The inflate overloads
 * create the tree and pass its root to bind. bind finds the three children by ID and throws an
 * exception naming the first missing one, so a returned binding has every field non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityFamilyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a RelativeLayout, so the view carrying this ID in the layout must be a
   * RelativeLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnAddPhone;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView txvLab;

  private ActivityFamilyShareBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddPhone, @NonNull RelativeLayout btnShare,
      @NonNull LinearLayout llRootView, @NonNull TextView txvLab) {
    this.rootView = rootView;
    this.btnAddPhone = btnAddPhone;
    this.btnShare = btnShare;
    this.llRootView = llRootView;
    this.txvLab = txvLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root. A supplied parent only sets
    // layout params, and attaching is done separately.
    View root = inflater.inflate(R.layout.activity_family_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnAddPhone, then btnShare, then txvLab are checked. The first null ends the block with id
    // naming that view, so the later ones are skipped.
    missingId: {
      id = R.id.btnAddPhone;
      RelativeLayout btnAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup or null check is needed.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.txvLab;
      TextView txvLab = ViewBindings.findChildViewById(rootView, id);
      if (txvLab == null) {
        break missingId;
      }

      return new ActivityFamilyShareBinding((LinearLayout) rootView, btnAddPhone, btnShare,
          llRootView, txvLab);
    }
    // Resolves the failing id to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
