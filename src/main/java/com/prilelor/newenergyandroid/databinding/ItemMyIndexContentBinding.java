/*
 * Binds the item_my_index_content layout to typed view fields. inflate builds the view tree and
 * hands it to bind. bind finds the five required children under the root and passes them, with the
 * root cast to RelativeLayout, to the private constructor. A binding is therefore only created
 * when every child was found; otherwise bind throws a NullPointerException that names the first
 * absent id.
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

public final class ItemMyIndexContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvServiceImg;

  @NonNull
  public final RelativeLayout rlPersonalNew;

  @NonNull
  public final RoundTextView rtMsg;

  @NonNull
  public final RoundTextView txvPersonalNew;

  @NonNull
  public final TextView txvServiceSubTitle;

  private ItemMyIndexContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvServiceImg, @NonNull RelativeLayout rlPersonalNew,
      @NonNull RoundTextView rtMsg, @NonNull RoundTextView txvPersonalNew,
      @NonNull TextView txvServiceSubTitle) {
    this.rootView = rootView;
    this.imvServiceImg = imvServiceImg;
    this.rlPersonalNew = rlPersonalNew;
    this.rtMsg = rtMsg;
    this.txvPersonalNew = txvPersonalNew;
    this.txvServiceSubTitle = txvServiceSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the parent only
    // supplies layout parameters; the addView below does the attaching, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_index_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIndexContentBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was
    // absent: if imvServiceImg and rlPersonalNew are found but rtMsg is not, the message names
    // rtMsg.
    int id;
    missingId: {
      id = R.id.imvServiceImg;
      ImageView imvServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (imvServiceImg == null) {
        break missingId;
      }

      id = R.id.rlPersonalNew;
      RelativeLayout rlPersonalNew = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalNew == null) {
        break missingId;
      }

      id = R.id.rtMsg;
      RoundTextView rtMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtMsg == null) {
        break missingId;
      }

      id = R.id.txvPersonalNew;
      RoundTextView txvPersonalNew = ViewBindings.findChildViewById(rootView, id);
      if (txvPersonalNew == null) {
        break missingId;
      }

      id = R.id.txvServiceSubTitle;
      TextView txvServiceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvServiceSubTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view exception.
      return new ItemMyIndexContentBinding((RelativeLayout) rootView, imvServiceImg,
          rlPersonalNew, rtMsg, txvPersonalNew, txvServiceSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
