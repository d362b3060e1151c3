/*
 * Binds the views of the activity_verification_code layout to typed final fields. inflate builds
 * the tree and hands its root to bind. bind resolves nineteen descendants by id in a fixed order,
 * takes the root itself as rlModelContent, and constructs the binding only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. Fields are final and set
 * once, and nothing here configures the views' content or behaviour.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * The layout root; bind also stores this same object in rlModelContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Despite sharing a prefix with rlLayout1 to rlLayout6, which are RelativeLayouts, this field is
   * a RoundLinearLayout.
   */
  @NonNull
  public final RoundLinearLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final RelativeLayout rlLayout3;

  @NonNull
  public final RelativeLayout rlLayout4;

  @NonNull
  public final RelativeLayout rlLayout5;

  @NonNull
  public final RelativeLayout rlLayout6;

  @NonNull
  public final RelativeLayout rlModelContent;

  @NonNull
  public final RoundTextView rtError;

  @NonNull
  public final TextView txvCode1;

  @NonNull
  public final TextView txvCode2;

  @NonNull
  public final TextView txvCode3;

  @NonNull
  public final TextView txvCode4;

  @NonNull
  public final TextView txvCode5;

  @NonNull
  public final TextView txvCode6;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextView txvTime;

  /**
   * Reachable only from bind, after all nineteen lookups returned non-null, so no field is ever
   * null.
   */
  private ActivityVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClose, @NonNull LinearLayout llCode, @NonNull RecyclerView rcList,
      @NonNull RoundLinearLayout rlLayout, @NonNull RelativeLayout rlLayout1,
      @NonNull RelativeLayout rlLayout2, @NonNull RelativeLayout rlLayout3,
      @NonNull RelativeLayout rlLayout4, @NonNull RelativeLayout rlLayout5,
      @NonNull RelativeLayout rlLayout6, @NonNull RelativeLayout rlModelContent,
      @NonNull RoundTextView rtError, @NonNull TextView txvCode1, @NonNull TextView txvCode2,
      @NonNull TextView txvCode3, @NonNull TextView txvCode4, @NonNull TextView txvCode5,
      @NonNull TextView txvCode6, @NonNull TextView txvPhone, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llCode = llCode;
    this.rcList = rcList;
    this.rlLayout = rlLayout;
    this.rlLayout1 = rlLayout1;
    this.rlLayout2 = rlLayout2;
    this.rlLayout3 = rlLayout3;
    this.rlLayout4 = rlLayout4;
    this.rlLayout5 = rlLayout5;
    this.rlLayout6 = rlLayout6;
    this.rlModelContent = rlModelContent;
    this.rtError = rtError;
    this.txvCode1 = txvCode1;
    this.txvCode2 = txvCode2;
    this.txvCode3 = txvCode3;
    this.txvCode4 = txvCode4;
    this.txvCode5 = txvCode5;
    this.txvCode6 = txvCode6;
    this.txvPhone = txvPhone;
    this.txvTime = txvTime;
  }

  /**
   * For bindings made by inflate this is the inflated layout itself, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so no parent layout params are applied.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here because LayoutInflater would otherwise return the parent, and bind
    // must receive the layout root. The parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout containing every id below.
   */
  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any missing view breaks to the throw after this block, with id left at the failing lookup.
    // The return is reached only on full success.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      // The assignment casts the found view, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      RoundLinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rlLayout1;
      RelativeLayout rlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.rlLayout2;
      RelativeLayout rlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout2 == null) {
        break missingId;
      }

      id = R.id.rlLayout3;
      RelativeLayout rlLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout3 == null) {
        break missingId;
      }

      id = R.id.rlLayout4;
      RelativeLayout rlLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout4 == null) {
        break missingId;
      }

      id = R.id.rlLayout5;
      RelativeLayout rlLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout5 == null) {
        break missingId;
      }

      id = R.id.rlLayout6;
      RelativeLayout rlLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout6 == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, and id is not updated. A root of
      // another class fails this cast with ClassCastException, not the missing-id message.
      RelativeLayout rlModelContent = (RelativeLayout) rootView;

      id = R.id.rtError;
      RoundTextView rtError = ViewBindings.findChildViewById(rootView, id);
      if (rtError == null) {
        break missingId;
      }

      // The six txvCode lookups run in order 1 to 6. If several are absent, only the
      // lowest-numbered one is reported.
      id = R.id.txvCode1;
      TextView txvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (txvCode1 == null) {
        break missingId;
      }

      id = R.id.txvCode2;
      TextView txvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (txvCode2 == null) {
        break missingId;
      }

      id = R.id.txvCode3;
      TextView txvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (txvCode3 == null) {
        break missingId;
      }

      id = R.id.txvCode4;
      TextView txvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (txvCode4 == null) {
        break missingId;
      }

      id = R.id.txvCode5;
      TextView txvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (txvCode5 == null) {
        break missingId;
      }

      id = R.id.txvCode6;
      TextView txvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (txvCode6 == null) {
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

      // The root is cast again, so the rootView and rlModelContent fields receive one instance.
      return new ActivityVerificationCodeBinding((RelativeLayout) rootView, btnClose, llCode,
          rcList, rlLayout, rlLayout1, rlLayout2, rlLayout3, rlLayout4, rlLayout5, rlLayout6,
          rlModelContent, rtError, txvCode1, txvCode2, txvCode3, txvCode4, txvCode5, txvCode6,
          txvPhone, txvTime);
    }
    // Example: if rtError and txvPhone are both missing, the block exits at rtError.
    // getResourceName gives its "package:id/rtError" form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
