/*
 * Binds the item_meow_bean_info layout, a LinearLayout root with a single TextView, and exposes
 * that TextView as txvMeowBeanInfoItem; inflate creates the layout and bind resolves the child,
 * throwing if it is missing.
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

public final class ItemMeowBeanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvMeowBeanInfoItem;

  private ItemMeowBeanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvMeowBeanInfoItem) {
    this.rootView = rootView;
    this.txvMeowBeanInfoItem = txvMeowBeanInfoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeowBeanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeowBeanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind requires; addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.item_meow_bean_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeowBeanInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txvMeowBeanInfoItem;
      TextView txvMeowBeanInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (txvMeowBeanInfoItem == null) {
        break missingId;
      }

      // Built only when the lookup succeeds; the LinearLayout cast fails with ClassCastException
      // for a root of another type.
      return new ItemMeowBeanInfoBinding((LinearLayout) rootView, txvMeowBeanInfoItem);
    }
    // id can only be R.id.txvMeowBeanInfoItem here, from the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
