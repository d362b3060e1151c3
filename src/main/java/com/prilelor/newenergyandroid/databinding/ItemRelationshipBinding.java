/*
 * Wraps the item_relationship layout, whose root is itself the single RoundTextView, so bind looks
 * up no children and both getRoot and txvRelationship return the same view object.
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

public final class ItemRelationshipBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView txvRelationship;

  private ItemRelationshipBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView txvRelationship) {
    this.rootView = rootView;
    this.txvRelationship = txvRelationship;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the text view itself; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.item_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a holder whose
    // references are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RoundTextView; any other root type throws ClassCastException
    // here.
    RoundTextView txvRelationship = (RoundTextView) rootView;

    return new ItemRelationshipBinding((RoundTextView) rootView, txvRelationship);
  }
}
