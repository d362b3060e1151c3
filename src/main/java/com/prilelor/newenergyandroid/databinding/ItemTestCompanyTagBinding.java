/*
 * Wraps the item_test_company_tag layout, whose whole content is one RoundTextView. There are no
 * children to look up, so bind only checks the root for null and casts it. The single view is
 * exposed both through getRoot and through the txvParamText field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemTestCompanyTagBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  /**
   * Refers to the same object as rootView, so any change made through this field shows on the
   * root.
   */
  @NonNull
  public final RoundTextView txvParamText;

  private ItemTestCompanyTagBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView txvParamText) {
    this.rootView = rootView;
    this.txvParamText = txvParamText;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestCompanyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Not attaching during inflation keeps the returned view equal to the RoundTextView root that
   * bind casts. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemTestCompanyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_company_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestCompanyTagBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null succeeds in Java,
    // and the result would hold null fields. The check throws an exception with the message
    // rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RoundTextView.
    RoundTextView txvParamText = (RoundTextView) rootView;

    return new ItemTestCompanyTagBinding((RoundTextView) rootView, txvParamText);
  }
}
