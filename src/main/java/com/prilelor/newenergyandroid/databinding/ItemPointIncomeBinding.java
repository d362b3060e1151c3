/*
 * Binds the item_point_income layout, whose root is a RelativeLayout, to three TextView fields.
 * Either inflate overload inflates the layout without attaching it, adds the root to the given
 * parent if asked, and passes it to bind. bind looks up the three text views by id in a fixed
 * order, then either builds the binding or throws NullPointerException naming the first id it
 * could not find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemPointIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvPoint;

  @NonNull
  public final TextView txvPointName;

  private ItemPointIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txvCreateTime, @NonNull TextView txvPoint, @NonNull TextView txvPointName) {
    this.rootView = rootView;
    this.txvCreateTime = txvCreateTime;
    this.txvPoint = txvPoint;
    this.txvPointName = txvPointName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind receives the layout root; parent is used only for
    // layout params, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_point_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the missing view; for example, a
    // layout without txvPoint stops there, and txvPointName is never searched.
    missingId: {
      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
        break missingId;
      }

      id = R.id.txvPoint;
      TextView txvPoint = ViewBindings.findChildViewById(rootView, id);
      if (txvPoint == null) {
        break missingId;
      }

      id = R.id.txvPointName;
      TextView txvPointName = ViewBindings.findChildViewById(rootView, id);
      if (txvPointName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three views are found; a root of another type
      // throws ClassCastException here.
      return new ItemPointIncomeBinding((RelativeLayout) rootView, txvCreateTime, txvPoint,
          txvPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
