/*
 * Wraps the view tree of the activity_my_cashier layout so that callers reach its fifteen required
 * child views as typed final fields instead of repeated lookups. Either inflate overload builds
 * the tree from the layout and hands the root to bind. bind can also be called on a tree that was
 * inflated elsewhere. It looks up each child by id under the root in a fixed order and either
 * returns a fully populated instance or throws, naming the first id it could not find. So every
 * field of a returned binding is non-null, and the root itself must be a RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMyCashierBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final LinearLayout llChargeBottom;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RecyclerView rcListOnline;

  @NonNull
  public final RecyclerView rcListOther;

  @NonNull
  public final RoundLinearLayout rlOnline;

  @NonNull
  public final RoundLinearLayout rlOther;

  @NonNull
  public final RoundRelativeLayout rlPayIntegral;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txvInsurancePrice;

  @NonNull
  public final TextView txvIntegralBalance;

  @NonNull
  public final TextView txvPayIntegral;

  @NonNull
  public final TextView txvPayIntegral2;

  @NonNull
  public final TextView txvUnit;

  @NonNull
  public final TextView txvValue1;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null before calling this.
   */
  private ActivityMyCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull LinearLayout llChargeBottom,
      @NonNull LinearLayout llPay, @NonNull RecyclerView rcListOnline,
      @NonNull RecyclerView rcListOther, @NonNull RoundLinearLayout rlOnline,
      @NonNull RoundLinearLayout rlOther, @NonNull RoundRelativeLayout rlPayIntegral,
      @NonNull NestedScrollView scrollView, @NonNull TextView txvInsurancePrice,
      @NonNull TextView txvIntegralBalance, @NonNull TextView txvPayIntegral,
      @NonNull TextView txvPayIntegral2, @NonNull TextView txvUnit, @NonNull TextView txvValue1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llChargeBottom = llChargeBottom;
    this.llPay = llPay;
    this.rcListOnline = rcListOnline;
    this.rcListOther = rcListOther;
    this.rlOnline = rlOnline;
    this.rlOther = rlOther;
    this.rlPayIntegral = rlPayIntegral;
    this.scrollView = scrollView;
    this.txvInsurancePrice = txvInsurancePrice;
    this.txvIntegralBalance = txvIntegralBalance;
    this.txvPayIntegral = txvPayIntegral;
    this.txvPayIntegral2 = txvPayIntegral2;
    this.txvUnit = txvUnit;
    this.txvValue1 = txvValue1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityMyCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // false here and done by addView below when asked, so the value returned is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_cashier, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View. The final cast means it must be a RelativeLayout, otherwise a
   * ClassCastException follows once all children are found.
   */
  @NonNull
  public static ActivityMyCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported: if both btnSubmit and txvUnit are
    // missing, only btnSubmit's name appears in the exception.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches only descendants of rootView. The generic result is cast to the
      // declared type on assignment, so a view with this id but of another class fails with
      // ClassCastException.
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llChargeBottom;
      LinearLayout llChargeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChargeBottom == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.rcListOnline;
      RecyclerView rcListOnline = ViewBindings.findChildViewById(rootView, id);
      if (rcListOnline == null) {
        break missingId;
      }

      id = R.id.rcListOther;
      RecyclerView rcListOther = ViewBindings.findChildViewById(rootView, id);
      if (rcListOther == null) {
        break missingId;
      }

      id = R.id.rlOnline;
      RoundLinearLayout rlOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlOnline == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RoundLinearLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rlPayIntegral;
      RoundRelativeLayout rlPayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rlPayIntegral == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txvInsurancePrice;
      TextView txvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.txvIntegralBalance;
      TextView txvIntegralBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvIntegralBalance == null) {
        break missingId;
      }

      id = R.id.txvPayIntegral;
      TextView txvPayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txvPayIntegral == null) {
        break missingId;
      }

      id = R.id.txvPayIntegral2;
      TextView txvPayIntegral2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPayIntegral2 == null) {
        break missingId;
      }

      id = R.id.txvUnit;
      TextView txvUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvUnit == null) {
        break missingId;
      }

      id = R.id.txvValue1;
      TextView txvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txvValue1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The arguments follow field order, and
      // several share a type (two RecyclerViews, six TextViews), so a swap would still compile.
      return new ActivityMyCashierBinding((RelativeLayout) rootView, btnSubmit, llChargeBottom,
          llPay, rcListOnline, rcListOther, rlOnline, rlOther, rlPayIntegral, scrollView,
          txvInsurancePrice, txvIntegralBalance, txvPayIntegral, txvPayIntegral2, txvUnit,
          txvValue1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/btnSubmit rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a broken layout fails at inflate or
    // bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
