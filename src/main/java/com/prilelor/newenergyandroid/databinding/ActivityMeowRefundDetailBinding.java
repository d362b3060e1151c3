/*
 * Binds the activity_meow_refund_detail layout, turning its root and fifteen required child views
 * into public final fields of one object. Either inflate method inflates the layout and passes the
 * root to bind, which can also take a root inflated elsewhere. bind looks the views up one at a
 * time by id, in the order of the constructor parameters, and stops at the first one not found. In
 * that case it throws a NullPointerException with that view's resource name, so a binding is
 * created only when every lookup succeeds.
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

/**
 * Holds no state beyond the views it was built with; each field is final and non-null, so code
 * using it can read any view directly without null checks.
 */
public final class ActivityMeowRefundDetailBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot; bind casts the passed view to LinearLayout, so a root
   * of another type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout lineNo;

  @NonNull
  public final RelativeLayout rlStep3;

  @NonNull
  public final RoundTextView rtStep1;

  @NonNull
  public final RoundTextView rtStep2;

  @NonNull
  public final RoundTextView rtStep3;

  @NonNull
  public final TextView txvApplyTime;

  @NonNull
  public final TextView txvBankName;

  @NonNull
  public final TextView txvBankNo;

  @NonNull
  public final TextView txvOrderStatus;

  @NonNull
  public final TextView txvRefundCreateTime;

  @NonNull
  public final TextView txvRefundMoney;

  @NonNull
  public final TextView txvRefundOverTime;

  @NonNull
  public final TextView txvRequestNo;

  /**
   * Private, so bind is the only way to build an instance; several parameters share the type
   * TextView, so swapping arguments in the call from bind would compile and silently bind the
   * wrong views.
   */
  private ActivityMeowRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout line, @NonNull LinearLayout lineNo,
      @NonNull RelativeLayout rlStep3, @NonNull RoundTextView rtStep1,
      @NonNull RoundTextView rtStep2, @NonNull RoundTextView rtStep3,
      @NonNull TextView txvApplyTime, @NonNull TextView txvBankName, @NonNull TextView txvBankNo,
      @NonNull TextView txvOrderStatus, @NonNull TextView txvRefundCreateTime,
      @NonNull TextView txvRefundMoney, @NonNull TextView txvRefundOverTime,
      @NonNull TextView txvRequestNo) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.line = line;
    this.lineNo = lineNo;
    this.rlStep3 = rlStep3;
    this.rtStep1 = rtStep1;
    this.rtStep2 = rtStep2;
    this.rtStep3 = rtStep3;
    this.txvApplyTime = txvApplyTime;
    this.txvBankName = txvBankName;
    this.txvBankNo = txvBankNo;
    this.txvOrderStatus = txvOrderStatus;
    this.txvRefundCreateTime = txvRefundCreateTime;
    this.txvRefundMoney = txvRefundMoney;
    this.txvRefundOverTime = txvRefundOverTime;
    this.txvRequestNo = txvRequestNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and no container sets its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so parent only shapes layout params and the
    // inflater returns the layout root itself rather than parent; the addView below does the
    // attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meow_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowRefundDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing id is reported.
    int id;
    // Every lookup that returns null breaks to the code after this block with id left at the value
    // just tried; if txvBankName is missing, the eight checks before it passed and id is
    // R.id.txvBankName.
    missingId: {
      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineNo;
      LinearLayout lineNo = ViewBindings.findChildViewById(rootView, id);
      if (lineNo == null) {
        break missingId;
      }

      id = R.id.rlStep3;
      RelativeLayout rlStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep3 == null) {
        break missingId;
      }

      id = R.id.rtStep1;
      RoundTextView rtStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rtStep1 == null) {
        break missingId;
      }

      id = R.id.rtStep2;
      RoundTextView rtStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rtStep2 == null) {
        break missingId;
      }

      id = R.id.rtStep3;
      RoundTextView rtStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rtStep3 == null) {
        break missingId;
      }

      id = R.id.txvApplyTime;
      TextView txvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txvApplyTime == null) {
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

      id = R.id.txvOrderStatus;
      TextView txvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStatus == null) {
        break missingId;
      }

      id = R.id.txvRefundCreateTime;
      TextView txvRefundCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundCreateTime == null) {
        break missingId;
      }

      id = R.id.txvRefundMoney;
      TextView txvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundMoney == null) {
        break missingId;
      }

      id = R.id.txvRefundOverTime;
      TextView txvRefundOverTime = ViewBindings.findChildViewById(rootView, id);
      if (txvRefundOverTime == null) {
        break missingId;
      }

      id = R.id.txvRequestNo;
      TextView txvRequestNo = ViewBindings.findChildViewById(rootView, id);
      if (txvRequestNo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views.
      return new ActivityMeowRefundDetailBinding((LinearLayout) rootView, btnCopy, line, lineNo,
          rlStep3, rtStep1, rtStep2, rtStep3, txvApplyTime, txvBankName, txvBankNo, txvOrderStatus,
          txvRefundCreateTime, txvRefundMoney, txvRefundOverTime, txvRequestNo);
    }
    // Runs only via a break; getResourceName turns id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
