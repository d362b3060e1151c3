/*
 * Binds the item_service_index_content layout: a RelativeLayout root with an ImageView, a nested
 * RelativeLayout, two RoundTextViews and a TextView. inflate builds the tree and passes it to
 * bind. bind resolves five children in a fixed order before the private constructor runs, so any
 * returned instance has every field set. Fields are final and only reference views; the binding
 * itself holds no other state.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemServiceIndexContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvServiceImg;

  /**
   * A nested RelativeLayout located by id, separate from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlPersonalNew;

  @NonNull
  public final RoundTextView rtMsg;

  @NonNull
  public final RoundTextView txvPersonalNew;

  @NonNull
  public final TextView txvServiceSubTitle;

  private ItemServiceIndexContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvServiceImg, @NonNull RelativeLayout rlPersonalNew,
      @NonNull RoundTextView rtMsg, @NonNull RoundTextView txvPersonalNew,
      @NonNull TextView txvServiceSubTitle) {
    this.rootView = rootView;
    this.imvServiceImg = imvServiceImg;
    this.rlPersonalNew = rlPersonalNew;
    this.rtMsg = rtMsg;
    this.txvPersonalNew = txvPersonalNew;
    this.txvServiceSubTitle = txvServiceSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params; attachment is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_service_index_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceIndexContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The five lookups run imvServiceImg, rlPersonalNew, rtMsg, txvPersonalNew,
    // txvServiceSubTitle. For instance, with rtMsg and txvServiceSubTitle both absent, the
    // exception names rtMsg and no later lookup runs.
    missingId: {
      id = R.id.imvServiceImg;
      ImageView imvServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (imvServiceImg == null) {
        break missingId;
      }

      id = R.id.rlPersonalNew;
      RelativeLayout rlPersonalNew = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalNew == null) {
        break missingId;
      }

      id = R.id.rtMsg;
      // findChildViewById is generic, so a view with this id that is a plain TextView rather than
      // a RoundTextView throws ClassCastException here instead of taking the missing-id path.
      RoundTextView rtMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtMsg == null) {
        break missingId;
      }

      id = R.id.txvPersonalNew;
      RoundTextView txvPersonalNew = ViewBindings.findChildViewById(rootView, id);
      if (txvPersonalNew == null) {
        break missingId;
      }

      id = R.id.txvServiceSubTitle;
      TextView txvServiceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceSubTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every child lookup has
      // already succeeded.
      return new ItemServiceIndexContentBinding((RelativeLayout) rootView, imvServiceImg,
          rlPersonalNew, rtMsg, txvPersonalNew, txvServiceSubTitle);
    }
    // The numeric id is turned into its resource name so the message identifies which of the five
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
