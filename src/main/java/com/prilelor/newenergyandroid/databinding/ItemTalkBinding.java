/*
 * Gives typed access to the views of the item_talk layout. The inflate overloads build the view
 * tree and pass its root to bind, which looks up each required child by id and hands them to the
 * private constructor. The constructor stores the root and eight child views in final fields.
 * Callers read the public fields after a factory returns; nothing is looked up again, so the
 * fields stay tied to the tree that was bound. A missing child makes bind throw instead of
 * returning a partly filled object.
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
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Instances come only from bind, since the constructor is private, so every field has passed the
 * null checks there.
 */
public final class ItemTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flImageList;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final NiceImageView imvTalkImage;

  @NonNull
  public final LinearLayout llTalkLeft;

  @NonNull
  public final LinearLayout llTalkRight;

  @NonNull
  public final TextView txvTalkContent1;

  @NonNull
  public final TextView txvTalkContent2;

  /**
   * Written with the fully qualified name, but it is the same RoundTextView class that bind looks
   * the view up as.
   */
  @NonNull
  public final com.prilelor.newenergyandroid.widget.RoundTextView txvTalkTime;

  private ItemTalkBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flImageList,
      @NonNull ImageView imvHeader, @NonNull NiceImageView imvTalkImage,
      @NonNull LinearLayout llTalkLeft, @NonNull LinearLayout llTalkRight,
      @NonNull TextView txvTalkContent1, @NonNull TextView txvTalkContent2,
      @NonNull com.prilelor.newenergyandroid.widget.RoundTextView txvTalkTime) {
    this.rootView = rootView;
    this.flImageList = flImageList;
    this.imvHeader = imvHeader;
    this.imvTalkImage = imvTalkImage;
    this.llTalkLeft = llTalkLeft;
    this.llTalkRight = llTalkRight;
    this.txvTalkContent1 = txvTalkContent1;
    this.txvTalkContent2 = txvTalkContent2;
    this.txvTalkTime = txvTalkTime;
  }

  /**
   * Returns the LinearLayout the layout was inflated into, which is the same view that was passed
   * to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, and bind receives the right view. Attaching is then done here with addView. If
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view in the order flImageList, imvHeader, imvTalkImage, llTalkLeft, llTalkRight,
    // txvTalkContent1, txvTalkContent2, txvTalkTime. For example, if llTalkLeft is absent, id
    // holds R.id.llTalkLeft and the last three views are never checked.
    missingId: {
      id = R.id.flImageList;
      FlowLayout flImageList = ViewBindings.findChildViewById(rootView, id);
      if (flImageList == null) {
        break missingId;
      }

      id = R.id.imvHeader;
      ImageView imvHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.imvTalkImage;
      NiceImageView imvTalkImage = ViewBindings.findChildViewById(rootView, id);
      if (imvTalkImage == null) {
        break missingId;
      }

      id = R.id.llTalkLeft;
      LinearLayout llTalkLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTalkLeft == null) {
        break missingId;
      }

      id = R.id.llTalkRight;
      LinearLayout llTalkRight = ViewBindings.findChildViewById(rootView, id);
      if (llTalkRight == null) {
        break missingId;
      }

      id = R.id.txvTalkContent1;
      TextView txvTalkContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txvTalkContent1 == null) {
        break missingId;
      }

      id = R.id.txvTalkContent2;
      TextView txvTalkContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTalkContent2 == null) {
        break missingId;
      }

      id = R.id.txvTalkTime;
      RoundTextView txvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTalkTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the bound root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ItemTalkBinding((LinearLayout) rootView, flImageList, imvHeader, imvTalkImage,
          llTalkLeft, llTalkRight, txvTalkContent1, txvTalkContent2, txvTalkTime);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables are kept apart. The resource name, in the form package:id/llTalkLeft, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
