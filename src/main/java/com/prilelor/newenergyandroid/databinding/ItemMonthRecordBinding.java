/*
 * Binds the views of the item_month_record layout to typed fields so callers can reach them
 * without looking each one up. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of fifteen required children by id, in field order, and passes them with
 * the root to the private constructor. If any child is absent, bind stops at the first one it
 * cannot find and throws with that view's resource name. A binding object therefore only exists
 * with every field non-null, and its final fields tie it to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemMonthRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot typed as RoundLinearLayout
   * rather than plain View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Each public field below holds one view found by its matching R.id in bind, always a descendant
   * of the root and never the root itself.
   */
  @NonNull
  public final ImageView imvOrderType;

  @NonNull
  public final LinearLayout llCNum;

  @NonNull
  public final LinearLayout llSNum;

  @NonNull
  public final LinearLayout llTimeAll;

  @NonNull
  public final TextView txvAccount;

  @NonNull
  public final TextView txvCNum;

  @NonNull
  public final TextView txvLabTitle1;

  @NonNull
  public final TextView txvOrderCode;

  @NonNull
  public final TextView txvOrderTime;

  @NonNull
  public final TextView txvOrderType;

  @NonNull
  public final TextView txvPlateNumber;

  @NonNull
  public final TextView txvSNum;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final TextView txvStationTitle;

  @NonNull
  public final TextView txvTimeAll;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded.
   */
  private ItemMonthRecordBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imvOrderType, @NonNull LinearLayout llCNum, @NonNull LinearLayout llSNum,
      @NonNull LinearLayout llTimeAll, @NonNull TextView txvAccount, @NonNull TextView txvCNum,
      @NonNull TextView txvLabTitle1, @NonNull TextView txvOrderCode,
      @NonNull TextView txvOrderTime, @NonNull TextView txvOrderType,
      @NonNull TextView txvPlateNumber, @NonNull TextView txvSNum, @NonNull TextView txvStationName,
      @NonNull TextView txvStationTitle, @NonNull TextView txvTimeAll) {
    this.rootView = rootView;
    this.imvOrderType = imvOrderType;
    this.llCNum = llCNum;
    this.llSNum = llSNum;
    this.llTimeAll = llTimeAll;
    this.txvAccount = txvAccount;
    this.txvCNum = txvCNum;
    this.txvLabTitle1 = txvLabTitle1;
    this.txvOrderCode = txvOrderCode;
    this.txvOrderTime = txvOrderTime;
    this.txvOrderType = txvOrderType;
    this.txvPlateNumber = txvPlateNumber;
    this.txvSNum = txvSNum;
    this.txvStationName = txvStationName;
    this.txvStationTitle = txvStationTitle;
    this.txvTimeAll = txvTimeAll;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but the false
    // flag defers attachment to the addView below and makes the inflater return the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_month_record, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the root is already inside parent by the time
    // any missing-view error is thrown.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere: rootView must be a ViewGroup holding all fifteen ids
   * among its descendants and must itself be a RoundLinearLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ItemMonthRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the return inside
    // is the only successful exit.
    missingId: {
      id = R.id.imvOrderType;
      ImageView imvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imvOrderType == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first miss ends them, so if imvOrderType is found
      // but llCNum is not, id still holds R.id.llCNum at the break and the message names llCNum.
      id = R.id.llCNum;
      LinearLayout llCNum = ViewBindings.findChildViewById(rootView, id);
      if (llCNum == null) {
        break missingId;
      }

      id = R.id.llSNum;
      LinearLayout llSNum = ViewBindings.findChildViewById(rootView, id);
      if (llSNum == null) {
        break missingId;
      }

      id = R.id.llTimeAll;
      LinearLayout llTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAll == null) {
        break missingId;
      }

      id = R.id.txvAccount;
      TextView txvAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvAccount == null) {
        break missingId;
      }

      id = R.id.txvCNum;
      TextView txvCNum = ViewBindings.findChildViewById(rootView, id);
      if (txvCNum == null) {
        break missingId;
      }

      id = R.id.txvLabTitle1;
      TextView txvLabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txvLabTitle1 == null) {
        break missingId;
      }

      id = R.id.txvOrderCode;
      TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderCode == null) {
        break missingId;
      }

      id = R.id.txvOrderTime;
      TextView txvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderTime == null) {
        break missingId;
      }

      id = R.id.txvOrderType;
      TextView txvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txvOrderType == null) {
        break missingId;
      }

      id = R.id.txvPlateNumber;
      TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvSNum;
      TextView txvSNum = ViewBindings.findChildViewById(rootView, id);
      if (txvSNum == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationTitle;
      TextView txvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvStationTitle == null) {
        break missingId;
      }

      id = R.id.txvTimeAll;
      TextView txvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeAll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and never returns rootView itself.
      return new ItemMonthRecordBinding((RoundLinearLayout) rootView, imvOrderType, llCNum, llSNum,
          llTimeAll, txvAccount, txvCNum, txvLabTitle1, txvOrderCode, txvOrderTime, txvOrderType,
          txvPlateNumber, txvSNum, txvStationName, txvStationTitle, txvTimeAll);
    }
    // Reached only through a break, with id set to the view that was not found; getResourceName
    // turns that int into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
