/*
 * Holds typed references to the twelve required views of the auto-settle dialog layout, plus its
 * RelativeLayout root. Both inflate overloads end in bind, which checks the views one by one in
 * field order. It either returns a complete holder or throws naming the first missing ID, so a
 * built holder never has a null field. The holder only keeps references; filling in text and
 * wiring clicks are left to the code that uses it.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogAutoSettleBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns. bind casts the passed view to RelativeLayout only
   * after all lookups succeed, so binding a view of another type fails then with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final TextView autoInfo;

  @NonNull
  public final TextView autoInfo2;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final LinearLayout info;

  /**
   * Typed as plain View, so any widget carrying this ID passes the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvTitle;

  private DialogAutoSettleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout action,
      @NonNull TextView autoInfo, @NonNull TextView autoInfo2, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageView imvImg, @NonNull LinearLayout info,
      @NonNull View line2, @NonNull RoundRelativeLayout rLayout, @NonNull RelativeLayout rlContent,
      @NonNull TextView txvContent, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.action = action;
    this.autoInfo = autoInfo;
    this.autoInfo2 = autoInfo2;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imvImg = imvImg;
    this.info = info;
    this.line2 = line2;
    this.rLayout = rLayout;
    this.rlContent = rlContent;
    this.txvContent = txvContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout attributes on the root that need a
    // parent are therefore not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below. This keeps the
    // returned view the inflated root; inflate returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.dialog_auto_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoSettleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns any failed lookup into one exit. id still holds the ID that failed,
    // since it is set before each lookup.
    missingId: {
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.auto_info;
      TextView autoInfo = ViewBindings.findChildViewById(rootView, id);
      if (autoInfo == null) {
        break missingId;
      }

      id = R.id.auto_info2;
      TextView autoInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (autoInfo2 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new DialogAutoSettleBinding((RelativeLayout) rootView, action, autoInfo, autoInfo2,
          btnCancel, btnOk, imvImg, info, line2, rLayout, rlContent, txvContent, txvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
