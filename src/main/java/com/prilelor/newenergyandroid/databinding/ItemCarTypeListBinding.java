/*
 * Binds the item_car_type_list layout, which holds a car image inside a rounded layout root. The
 * same root is exposed twice, as getRoot and as bgItem, so only one child needs a lookup. Both
 * inflate overloads end in bind, which fails fast when the image child is absent.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemCarTypeListBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout bgItem;

  @NonNull
  public final ImageView imvCar;

  private ItemCarTypeListBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout bgItem, @NonNull ImageView imvCar) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.imvCar = imvCar;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment, if any, is an explicit step below.
    View root = inflater.inflate(R.layout.item_car_type_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarTypeListBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      // bgItem is the root itself, so it needs no id lookup and can never be missing; the cast
      // throws ClassCastException if the root is not a RoundRelativeLayout.
      RoundRelativeLayout bgItem = (RoundRelativeLayout) rootView;

      id = R.id.imvCar;
      ImageView imvCar = ViewBindings.findChildViewById(rootView, id);
      if (imvCar == null) {
        break missingId;
      }

      // rootView and bgItem end up as the same object.
      return new ItemCarTypeListBinding((RoundRelativeLayout) rootView, bgItem, imvCar);
    }
    // Since imvCar is the only lookup, this path can only report imvCar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
