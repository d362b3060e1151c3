/*
 * Binds the item_shared_space layout, a RoundLinearLayout root with eight child views of image,
 * layout and text types, to one holder. The inflate overloads build the tree and hand it to bind,
 * which resolves the children one by one in a fixed order and only then calls the private
 * constructor. If any child is missing no holder is made, so a returned binding always has all
 * eight references set.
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
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemSharedSpaceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final RoundTextView txvPerson;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvQ;

  @NonNull
  public final RoundTextView txvTime;

  private ItemSharedSpaceBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imvImg,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llType, @NonNull TextView txvName,
      @NonNull RoundTextView txvPerson, @NonNull TextView txvPrice, @NonNull TextView txvQ,
      @NonNull RoundTextView txvTime) {
    this.rootView = rootView;
    this.imvImg = imvImg;
    this.llPrice = llPrice;
    this.llType = llType;
    this.txvName = txvName;
    this.txvPerson = txvPerson;
    this.txvPrice = txvPrice;
    this.txvQ = txvQ;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The root is attached below only on request, and bind
    // runs on it either way.
    View root = inflater.inflate(R.layout.item_shared_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched among the root's descendants, not the root itself. If a view with the ID
   * exists but is a different widget class, the assignment throws ClassCastException rather than
   * reaching the missing-view error.
   */
  @NonNull
  public static ItemSharedSpaceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      // Example: if imvImg through txvName are found but txvPerson is not, id is R.id.txvPerson at
      // the break. The message then names txvPerson, and txvPrice, txvQ and txvTime are not looked
      // up.
      id = R.id.txvPerson;
      RoundTextView txvPerson = ViewBindings.findChildViewById(rootView, id);
      if (txvPerson == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvQ;
      TextView txvQ = ViewBindings.findChildViewById(rootView, id);
      if (txvQ == null) {
        break missingId;
      }

      id = R.id.txvTime;
      RoundTextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share the TextView type,
      // so a swap would compile but bind the wrong views.
      return new ItemSharedSpaceBinding((RoundLinearLayout) rootView, imvImg, llPrice, llType,
          txvName, txvPerson, txvPrice, txvQ, txvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
