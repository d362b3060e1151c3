/*
 * Inflates the dialog_customer_phone layout, or wraps one already inflated, and keeps typed
 * references to its RoundLinearLayout root and thirteen descendant views. These are mostly
 * TextViews, plus two RoundRelativeLayouts, two RoundLinearLayouts and a plain View. Both inflate
 * overloads funnel into bind, and all thirteen of its lookups must succeed before the private
 * constructor runs; the first failure throws and nothing is built. The fields are public and
 * final, so callers reach each view through its field and show the tree via getRoot.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogCustomerPhoneBinding implements ViewBinding {
  /**
   * The root is a RoundLinearLayout, so getRoot returns that type and bind casts the passed view
   * to it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout rlOrderFqaLayout;

  @NonNull
  public final RoundRelativeLayout rlStationFqaLayout;

  @NonNull
  public final View txvFqaLine;

  @NonNull
  public final TextView txvFqaTitle;

  /**
   * Typed as RoundLinearLayout, not TextView, like txvStationPhone, so only layout methods are
   * available through it.
   */
  @NonNull
  public final RoundLinearLayout txvNicPhone;

  @NonNull
  public final TextView txvOrderAmount;

  @NonNull
  public final TextView txvOrderFqaTitle;

  @NonNull
  public final TextView txvOrderStationName;

  @NonNull
  public final TextView txvOrderTime;

  @NonNull
  public final TextView txvStationAddress;

  @NonNull
  public final TextView txvStationFqaTitle;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final RoundLinearLayout txvStationPhone;

  private DialogCustomerPhoneBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundRelativeLayout rlOrderFqaLayout,
      @NonNull RoundRelativeLayout rlStationFqaLayout, @NonNull View txvFqaLine,
      @NonNull TextView txvFqaTitle, @NonNull RoundLinearLayout txvNicPhone,
      @NonNull TextView txvOrderAmount, @NonNull TextView txvOrderFqaTitle,
      @NonNull TextView txvOrderStationName, @NonNull TextView txvOrderTime,
      @NonNull TextView txvStationAddress, @NonNull TextView txvStationFqaTitle,
      @NonNull TextView txvStationName, @NonNull RoundLinearLayout txvStationPhone) {
    this.rootView = rootView;
    this.rlOrderFqaLayout = rlOrderFqaLayout;
    this.rlStationFqaLayout = rlStationFqaLayout;
    this.txvFqaLine = txvFqaLine;
    this.txvFqaTitle = txvFqaTitle;
    this.txvNicPhone = txvNicPhone;
    this.txvOrderAmount = txvOrderAmount;
    this.txvOrderFqaTitle = txvOrderFqaTitle;
    this.txvOrderStationName = txvOrderStationName;
    this.txvOrderTime = txvOrderTime;
    this.txvStationAddress = txvStationAddress;
    this.txvStationFqaTitle = txvStationFqaTitle;
    this.txvStationName = txvStationName;
    this.txvStationPhone = txvStationPhone;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the call always returns the inflated root
    // rather than the parent; the parent is used only for the root's layout parameters before
    // addView attaches it.
    View root = inflater.inflate(R.layout.dialog_customer_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Thirteen lookups in field order; a missing rlStationFqaLayout is reported before a missing
      // txvStationPhone, and later ids are not checked once one fails.
      id = R.id.rlOrderFqaLayout;
      RoundRelativeLayout rlOrderFqaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderFqaLayout == null) {
        break missingId;
      }

      id = R.id.rlStationFqaLayout;
      RoundRelativeLayout rlStationFqaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStationFqaLayout == null) {
        break missingId;
      }

      id = R.id.txvFqaLine;
      View txvFqaLine = ViewBindings.findChildViewById(rootView, id);
      if (txvFqaLine == null) {
        break missingId;
      }

      id = R.id.txvFqaTitle;
      TextView txvFqaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFqaTitle == null) {
        break missingId;
      }

      id = R.id.txvNicPhone;
      RoundLinearLayout txvNicPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvNicPhone == null) {
        break missingId;
      }

      id = R.id.txvOrderAmount;
      TextView txvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderAmount == null) {
        break missingId;
      }

      id = R.id.txvOrderFqaTitle;
      TextView txvOrderFqaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderFqaTitle == null) {
        break missingId;
      }

      id = R.id.txvOrderStationName;
      TextView txvOrderStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderStationName == null) {
        break missingId;
      }

      id = R.id.txvOrderTime;
      TextView txvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTime == null) {
        break missingId;
      }

      id = R.id.txvStationAddress;
      TextView txvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvStationAddress == null) {
        break missingId;
      }

      id = R.id.txvStationFqaTitle;
      TextView txvStationFqaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationFqaTitle == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationPhone;
      RoundLinearLayout txvStationPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvStationPhone == null) {
        break missingId;
      }

      // All thirteen views exist here; the cast to RoundLinearLayout throws ClassCastException if
      // the root element is another type, e.g. a plain LinearLayout.
      return new DialogCustomerPhoneBinding((RoundLinearLayout) rootView, rlOrderFqaLayout,
          rlStationFqaLayout, txvFqaLine, txvFqaTitle, txvNicPhone, txvOrderAmount,
          txvOrderFqaTitle, txvOrderStationName, txvOrderTime, txvStationAddress,
          txvStationFqaTitle, txvStationName, txvStationPhone);
    }
    // Runs only after a break, where id is the lookup that returned null; getResourceName turns
    // the integer into a name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
