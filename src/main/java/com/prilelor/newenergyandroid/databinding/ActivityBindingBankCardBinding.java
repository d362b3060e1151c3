/*
 * Binds the activity_binding_bank_card layout, a LinearLayout root containing a
 * SwipeRefreshLayout, two TextViews, two ImageViews and a RoundRelativeLayout from the app's
 * widget package. inflate creates the views and hands the root to bind; bind resolves the six
 * children by id, in field order, and passes them with the cast root to the private constructor.
 * Once built, the binding never changes which views its fields reference.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ActivityBindingBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout bgImvBank;

  @NonNull
  public final ImageView imvBank;

  @NonNull
  public final ImageView imvBg;

  /**
   * Held like any other child; the binding sets no listener or refresh state on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvBankName;

  @NonNull
  public final TextView txvBankNo;

  private ActivityBindingBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout bgImvBank, @NonNull ImageView imvBank, @NonNull ImageView imvBg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvBankName,
      @NonNull TextView txvBankNo) {
    this.rootView = rootView;
    this.bgImvBank = bgImvBank;
    this.imvBank = imvBank;
    this.imvBg = imvBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvBankName = txvBankName;
    this.txvBankNo = txvBankNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added anywhere
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent; the parent, when given, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_binding_bank_card, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding that view's id,
    // skipping the return so control falls to the error path.
    missingId: {
      id = R.id.bgImvBank;
      RoundRelativeLayout bgImvBank = ViewBindings.findChildViewById(rootView, id);
      if (bgImvBank == null) {
        break missingId;
      }

      id = R.id.imvBank;
      ImageView imvBank = ViewBindings.findChildViewById(rootView, id);
      if (imvBank == null) {
        break missingId;
      }

      id = R.id.imvBg;
      ImageView imvBg = ViewBindings.findChildViewById(rootView, id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvBankName;
      TextView txvBankName = ViewBindings.findChildViewById(rootView, id);
      if (txvBankName == null) {
        break missingId;
      }

      id = R.id.txvBankNo;
      TextView txvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (txvBankNo == null) {
        break missingId;
      }

      return new ActivityBindingBankCardBinding((LinearLayout) rootView, bgImvBank, imvBank, imvBg,
          swipeRefreshLayout, txvBankName, txvBankNo);
    }
    // Resolves the missing int id to its resource name, which needs the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
