/*
 * Holds typed references to the views of the activity_reduction_result layout, whose root is a
 * LinearLayout that is also exposed as llRootView. The inflate overloads create the tree and call
 * bind. bind finds btnBack, btnPhoneReduction, txvContent, txvContentTitle and txvResult in that
 * order, and builds the object only if none is missing.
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
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityReductionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnBack;

  /**
   * Typed as RoundLinearLayout, a container rather than a text view, so code using it sees a
   * layout API.
   */
  @NonNull
  public final RoundLinearLayout btnPhoneReduction;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvContentTitle;

  @NonNull
  public final TextView txvResult;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityReductionResultBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnBack, @NonNull RoundLinearLayout btnPhoneReduction,
      @NonNull LinearLayout llRootView, @NonNull TextView txvContent,
      @NonNull TextView txvContentTitle, @NonNull TextView txvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhoneReduction = btnPhoneReduction;
    this.llRootView = llRootView;
    this.txvContent = txvContent;
    this.txvContentTitle = txvContentTitle;
    this.txvResult = txvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityReductionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater itself never attaches, and the
   * root is added here instead.
   */
  @NonNull
  public static ActivityReductionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reduction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent view ends the search. For example, a layout lacking txvContentTitle fails
   * with that name even if txvResult is also missing, because txvResult is never looked up.
   */
  @NonNull
  public static ActivityReductionResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      RoundTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPhoneReduction;
      RoundLinearLayout btnPhoneReduction = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneReduction == null) {
        break missingId;
      }

      // No id change here; a non-LinearLayout root throws ClassCastException instead of the
      // missing-view error.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvContentTitle;
      TextView txvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvContentTitle == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRootView.
      return new ActivityReductionResultBinding((LinearLayout) rootView, btnBack,
          btnPhoneReduction, llRootView, txvContent, txvContentTitle, txvResult);
    }
    // id still holds the last id searched, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
