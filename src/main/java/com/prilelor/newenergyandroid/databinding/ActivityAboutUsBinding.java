/*
 * Holds typed references to the views of the activity_about_us layout, whose root is a
 * LinearLayout. A caller either inflates the layout through an inflate overload or passes an
 * already inflated root to bind. Both routes end in bind, which looks up each of the 21 child
 * views by id and hands them to the private constructor. The fields are final and set once, so the
 * binding keeps the views found at bind time. A layout missing any of these ids makes bind throw
 * rather than return a partial binding.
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
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to LinearLayout, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NiceImageView, so the view with this id in the layout must be that widget or a
   * subclass, or assigning the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final NiceImageView imvAppIcon;

  @NonNull
  public final ImageView imvClickClose;

  @NonNull
  public final ImageView imvClickOpen;

  @NonNull
  public final LinearLayout llBeian;

  @NonNull
  public final LinearLayout llJG;

  @NonNull
  public final TextView txvAppInfo;

  @NonNull
  public final TextView txvAppVersion;

  @NonNull
  public final TextView txvBeianLink;

  @NonNull
  public final TextView txvDBing;

  @NonNull
  public final TextView txvGeo;

  @NonNull
  public final TextView txvNewestTitle;

  @NonNull
  public final TextView txvNewestVersion;

  /**
   * Typed as RoundTextView, so the view with this id in the layout must be that widget, not a
   * plain TextView.
   */
  @NonNull
  public final RoundTextView txvNewestVersionName;

  @NonNull
  public final TextView txvOnline;

  @NonNull
  public final TextView txvRegistrationID;

  @NonNull
  public final TextView txvSOPHIX;

  @NonNull
  public final TextView txvShareApp;

  @NonNull
  public final TextView txvTags;

  /**
   * 用户协议
   */
  @NonNull
  public final TextView txvUserAgreement;

  /**
   * USERID
   */
  @NonNull
  public final TextView txvUserID;

  /**
   * 隐私条款 
   */
  @NonNull
  public final TextView txvUserPrivacy;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView imvAppIcon,
      @NonNull ImageView imvClickClose, @NonNull ImageView imvClickOpen,
      @NonNull LinearLayout llBeian, @NonNull LinearLayout llJG, @NonNull TextView txvAppInfo,
      @NonNull TextView txvAppVersion, @NonNull TextView txvBeianLink, @NonNull TextView txvDBing,
      @NonNull TextView txvGeo, @NonNull TextView txvNewestTitle, @NonNull TextView txvNewestVersion,
      @NonNull RoundTextView txvNewestVersionName, @NonNull TextView txvOnline,
      @NonNull TextView txvRegistrationID, @NonNull TextView txvSOPHIX,
      @NonNull TextView txvShareApp, @NonNull TextView txvTags, @NonNull TextView txvUserAgreement,
      @NonNull TextView txvUserID, @NonNull TextView txvUserPrivacy) {
    this.rootView = rootView;
    this.imvAppIcon = imvAppIcon;
    this.imvClickClose = imvClickClose;
    this.imvClickOpen = imvClickOpen;
    this.llBeian = llBeian;
    this.llJG = llJG;
    this.txvAppInfo = txvAppInfo;
    this.txvAppVersion = txvAppVersion;
    this.txvBeianLink = txvBeianLink;
    this.txvDBing = txvDBing;
    this.txvGeo = txvGeo;
    this.txvNewestTitle = txvNewestTitle;
    this.txvNewestVersion = txvNewestVersion;
    this.txvNewestVersionName = txvNewestVersionName;
    this.txvOnline = txvOnline;
    this.txvRegistrationID = txvRegistrationID;
    this.txvSOPHIX = txvSOPHIX;
    this.txvShareApp = txvShareApp;
    this.txvTags = txvTags;
    this.txvUserAgreement = txvUserAgreement;
    this.txvUserID = txvUserID;
    this.txvUserPrivacy = txvUserPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here and the view is added by hand afterwards, so the returned
    // binding always wraps the inflated root and not the parent. A non-null parent still lets the
    // root's layout params be built from it. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed lookup breaks out it still names
    // the missing view for the error below.
    int id;
    // Each lookup breaks out of this labelled block on its first null, and the return inside is
    // reached only when all 21 views are found. The order of lookups only decides which missing id
    // is reported when several are absent.
    missingId: {
      id = R.id.imvAppIcon;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      NiceImageView imvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvAppIcon == null) {
        break missingId;
      }

      id = R.id.imvClickClose;
      ImageView imvClickClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClickClose == null) {
        break missingId;
      }

      id = R.id.imvClickOpen;
      ImageView imvClickOpen = ViewBindings.findChildViewById(rootView, id);
      if (imvClickOpen == null) {
        break missingId;
      }

      id = R.id.llBeian;
      LinearLayout llBeian = ViewBindings.findChildViewById(rootView, id);
      if (llBeian == null) {
        break missingId;
      }

      id = R.id.llJG;
      LinearLayout llJG = ViewBindings.findChildViewById(rootView, id);
      if (llJG == null) {
        break missingId;
      }

      id = R.id.txvAppInfo;
      TextView txvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvAppInfo == null) {
        break missingId;
      }

      id = R.id.txvAppVersion;
      TextView txvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvAppVersion == null) {
        break missingId;
      }

      id = R.id.txvBeianLink;
      TextView txvBeianLink = ViewBindings.findChildViewById(rootView, id);
      if (txvBeianLink == null) {
        break missingId;
      }

      id = R.id.txvDBing;
      TextView txvDBing = ViewBindings.findChildViewById(rootView, id);
      if (txvDBing == null) {
        break missingId;
      }

      id = R.id.txvGeo;
      TextView txvGeo = ViewBindings.findChildViewById(rootView, id);
      if (txvGeo == null) {
        break missingId;
      }

      id = R.id.txvNewestTitle;
      TextView txvNewestTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvNewestTitle == null) {
        break missingId;
      }

      id = R.id.txvNewestVersion;
      TextView txvNewestVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvNewestVersion == null) {
        break missingId;
      }

      id = R.id.txvNewestVersionName;
      RoundTextView txvNewestVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txvNewestVersionName == null) {
        break missingId;
      }

      id = R.id.txvOnline;
      TextView txvOnline = ViewBindings.findChildViewById(rootView, id);
      if (txvOnline == null) {
        break missingId;
      }

      id = R.id.txvRegistrationID;
      TextView txvRegistrationID = ViewBindings.findChildViewById(rootView, id);
      if (txvRegistrationID == null) {
        break missingId;
      }

      id = R.id.txvSOPHIX;
      TextView txvSOPHIX = ViewBindings.findChildViewById(rootView, id);
      if (txvSOPHIX == null) {
        break missingId;
      }

      id = R.id.txvShareApp;
      TextView txvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (txvShareApp == null) {
        break missingId;
      }

      id = R.id.txvTags;
      TextView txvTags = ViewBindings.findChildViewById(rootView, id);
      if (txvTags == null) {
        break missingId;
      }

      id = R.id.txvUserAgreement;
      TextView txvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txvUserAgreement == null) {
        break missingId;
      }

      id = R.id.txvUserID;
      TextView txvUserID = ViewBindings.findChildViewById(rootView, id);
      if (txvUserID == null) {
        break missingId;
      }

      id = R.id.txvUserPrivacy;
      TextView txvUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txvUserPrivacy == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, imvAppIcon, imvClickClose,
          imvClickOpen, llBeian, llJG, txvAppInfo, txvAppVersion, txvBeianLink, txvDBing, txvGeo,
          txvNewestTitle, txvNewestVersion, txvNewestVersionName, txvOnline, txvRegistrationID,
          txvSOPHIX, txvShareApp, txvTags, txvUserAgreement, txvUserID, txvUserPrivacy);
    }
    // Turns the failing id into its resource name, of the form package:id/txvGeo, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field can exist, so a layout mismatch shows up at
    // bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
