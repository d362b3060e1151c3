/*
 * Holds typed references for the activity_card_pay_successful layout: four RoundTextView buttons,
 * two RoundLinearLayout blocks, two LinearLayouts and five TextViews under a RelativeLayout root.
 * inflate builds the tree and passes it to bind, which finds thirteen views by id in field order,
 * casts the root and calls the private constructor only when all were found. The first missing id
 * stops the lookups and is named in a NullPointerException, so an existing instance never has a
 * null field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCardPaySuccessfulBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootMain holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnGoBack;

  @NonNull
  public final RoundTextView btnMyCard;

  @NonNull
  public final RoundTextView btnRecharge;

  /**
   * The Round* field types must match the classes used in the layout, since findChildViewById
   * casts unchecked and a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView btnSendFriend;

  @NonNull
  public final RoundLinearLayout llLayout1;

  @NonNull
  public final RoundLinearLayout llLayout2;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Assigned from the root in bind rather than found by id, because findChildViewById searches
   * only the root's descendants.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txvInfo;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final TextView txvTitleBack;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Reachable only through bind, which supplies a non-null value for every parameter.
   */
  private ActivityCardPaySuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnGoBack, @NonNull RoundTextView btnMyCard,
      @NonNull RoundTextView btnRecharge, @NonNull RoundTextView btnSendFriend,
      @NonNull RoundLinearLayout llLayout1, @NonNull RoundLinearLayout llLayout2,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rootMain,
      @NonNull LinearLayout topLayout, @NonNull TextView txvInfo, @NonNull TextView txvPhone,
      @NonNull TextView txvResult, @NonNull TextView txvTitleBack,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnMyCard = btnMyCard;
    this.btnRecharge = btnRecharge;
    this.btnSendFriend = btnSendFriend;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llTitleLayout = llTitleLayout;
    this.rootMain = rootMain;
    this.topLayout = topLayout;
    this.txvInfo = txvInfo;
    this.txvPhone = txvPhone;
    this.txvResult = txvResult;
    this.txvTitleBack = txvTitleBack;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent can supply the root's layout params, then attaches with
   * addView when asked; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityCardPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_pay_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be a RelativeLayout with all thirteen ids among
   * its descendants.
   */
  @NonNull
  public static ActivityCardPaySuccessfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      RoundTextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnMyCard;
      RoundTextView btnMyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCard == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      RoundTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnSendFriend;
      RoundTextView btnSendFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFriend == null) {
        break missingId;
      }

      id = R.id.llLayout1;
      RoundLinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.llLayout2;
      RoundLinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is a ViewGroup but not a RelativeLayout fails here
      // only after the first seven views were found.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txvInfo;
      TextView txvInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvInfo == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.txvTitleBack;
      TextView txvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleBack == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object as rootMain.
      return new ActivityCardPaySuccessfulBinding((RelativeLayout) rootView, btnGoBack, btnMyCard,
          btnRecharge, btnSendFriend, llLayout1, llLayout2, llTitleLayout, rootMain, topLayout,
          txvInfo, txvPhone, txvResult, txvTitleBack, txvToolbarTitle);
    }
    // Example: if the first eleven views exist but txvTitleBack does not, id holds
    // R.id.txvTitleBack and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
