/*
 * Gives typed access to the views of the activity_re_change layout, so callers can reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * and passes its root to bind, or from bind directly when the view is already inflated from that
 * layout. bind finds the views in a fixed order and casts the root to KeyboardLayout. It then
 * either returns a binding with every field set or throws at the first view it cannot find, so no
 * field is ever null afterwards.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.KeyboardLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * The constructor is private, so instances come only from bind, and each final field is set once
 * there.
 */
public final class ActivityReChangeBinding implements ViewBinding {
  @NonNull
  private final KeyboardLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final ImageView imvBank;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * This is the same object as the root, because bind stores the cast root view here instead of
   * looking it up by id.
   */
  @NonNull
  public final KeyboardLayout mykeyboardLayout;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvAccount;

  @NonNull
  public final TextView txvBankInfo;

  @NonNull
  public final TextView txvNumber;

  /**
   * The parameter order must match the argument order in bind, because several parameters share a
   * type, such as the three TextViews at the end, and a swap would still compile.
   */
  private ActivityReChangeBinding(@NonNull KeyboardLayout rootView, @NonNull TextView btnClear,
      @NonNull RoundTextView btnSubmit, @NonNull EditText editNumber, @NonNull ImageView imvBank,
      @NonNull LinearLayout llLayout, @NonNull KeyboardLayout mykeyboardLayout,
      @NonNull RecyclerView rcList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txvAccount, @NonNull TextView txvBankInfo, @NonNull TextView txvNumber) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.editNumber = editNumber;
    this.imvBank = imvBank;
    this.llLayout = llLayout;
    this.mykeyboardLayout = mykeyboardLayout;
    this.rcList = rcList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvAccount = txvAccount;
    this.txvBankInfo = txvBankInfo;
    this.txvNumber = txvNumber;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    // The return type is KeyboardLayout, not plain View, so callers can use KeyboardLayout methods
    // on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityReChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater still uses parent to build the root's
    // layout params while the add is done below.
    View root = inflater.inflate(R.layout.activity_re_change, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editNumber;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.imvBank;
      ImageView imvBank = ViewBindings.findChildViewById(rootView, id);
      if (imvBank == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, and id stays at R.id.llLayout; if
      // rootView is not a KeyboardLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      KeyboardLayout mykeyboardLayout = (KeyboardLayout) rootView;

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvAccount;
      TextView txvAccount = ViewBindings.findChildViewById(rootView, id);
      if (txvAccount == null) {
        break missingId;
      }

      id = R.id.txvBankInfo;
      TextView txvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvBankInfo == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed, and the root goes in twice, as
      // rootView and as mykeyboardLayout.
      return new ActivityReChangeBinding((KeyboardLayout) rootView, btnClear, btnSubmit, editNumber,
          imvBank, llLayout, mykeyboardLayout, rcList, swipeRefreshLayout, txvAccount, txvBankInfo,
          txvNumber);
    }
    // id still holds the failed lookup, because each step assigns it before searching; for
    // example, if btnClear and btnSubmit are found but editNumber is not, id is R.id.editNumber,
    // and getResourceName returns a name of the form package:id/editNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in field order is reported, since the views after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
