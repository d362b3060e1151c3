/*
 * Binds the item_test_device_list layout, whose root is a RoundLinearLayout holding two required
 * TextViews, txvBindTime and txvEquipNumber. inflate creates the tree and passes its root to bind.
 * bind finds both views by id and stores them with the root. If either view is absent, no instance
 * is built and an exception names the missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

public final class ItemTestDeviceListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView txvBindTime;

  @NonNull
  public final TextView txvEquipNumber;

  private ItemTestDeviceListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView txvBindTime, @NonNull TextView txvEquipNumber) {
    this.rootView = rootView;
    this.txvBindTime = txvBindTime;
    this.txvEquipNumber = txvEquipNumber;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params and never attaches. Attachment is done by
   * addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemTestDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txvBindTime is checked before txvEquipNumber. If both are missing, the exception names
    // txvBindTime, because the first failed lookup ends the block.
    missingId: {
      id = R.id.txvBindTime;
      TextView txvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (txvBindTime == null) {
        break missingId;
      }

      id = R.id.txvEquipNumber;
      TextView txvEquipNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvEquipNumber == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast requires the root to be a RoundLinearLayout,
      // otherwise a ClassCastException is thrown.
      return new ItemTestDeviceListBinding((RoundLinearLayout) rootView, txvBindTime,
          txvEquipNumber);
    }
    // id still holds the value from the failed step, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
