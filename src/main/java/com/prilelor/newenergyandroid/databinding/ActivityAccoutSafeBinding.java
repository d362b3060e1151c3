/*
 * Binds the activity_accout_safe layout, rooted at a LinearLayout, to typed references for seven
 * child views: an ImageView, two RelativeLayouts, three TextViews and a RoundTextView. Inflate
 * builds the tree and passes it to bind. Bind finds each child beneath the root by id, in the
 * order the fields are declared. It either returns a binding with every field set or throws,
 * naming the first id it could not find. The binding holds no state beyond these final references.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Every field is final, so a binding never changes after creation; while one is held, the views it
 * references stay reachable.
 */
public final class ActivityAccoutSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvWxIcon;

  @NonNull
  public final RelativeLayout rlDeviceList;

  @NonNull
  public final RelativeLayout rlLogOff;

  @NonNull
  public final TextView txvCurrentPhone;

  @NonNull
  public final TextView txvPasswdState;

  @NonNull
  public final RoundTextView txvWechatBind;

  @NonNull
  public final TextView txvWechatNickname;

  private ActivityAccoutSafeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvWxIcon,
      @NonNull RelativeLayout rlDeviceList, @NonNull RelativeLayout rlLogOff,
      @NonNull TextView txvCurrentPhone, @NonNull TextView txvPasswdState,
      @NonNull RoundTextView txvWechatBind, @NonNull TextView txvWechatNickname) {
    this.rootView = rootView;
    this.imvWxIcon = imvWxIcon;
    this.rlDeviceList = rlDeviceList;
    this.rlLogOff = rlLogOff;
    this.txvCurrentPhone = txvCurrentPhone;
    this.txvPasswdState = txvPasswdState;
    this.txvWechatBind = txvWechatBind;
    this.txvWechatNickname = txvWechatNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so that the single addView below is the only place
    // the root joins the parent.
    View root = inflater.inflate(R.layout.activity_accout_safe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id is declared outside the block so that after a break it still holds the lookup that
    // failed. If both rlDeviceList and txvPasswdState are absent, the message names only
    // rlDeviceList, because it is searched first.
    missingId: {
      id = R.id.imvWxIcon;
      ImageView imvWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvWxIcon == null) {
        break missingId;
      }

      id = R.id.rlDeviceList;
      RelativeLayout rlDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceList == null) {
        break missingId;
      }

      id = R.id.rlLogOff;
      RelativeLayout rlLogOff = ViewBindings.findChildViewById(rootView, id);
      if (rlLogOff == null) {
        break missingId;
      }

      id = R.id.txvCurrentPhone;
      TextView txvCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentPhone == null) {
        break missingId;
      }

      id = R.id.txvPasswdState;
      TextView txvPasswdState = ViewBindings.findChildViewById(rootView, id);
      if (txvPasswdState == null) {
        break missingId;
      }

      id = R.id.txvWechatBind;
      RoundTextView txvWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (txvWechatBind == null) {
        break missingId;
      }

      id = R.id.txvWechatNickname;
      TextView txvWechatNickname = ViewBindings.findChildViewById(rootView, id);
      if (txvWechatNickname == null) {
        break missingId;
      }

      // The cast to LinearLayout only runs after all seven lookups succeed, so a root of another
      // type fails with a ClassCastException at this point.
      return new ActivityAccoutSafeBinding((LinearLayout) rootView, imvWxIcon, rlDeviceList,
          rlLogOff, txvCurrentPhone, txvPasswdState, txvWechatBind, txvWechatNickname);
    }
    // GetResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
