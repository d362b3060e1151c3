/*
 * Holds the views of the activity_device_self_checking layout, rooted at a RelativeLayout, for
 * direct field access. inflate builds the view tree and passes its root to bind. bind looks up
 * four LinearLayout children, then two TextView and two RoundTextView children, and throws on the
 * first id it cannot find. Only a complete set reaches the private constructor, and rootMain and
 * the private rootView both hold the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityDeviceSelfCheckingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llSelfCheckingDesc;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final LinearLayout llToBeUploadInfo;

  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final TextView txvFileCreateTime;

  @NonNull
  public final TextView txvRestartChecking;

  @NonNull
  public final RoundTextView txvStartChecking;

  @NonNull
  public final RoundTextView txvUploadInfo;

  private ActivityDeviceSelfCheckingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llSelfCheckingDesc,
      @NonNull LinearLayout llTitleLayout, @NonNull LinearLayout llToBeUploadInfo,
      @NonNull RelativeLayout rootMain, @NonNull TextView txvFileCreateTime,
      @NonNull TextView txvRestartChecking, @NonNull RoundTextView txvStartChecking,
      @NonNull RoundTextView txvUploadInfo) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.llSelfCheckingDesc = llSelfCheckingDesc;
    this.llTitleLayout = llTitleLayout;
    this.llToBeUploadInfo = llToBeUploadInfo;
    this.rootMain = rootMain;
    this.txvFileCreateTime = txvFileCreateTime;
    this.txvRestartChecking = txvRestartChecking;
    this.txvStartChecking = txvStartChecking;
    this.txvUploadInfo = txvUploadInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSelfCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout parameters, and
    // the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSelfCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_device_self_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSelfCheckingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Checks run in the order written, so the first absent id is the one reported. The root's
    // class is checked only after the four LinearLayout lookups succeed, so a missing LinearLayout
    // is reported before a wrong root class is.
    missingId: {
      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llSelfCheckingDesc;
      LinearLayout llSelfCheckingDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSelfCheckingDesc == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.llToBeUploadInfo;
      LinearLayout llToBeUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llToBeUploadInfo == null) {
        break missingId;
      }

      // The root itself becomes rootMain, with no lookup; a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.txvFileCreateTime;
      TextView txvFileCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txvFileCreateTime == null) {
        break missingId;
      }

      id = R.id.txvRestartChecking;
      TextView txvRestartChecking = ViewBindings.findChildViewById(rootView, id);
      if (txvRestartChecking == null) {
        break missingId;
      }

      id = R.id.txvStartChecking;
      // The found view is cast to RoundTextView, so a view with this id must be that class or a
      // subclass, or a ClassCastException is thrown instead of the missing-view error.
      RoundTextView txvStartChecking = ViewBindings.findChildViewById(rootView, id);
      if (txvStartChecking == null) {
        break missingId;
      }

      id = R.id.txvUploadInfo;
      RoundTextView txvUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvUploadInfo == null) {
        break missingId;
      }

      // Reached only with every child found; rootView and rootMain receive the same root object.
      return new ActivityDeviceSelfCheckingBinding((RelativeLayout) rootView, llBottomLayout,
          llSelfCheckingDesc, llTitleLayout, llToBeUploadInfo, rootMain, txvFileCreateTime,
          txvRestartChecking, txvStartChecking, txvUploadInfo);
    }
    // The full resource name is used, for example one ending in ":id/llTitleLayout", and the
    // NullPointerException keeps the @NonNull return from ever yielding a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
