/*
 * Wraps the item_pay_method layout: a RelativeLayout root holding two plain Views, two ImageViews,
 * a nested RelativeLayout and two TextViews. inflate builds the tree and delegates to bind. bind
 * resolves the seven children in declaration order and throws a NullPointerException naming the
 * first ID it cannot find, so a returned binding has every field set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemPayMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as plain View, so any view class in the layout satisfies the lookup;
   * unlike the typed fields, it can never fail with ClassCastException.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imvChoicePayment;

  @NonNull
  public final ImageView imvPayment;

  @NonNull
  public final View lineView;

  /**
   * rlLayout is found among the root's descendants, so it is a different object from the
   * RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txvAction;

  @NonNull
  public final TextView txvPaymentTitle;

  private ItemPayMethodBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull ImageView imvChoicePayment, @NonNull ImageView imvPayment, @NonNull View lineView,
      @NonNull RelativeLayout rlLayout, @NonNull TextView txvAction,
      @NonNull TextView txvPaymentTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imvChoicePayment = imvChoicePayment;
    this.imvPayment = imvPayment;
    this.lineView = lineView;
    this.rlLayout = rlLayout;
    this.txvAction = txvAction;
    this.txvPaymentTitle = txvPaymentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, inflate returns the item root rather than parent, while a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for reporting: if bottomView and lineView are both missing, the break
    // after the first lookup reports bottomView.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imvChoicePayment;
      ImageView imvChoicePayment = ViewBindings.findChildViewById(rootView, id);
      if (imvChoicePayment == null) {
        break missingId;
      }

      id = R.id.imvPayment;
      ImageView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.txvAction;
      TextView txvAction = ViewBindings.findChildViewById(rootView, id);
      if (txvAction == null) {
        break missingId;
      }

      id = R.id.txvPaymentTitle;
      TextView txvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a RelativeLayout, even after
      // all seven children were found.
      return new ItemPayMethodBinding((RelativeLayout) rootView, bottomView, imvChoicePayment,
          imvPayment, lineView, rlLayout, txvAction, txvPaymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
