/*
 * Binds layout R.layout.activity_add_ic_card to five typed child views under a LinearLayout root.
 * inflate resolves layout attributes against an optional parent, attaches by hand when asked and
 * hands the root to bind. bind finds each child by id in a fixed order and either builds the
 * binding or throws, naming the first absent id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAddIcCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtICCardNO;

  /**
   * Held as the project's EditTextWithDel, so the element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextWithDel edtICCardPasswd;

  @NonNull
  public final ImageView imvSeePassWord;

  @NonNull
  public final RelativeLayout rlSeePassWord;

  @NonNull
  public final RoundTextView txvICCardSubmit;

  private ActivityAddIcCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edtICCardNO,
      @NonNull EditTextWithDel edtICCardPasswd, @NonNull ImageView imvSeePassWord,
      @NonNull RelativeLayout rlSeePassWord, @NonNull RoundTextView txvICCardSubmit) {
    this.rootView = rootView;
    this.edtICCardNO = edtICCardNO;
    this.edtICCardPasswd = edtICCardPasswd;
    this.imvSeePassWord = imvSeePassWord;
    this.rlSeePassWord = rlSeePassWord;
    this.txvICCardSubmit = txvICCardSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIcCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, which bind needs in order
    // to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_add_ic_card, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIcCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edtICCardNO;
      // Lookups search below rootView, not rootView itself; if edtICCardPasswd is absent, the
      // message names it even when later views are also missing.
      EditText edtICCardNO = ViewBindings.findChildViewById(rootView, id);
      if (edtICCardNO == null) {
        break missingId;
      }

      id = R.id.edtICCardPasswd;
      EditTextWithDel edtICCardPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtICCardPasswd == null) {
        break missingId;
      }

      id = R.id.imvSeePassWord;
      ImageView imvSeePassWord = ViewBindings.findChildViewById(rootView, id);
      if (imvSeePassWord == null) {
        break missingId;
      }

      id = R.id.rlSeePassWord;
      RelativeLayout rlSeePassWord = ViewBindings.findChildViewById(rootView, id);
      if (rlSeePassWord == null) {
        break missingId;
      }

      id = R.id.txvICCardSubmit;
      RoundTextView txvICCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txvICCardSubmit == null) {
        break missingId;
      }

      return new ActivityAddIcCardBinding((LinearLayout) rootView, edtICCardNO, edtICCardPasswd,
          imvSeePassWord, rlSeePassWord, txvICCardSubmit);
    }
    // Builds the message from the id's full resource name, such as
    // com.prilelor.newenergyandroid:id/txvICCardSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
