/*
 * Wraps the test-choice dialog's view tree in typed, final fields. Either inflate method inflates
 * R.layout.dialog_choice_test and hands the root to bind, and bind can also be given a view
 * already inflated from that layout. bind first takes the root itself as dialogBg, then looks up
 * seven children by id in a fixed order; it builds the binding only when all are found and
 * otherwise throws naming the first missing id. getRoot and dialogBg return the same object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogChoiceTestBinding implements ViewBinding {
  /**
   * Same object as dialogBg; both come from the single view passed to bind.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view.
   */
  @NonNull
  public final RoundRelativeLayout dialogBg;

  @NonNull
  public final RelativeLayout imvCloseDialog;

  @NonNull
  public final RelativeLayout rlChoiceTestTitle;

  @NonNull
  public final RecyclerView rvTestList;

  @NonNull
  public final RoundTextView txvTestChoice;

  @NonNull
  public final TextView txvTestCompany;

  @NonNull
  public final RoundTextView txvTestNull;

  @NonNull
  public final TextView txvTestTitle;

  /**
   * Private so every instance comes through bind, which has already checked each of the eight
   * views for null.
   */
  private DialogChoiceTestBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout dialogBg, @NonNull RelativeLayout imvCloseDialog,
      @NonNull RelativeLayout rlChoiceTestTitle, @NonNull RecyclerView rvTestList,
      @NonNull RoundTextView txvTestChoice, @NonNull TextView txvTestCompany,
      @NonNull RoundTextView txvTestNull, @NonNull TextView txvTestTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.imvCloseDialog = imvCloseDialog;
    this.rlChoiceTestTitle = rlChoiceTestTitle;
    this.rvTestList = rvTestList;
    this.txvTestChoice = txvTestChoice;
    this.txvTestCompany = txvTestCompany;
    this.txvTestNull = txvTestNull;
    this.txvTestTitle = txvTestTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only to shape the root's layout params; attachToRoot stays false so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_choice_test, parent, false);
    // Needs a non-null parent whenever attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child is present.
      RoundRelativeLayout dialogBg = (RoundRelativeLayout) rootView;

      // From here the seven lookups run in a fixed order, and the first one that returns null ends
      // the block with id set to that view's id.
      id = R.id.imvCloseDialog;
      RelativeLayout imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.rlChoiceTestTitle;
      RelativeLayout rlChoiceTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlChoiceTestTitle == null) {
        break missingId;
      }

      id = R.id.rvTestList;
      RecyclerView rvTestList = ViewBindings.findChildViewById(rootView, id);
      if (rvTestList == null) {
        break missingId;
      }

      id = R.id.txvTestChoice;
      RoundTextView txvTestChoice = ViewBindings.findChildViewById(rootView, id);
      if (txvTestChoice == null) {
        break missingId;
      }

      id = R.id.txvTestCompany;
      TextView txvTestCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvTestCompany == null) {
        break missingId;
      }

      id = R.id.txvTestNull;
      RoundTextView txvTestNull = ViewBindings.findChildViewById(rootView, id);
      if (txvTestNull == null) {
        break missingId;
      }

      id = R.id.txvTestTitle;
      TextView txvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTestTitle == null) {
        break missingId;
      }

      // Casts the root a second time for rootView; it can't fail, since the same cast already
      // succeeded for dialogBg.
      return new DialogChoiceTestBinding((RoundRelativeLayout) rootView, dialogBg, imvCloseDialog,
          rlChoiceTestTitle, rvTestList, txvTestChoice, txvTestCompany, txvTestNull, txvTestTitle);
    }
    // Example: if only txvTestNull is absent, every earlier lookup succeeds, the break leaves id
    // at R.id.txvTestNull, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
