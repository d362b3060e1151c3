/*
 * Holds direct references to the views of the activity_card_send_by_phone layout so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up six child views by ID and throws a NullPointerException naming the first one
 * it cannot find; otherwise it passes them with the RelativeLayout root to the private
 * constructor. Each reference is final and set once there, so a binding always describes one fixed
 * tree.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCardSendByPhoneBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnCard;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView lab;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llTitleLayout;

  private ActivityCardSendByPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnCard, @NonNull EditText editPhone, @NonNull ImageView imgType,
      @NonNull TextView lab, @NonNull LinearLayout llLayout1, @NonNull LinearLayout llTitleLayout) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.editPhone = editPhone;
    this.imgType = imgType;
    this.lab = lab;
    this.llLayout1 = llLayout1;
    this.llTitleLayout = llTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSendByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSendByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view; the add happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_send_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardSendByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      // id always holds the ID tried last, so the error path reports exactly the view that failed;
      // with btnCard and lab both absent, only btnCard is named.
      id = R.id.btnCard;
      RoundTextView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.lab;
      TextView lab = ViewBindings.findChildViewById(rootView, id);
      if (lab == null) {
        break missingId;
      }

      id = R.id.llLayout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      return new ActivityCardSendByPhoneBinding((RelativeLayout) rootView, btnCard, editPhone,
          imgType, lab, llLayout1, llTitleLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
