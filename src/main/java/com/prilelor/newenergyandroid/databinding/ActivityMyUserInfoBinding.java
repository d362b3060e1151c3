/*
 * Holds typed references into the activity_my_user_info layout. Each inflate method builds the
 * tree from that layout and hands its root to bind. bind must find all twenty-three listed child
 * views before it builds an instance. The private constructor only copies the root and those views
 * into final fields, so every instance is fully populated and its fields never change. Failure in
 * bind is all-or-nothing: one absent view ends the whole call with an exception, and no binding is
 * returned.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityMyUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCarOwner;

  @NonNull
  public final ImageView imvAvater;

  @NonNull
  public final ImageView imvAvater2;

  @NonNull
  public final ImageView imvAvaterArrow;

  @NonNull
  public final ImageView imvBirthArrow;

  @NonNull
  public final ImageView imvCarOwner;

  @NonNull
  public final ImageView imvCityArrow;

  @NonNull
  public final ImageView imvEmailArrow;

  @NonNull
  public final ImageView imvGenderArrow;

  @NonNull
  public final ImageView imvNicknameArrow;

  @NonNull
  public final TextView lineCarOwner;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RoundTextView rtCarOwner;

  @NonNull
  public final TextView txvBankCard;

  @NonNull
  public final TextView txvBirthday;

  @NonNull
  public final TextView txvCarOwner;

  @NonNull
  public final TextView txvCity;

  @NonNull
  public final TextView txvEmail;

  @NonNull
  public final TextView txvGender;

  @NonNull
  public final TextView txvIdAuth;

  @NonNull
  public final TextView txvNickname;

  @NonNull
  public final TextView txvNicknameTitle;

  @NonNull
  public final TextView txvUsername;

  /**
   * Arguments arrive in the same order as the lookups in bind. The constructor does no checks of
   * its own and relies on bind having rejected every null.
   */
  private ActivityMyUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCarOwner, @NonNull ImageView imvAvater,
      @NonNull ImageView imvAvater2, @NonNull ImageView imvAvaterArrow,
      @NonNull ImageView imvBirthArrow, @NonNull ImageView imvCarOwner,
      @NonNull ImageView imvCityArrow, @NonNull ImageView imvEmailArrow,
      @NonNull ImageView imvGenderArrow, @NonNull ImageView imvNicknameArrow,
      @NonNull TextView lineCarOwner, @NonNull RelativeLayout rlAvatar,
      @NonNull RoundTextView rtCarOwner, @NonNull TextView txvBankCard,
      @NonNull TextView txvBirthday, @NonNull TextView txvCarOwner, @NonNull TextView txvCity,
      @NonNull TextView txvEmail, @NonNull TextView txvGender, @NonNull TextView txvIdAuth,
      @NonNull TextView txvNickname, @NonNull TextView txvNicknameTitle,
      @NonNull TextView txvUsername) {
    this.rootView = rootView;
    this.btnCarOwner = btnCarOwner;
    this.imvAvater = imvAvater;
    this.imvAvater2 = imvAvater2;
    this.imvAvaterArrow = imvAvaterArrow;
    this.imvBirthArrow = imvBirthArrow;
    this.imvCarOwner = imvCarOwner;
    this.imvCityArrow = imvCityArrow;
    this.imvEmailArrow = imvEmailArrow;
    this.imvGenderArrow = imvGenderArrow;
    this.imvNicknameArrow = imvNicknameArrow;
    this.lineCarOwner = lineCarOwner;
    this.rlAvatar = rlAvatar;
    this.rtCarOwner = rtCarOwner;
    this.txvBankCard = txvBankCard;
    this.txvBirthday = txvBirthday;
    this.txvCarOwner = txvCarOwner;
    this.txvCity = txvCity;
    this.txvEmail = txvEmail;
    this.txvGender = txvGender;
    this.txvIdAuth = txvIdAuth;
    this.txvNickname = txvNickname;
    this.txvNicknameTitle = txvNicknameTitle;
    this.txvUsername = txvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent is used only to build the root's layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_my_user_info, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind checks it. If bind then throws, the root stays
      // in the parent even though no binding is returned. With attachToParent true and a null
      // parent, this call throws instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the listed order, and views after the first gap are never looked up. For
    // example, if both imvCityArrow and txvEmail are absent, the thrown message names
    // imvCityArrow, the earlier of the two.
    missingId: {
      id = R.id.btnCarOwner;
      RelativeLayout btnCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnCarOwner == null) {
        break missingId;
      }

      id = R.id.imvAvater;
      ImageView imvAvater = ViewBindings.findChildViewById(rootView, id);
      if (imvAvater == null) {
        break missingId;
      }

      id = R.id.imvAvater2;
      ImageView imvAvater2 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvater2 == null) {
        break missingId;
      }

      id = R.id.imvAvaterArrow;
      ImageView imvAvaterArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvAvaterArrow == null) {
        break missingId;
      }

      id = R.id.imvBirthArrow;
      ImageView imvBirthArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvBirthArrow == null) {
        break missingId;
      }

      id = R.id.imvCarOwner;
      ImageView imvCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (imvCarOwner == null) {
        break missingId;
      }

      id = R.id.imvCityArrow;
      ImageView imvCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvCityArrow == null) {
        break missingId;
      }

      id = R.id.imvEmailArrow;
      ImageView imvEmailArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvEmailArrow == null) {
        break missingId;
      }

      id = R.id.imvGenderArrow;
      ImageView imvGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvGenderArrow == null) {
        break missingId;
      }

      id = R.id.imvNicknameArrow;
      ImageView imvNicknameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvNicknameArrow == null) {
        break missingId;
      }

      id = R.id.lineCarOwner;
      // The generic lookup result is cast to TextView on assignment. A view of another type under
      // this ID therefore throws ClassCastException here, not the missing-view error. The same
      // applies to every typed lookup in this block.
      TextView lineCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (lineCarOwner == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rtCarOwner;
      RoundTextView rtCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (rtCarOwner == null) {
        break missingId;
      }

      id = R.id.txvBankCard;
      TextView txvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (txvBankCard == null) {
        break missingId;
      }

      id = R.id.txvBirthday;
      TextView txvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txvBirthday == null) {
        break missingId;
      }

      id = R.id.txvCarOwner;
      TextView txvCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (txvCarOwner == null) {
        break missingId;
      }

      id = R.id.txvCity;
      TextView txvCity = ViewBindings.findChildViewById(rootView, id);
      if (txvCity == null) {
        break missingId;
      }

      id = R.id.txvEmail;
      TextView txvEmail = ViewBindings.findChildViewById(rootView, id);
      if (txvEmail == null) {
        break missingId;
      }

      id = R.id.txvGender;
      TextView txvGender = ViewBindings.findChildViewById(rootView, id);
      if (txvGender == null) {
        break missingId;
      }

      id = R.id.txvIdAuth;
      TextView txvIdAuth = ViewBindings.findChildViewById(rootView, id);
      if (txvIdAuth == null) {
        break missingId;
      }

      id = R.id.txvNickname;
      TextView txvNickname = ViewBindings.findChildViewById(rootView, id);
      if (txvNickname == null) {
        break missingId;
      }

      id = R.id.txvNicknameTitle;
      TextView txvNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.txvUsername;
      TextView txvUsername = ViewBindings.findChildViewById(rootView, id);
      if (txvUsername == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded. Arguments must follow the constructor's parameter
      // order exactly, because several share a type and a swap would still compile. The root cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMyUserInfoBinding((LinearLayout) rootView, btnCarOwner, imvAvater,
          imvAvater2, imvAvaterArrow, imvBirthArrow, imvCarOwner, imvCityArrow, imvEmailArrow,
          imvGenderArrow, imvNicknameArrow, lineCarOwner, rlAvatar, rtCarOwner, txvBankCard,
          txvBirthday, txvCarOwner, txvCity, txvEmail, txvGender, txvIdAuth, txvNickname,
          txvNicknameTitle, txvUsername);
    }
    // Resolves the last ID tried into its full resource name, e.g.
    // "com.prilelor.newenergyandroid:id/txvUsername".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers see
    // one exception per bind call, naming a single view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
