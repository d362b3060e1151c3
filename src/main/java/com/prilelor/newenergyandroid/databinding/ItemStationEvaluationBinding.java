/*
 * Binds the item_station_evaluation layout, a LinearLayout root with eight child views, including
 * a rating bar, a RecyclerView for images and several texts. Both inflate overloads produce a view
 * tree and pass it to bind. bind resolves the children in declaration order and calls the private
 * constructor only once all eight are found. The result exposes the children as public final
 * fields and the root through getRoot, all tied to a single tree.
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
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

import per.wsj.library.AndRatingBar;

public final class ItemStationEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView imvUserAvatar;

  @NonNull
  public final RoundLinearLayout llCustomerComment;

  @NonNull
  public final AndRatingBar rbScore;

  @NonNull
  public final RecyclerView rvCommentImage;

  @NonNull
  public final TextView txvComment;

  @NonNull
  public final TextView txvCommentTime;

  @NonNull
  public final TextView txvCustomerComment;

  @NonNull
  public final TextView txvNickname;

  private ItemStationEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView imvUserAvatar, @NonNull RoundLinearLayout llCustomerComment,
      @NonNull AndRatingBar rbScore, @NonNull RecyclerView rvCommentImage,
      @NonNull TextView txvComment, @NonNull TextView txvCommentTime,
      @NonNull TextView txvCustomerComment, @NonNull TextView txvNickname) {
    this.rootView = rootView;
    this.imvUserAvatar = imvUserAvatar;
    this.llCustomerComment = llCustomerComment;
    this.rbScore = rbScore;
    this.rvCommentImage = rvCommentImage;
    this.txvComment = txvComment;
    this.txvCommentTime = txvCommentTime;
    this.txvCustomerComment = txvCustomerComment;
    this.txvNickname = txvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Adding to parent happens below only when requested, and
    // either way bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_station_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent ID, so only one missing view is reported even if several are
   * gone. Later children are not searched.
   */
  @NonNull
  public static ItemStationEvaluationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.imvUserAvatar;
      NiceImageView imvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvUserAvatar == null) {
        break missingId;
      }

      id = R.id.llCustomerComment;
      RoundLinearLayout llCustomerComment = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerComment == null) {
        break missingId;
      }

      id = R.id.rbScore;
      // rbScore is typed as the library's AndRatingBar. A view with this ID of another class fails
      // the implicit cast with ClassCastException instead of reaching the missing-view error.
      AndRatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rvCommentImage;
      RecyclerView rvCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentImage == null) {
        break missingId;
      }

      id = R.id.txvComment;
      TextView txvComment = ViewBindings.findChildViewById(rootView, id);
      if (txvComment == null) {
        break missingId;
      }

      id = R.id.txvCommentTime;
      TextView txvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCommentTime == null) {
        break missingId;
      }

      // Example: with the first six children present and txvCustomerComment missing, id is
      // R.id.txvCustomerComment at the break. The thrown message ends in
      // package:id/txvCustomerComment, and txvNickname is never looked up.
      id = R.id.txvCustomerComment;
      TextView txvCustomerComment = ViewBindings.findChildViewById(rootView, id);
      if (txvCustomerComment == null) {
        break missingId;
      }

      id = R.id.txvNickname;
      TextView txvNickname = ViewBindings.findChildViewById(rootView, id);
      if (txvNickname == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. Four are TextViews, so swapping any two
      // would still compile but point fields at the wrong views.
      return new ItemStationEvaluationBinding((LinearLayout) rootView, imvUserAvatar,
          llCustomerComment, rbScore, rvCommentImage, txvComment, txvCommentTime,
          txvCustomerComment, txvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
