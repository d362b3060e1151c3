/*
 * Binds the item_my_friend layout, a RelativeLayout root with an avatar, a divider and four text
 * children, into a holder of typed fields. inflate inflates the layout and calls bind. bind casts
 * the root, then finds each child by ID, returning the holder only when all are present and
 * throwing with the first missing view's name otherwise.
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
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemMyFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, since child lookup never matches
   * the root.
   */
  @NonNull
  public final RelativeLayout bgItem;

  @NonNull
  public final NiceImageView imvUserAvatar;

  /**
   * Typed as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txvFriendType;

  @NonNull
  public final RoundTextView txvInvitedType;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextView txvTime;

  private ItemMyFriendBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgItem,
      @NonNull NiceImageView imvUserAvatar, @NonNull View line, @NonNull TextView txvFriendType,
      @NonNull RoundTextView txvInvitedType, @NonNull TextView txvPhone,
      @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.imvUserAvatar = imvUserAvatar;
    this.line = line;
    this.txvFriendType = txvFriendType;
    this.txvInvitedType = txvInvitedType;
    this.txvPhone = txvPhone;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is a separate addView call, which
    // needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first, with no ID check: a root that is not a RelativeLayout throws
      // ClassCastException before any lookup.
      RelativeLayout bgItem = (RelativeLayout) rootView;

      id = R.id.imvUserAvatar;
      NiceImageView imvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvUserAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txvFriendType;
      TextView txvFriendType = ViewBindings.findChildViewById(rootView, id);
      if (txvFriendType == null) {
        break missingId;
      }

      id = R.id.txvInvitedType;
      RoundTextView txvInvitedType = ViewBindings.findChildViewById(rootView, id);
      if (txvInvitedType == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned views; the root appears both as rootView
      // and as bgItem.
      return new ItemMyFriendBinding((RelativeLayout) rootView, bgItem, imvUserAvatar, line,
          txvFriendType, txvInvitedType, txvPhone, txvTime);
    }
    // id still holds the last ID tried, which is the one whose lookup came back null;
    // getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
