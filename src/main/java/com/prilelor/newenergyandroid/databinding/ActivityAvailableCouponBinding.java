/*
 * Holds typed references to the views of the activity_available_coupon layout, whose root is a
 * RelativeLayout. inflate inflates that layout and passes its root to bind. bind looks up eleven
 * required children, in the order they appear there, and constructs the binding only when every
 * lookup succeeds. The first missing id stops the sequence and is reported by name in a
 * NullPointerException. The fields are assigned once in the private constructor and never change,
 * and getRoot returns the root as a RelativeLayout.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAvailableCouponBinding implements ViewBinding {
  /**
   * The root view, cast from the argument of bind rather than looked up, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnChoose;

  /**
   * Declared as a LinearLayout, so the layout must use a LinearLayout under the btnInfo id;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final LinearLayout llSplitLine;

  @NonNull
  public final LinearLayout llSplitLineClosed;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RecyclerView rvAvailableList;

  @NonNull
  public final RecyclerView rvClosedList;

  @NonNull
  public final RecyclerView rvUnAvailableList;

  /**
   * A ConsecutiveScrollerLayout from the consecutivescroller library. The layout element for
   * svAvailableCoupon must be of that type for the lookup in bind to succeed.
   */
  @NonNull
  public final ConsecutiveScrollerLayout svAvailableCoupon;

  @NonNull
  public final TextView txvUseAccount;

  /**
   * Private, so only bind creates instances, after all eleven lookups have returned non-null
   * views.
   */
  private ActivityAvailableCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnChoose, @NonNull LinearLayout btnInfo, @NonNull ImageView imgHelp,
      @NonNull LinearLayout llSplitLine, @NonNull LinearLayout llSplitLineClosed,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RecyclerView rvAvailableList,
      @NonNull RecyclerView rvClosedList, @NonNull RecyclerView rvUnAvailableList,
      @NonNull ConsecutiveScrollerLayout svAvailableCoupon, @NonNull TextView txvUseAccount) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnInfo = btnInfo;
    this.imgHelp = imgHelp;
    this.llSplitLine = llSplitLine;
    this.llSplitLineClosed = llSplitLineClosed;
    this.rlBottomLayout = rlBottomLayout;
    this.rvAvailableList = rvAvailableList;
    this.rvClosedList = rvClosedList;
    this.rvUnAvailableList = rvUnAvailableList;
    this.svAvailableCoupon = svAvailableCoupon;
    this.txvUseAccount = txvUseAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout attributes are resolved against it. Attaching is done
    // below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_available_coupon, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a missing view throws while the root is already
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if rvClosedList and txvUseAccount are both absent, the break happens at
    // rvClosedList, so the message names only that id.
    missingId: {
      id = R.id.btnChoose;
      RoundTextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.llSplitLine;
      LinearLayout llSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (llSplitLine == null) {
        break missingId;
      }

      id = R.id.llSplitLineClosed;
      LinearLayout llSplitLineClosed = ViewBindings.findChildViewById(rootView, id);
      if (llSplitLineClosed == null) {
        break missingId;
      }

      id = R.id.rlBottomLayout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rvAvailableList;
      RecyclerView rvAvailableList = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableList == null) {
        break missingId;
      }

      id = R.id.rvClosedList;
      RecyclerView rvClosedList = ViewBindings.findChildViewById(rootView, id);
      if (rvClosedList == null) {
        break missingId;
      }

      id = R.id.rvUnAvailableList;
      RecyclerView rvUnAvailableList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnAvailableList == null) {
        break missingId;
      }

      id = R.id.svAvailableCoupon;
      ConsecutiveScrollerLayout svAvailableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (svAvailableCoupon == null) {
        break missingId;
      }

      id = R.id.txvUseAccount;
      TextView txvUseAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvUseAccount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found, so a wrong root type
      // surfaces as ClassCastException, not as a missing view.
      return new ActivityAvailableCouponBinding((RelativeLayout) rootView, btnChoose, btnInfo,
          imgHelp, llSplitLine, llSplitLineClosed, rlBottomLayout, rvAvailableList, rvClosedList,
          rvUnAvailableList, svAvailableCoupon, txvUseAccount);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
