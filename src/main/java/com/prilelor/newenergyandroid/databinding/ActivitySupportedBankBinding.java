/*
 * Binds the supported-bank layout, whose root is a RelativeLayout, to typed final fields. Six of
 * those fields are resolved as child views by id, and one more field aliases the root. Callers get
 * an instance from inflate, which inflates and then calls bind, or from bind on an existing root.
 * A returned instance always has every field set, because any missing view ends bind with an
 * exception before the constructor runs.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.FastIndexBar;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivitySupportedBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FastIndexBar indexBarLetter;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * bind does not look this field up: it points at the root view, so it is identical to getRoot.
   */
  @NonNull
  public final RelativeLayout rlModelContent;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RoundTextView txvLetterTips;

  private ActivitySupportedBankBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearch, @NonNull FastIndexBar indexBarLetter,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlModelContent,
      @NonNull RelativeLayout rlTopLayout, @NonNull RecyclerView rvList,
      @NonNull RoundTextView txvLetterTips) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.indexBarLetter = indexBarLetter;
    this.llTitle = llTitle;
    this.rlModelContent = rlModelContent;
    this.rlTopLayout = rlTopLayout;
    this.rvList = rvList;
    this.txvLetterTips = txvLetterTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are left for the
   * caller's container to supply.
   */
  @NonNull
  public static ActivitySupportedBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportedBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout params. The explicit addView below does the
    // attaching, so it cannot happen twice.
    View root = inflater.inflate(R.layout.activity_supported_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportedBankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The first child in field order that cannot be found stops the search. Its id, left in id, is
    // what the error names. If edtSearch and indexBarLetter exist but llTitle does not, the
    // message names llTitle and rlTopLayout is never checked.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.indexBarLetter;
      FastIndexBar indexBarLetter = ViewBindings.findChildViewById(rootView, id);
      if (indexBarLetter == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException unless the layout root is a
      // RelativeLayout. That happens before the remaining children are looked up.
      RelativeLayout rlModelContent = (RelativeLayout) rootView;

      id = R.id.rlTopLayout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txvLetterTips;
      RoundTextView txvLetterTips = ViewBindings.findChildViewById(rootView, id);
      if (txvLetterTips == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as rlModelContent.
      return new ActivitySupportedBankBinding((RelativeLayout) rootView, edtSearch, indexBarLetter,
          llTitle, rlModelContent, rlTopLayout, rvList, txvLetterTips);
    }
    // The int id is turned into its full resource name, so the exception text reads as
    // package:id/entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
