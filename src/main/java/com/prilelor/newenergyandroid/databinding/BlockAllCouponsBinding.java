/*
 * Gives typed access to the block_all_coupons layout: a LinearLayout root holding a cancel
 * TextView, an ok RoundTextView, a RecyclerView and a name TextView. Both inflate overloads finish
 * in bind. bind looks up each of the four by id and returns a holder only when all of them exist;
 * otherwise it throws naming the first missing one.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class BlockAllCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RoundTextView btnOk;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView txvCouponsName;

  private BlockAllCouponsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull RoundTextView btnOk, @NonNull RecyclerView rlList,
      @NonNull TextView txvCouponsName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rlList = rlList;
    this.txvCouponsName = txvCouponsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater. addView attaches it
   * only when attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static BlockAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_all_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAllCouponsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is assigned before each lookup, so the break leaves it on the missing view. With
    // btnCancel and btnOk present but rlList absent, the exception names rlList and txvCouponsName
    // is never looked up.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      RoundTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.txvCouponsName;
      TextView txvCouponsName = ViewBindings.findChildViewById(rootView, id);
      if (txvCouponsName == null) {
        break missingId;
      }

      return new BlockAllCouponsBinding((LinearLayout) rootView, btnCancel, btnOk, rlList,
          txvCouponsName);
    }
    // getResourceName expands the id into package:type/name so the message shows the view's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
