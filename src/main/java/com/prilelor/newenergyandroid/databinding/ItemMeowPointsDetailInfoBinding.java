/*
 * Maps the item_meow_points_detail_info layout, a LinearLayout with two required TextViews, onto
 * typed fields. inflate creates the tree and hands it to bind. bind finds both children, fails
 * with the id of the first one absent, and otherwise returns a binding whose fields are all
 * non-null.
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

public final class ItemMeowPointsDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvOrderKey;

  @NonNull
  public final TextView txvOrderValue;

  /**
   * Reachable only from bind, which supplies both TextViews after checking each for null.
   */
  private ItemMeowPointsDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvOrderKey, @NonNull TextView txvOrderValue) {
    this.rootView = rootView;
    this.txvOrderKey = txvOrderKey;
    this.txvOrderValue = txvOrderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeowPointsDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowPointsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below is the single place the root
    // joins parent; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_meow_points_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowPointsDetailInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // txvOrderKey is checked before txvOrderValue; if both are absent only txvOrderKey is
      // reported, because the break skips the second lookup.
      id = R.id.txvOrderKey;
      TextView txvOrderKey = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderKey == null) {
        break missingId;
      }

      id = R.id.txvOrderValue;
      TextView txvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderValue == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException when the supplied view is not a
      // LinearLayout.
      return new ItemMeowPointsDetailInfoBinding((LinearLayout) rootView, txvOrderKey,
          txvOrderValue);
    }
    // Resolves the failing id to its resource name, such as a package:id/txvOrderValue string,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
