/*
 * Builds a typed holder for the footer_add_ic_card layout. Both inflate overloads create the view
 * tree and pass it to bind, which finds the one required child, txvAddICCard, and stores it with
 * the LinearLayout root. Callers read the public field directly and use getRoot to place the view.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class FooterAddIcCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView txvAddICCard;

  private FooterAddIcCardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView txvAddICCard) {
    this.rootView = rootView;
    this.txvAddICCard = txvAddICCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAddIcCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so parent only shapes LayoutParams. Attaching is done
   * separately afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FooterAddIcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_add_ic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAddIcCardBinding bind(@NonNull View rootView) {
    RoundTextView txvAddICCard = ViewBindings.findChildViewById(rootView, R.id.txvAddICCard);
    // A layout without this id fails at once, with the resource name in the message, instead of
    // returning a half-filled binding.
    if (txvAddICCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txvAddICCard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FooterAddIcCardBinding((LinearLayout) rootView, txvAddICCard);
  }
}
