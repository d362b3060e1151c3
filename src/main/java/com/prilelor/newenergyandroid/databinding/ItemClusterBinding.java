/*
 * Wraps the item_cluster layout, a FrameLayout root with eighteen named children, in an object
 * whose final fields give typed access to each child. inflate builds the view tree and forwards
 * the root to bind, and bind can also take a root that was inflated elsewhere. bind looks up the
 * children in a fixed order and exits the labeled block at the first missing one, reporting it by
 * resource name in a NullPointerException. When all are found, it casts the root to FrameLayout
 * and calls the private constructor. Four fields share the RoundLinearLayout type, so only their
 * names and ids tell them apart.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's NiceImageView, so the view at this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final NiceImageView imvCarrierImg;

  @NonNull
  public final ImageView imvCarrierShare;

  @NonNull
  public final LinearLayout llClusterPile;

  @NonNull
  public final LinearLayout llClusterSingle;

  @NonNull
  public final RoundLinearLayout llFastLayout;

  @NonNull
  public final RoundLinearLayout llSlowLayout;

  @NonNull
  public final RoundLinearLayout llSuperFastLayout;

  @NonNull
  public final RoundLinearLayout llSuperLayout;

  @NonNull
  public final LinearLayout llePile;

  @NonNull
  public final RelativeLayout rlCarrier;

  @NonNull
  public final TextView txvCluster;

  @NonNull
  public final TextView txvFastFreeAmount;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvSlowFree;

  @NonNull
  public final TextView txvSlowFreeAmount;

  @NonNull
  public final TextView txvSuperFastFreeAmount;

  @NonNull
  public final TextView txvSuperFastTitle;

  @NonNull
  public final TextView txvSuperFreeAmount;

  /**
   * Private, so instances come only from bind. The argument order matches the lookup order there.
   */
  private ItemClusterBinding(@NonNull FrameLayout rootView,
      @NonNull NiceImageView imvCarrierImg, @NonNull ImageView imvCarrierShare,
      @NonNull LinearLayout llClusterPile, @NonNull LinearLayout llClusterSingle,
      @NonNull RoundLinearLayout llFastLayout, @NonNull RoundLinearLayout llSlowLayout,
      @NonNull RoundLinearLayout llSuperFastLayout, @NonNull RoundLinearLayout llSuperLayout,
      @NonNull LinearLayout llePile, @NonNull RelativeLayout rlCarrier,
      @NonNull TextView txvCluster, @NonNull TextView txvFastFreeAmount, @NonNull TextView txvPrice,
      @NonNull TextView txvSlowFree, @NonNull TextView txvSlowFreeAmount,
      @NonNull TextView txvSuperFastFreeAmount, @NonNull TextView txvSuperFastTitle,
      @NonNull TextView txvSuperFreeAmount) {
    this.rootView = rootView;
    this.imvCarrierImg = imvCarrierImg;
    this.imvCarrierShare = imvCarrierShare;
    this.llClusterPile = llClusterPile;
    this.llClusterSingle = llClusterSingle;
    this.llFastLayout = llFastLayout;
    this.llSlowLayout = llSlowLayout;
    this.llSuperFastLayout = llSuperFastLayout;
    this.llSuperLayout = llSuperLayout;
    this.llePile = llePile;
    this.rlCarrier = rlCarrier;
    this.txvCluster = txvCluster;
    this.txvFastFreeAmount = txvFastFreeAmount;
    this.txvPrice = txvPrice;
    this.txvSlowFree = txvSlowFree;
    this.txvSlowFreeAmount = txvSlowFreeAmount;
    this.txvSuperFastFreeAmount = txvSuperFastFreeAmount;
    this.txvSuperFastTitle = txvSuperFastTitle;
    this.txvSuperFreeAmount = txvSuperFreeAmount;
  }

  /**
   * Returns the FrameLayout root, not one of the child fields. This is the view to add to a parent
   * or to use as the item view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed on. Passing true would make
    // inflate return the parent, and bind would then search it instead of the new root.
    View root = inflater.inflate(R.layout.item_cluster, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Assigning id before each lookup lets the code after the block report which view broke the
    // chain. For example, if llSlowLayout is absent, id still holds R.id.llSlowLayout, and
    // llSuperFastLayout through txvSuperFreeAmount are never looked up.
    missingId: {
      id = R.id.imvCarrierImg;
      NiceImageView imvCarrierImg = ViewBindings.findChildViewById(rootView, id);
      if (imvCarrierImg == null) {
        break missingId;
      }

      id = R.id.imvCarrierShare;
      ImageView imvCarrierShare = ViewBindings.findChildViewById(rootView, id);
      if (imvCarrierShare == null) {
        break missingId;
      }

      id = R.id.llClusterPile;
      LinearLayout llClusterPile = ViewBindings.findChildViewById(rootView, id);
      if (llClusterPile == null) {
        break missingId;
      }

      id = R.id.llClusterSingle;
      LinearLayout llClusterSingle = ViewBindings.findChildViewById(rootView, id);
      if (llClusterSingle == null) {
        break missingId;
      }

      id = R.id.llFastLayout;
      // These lookups check only the id and class. Any RoundLinearLayout at each of the four ids
      // passes, so swapping two of them in the layout is not detected here.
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

      id = R.id.llePile;
      LinearLayout llePile = ViewBindings.findChildViewById(rootView, id);
      if (llePile == null) {
        break missingId;
      }

      id = R.id.rlCarrier;
      RelativeLayout rlCarrier = ViewBindings.findChildViewById(rootView, id);
      if (rlCarrier == null) {
        break missingId;
      }

      id = R.id.txvCluster;
      TextView txvCluster = ViewBindings.findChildViewById(rootView, id);
      if (txvCluster == null) {
        break missingId;
      }

      id = R.id.txvFastFreeAmount;
      TextView txvFastFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvFastFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvSlowFree;
      TextView txvSlowFree = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowFree == null) {
        break missingId;
      }

      id = R.id.txvSlowFreeAmount;
      TextView txvSlowFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSlowFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvSuperFastFreeAmount;
      TextView txvSuperFastFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperFastFreeAmount == null) {
        break missingId;
      }

      id = R.id.txvSuperFastTitle;
      TextView txvSuperFastTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperFastTitle == null) {
        break missingId;
      }

      id = R.id.txvSuperFreeAmount;
      TextView txvSuperFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvSuperFreeAmount == null) {
        break missingId;
      }

      // The root cast happens after all eighteen lookups. A root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemClusterBinding((FrameLayout) rootView, imvCarrierImg, imvCarrierShare,
          llClusterPile, llClusterSingle, llFastLayout, llSlowLayout, llSuperFastLayout,
          llSuperLayout, llePile, rlCarrier, txvCluster, txvFastFreeAmount, txvPrice, txvSlowFree,
          txvSlowFreeAmount, txvSuperFastFreeAmount, txvSuperFastTitle, txvSuperFreeAmount);
    }
    // Only reached through a break, with id holding the first missing view in lookup order. Its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
