/*
 * Gives typed access to the views of the item_feedback_upload layout, so callers do not repeat ID
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child by ID, stops at the first one it cannot find, and otherwise builds the
 * binding. The root RelativeLayout is stored twice, as the private rootView and as the public
 * rlRootUpload, so both fields point to the same object.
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
import com.prilelor.newenergyandroid.widget.NiceImageView;

public final class ItemFeedbackUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView imvCover;

  @NonNull
  public final ImageView imvUploadDel;

  @NonNull
  public final RelativeLayout rlAddPhoto;

  @NonNull
  public final RelativeLayout rlRootUpload;

  @NonNull
  public final TextView txvUploadCount;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * view.
   */
  private ItemFeedbackUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView imvCover, @NonNull ImageView imvUploadDel,
      @NonNull RelativeLayout rlAddPhoto, @NonNull RelativeLayout rlRootUpload,
      @NonNull TextView txvUploadCount) {
    this.rootView = rootView;
    this.imvCover = imvCover;
    this.imvUploadDel = imvUploadDel;
    this.rlAddPhoto = rlAddPhoto;
    this.rlRootUpload = rlRootUpload;
    this.txvUploadCount = txvUploadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching happens in
    // the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // missing view: if imvUploadDel is absent, the block exits there and rlAddPhoto and
    // txvUploadCount are never searched.
    missingId: {
      id = R.id.imvCover;
      NiceImageView imvCover = ViewBindings.findChildViewById(rootView, id);
      if (imvCover == null) {
        break missingId;
      }

      id = R.id.imvUploadDel;
      ImageView imvUploadDel = ViewBindings.findChildViewById(rootView, id);
      if (imvUploadDel == null) {
        break missingId;
      }

      id = R.id.rlAddPhoto;
      RelativeLayout rlAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPhoto == null) {
        break missingId;
      }

      // rlRootUpload is the root itself, so it needs no lookup. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rlRootUpload = (RelativeLayout) rootView;

      id = R.id.txvUploadCount;
      TextView txvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (txvUploadCount == null) {
        break missingId;
      }

      return new ItemFeedbackUploadBinding((RelativeLayout) rootView, imvCover, imvUploadDel,
          rlAddPhoto, rlRootUpload, txvUploadCount);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
