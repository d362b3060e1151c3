/*
 * Exposes the activity_my_gift_cards layout as nineteen typed final fields over a RelativeLayout
 * root. These include three RecyclerViews and three RelativeLayouts, each paired with a TextView
 * and a RoundTextView whose names match. inflate creates the tree and passes it to bind. bind
 * resolves every child by id in the same order as the fields and constructs the binding only after
 * all nineteen are found. If any is absent, it throws a NullPointerException naming the first
 * missing id, so code holding a binding can use each field without null checks.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMyGiftCardsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listBg;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as plain RelativeLayout, so a subclass under this id still binds, while a view of any
   * other class fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout rlGifted;

  @NonNull
  public final RelativeLayout rlRecharged;

  @NonNull
  public final RelativeLayout rlToUsed;

  @NonNull
  public final RecyclerView rvGiftedList;

  @NonNull
  public final RecyclerView rvRechargedList;

  @NonNull
  public final RecyclerView rvToUsedList;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * The lookup in bind casts to RoundTextView, so the layout must declare a view of that class or
   * a subclass under this id.
   */
  @NonNull
  public final RoundTextView txvBuyGift;

  @NonNull
  public final TextView txvGifted;

  @NonNull
  public final RoundTextView txvGiftedLine;

  @NonNull
  public final RoundTextView txvOrders;

  @NonNull
  public final TextView txvRecharged;

  @NonNull
  public final RoundTextView txvRechargedLine;

  @NonNull
  public final TextView txvToUsed;

  @NonNull
  public final RoundTextView txvToUsedLine;

  /**
   * Takes the views in field order, and bind passes them in that same order. Several parameters
   * share a type, such as the three RecyclerViews or the four RoundTextViews, so a swap here would
   * compile and silently bind the wrong views.
   */
  private ActivityMyGiftCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listBg, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llTitleLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlGifted, @NonNull RelativeLayout rlRecharged,
      @NonNull RelativeLayout rlToUsed, @NonNull RecyclerView rvGiftedList,
      @NonNull RecyclerView rvRechargedList, @NonNull RecyclerView rvToUsedList,
      @NonNull LinearLayout tabLayout, @NonNull RoundTextView txvBuyGift,
      @NonNull TextView txvGifted, @NonNull RoundTextView txvGiftedLine,
      @NonNull RoundTextView txvOrders, @NonNull TextView txvRecharged,
      @NonNull RoundTextView txvRechargedLine, @NonNull TextView txvToUsed,
      @NonNull RoundTextView txvToUsedLine) {
    this.rootView = rootView;
    this.listBg = listBg;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.nestedScrollView = nestedScrollView;
    this.rlGifted = rlGifted;
    this.rlRecharged = rlRecharged;
    this.rlToUsed = rlToUsed;
    this.rvGiftedList = rvGiftedList;
    this.rvRechargedList = rvRechargedList;
    this.rvToUsedList = rvToUsedList;
    this.tabLayout = tabLayout;
    this.txvBuyGift = txvBuyGift;
    this.txvGifted = txvGifted;
    this.txvGiftedLine = txvGiftedLine;
    this.txvOrders = txvOrders;
    this.txvRecharged = txvRecharged;
    this.txvRechargedLine = txvRechargedLine;
    this.txvToUsed = txvToUsed;
    this.txvToUsedLine = txvToUsedLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and stays detached; pass a parent to the other
    // overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, so bind can search
    // its children; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_my_gift_cards, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout lacking both rvToUsedList and txvOrders reports only rvToUsedList,
    // since its lookup comes tenth and txvOrders comes fifteenth.
    missingId: {
      id = R.id.listBg;
      // findChildViewById searches only below rootView. Its generic result is cast to LinearLayout
      // on assignment, so a view of another class with this id throws ClassCastException here.
      LinearLayout listBg = ViewBindings.findChildViewById(rootView, id);
      if (listBg == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlGifted;
      RelativeLayout rlGifted = ViewBindings.findChildViewById(rootView, id);
      if (rlGifted == null) {
        break missingId;
      }

      id = R.id.rlRecharged;
      RelativeLayout rlRecharged = ViewBindings.findChildViewById(rootView, id);
      if (rlRecharged == null) {
        break missingId;
      }

      id = R.id.rlToUsed;
      RelativeLayout rlToUsed = ViewBindings.findChildViewById(rootView, id);
      if (rlToUsed == null) {
        break missingId;
      }

      id = R.id.rvGiftedList;
      RecyclerView rvGiftedList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftedList == null) {
        break missingId;
      }

      id = R.id.rvRechargedList;
      RecyclerView rvRechargedList = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargedList == null) {
        break missingId;
      }

      id = R.id.rvToUsedList;
      RecyclerView rvToUsedList = ViewBindings.findChildViewById(rootView, id);
      if (rvToUsedList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txvBuyGift;
      RoundTextView txvBuyGift = ViewBindings.findChildViewById(rootView, id);
      if (txvBuyGift == null) {
        break missingId;
      }

      id = R.id.txvGifted;
      TextView txvGifted = ViewBindings.findChildViewById(rootView, id);
      if (txvGifted == null) {
        break missingId;
      }

      id = R.id.txvGiftedLine;
      RoundTextView txvGiftedLine = ViewBindings.findChildViewById(rootView, id);
      if (txvGiftedLine == null) {
        break missingId;
      }

      id = R.id.txvOrders;
      RoundTextView txvOrders = ViewBindings.findChildViewById(rootView, id);
      if (txvOrders == null) {
        break missingId;
      }

      id = R.id.txvRecharged;
      TextView txvRecharged = ViewBindings.findChildViewById(rootView, id);
      if (txvRecharged == null) {
        break missingId;
      }

      id = R.id.txvRechargedLine;
      RoundTextView txvRechargedLine = ViewBindings.findChildViewById(rootView, id);
      if (txvRechargedLine == null) {
        break missingId;
      }

      id = R.id.txvToUsed;
      TextView txvToUsed = ViewBindings.findChildViewById(rootView, id);
      if (txvToUsed == null) {
        break missingId;
      }

      id = R.id.txvToUsedLine;
      RoundTextView txvToUsedLine = ViewBindings.findChildViewById(rootView, id);
      if (txvToUsedLine == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the root cast throws ClassCastException
      // unless the bound view is a RelativeLayout.
      return new ActivityMyGiftCardsBinding((RelativeLayout) rootView, listBg, llBottomLayout,
          llTitleLayout, nestedScrollView, rlGifted, rlRecharged, rlToUsed, rvGiftedList,
          rvRechargedList, rvToUsedList, tabLayout, txvBuyGift, txvGifted, txvGiftedLine, txvOrders,
          txvRecharged, txvRechargedLine, txvToUsed, txvToUsedLine);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message ends in,
    // say, id/txvOrders.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it propagates out of inflate as well without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
