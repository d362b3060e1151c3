/*
 * Binds the activity_grid_account_info layout, whose root is itself a LinearLayout. inflate
 * produces the view tree and delegates to bind, which takes the root as rootMain, then finds four
 * text views beneath it. It builds a holder only if all four are present, and getRoot and rootMain
 * then return the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityGridAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, not a separate child; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvAccountName;

  @NonNull
  public final TextView txvAccountNameLab;

  @NonNull
  public final TextView txvAccountNo;

  @NonNull
  public final TextView txvAccountNoLab;

  private ActivityGridAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootMain, @NonNull TextView txvAccountName,
      @NonNull TextView txvAccountNameLab, @NonNull TextView txvAccountNo,
      @NonNull TextView txvAccountNoLab) {
    this.rootView = rootView;
    this.rootMain = rootMain;
    this.txvAccountName = txvAccountName;
    this.txvAccountNameLab = txvAccountNameLab;
    this.txvAccountNo = txvAccountNo;
    this.txvAccountNoLab = txvAccountNoLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent just for the root's layout params and attaches by hand; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grid_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if children are also missing; findChildViewById searches only
      // descendants, which is why the root is not looked up by id.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvAccountName;
      TextView txvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountName == null) {
        break missingId;
      }

      id = R.id.txvAccountNameLab;
      TextView txvAccountNameLab = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountNameLab == null) {
        break missingId;
      }

      id = R.id.txvAccountNo;
      TextView txvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountNo == null) {
        break missingId;
      }

      id = R.id.txvAccountNoLab;
      TextView txvAccountNoLab = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountNoLab == null) {
        break missingId;
      }

      return new ActivityGridAccountInfoBinding((LinearLayout) rootView, rootMain, txvAccountName,
          txvAccountNameLab, txvAccountNo, txvAccountNoLab);
    }
    // getResourceName gives the id's package:type/entry name; example: with txvAccountNameLab and
    // txvAccountNoLab both absent, the break happens at the first, so only txvAccountNameLab is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
