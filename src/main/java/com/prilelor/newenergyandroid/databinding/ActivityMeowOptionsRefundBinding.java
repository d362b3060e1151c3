/*
 * Inflates or wraps the activity_meow_options_refund layout and gives typed access to eighteen
 * descendant views, including an EditText and a SwipeRefreshLayout, plus the RelativeLayout root.
 * The path always runs from inflate through bind. bind checks every required id before anything is
 * constructed, so callers get either a complete object or a NullPointerException naming the first
 * absent id. The fields are final and never reassigned, so one instance stays tied to the single
 * view tree it was bound to.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMeowOptionsRefundBinding implements ViewBinding {
  /**
   * The root is kept as RelativeLayout because bind casts rootView to that type. This field is
   * what getRoot hands back for attaching to a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAllRefund;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnCopyS;

  @NonNull
  public final TextView btnDialogInfo;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvBankName;

  @NonNull
  public final TextView txvBankNo;

  @NonNull
  public final TextView txvCreateTime;

  @NonNull
  public final TextView txvHasRefund;

  @NonNull
  public final TextView txvOrderNo;

  @NonNull
  public final TextView txvPayAccount;

  @NonNull
  public final TextView txvPayMethod;

  @NonNull
  public final TextView txvRechargeAmount;

  @NonNull
  public final TextView txvTips;

  @NonNull
  public final TextView txvTransNo;

  private ActivityMeowOptionsRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAllRefund, @NonNull TextView btnClear, @NonNull LinearLayout btnCopy,
      @NonNull LinearLayout btnCopyS, @NonNull TextView btnDialogInfo,
      @NonNull RoundTextView btnSubmit, @NonNull EditText editNumber,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvBankName,
      @NonNull TextView txvBankNo, @NonNull TextView txvCreateTime, @NonNull TextView txvHasRefund,
      @NonNull TextView txvOrderNo, @NonNull TextView txvPayAccount, @NonNull TextView txvPayMethod,
      @NonNull TextView txvRechargeAmount, @NonNull TextView txvTips, @NonNull TextView txvTransNo) {
    this.rootView = rootView;
    this.btnAllRefund = btnAllRefund;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnCopyS = btnCopyS;
    this.btnDialogInfo = btnDialogInfo;
    this.btnSubmit = btnSubmit;
    this.editNumber = editNumber;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvBankName = txvBankName;
    this.txvBankNo = txvBankNo;
    this.txvCreateTime = txvCreateTime;
    this.txvHasRefund = txvHasRefund;
    this.txvOrderNo = txvOrderNo;
    this.txvPayAccount = txvPayAccount;
    this.txvPayMethod = txvPayMethod;
    this.txvRechargeAmount = txvRechargeAmount;
    this.txvTips = txvTips;
    this.txvTransNo = txvTransNo;
  }

  /**
   * getRoot narrows the View return type of ViewBinding to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout attributes are not applied as LayoutParams. This
   * suits callers that attach getRoot() themselves, for example with setContentView.
   */
  @NonNull
  public static ActivityMeowOptionsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView before bind is reached. The
   * caller needs to pass a parent whenever attaching is requested.
   */
  @NonNull
  public static ActivityMeowOptionsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, even when a parent is given, so
    // bind receives the RelativeLayout itself and not the parent. The parent is still used to
    // build LayoutParams.
    View root = inflater.inflate(R.layout.activity_meow_options_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts a root that was inflated elsewhere. rootView must be this layout's RelativeLayout
   * root, and every required id must appear among its descendants.
   */
  @NonNull
  public static ActivityMeowOptionsRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: the first failed lookup stops the search. For example,
      // if btnSubmit and txvTips are both absent, five lookups succeed, the sixth fails, id stays
      // R.id.btnSubmit, and txvTips is never checked.
      id = R.id.btnAllRefund;
      TextView btnAllRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRefund == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnCopyS;
      LinearLayout btnCopyS = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyS == null) {
        break missingId;
      }

      id = R.id.btnDialogInfo;
      TextView btnDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInfo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editNumber;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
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

      id = R.id.txvCreateTime;
      TextView txvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCreateTime == null) {
        break missingId;
      }

      id = R.id.txvHasRefund;
      TextView txvHasRefund = ViewBindings.findChildViewById(rootView, id);
      if (txvHasRefund == null) {
        break missingId;
      }

      id = R.id.txvOrderNo;
      TextView txvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderNo == null) {
        break missingId;
      }

      id = R.id.txvPayAccount;
      TextView txvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvPayAccount == null) {
        break missingId;
      }

      id = R.id.txvPayMethod;
      TextView txvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (txvPayMethod == null) {
        break missingId;
      }

      id = R.id.txvRechargeAmount;
      TextView txvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.txvTips;
      TextView txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      id = R.id.txvTransNo;
      TextView txvTransNo = ViewBindings.findChildViewById(rootView, id);
      if (txvTransNo == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast throws ClassCastException if rootView is
      // some other view type.
      return new ActivityMeowOptionsRefundBinding((RelativeLayout) rootView, btnAllRefund, btnClear,
          btnCopy, btnCopyS, btnDialogInfo, btnSubmit, editNumber, swipeRefreshLayout, txvBankName,
          txvBankNo, txvCreateTime, txvHasRefund, txvOrderNo, txvPayAccount, txvPayMethod,
          txvRechargeAmount, txvTips, txvTransNo);
    }
    // This line is reached only by breaking out of the labelled block, with id holding the first
    // absent view. getResourceName converts that id into a readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so no partly filled binding reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
