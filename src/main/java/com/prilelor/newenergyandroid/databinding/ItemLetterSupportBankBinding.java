/*
 * Wraps the item_letter_support_bank layout, a LinearLayout root holding one TextView, and exposes
 * that TextView as a field. It has the same shape as ItemLetterBinding but is tied to its own
 * layout resource, so the two are not interchangeable.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemLetterSupportBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvLetter;

  private ItemLetterSupportBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvLetter) {
    this.rootView = rootView;
    this.txvLetter = txvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterSupportBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are left to whichever container later receives
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterSupportBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_letter_support_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself because inflation above did not attach it to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLetterSupportBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txvLetter;
      TextView txvLetter = ViewBindings.findChildViewById(rootView, id);
      if (txvLetter == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a view of another
      // type.
      return new ItemLetterSupportBankBinding((LinearLayout) rootView, txvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
