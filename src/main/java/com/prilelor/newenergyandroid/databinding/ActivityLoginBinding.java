/*
 * Binds the activity_login layout, rooted at a RelativeLayout, to eighteen typed view fields
 * besides the root. Callers reach it through either inflate overload or by handing an existing
 * view to bind. bind checks seventeen descendants by id, one after another in the order the fields
 * are declared, and throws NullPointerException naming the first missing id. The remaining field,
 * rlLoginRoot, is the root itself, so a successful call yields an object whose final fields are
 * all non-null.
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
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field and the id both use this exact casing, so the reference R.id.LLInput must match
   * LLInput in the layout.
   */
  @NonNull
  public final LinearLayout LLInput;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final EditTextWithDel edtPasswd;

  @NonNull
  public final EditTextWithDel edtPhone;

  @NonNull
  public final ImageView imvCheckAgreement;

  @NonNull
  public final ImageView imvCloseLogin;

  @NonNull
  public final ImageView imvPasswdEye;

  @NonNull
  public final ImageView imvWechatLogin;

  @NonNull
  public final LinearLayout linAgreement;

  @NonNull
  public final LinearLayout linPasswd;

  /**
   * Same RelativeLayout as rootView; getRoot and this field give the same object.
   */
  @NonNull
  public final RelativeLayout rlLoginRoot;

  @NonNull
  public final TextView txvFindPasswd;

  @NonNull
  public final TextView txvLoginAgreement;

  @NonNull
  public final TextView txvLoginTips;

  @NonNull
  public final TextView txvLoginTitle;

  @NonNull
  public final TextView txvLoginType;

  /**
   * Both line fields are plain View, so any view type in the layout satisfies the lookup; their
   * ids use underscores, view_login_line_1 and view_login_line_2, unlike the field names.
   */
  @NonNull
  public final View viewLoginLine1;

  @NonNull
  public final View viewLoginLine2;

  /**
   * Takes the nineteen references in declaration order; the only caller is bind, which passes the
   * root twice, as rootView and as rlLoginRoot.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LLInput,
      @NonNull RoundTextView btnLogin, @NonNull EditTextWithDel edtPasswd,
      @NonNull EditTextWithDel edtPhone, @NonNull ImageView imvCheckAgreement,
      @NonNull ImageView imvCloseLogin, @NonNull ImageView imvPasswdEye,
      @NonNull ImageView imvWechatLogin, @NonNull LinearLayout linAgreement,
      @NonNull LinearLayout linPasswd, @NonNull RelativeLayout rlLoginRoot,
      @NonNull TextView txvFindPasswd, @NonNull TextView txvLoginAgreement,
      @NonNull TextView txvLoginTips, @NonNull TextView txvLoginTitle,
      @NonNull TextView txvLoginType, @NonNull View viewLoginLine1, @NonNull View viewLoginLine2) {
    this.rootView = rootView;
    this.LLInput = LLInput;
    this.btnLogin = btnLogin;
    this.edtPasswd = edtPasswd;
    this.edtPhone = edtPhone;
    this.imvCheckAgreement = imvCheckAgreement;
    this.imvCloseLogin = imvCloseLogin;
    this.imvPasswdEye = imvPasswdEye;
    this.imvWechatLogin = imvWechatLogin;
    this.linAgreement = linAgreement;
    this.linPasswd = linPasswd;
    this.rlLoginRoot = rlLoginRoot;
    this.txvFindPasswd = txvFindPasswd;
    this.txvLoginAgreement = txvLoginAgreement;
    this.txvLoginTips = txvLoginTips;
    this.txvLoginTitle = txvLoginTitle;
    this.txvLoginType = txvLoginType;
    this.viewLoginLine1 = viewLoginLine1;
    this.viewLoginLine2 = viewLoginLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the view parent's layout params while
    // still returning the layout's own root, which bind expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup writes its id before searching, so when a search returns null the break leaves
    // id pointing at that view.
    missingId: {
      id = R.id.LLInput;
      LinearLayout LLInput = ViewBindings.findChildViewById(rootView, id);
      if (LLInput == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // The found view is cast to the declared type when it is assigned; if the layout declares a
      // different class for this id, a ClassCastException is thrown rather than the missing-view
      // error.
      RoundTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPasswd;
      EditTextWithDel edtPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswd == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.imvCheckAgreement;
      ImageView imvCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckAgreement == null) {
        break missingId;
      }

      id = R.id.imvCloseLogin;
      ImageView imvCloseLogin = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseLogin == null) {
        break missingId;
      }

      id = R.id.imvPasswdEye;
      ImageView imvPasswdEye = ViewBindings.findChildViewById(rootView, id);
      if (imvPasswdEye == null) {
        break missingId;
      }

      id = R.id.imvWechatLogin;
      ImageView imvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (imvWechatLogin == null) {
        break missingId;
      }

      id = R.id.linAgreement;
      LinearLayout linAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linAgreement == null) {
        break missingId;
      }

      id = R.id.linPasswd;
      LinearLayout linPasswd = ViewBindings.findChildViewById(rootView, id);
      if (linPasswd == null) {
        break missingId;
      }

      // Not looked up and no id recorded: the helper searches only below rootView, so the root is
      // cast directly.
      RelativeLayout rlLoginRoot = (RelativeLayout) rootView;

      id = R.id.txvFindPasswd;
      TextView txvFindPasswd = ViewBindings.findChildViewById(rootView, id);
      if (txvFindPasswd == null) {
        break missingId;
      }

      id = R.id.txvLoginAgreement;
      TextView txvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.txvLoginTips;
      // Order matters only for the error: with several views missing, the first one in this
      // sequence is reported. For example, if txvLoginTips and view_login_line_2 are both missing,
      // the message names txvLoginTips.
      TextView txvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (txvLoginTips == null) {
        break missingId;
      }

      id = R.id.txvLoginTitle;
      TextView txvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvLoginTitle == null) {
        break missingId;
      }

      id = R.id.txvLoginType;
      TextView txvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (txvLoginType == null) {
        break missingId;
      }

      id = R.id.view_login_line_1;
      View viewLoginLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine1 == null) {
        break missingId;
      }

      id = R.id.view_login_line_2;
      View viewLoginLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine2 == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have returned non-null views.
      return new ActivityLoginBinding((RelativeLayout) rootView, LLInput, btnLogin, edtPasswd,
          edtPhone, imvCheckAgreement, imvCloseLogin, imvPasswdEye, imvWechatLogin, linAgreement,
          linPasswd, rlLoginRoot, txvFindPasswd, txvLoginAgreement, txvLoginTips, txvLoginTitle,
          txvLoginType, viewLoginLine1, viewLoginLine2);
    }
    // getResourceName gives a package:type/entry string, so a missing linPasswd is reported as
    // Missing required view with ID: followed by the app's package name and :id/linPasswd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
