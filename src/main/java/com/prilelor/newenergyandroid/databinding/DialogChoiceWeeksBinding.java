/*
 * Wraps the week-choice dialog's view tree in typed, final fields. Either inflate method inflates
 * R.layout.dialog_choice_weeks and passes the root to bind, and bind also accepts a view already
 * inflated from that layout. bind uses the root as dialogBg, then finds four children by id in
 * order, and either builds the binding or throws naming the first id not found. Every field and
 * getRoot stay fixed to one view tree.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class DialogChoiceWeeksBinding implements ViewBinding {
  /**
   * Same object as dialogBg, which bind takes from the root view rather than by lookup.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout dialogBg;

  @NonNull
  public final ImageView imvCloseDialog;

  /**
   * Found with R.id.rlChoiceCarTitle, the id the car-choice binding also uses; each binding
   * searches only under its own root, so the two never mix.
   */
  @NonNull
  public final RelativeLayout rlChoiceCarTitle;

  @NonNull
  public final RecyclerView rvWeekList;

  @NonNull
  public final TextView txvWeekChoice;

  /**
   * Only bind calls this, after all four lookups returned non-null views.
   */
  private DialogChoiceWeeksBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout dialogBg, @NonNull ImageView imvCloseDialog,
      @NonNull RelativeLayout rlChoiceCarTitle, @NonNull RecyclerView rvWeekList,
      @NonNull TextView txvWeekChoice) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.imvCloseDialog = imvCloseDialog;
    this.rlChoiceCarTitle = rlChoiceCarTitle;
    this.rvWeekList = rvWeekList;
    this.txvWeekChoice = txvWeekChoice;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceWeeksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what comes back and reaches bind.
    View root = inflater.inflate(R.layout.dialog_choice_weeks, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceWeeksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup: a root that isn't a RoundRelativeLayout throws ClassCastException
      // even when every child exists.
      RoundRelativeLayout dialogBg = (RoundRelativeLayout) rootView;

      id = R.id.imvCloseDialog;
      ImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.rlChoiceCarTitle;
      RelativeLayout rlChoiceCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlChoiceCarTitle == null) {
        break missingId;
      }

      id = R.id.rvWeekList;
      RecyclerView rvWeekList = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekList == null) {
        break missingId;
      }

      id = R.id.txvWeekChoice;
      TextView txvWeekChoice = ViewBindings.findChildViewById(rootView, id);
      if (txvWeekChoice == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail once the one for dialogBg succeeded.
      return new DialogChoiceWeeksBinding((RoundRelativeLayout) rootView, dialogBg, imvCloseDialog,
          rlChoiceCarTitle, rvWeekList, txvWeekChoice);
    }
    // id holds the view id whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
