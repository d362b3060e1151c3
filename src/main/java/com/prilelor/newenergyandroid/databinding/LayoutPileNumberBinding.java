/*
 * Gives typed access to the views of the layout_pile_number layout under a LinearLayout root. The
 * layout has four rounded group containers: fast, slow, superFast and super. Each group has a
 * free-amount TextView and a total-amount TextView, and superFast also has a GradientTextView
 * title. The inflate overloads create the tree and pass it to bind, which resolves all thirteen
 * children in a fixed order before the private constructor stores them. Callers rely on every
 * field being non-null, so a layout that lacks any of these IDs fails in bind instead of later.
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
import com.prilelor.newenergyandroid.widget.GradientTextView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class LayoutPileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four RoundLinearLayout fields are the group containers. Their types must match the layout,
   * or bind throws ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final RoundLinearLayout llFastLayout;

  @NonNull
  public final RoundLinearLayout llSlowLayout;

  @NonNull
  public final RoundLinearLayout llSuperFastLayout;

  @NonNull
  public final RoundLinearLayout llSuperLayout;

  /**
   * Each group pairs a free-amount field with a total-amount field. Only superFast also has a
   * title field, txvSuperFastTitle.
   */
  @NonNull
  public final TextView txvFastFreeAmount;

  @NonNull
  public final TextView txvFastTotalAmount;

  @NonNull
  public final TextView txvSlowFreeAmount;

  @NonNull
  public final TextView txvSlowTotalAmount;

  @NonNull
  public final TextView txvSuperFastFreeAmount;

  /**
   * GradientTextView is a project widget. The view with this ID must be of that type for bind to
   * assign it.
   */
  @NonNull
  public final GradientTextView txvSuperFastTitle;

  @NonNull
  public final TextView txvSuperFastTotalAmount;

  @NonNull
  public final TextView txvSuperFreeAmount;

  @NonNull
  public final TextView txvSuperTotalAmount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutPileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout llFastLayout, @NonNull RoundLinearLayout llSlowLayout,
      @NonNull RoundLinearLayout llSuperFastLayout, @NonNull RoundLinearLayout llSuperLayout,
      @NonNull TextView txvFastFreeAmount, @NonNull TextView txvFastTotalAmount,
      @NonNull TextView txvSlowFreeAmount, @NonNull TextView txvSlowTotalAmount,
      @NonNull TextView txvSuperFastFreeAmount, @NonNull GradientTextView txvSuperFastTitle,
      @NonNull TextView txvSuperFastTotalAmount, @NonNull TextView txvSuperFreeAmount,
      @NonNull TextView txvSuperTotalAmount) {
    this.rootView = rootView;
    this.llFastLayout = llFastLayout;
    this.llSlowLayout = llSlowLayout;
    this.llSuperFastLayout = llSuperFastLayout;
    this.llSuperLayout = llSuperLayout;
    this.txvFastFreeAmount = txvFastFreeAmount;
    this.txvFastTotalAmount = txvFastTotalAmount;
    this.txvSlowFreeAmount = txvSlowFreeAmount;
    this.txvSlowTotalAmount = txvSlowTotalAmount;
    this.txvSuperFastFreeAmount = txvSuperFastFreeAmount;
    this.txvSuperFastTitle = txvSuperFastTitle;
    this.txvSuperFastTotalAmount = txvSuperFastTotalAmount;
    this.txvSuperFreeAmount = txvSuperFreeAmount;
    this.txvSuperTotalAmount = txvSuperTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params while the inflater is told not to attach. Attaching
    // follows only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPileNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Thirteen lookups follow, each storing its ID in id first. A break from any of them leaves
      // id on the failing ID. For example, if llSlowLayout and txvSuperTotalAmount are both
      // missing, only llSlowLayout is reported, because checking stops at the first failure.
      id = R.id.llFastLayout;
      RoundLinearLayout llFastLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFastLayout == null) {
        break missingId;
      }

      id = R.id.llSlowLayout;
      RoundLinearLayout llSlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSlowLayout == null) {
        break missingId;
      }

      id = R.id.llSuperFastLayout;
      RoundLinearLayout llSuperFastLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSuperFastLayout == null) {
        break missingId;
      }

      id = R.id.llSuperLayout;
      RoundLinearLayout llSuperLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSuperLayout == null) {
        break missingId;
      }

      id = R.id.txvFastFreeAmount;
      TextView txvFastFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvFastFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvFastTotalAmount;
      TextView txvFastTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvFastTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvSlowFreeAmount;
      TextView txvSlowFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvSlowTotalAmount;
      TextView txvSlowTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvSuperFastFreeAmount;
      TextView txvSuperFastFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperFastFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvSuperFastTitle;
      // Unlike its sibling fields, this one is looked up as GradientTextView, so a plain TextView
      // with this ID would fail here.
      GradientTextView txvSuperFastTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperFastTitle == null) {
        break missingId;
      }

      id = R.id.txvSuperFastTotalAmount;
      TextView txvSuperFastTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperFastTotalAmount == null) {
        break missingId;
      }

      id = R.id.txvSuperFreeAmount;
      TextView txvSuperFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvSuperTotalAmount;
      TextView txvSuperTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperTotalAmount == null) {
        break missingId;
      }

      // Every lookup is non-null by this point. The only remaining failure is the cast, which
      // requires the root to be a LinearLayout.
      return new LayoutPileNumberBinding((LinearLayout) rootView, llFastLayout, llSlowLayout,
          llSuperFastLayout, llSuperLayout, txvFastFreeAmount, txvFastTotalAmount,
          txvSlowFreeAmount, txvSlowTotalAmount, txvSuperFastFreeAmount, txvSuperFastTitle,
          txvSuperFastTotalAmount, txvSuperFreeAmount, txvSuperTotalAmount);
    }
    // Reached only by a break. getResourceName turns the stored ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
