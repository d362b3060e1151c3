/*
 * Binds the item_personal_func layout, rooted in a RelativeLayout, to an icon, a RoundTextView and
 * a title TextView. inflate loads the layout and passes its root to bind, which finds the three
 * children by id and either returns a complete binding or throws naming the first one absent.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemPersonalFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvPersonalIcon;

  /**
   * Declared as the app's RoundTextView, so the layout view with this id must be that class, not a
   * plain TextView.
   */
  @NonNull
  public final RoundTextView txvPersonalNew;

  @NonNull
  public final TextView txvPersonalTitle;

  private ItemPersonalFuncBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvPersonalIcon, @NonNull RoundTextView txvPersonalNew,
      @NonNull TextView txvPersonalTitle) {
    this.rootView = rootView;
    this.imvPersonalIcon = imvPersonalIcon;
    this.txvPersonalNew = txvPersonalNew;
    this.txvPersonalTitle = txvPersonalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_personal_func, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalFuncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The lookups go icon, badge, title, so id names the first of these that is missing.
    missingId: {
      id = R.id.imvPersonalIcon;
      ImageView imvPersonalIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvPersonalIcon == null) {
        break missingId;
      }

      id = R.id.txvPersonalNew;
      RoundTextView txvPersonalNew = ViewBindings.findChildViewById(rootView, id);
      if (txvPersonalNew == null) {
        break missingId;
      }

      id = R.id.txvPersonalTitle;
      TextView txvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPersonalTitle == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout for this cast to pass.
      return new ItemPersonalFuncBinding((RelativeLayout) rootView, imvPersonalIcon,
          txvPersonalNew, txvPersonalTitle);
    }
    // Builds the message from the resource name of the id that failed, e.g. the txvPersonalNew
    // entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
