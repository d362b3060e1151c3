/*
 * Wraps the verification code item layout, whose root is itself the only bound view, a
 * RoundTextViewDrawableCenter. inflate passes the inflated root to bind, which does no id lookup
 * and simply casts the root.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextViewDrawableCenter;

public final class ItemVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RoundTextViewDrawableCenter rootView;

  /**
   * Same object as rootView, because bind passes the single cast root in both places, so txvItem
   * and getRoot() return the identical view.
   */
  @NonNull
  public final RoundTextViewDrawableCenter txvItem;

  private ItemVerificationCodeBinding(@NonNull RoundTextViewDrawableCenter rootView,
      @NonNull RoundTextViewDrawableCenter txvItem) {
    this.rootView = rootView;
    this.txvItem = txvItem;
  }

  @Override
  @NonNull
  public RoundTextViewDrawableCenter getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationCodeBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs here that would otherwise fail; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundTextViewDrawableCenter fails this cast with a ClassCastException.
    RoundTextViewDrawableCenter txvItem = (RoundTextViewDrawableCenter) rootView;

    return new ItemVerificationCodeBinding((RoundTextViewDrawableCenter) rootView, txvItem);
  }
}
