/*
 * Binds the dialog_my_wallet layout, whose root is a RoundRelativeLayout, to fields for seven
 * value buttons and two rows. The inflate overloads create the view tree and hand it to bind. bind
 * looks up each child id in turn and constructs the holder only when all of them are present. The
 * fields are final and are filled once, so a new binding is needed if the view tree is replaced.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

/**
 * 我的钱包
 */
public final class DialogMyWalletBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView btnValue1;

  @NonNull
  public final TextView btnValue2;

  @NonNull
  public final TextView btnValue21;

  @NonNull
  public final TextView btnValue22;

  @NonNull
  public final TextView btnValue23;

  @NonNull
  public final TextView btnValue3;

  @NonNull
  public final TextView btnValue4;

  /**
   * dialogBg is not looked up by id. bind assigns the root itself, so dialogBg and getRoot()
   * return the same object.
   */
  @NonNull
  public final RoundRelativeLayout dialogBg;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  private DialogMyWalletBinding(@NonNull RoundRelativeLayout rootView, @NonNull TextView btnValue1,
      @NonNull TextView btnValue2, @NonNull TextView btnValue21, @NonNull TextView btnValue22,
      @NonNull TextView btnValue23, @NonNull TextView btnValue3, @NonNull TextView btnValue4,
      @NonNull RoundRelativeLayout dialogBg, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llLayout2) {
    this.rootView = rootView;
    this.btnValue1 = btnValue1;
    this.btnValue2 = btnValue2;
    this.btnValue21 = btnValue21;
    this.btnValue22 = btnValue22;
    this.btnValue23 = btnValue23;
    this.btnValue3 = btnValue3;
    this.btnValue4 = btnValue4;
    this.dialogBg = dialogBg;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // while the parent still supplies layout parameters. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break as soon as one lookup returns null. id is set just
    // before each lookup, so after the block it holds the failing id. For example, a layout
    // lacking btnValue22 stops after three successful lookups, and the exception names btnValue22.
    missingId: {
      id = R.id.btnValue1;
      TextView btnValue1 = ViewBindings.findChildViewById(rootView, id);
      if (btnValue1 == null) {
        break missingId;
      }

      id = R.id.btnValue2;
      TextView btnValue2 = ViewBindings.findChildViewById(rootView, id);
      if (btnValue2 == null) {
        break missingId;
      }

      id = R.id.btnValue21;
      TextView btnValue21 = ViewBindings.findChildViewById(rootView, id);
      if (btnValue21 == null) {
        break missingId;
      }

      id = R.id.btnValue22;
      TextView btnValue22 = ViewBindings.findChildViewById(rootView, id);
      if (btnValue22 == null) {
        break missingId;
      }

      id = R.id.btnValue23;
      TextView btnValue23 = ViewBindings.findChildViewById(rootView, id);
      if (btnValue23 == null) {
        break missingId;
      }

      id = R.id.btnValue3;
      TextView btnValue3 = ViewBindings.findChildViewById(rootView, id);
      if (btnValue3 == null) {
        break missingId;
      }

      id = R.id.btnValue4;
      TextView btnValue4 = ViewBindings.findChildViewById(rootView, id);
      if (btnValue4 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never be missing. That is why it
      // sits between the btnValue4 and llLayout1 checks without its own null test.
      RoundRelativeLayout dialogBg = (RoundRelativeLayout) rootView;

      id = R.id.llLayout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.llLayout2;
      LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout2 == null) {
        break missingId;
      }

      return new DialogMyWalletBinding((RoundRelativeLayout) rootView, btnValue1, btnValue2,
          btnValue21, btnValue22, btnValue23, btnValue3, btnValue4, dialogBg, llLayout1, llLayout2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
