/*
 * Inflates the dialog_coupons_sucess layout, or wraps one already inflated, and holds its
 * RelativeLayout root with a Button, an ImageView, a RoundRelativeLayout and two TextViews. The
 * inflate methods inflate without attaching and pass the root to bind. bind resolves each id in
 * turn, then either constructs the binding or throws NullPointerException naming the first missing
 * view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogCouponsSucessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQueryOK;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private DialogCouponsSucessBinding(@NonNull RelativeLayout rootView, @NonNull Button btnQueryOK,
      @NonNull ImageView imvImg, @NonNull RoundRelativeLayout rLayout,
      @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnQueryOK = btnQueryOK;
    this.imvImg = imvImg;
    this.rLayout = rLayout;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponsSucessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its own layout_ attributes produce no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponsSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; passing true would
    // hand back the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_coupons_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponsSucessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // btnQueryOK is checked first, so its absence is reported even if later views are also
      // missing.
      id = R.id.btnQueryOK;
      Button btnQueryOK = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryOK == null) {
        break missingId;
      }

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; bind accepts any View, so a root of
      // another type fails here.
      return new DialogCouponsSucessBinding((RelativeLayout) rootView, btnQueryOK, imvImg, rLayout,
          txvContent, txvTitle);
    }
    // id names the view whose lookup failed, since it is assigned just before each lookup and not
    // changed after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
