/*
 * Gives typed access to the five child views of the activity_payment_share_successful layout plus
 * its root. Either inflate overload builds the tree and passes its root to bind. bind finds each
 * child by id in a fixed order and, only if all five exist, hands them to the private constructor;
 * otherwise it throws, naming the first absent id. getRoot returns the same RelativeLayout that
 * bind was given.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityPaymentShareSuccessfulBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout when constructing, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnGoBack;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvTitleBack;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Private, so every instance comes out of bind after each view was checked for null.
   */
  private ActivityPaymentShareSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnGoBack, @NonNull LinearLayout llTitleLayout,
      @NonNull TextView txvResult, @NonNull TextView txvTitleBack,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.llTitleLayout = llTitleLayout;
    this.txvResult = txvResult;
    this.txvTitleBack = txvTitleBack;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentShareSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentShareSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // the tree bind must search; attaching is then done by hand. Passing attachToParent true with
    // a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_payment_share_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentShareSuccessfulBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Only the first absent view is reported: with txvResult and txvTitleBack both missing, the
    // message names txvResult, because its check runs first.
    missingId: {
      id = R.id.btnGoBack;
      RoundTextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvTitleBack;
      TextView txvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleBack == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityPaymentShareSuccessfulBinding((RelativeLayout) rootView, btnGoBack,
          llTitleLayout, txvResult, txvTitleBack, txvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
