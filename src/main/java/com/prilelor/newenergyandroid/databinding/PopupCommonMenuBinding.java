/*
 * Gives typed access to the popup_common_menu layout. Its LinearLayout root is exposed as popBg,
 * and the RecyclerView inside it as rvPopupList. inflate creates the tree and passes it to bind,
 * which requires the RecyclerView before building the object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class PopupCommonMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind uses the root for both.
   */
  @NonNull
  public final LinearLayout popBg;

  /**
   * Must be a RecyclerView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvPopupList;

  private PopupCommonMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popBg,
      @NonNull RecyclerView rvPopupList) {
    this.rootView = rootView;
    this.popBg = popBg;
    this.rvPopupList = rvPopupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_common_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly, so there is nothing to search for and nothing to check. The
      // cast fails if the root is not a LinearLayout.
      LinearLayout popBg = (LinearLayout) rootView;

      id = R.id.rvPopupList;
      // The only lookup, so a break always leaves id holding rvPopupList's ID.
      RecyclerView rvPopupList = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupList == null) {
        break missingId;
      }

      return new PopupCommonMenuBinding((LinearLayout) rootView, popBg, rvPopupList);
    }
    // Turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
