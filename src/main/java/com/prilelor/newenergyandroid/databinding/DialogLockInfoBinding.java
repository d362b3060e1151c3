/*
 * Binds dialog_lock_info, which has a RelativeLayout root, to six required children: the auto_info
 * and auto_info2 TextViews, btnKnow, imvImg, the RoundRelativeLayout rLayout and the LinearLayout
 * rlContent. bind looks each one up in that order and builds the binding only when all six exist.
 * Both inflate overloads go through bind, so the same check applies whichever entry point is used.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogLockInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held under R.id.auto_info. The field and the id are spelled differently, so searching for one
   * name will not find the other.
   */
  @NonNull
  public final TextView autoInfo;

  @NonNull
  public final TextView autoInfo2;

  @NonNull
  public final RoundTextView btnKnow;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final RoundRelativeLayout rLayout;

  /**
   * rlContent is bound as a LinearLayout, so the view with id rlContent in the layout must be one;
   * otherwise the lookup's result type will not match.
   */
  @NonNull
  public final LinearLayout rlContent;

  private DialogLockInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoInfo,
      @NonNull TextView autoInfo2, @NonNull RoundTextView btnKnow, @NonNull ImageView imvImg,
      @NonNull RoundRelativeLayout rLayout, @NonNull LinearLayout rlContent) {
    this.rootView = rootView;
    this.autoInfo = autoInfo;
    this.autoInfo2 = autoInfo2;
    this.btnKnow = btnKnow;
    this.imvImg = imvImg;
    this.rLayout = rLayout;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true requires a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_lock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.auto_info;
      TextView autoInfo = ViewBindings.findChildViewById(rootView, id);
      if (autoInfo == null) {
        // id is R.id.auto_info when this break is taken, so the message names that resource rather
        // than the field name autoInfo.
        break missingId;
      }

      id = R.id.auto_info2;
      TextView autoInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (autoInfo2 == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      RoundTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Two TextView parameters come first, so autoInfo
      // and autoInfo2 must stay in this order to land in the right fields.
      return new DialogLockInfoBinding((RelativeLayout) rootView, autoInfo, autoInfo2, btnKnow,
          imvImg, rLayout, rlContent);
    }
    // Only the first missing id is reported. If imvImg and rlContent are both absent, the chain
    // stops at imvImg and rLayout and rlContent are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
