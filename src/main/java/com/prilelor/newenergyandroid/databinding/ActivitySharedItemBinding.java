/*
 * Binds the views of the activity_shared_item layout to typed fields, so callers can reach them
 * without calling findViewById themselves. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up fifteen child views by ID in a fixed order and gives up at the
 * first one that is absent. Only a complete set reaches the private constructor, so every field of
 * a returned instance holds a found view.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.youth.banner.Banner;

public final class ActivitySharedItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view given to bind; it is private and leaves the class
   * only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor, so it names the same view for
   * the life of the binding.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final LinearLayout btnContent;

  @NonNull
  public final RoundTextView imvPayment;

  @NonNull
  public final LinearLayout llBottomPayment;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RoundLinearLayout rlMyOrder;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollViewRoot;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvMore;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final RoundTextView txvPerson;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvQ;

  @NonNull
  public final RoundTextView txvTime;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivitySharedItemBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerAd,
      @NonNull LinearLayout btnContent, @NonNull RoundTextView imvPayment,
      @NonNull LinearLayout llBottomPayment, @NonNull LinearLayout llTitleLayout,
      @NonNull RoundLinearLayout rlMyOrder, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollViewRoot, @NonNull TextView txvContent,
      @NonNull TextView txvMore, @NonNull TextView txvName, @NonNull RoundTextView txvPerson,
      @NonNull TextView txvPrice, @NonNull TextView txvQ, @NonNull RoundTextView txvTime) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnContent = btnContent;
    this.imvPayment = imvPayment;
    this.llBottomPayment = llBottomPayment;
    this.llTitleLayout = llTitleLayout;
    this.rlMyOrder = rlMyOrder;
    this.rvList = rvList;
    this.scrollViewRoot = scrollViewRoot;
    this.txvContent = txvContent;
    this.txvMore = txvMore;
    this.txvName = txvName;
    this.txvPerson = txvPerson;
    this.txvPrice = txvPrice;
    this.txvQ = txvQ;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so no parent layout params apply and nothing is attached; the
   * caller must place getRoot() in a window or parent itself.
   */
  @NonNull
  public static ActivitySharedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below, so the value handed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_shared_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that came
    // back null.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call inside
    // it.
    missingId: {
      id = R.id.bannerAd;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnContent;
      LinearLayout btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.imvPayment;
      RoundTextView imvPayment = ViewBindings.findChildViewById(rootView, id);
      if (imvPayment == null) {
        break missingId;
      }

      id = R.id.llBottomPayment;
      LinearLayout llBottomPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayment == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlMyOrder;
      RoundLinearLayout rlMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOrder == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollViewRoot;
      NestedScrollView scrollViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRoot == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvMore;
      TextView txvMore = ViewBindings.findChildViewById(rootView, id);
      if (txvMore == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txvPerson;
      RoundTextView txvPerson = ViewBindings.findChildViewById(rootView, id);
      if (txvPerson == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvQ;
      TextView txvQ = ViewBindings.findChildViewById(rootView, id);
      if (txvQ == null) {
        break missingId;
      }

      id = R.id.txvTime;
      RoundTextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException even though every child was found.
      return new ActivitySharedItemBinding((RelativeLayout) rootView, bannerAd, btnContent,
          imvPayment, llBottomPayment, llTitleLayout, rlMyOrder, rvList, scrollViewRoot,
          txvContent, txvMore, txvName, txvPerson, txvPrice, txvQ, txvTime);
    }
    // Example: if txvMore were missing, the nine lookups before it succeed, id still holds
    // R.id.txvMore at the break, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
