/*
 * Binds activity_accout_sms_verify, a RelativeLayout root with an InputCodeLayout, a title
 * LinearLayout and two TextViews, to typed references. Inflate builds the tree, and bind resolves
 * each child by id, returning a binding with every field non-null or throwing on the first id it
 * cannot find. The fields rlRoot and the private rootView refer to the same view.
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
import com.prilelor.newenergyandroid.widget.InputCodeLayout;

public final class ActivityAccoutSmsVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputCodeLayout edtSmsCode;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * The same object as rootView; bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txvCounterDown;

  @NonNull
  public final TextView txvLoginPhone;

  private ActivityAccoutSmsVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull InputCodeLayout edtSmsCode, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlRoot, @NonNull TextView txvCounterDown,
      @NonNull TextView txvLoginPhone) {
    this.rootView = rootView;
    this.edtSmsCode = edtSmsCode;
    this.llTitleLayout = llTitleLayout;
    this.rlRoot = rlRoot;
    this.txvCounterDown = txvCounterDown;
    this.txvLoginPhone = txvLoginPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_accout_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutSmsVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id names the first absent child in the order edtSmsCode, llTitleLayout,
    // txvCounterDown, txvLoginPhone.
    missingId: {
      id = R.id.edtSmsCode;
      InputCodeLayout edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only if edtSmsCode and llTitleLayout were both found first.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txvCounterDown;
      TextView txvCounterDown = ViewBindings.findChildViewById(rootView, id);
      if (txvCounterDown == null) {
        break missingId;
      }

      id = R.id.txvLoginPhone;
      TextView txvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvLoginPhone == null) {
        break missingId;
      }

      return new ActivityAccoutSmsVerifyBinding((RelativeLayout) rootView, edtSmsCode,
          llTitleLayout, rlRoot, txvCounterDown, txvLoginPhone);
    }
    // Converts the failing id into a name such as package:id/txvCounterDown for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
