/*
 * Binds the usable-coupons dialog layout: a RoundRelativeLayout root holding a close control, a
 * title bar and a RecyclerView list. inflate builds the views and calls bind, which resolves the
 * three children and returns the holder, or throws when one is missing. The holder sets no adapter
 * on rvList; that is up to its user.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogCanUseCouponsBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * The lookup result is typed RelativeLayout. If the view with this ID is of another type,
   * assigning it in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rvList;

  private DialogCanUseCouponsBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RelativeLayout imvCloseDialog, @NonNull RelativeLayout llTitle,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.imvCloseDialog = imvCloseDialog;
    this.llTitle = llTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanUseCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanUseCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_can_use_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanUseCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the exception below names the first child not found.
    // For example, it names R.id.llTitle when the close control exists but the title bar does not.
    missingId: {
      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.llTitle;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogCanUseCouponsBinding((RoundRelativeLayout) rootView, imvCloseDialog,
          llTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
