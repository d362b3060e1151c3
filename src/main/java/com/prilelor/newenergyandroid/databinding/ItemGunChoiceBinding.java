/*
 * Binds the item_gun_choice layout, a RelativeLayout root with one required TextView, txvGunName.
 * inflate builds the view tree and bind checks that txvGunName exists before returning the
 * binding. Otherwise bind throws with the name of the missing ID.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemGunChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txvGunName;

  /**
   * The constructor is private, so only bind, after its single lookup succeeds, creates instances.
   */
  private ItemGunChoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView txvGunName) {
    this.rootView = rootView;
    this.txvGunName = txvGunName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGunChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGunChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, while attaching stays a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gun_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGunChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only way to exit the block early is a missing txvGunName.
    missingId: {
      id = R.id.txvGunName;
      TextView txvGunName = ViewBindings.findChildViewById(rootView, id);
      if (txvGunName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemGunChoiceBinding((RelativeLayout) rootView, txvGunName);
    }
    // Turns R.id.txvGunName into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
