/*
 * Binds the activity_nic_debug_tool_cc layout to typed references for one EditText, one
 * LinearLayout, two TextViews and the RelativeLayout root. Both inflate overloads end in bind,
 * which can also be called on an existing view tree. bind resolves each child by ID and casts the
 * root, and it builds an instance only after every lookup succeeds, so no field of an instance is
 * ever null. The first child that cannot be found stops binding with a NullPointerException that
 * carries that child's resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityNicDebugToolCcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCCTime;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so the
   * layout root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txvSaveValue;

  @NonNull
  public final TextView txvTimeUnit;

  private ActivityNicDebugToolCcBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCCTime, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlRoot, @NonNull TextView txvSaveValue,
      @NonNull TextView txvTimeUnit) {
    this.rootView = rootView;
    this.edtCCTime = edtCCTime;
    this.llTitleLayout = llTitleLayout;
    this.rlRoot = rlRoot;
    this.txvSaveValue = txvSaveValue;
    this.txvTimeUnit = txvTimeUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicDebugToolCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicDebugToolCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters and attachment is done by hand below, so
    // parent must be non-null whenever attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_nic_debug_tool_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicDebugToolCcBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the view that was
      // not found.
      id = R.id.edtCCTime;
      EditText edtCCTime = ViewBindings.findChildViewById(rootView, id);
      if (edtCCTime == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // This cast runs only after the first two lookups succeed; a root of another type then fails
      // here with ClassCastException instead of the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txvSaveValue;
      TextView txvSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (txvSaveValue == null) {
        break missingId;
      }

      id = R.id.txvTimeUnit;
      TextView txvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeUnit == null) {
        break missingId;
      }

      return new ActivityNicDebugToolCcBinding((RelativeLayout) rootView, edtCCTime, llTitleLayout,
          rlRoot, txvSaveValue, txvTimeUnit);
    }
    // Example: if txvSaveValue and txvTimeUnit are both absent, txvSaveValue is checked first, so
    // the message ends with its full resource name in package:id/name form and txvTimeUnit is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
