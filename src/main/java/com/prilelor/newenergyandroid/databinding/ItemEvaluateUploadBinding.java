/*
 * Binds the item_evaluate_upload layout, whose RelativeLayout root holds two required ImageView
 * children. inflate builds the layout and hands the root to bind. bind finds both children by id,
 * then casts the root. The root is exposed twice, through getRoot and as rlRootUpload, and both
 * are the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemEvaluateUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCover;

  @NonNull
  public final ImageView imvUploadDel;

  /**
   * Same view as the private rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout rlRootUpload;

  private ItemEvaluateUploadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCover,
      @NonNull ImageView imvUploadDel, @NonNull RelativeLayout rlRootUpload) {
    this.rootView = rootView;
    this.imvCover = imvCover;
    this.imvUploadDel = imvUploadDel;
    this.rlRootUpload = rlRootUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built unattached; a true attachToParent adds the root afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_evaluate_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateUploadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // A view with this id that is not an ImageView throws ClassCastException at the assignment
      // rather than the missing-id exception.
      id = R.id.imvCover;
      ImageView imvCover = ViewBindings.findChildViewById(rootView, id);
      if (imvCover == null) {
        break missingId;
      }

      id = R.id.imvUploadDel;
      ImageView imvUploadDel = ViewBindings.findChildViewById(rootView, id);
      if (imvUploadDel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so an absent child is reported before a
      // root of the wrong class.
      RelativeLayout rlRootUpload = (RelativeLayout) rootView;

      return new ItemEvaluateUploadBinding((RelativeLayout) rootView, imvCover, imvUploadDel,
          rlRootUpload);
    }
    // id holds whichever of the two lookups failed. If imvCover is found but imvUploadDel is not,
    // the message names imvUploadDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
