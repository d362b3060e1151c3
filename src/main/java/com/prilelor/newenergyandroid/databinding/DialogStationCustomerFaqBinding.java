/*
 * Gives typed access to the dialog_station_customer_faq layout: a RoundLinearLayout root with a
 * plain View, a LinearLayout, a RecyclerView and two TextViews. inflate creates the tree and
 * passes it to bind, which may also be called on an existing tree. bind resolves the five children
 * in a fixed order, and one missing child aborts with an exception that names it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class DialogStationCustomerFaqBinding implements ViewBinding {
  /**
   * Top-level view returned from getRoot.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View linePhone;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextView txvShareCancle;

  private DialogStationCustomerFaqBinding(@NonNull RoundLinearLayout rootView,
      @NonNull View linePhone, @NonNull LinearLayout llList, @NonNull RecyclerView rcList,
      @NonNull TextView txvPhone, @NonNull TextView txvShareCancle) {
    this.rootView = rootView;
    this.linePhone = linePhone;
    this.llList = llList;
    this.rcList = rcList;
    this.txvPhone = txvPhone;
    this.txvShareCancle = txvShareCancle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationCustomerFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationCustomerFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the layout root; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_customer_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationCustomerFaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one so that after a break it names
    // the failing view. For example, id is R.id.rcList if the list is missing while linePhone and
    // llList exist.
    missingId: {
      id = R.id.linePhone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvShareCancle;
      TextView txvShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (txvShareCancle == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new DialogStationCustomerFaqBinding((RoundLinearLayout) rootView, linePhone, llList,
          rcList, txvPhone, txvShareCancle);
    }
    // The thrown message uses the resource name, not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
