/*
 * Binds the item_green_record layout: a LinearLayout root holding one ImageView and three
 * TextViews. inflate creates the view tree and hands it to bind. bind resolves imvImage, txvTime,
 * txvTitle and txvValue in that order, and all four must be present for a binding to be returned.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemGreenRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final TextView txvTime;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvValue;

  /**
   * The constructor is private so that no binding can exist with a view missing; only bind calls
   * it.
   */
  private ItemGreenRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvImage,
      @NonNull TextView txvTime, @NonNull TextView txvTitle, @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.txvTime = txvTime;
    this.txvTitle = txvTitle;
    this.txvValue = txvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build layout parameters for the root. The add below runs
    // only when asked for, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_green_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so on a break it names exactly the view that was not
    // found, for example R.id.txvTitle if imvImage and txvTime exist but txvTitle does not.
    missingId: {
      id = R.id.imvImage;
      ImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvValue;
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it is of another type.
      return new ItemGreenRecordBinding((LinearLayout) rootView, imvImage, txvTime, txvTitle,
          txvValue);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
